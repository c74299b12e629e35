/*
 * Loads the user index data for the view: loadUserIndex requests it from mModel and passes the
 * resulting UserIndexBean whole to showUserIndex. Nothing from the result is stored, so each call
 * makes a fresh request.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.UserIndexContract;
import com.prilevex.my.model.UserIndexBean;

public class MinePresenter extends BasePresenter<UserIndexContract.UserIndexModel,UserIndexContract.UserIndexView>{

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    RxErrorHandler errorHandler;

    public MinePresenter(UserIndexContract.UserIndexModel model,UserIndexContract.UserIndexView rootView){
        super(model,rootView);
    }


    /**
     * errorHandler is null after this, which every later loadUserIndex would pass to its
     * subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }



    /**
     * The item must be a UserIndexBean or the cast in onNext throws ClassCastException; failures
     * go only to MErrorHandleSubscriber's default handling.
     */
    public void loadUserIndex(){
        mModel.getUserIndex()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleUserIndex((UserIndexBean) o);
                    }

                    void handleUserIndex(UserIndexBean bean){
                        mRootView.showUserIndex(bean);
                    }
                });
    }

}
