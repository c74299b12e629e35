/*
 * Handles the feedback screen through the upload-photo contract. uploadFeedbackPhotos sends a JSON
 * request and shows the returned photo URLs, and commitFeedback submits imgCodes and mark. Each
 * call goes through the loading transformer, BaseResponseFuc1 and an MErrorHandleSubscriber built
 * on mErrorHandler, and onDestroy drops the shared references after base cleanup.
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
import com.prilevex.my.model.UploadPhotoBean;
import com.prilevex.my.mvp.contract.UploadPhotoContract;

import org.json.JSONObject;

/**
 *意见反馈时提交反馈和上传图片
 **/
public class FeedbackPresenter extends BasePresenter<UploadPhotoContract.UploadPhotoModel, UploadPhotoContract.UploadPhotoView> {
    public FeedbackPresenter(UploadPhotoContract.UploadPhotoModel model, UploadPhotoContract.UploadPhotoView rootView) {
        super(model, rootView);
    }

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    IntegrationConfig mAppManager;
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void commitFeedback(String imgCodes, String mark) {
        mModel.submitPhotoInfo(imgCodes, mark)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // A successful submit only hides the loading indicator; the view receives
                        // no other callback.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The request object is passed unchanged to uploadPhoto; its contents come entirely from the
     * caller.
     */
    public void uploadFeedbackPhotos(JSONObject request) {
        mModel.uploadPhoto(request)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber<UploadPhotoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UploadPhotoBean o) {
                        handleUploadResult(o);
                    }

                    public void handleUploadResult(UploadPhotoBean bean) {
                        // Only the URL list from getUrls reaches the view; the rest of the
                        // UploadPhotoBean is not used here.
                        mRootView.showUploadedPhotos(bean.getUrls());
                    }
                });
    }
}
