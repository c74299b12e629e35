/*
 * Handles the image code and SMS code steps for a username: loadImgCode fetches an image code for
 * it, sendSmsCode checks the entered image code against it, and resendSmsCode asks for another SMS
 * without an image code. Both SMS paths, on success, hide loading and show the same message built
 * from the username. The username is not stored; each caller passes it again.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.prilevex.commonsdk.http.ApiException;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ImgCodeContract;
import com.prilevex.my.model.ImgCodeBean;

public class RegisterWithLoginPresenter extends BasePresenter<ImgCodeContract.ImgCodeModel, ImgCodeContract.ImgCodeView> {

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    RxErrorHandler errorHandler;

    public RegisterWithLoginPresenter(ImgCodeContract.ImgCodeModel model, ImgCodeContract.ImgCodeView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }



    /**
     * username goes to getImgCode unchanged; the item must be an ImgCodeBean, given whole to
     * showImgCode.
     */
    public void loadImgCode(final String username){

        mModel.getImgCode(username)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleImgCode((ImgCodeBean) o);
                    }

                    void handleImgCode(ImgCodeBean bean){
                        mRootView.showImgCode(bean);
                    }
                });
    }


    /**
     * @function:验证图片验证码，发送短信验证码
     */
    public void sendSmsCode(final String username, String imgCode){

        // A success from verifyImgCode is reported to the view as the SMS having been sent; no
        // separate send request is made here.
        mModel.verifyImgCode(username,imgCode)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.hideLoading();
                        // username is concatenated as passed; a null username appears as the text
                        // null.
                        mRootView.showSmsSent("短信验证码已发送至"+username+"请注意查收");
                    }


                    // super.onFailed is not called, so the default failure handling is skipped;
                    // the view hears of the failure only through showError, and only when the
                    // message is non-empty.
                    @Override
                    public void onFailed(ApiException e) {
                        if(!TextUtils.isEmpty(e.getMessage())){
                            mRootView.showError(e.getMessage());
                        }
                    }
                });
    }


    /**
     * @function:发送短信验证码
     */
    public void resendSmsCode(final String username){

        // Same success path as sendSmsCode, but failures get only MErrorHandleSubscriber's default
        // handling.
        mModel.sendSmsCode(username)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())

                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.hideLoading();
                        mRootView.showSmsSent("短信验证码已发送至"+username+"请注意查收");
                    }
                });
    }

}
