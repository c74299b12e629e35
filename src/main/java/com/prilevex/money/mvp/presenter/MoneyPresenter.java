/*
 * Loads loan home data and marks push messages read for a LoanHomeContract view, using the model
 * and view given to the constructor. Each request runs through BaseResponseFuc1 and
 * RxUtils.loadingTransformer before reaching a subscriber built with the rxErrorHandler field.
 * onDestroy clears the four extra fields after the base class cleanup.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.bean.AppLoanHomeBean;
import com.prilevex.money.mvp.contract.LoanHomeContract;

public class MoneyPresenter
   extends BasePresenter<LoanHomeContract.Model, LoanHomeContract.View2> {

  /**
   * Package-visible so code in this package can assign these fields after construction. They are
   * null until then.
   */
  RxErrorHandler rxErrorHandler;
  Application application;
  ImageLoader imageLoader;
  IntegrationConfig appManager;

  public MoneyPresenter(LoanHomeContract.Model model, LoanHomeContract.View2 view){
    super(model, view);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing these references means the destroyed presenter no longer holds the Application,
    // loader, handler or config.
    this.rxErrorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }

  public void loadHome(){
    mModel.getLoanHome()
       .flatMap(new BaseResponseFuc1())
       .compose(RxUtils.loadingTransformer(mView))
       .subscribe(new MErrorHandleSubscriber(rxErrorHandler) {
         @Override
         public void onNext(Object o) {
           // An emitted value that is not an AppLoanHomeBean throws ClassCastException here and
           // never reaches the view.
           handleLoanHome((AppLoanHomeBean) o);
         }

         public void handleLoanHome(AppLoanHomeBean data) {
           mView.showLoanHome(data);
         }
       });
  }

  public void markPushRead(){
    mModel.readPush()
       .flatMap(new BaseResponseFuc1())
       .compose(RxUtils.loadingTransformer(mView))
       .subscribe(new MErrorHandleSubscriber(rxErrorHandler) {
         @Override
         public void onNext(Object o) {
           // The emitted value is ignored; success is only written to the log under the tag
           // PUSH_READ.
           Log.e("PUSH_READ", "PUSH_READ");
         }
       });
  }

}
