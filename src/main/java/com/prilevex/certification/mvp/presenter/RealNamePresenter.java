/*
 * Drives the real-name verification screen by turning view requests into model calls and pushing
 * results back to IdCardContract.View2. When the observed lifecycle reaches ON_CREATE, it asks for
 * storage and camera permissions. The public methods load cached authentication data, read ID card
 * data for a given url, submit a name and ID number, and verify face images. Each request passes
 * the model's observable through RxUtils.loadingTransformer and a BaseResponseFuc1 flatMap, then
 * hands the result to an MErrorHandleSubscriber built with mErrorHandler. onDestroy releases the
 * four dependency fields.
 */
package com.prilevex.certification.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.prilevex.certification.model.AuthCacheBean;
import com.prilevex.certification.model.FaceResultBean;
import com.prilevex.certification.model.IDCardBean;
import com.prilevex.certification.mvp.contract.IdCardContract;
import com.prilevex.commonsdk.http.ApiException;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.frameo.utils.PermissionUtil;

import java.util.List;

/**
 * 实名认证 Presenter
 */
public class RealNamePresenter extends BasePresenter<IdCardContract.Model, IdCardContract.View2> {

    /**
     * These fields are assigned from outside the class. mErrorHandler is read when
     * requestPermissions runs and when each subscriber is constructed, so whatever it holds at
     * that moment is what those calls receive.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    IntegrationConfig mAppManager;


    public RealNamePresenter(IdCardContract.Model model, IdCardContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Runs when a lifecycle this presenter observes reaches ON_CREATE, and that is where the
     * permission request starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        requestPermissions();
    }


    private void requestPermissions() {
        // Requests WRITE_EXTERNAL_STORAGE and CAMERA through the view's RxPermissions. Only a
        // plain refusal sends an error message to the view; a grant, or a refusal with
        // never-ask-again, does nothing here.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        mRootView.showError("不同意权限将无法使用该功能");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    }
                }, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first. The four references are then cleared, so the presenter no
        // longer holds the Application or the other shared objects; a request started after this
        // would build its subscriber with a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取认证缓存信息
     */
    public void loadAuthCache() {
        // Each emitted value is cast to AuthCacheBean in onNext, so any other type would throw
        // ClassCastException inside the subscriber.
        mModel.getAuthCache()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<AuthCacheBean>())
                .subscribe(new MErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleAuthCache((AuthCacheBean) data);
                    }

                    public void handleAuthCache(AuthCacheBean info) {
                        mRootView.showAuthCache(info);
                    }
                });
    }


    /**
     * 获取身份证信息
     */
    public void loadIdCardInfo(String url) {
        // The url goes to the model unchanged. The emitted value is cast to IDCardBean and
        // forwarded to showIdCardInfo.
        mModel.getIdCardInfo(url)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<IDCardBean>())
                .subscribe(new MErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleIdCardInfo((IDCardBean) data);
                    }

                    public void handleIdCardInfo(IDCardBean info) {
                        mRootView.showIdCardInfo(info);
                    }
                });
    }


    /**
     * 提交身份证信息
     */
    public void submitRealName(String productCode, String editName, String editCitizenId) {
        // The response content is ignored: any emitted item only tells the view to open the
        // camera, so the camera step starts only when the submission emits an item.
        mModel.uploadIdCard(productCode, editName, editCitizenId)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.openCamera();
                    }
                });
    }


    /**
     * verify face
     */
    public void verifyFace(String productCode, String idCardName, String idCardNumber, List<String> imgBase64Strs, String delta) {
        // idCardNumber and imgBase64Strs are passed to the model unchanged.
        mModel.verifyFace(productCode, idCardName, idCardNumber, imgBase64Strs, delta)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<FaceResultBean>())
                .subscribe(new MErrorHandleSubscriber(mErrorHandler) {

                    @Override
                    public void onNext(Object data) {
                        handleFaceResult((FaceResultBean) data);
                    }

                    public void handleFaceResult(FaceResultBean info) {
                        // A successful verification only dismisses the loading state; the
                        // FaceResultBean itself is not shown.
                        mRootView.dismissLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // Error code 5010 is treated as carrying a FaceResultBean in the
                        // exception's object, which is shown as the face result and not as an
                        // error. Any other code shows the exception message instead.
                        if (e.getErrCode() == 5010) {
                            mRootView.showFaceResult((FaceResultBean) e.getObject());
                        } else {
                            mRootView.showError(e.getMessage());
                        }
                    }
                });
    }

}
