/*
 * Fetches push messages through the model and shows them on the PushMsgContract view; loadMessages
 * is its only request. Results pass through BaseResponseFuc1 and RxUtils.loadingTransformer before
 * the subscriber sees them. onDestroy nulls the four package-visible fields after the base class
 * call.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.bean.AppPushMsgBean;
import com.prilevex.money.mvp.contract.PushMsgContract;

public class MsgCenterPresenter
   extends BasePresenter<PushMsgContract.Model, PushMsgContract.View2> {
  RxErrorHandler rxErrorHandler;
  Application application;
  ImageLoader imageLoader;
  IntegrationConfig appManager;

  public MsgCenterPresenter(PushMsgContract.Model model, PushMsgContract.View2 view) {
    super(model, view);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.rxErrorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }

  public void loadMessages(){
    mModel.getPushMsg()
       .flatMap(new BaseResponseFuc1())
       .compose(RxUtils.loadingTransformer(mView))
       .subscribe(new MErrorHandleSubscriber(rxErrorHandler) {
         @Override
         public void onNext(Object o) {
           // Any value that is not an AppPushMsgBean fails with ClassCastException before reaching
           // the view.
           handlePushMsg((AppPushMsgBean) o);
         }

         public void handlePushMsg(AppPushMsgBean data) {
           mView.showPushMsg(data);
         }
       });
  }

}
