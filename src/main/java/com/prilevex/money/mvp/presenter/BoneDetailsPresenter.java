/*
 * Handles the product detail screen: loading product details, fetching and saving verification
 * data, applying for a quota and checking the payment password. Every method chains the model call
 * through the loading transformer and then BaseResponseFuc1, and reports to
 * ProductDetailContract.View2. Errors go to an MErrorHandleSubscriber built from errorHandler.
 * Only applyQuota overrides onFailed, and it chooses between two view messages by error code.
 * onDestroy clears the four injected references.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.commonsdk.http.ApiException;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.ProductDetailContract;
import com.prilevex.money.mvp.bean.AppApplyQuotaBean;
import com.prilevex.money.mvp.bean.AppProductDetailBean;
import com.prilevex.money.mvp.bean.BaseInfoBean;

public class BoneDetailsPresenter extends BasePresenter<ProductDetailContract.Model, ProductDetailContract.View2> {

    /**
     * errorHandler is passed to every subscriber in this class and is not assigned here, so it has
     * to be set before any request.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    IntegrationConfig appManager;

    /**
     * Constructs an object given the view on which to interact.
     */
    public BoneDetailsPresenter(ProductDetailContract.Model model, ProductDetailContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载认证资料信息
     */
    public void loadBaseInfo(AppProductDetailBean.AuthListBean.AuthConfigListBean config) {
        // The config argument is not sent to the server; it is captured and passed to the view
        // together with the base info that comes back.
        mModel.getBaseInfo()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleBaseInfo((BaseInfoBean) o);
                    }

                    public void handleBaseInfo(BaseInfoBean data) {
                        // The view gets both the verification item that was selected and the
                        // loaded base info, so it can show the item against the user's data.
                        mRootView.showAuthConfig(config, data);
                    }
                });
    }

    /**
     * 确认申请认证
     */
    public void confirmAuth(String authConfigId, String state) {
        // The authConfigId and state values go to the model as they are; on success no payload is
        // read.
        mModel.requestAuth(authConfigId, state)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Once the verification request succeeds, the view is told to show its
                        // base info; the response value is ignored.
                        mRootView.showBaseInfo();
                    }
                });

    }

    /**
     * 加载产品详情数据
     */
    public void loadProductDetail(String productId) {
        mModel.getProductDetail(productId)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects the unwrapped payload to be an AppProductDetailBean.
                        handleProductDetail((AppProductDetailBean) o);
                    }

                    public void handleProductDetail(AppProductDetailBean data) {
                        mRootView.showProductDetail(data);
                    }
                });
    }

    /**
     * 申请额度
     */
    public void applyQuota(String productId) {
        mModel.getApplyQuota(productId)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        handleApplyQuota((AppApplyQuotaBean) o);
                    }

                    public void handleApplyQuota(AppApplyQuotaBean data) {
                        mRootView.showApplyQuota(data);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // Error code 7017 is shown through showMessage, and every other code uses
                        // showErrorMessage; for example, an ApiException with code 7017 goes to
                        // the first branch and one with code 500 goes to the second.
                        if (e.getErrCode() == 7017) {
                            mRootView.showMessage(e.getMessage());
                        }else{
                            mRootView.showErrorMessage(e.getMessage());
                        }

                    }
                });
    }

    /**
     * 保存资料信息
     */
    public void saveInfo(String reqInfo, String contactInfo) {
        // reqInfo and contactInfo are forwarded as they are; the save succeeds or fails as a
        // whole.
        mModel.submitAuth(reqInfo, contactInfo)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        // The only success action is hiding loading; the saved result is not
                        // passed to the view.
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * 验证支付密码请求
     */
    public void requestCode(String type) {
        // type picks the kind of check; on success the view only gets showEmpty and the payload is
        // ignored.
        mModel.checkPayPwd(type)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.showEmpty();
                    }
                });
    }
}
