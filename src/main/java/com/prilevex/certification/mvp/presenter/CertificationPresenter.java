/*
 * Loads and updates the data for the certification overview screen. Every method follows the same
 * chain: model Observable, RxUtils.loadingTransformer(mRootView), BaseResponseFuc1, then
 * MErrorHandleSubscriber with the injected errorHandler. The load methods pass typed results to
 * the view. submitInfo, updateAuthStatus and checkAuthStatus use the raw BaseResponseFuc1 and
 * ignore the returned value.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.model.AuthGroupList;
import com.prilevex.certification.model.AuthItemBean;
import com.prilevex.certification.model.BannerBeanList;
import com.prilevex.money.mvp.bean.BaseInfoBean;
import com.prilevex.certification.mvp.contract.AuthGroupContract;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

public class CertificationPresenter extends BasePresenter<AuthGroupContract.Model, AuthGroupContract.View2> {
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    IntegrationConfig appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public CertificationPresenter(AuthGroupContract.Model model, AuthGroupContract.View2 rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class teardown; requests issued after this would hand a null
        // errorHandler to their subscriber.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载认证分组
     */
    public void loadAuthGroups() {
        mModel.getAuthGroups()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<AuthGroupList>()).subscribe(new MErrorHandleSubscriber<AuthGroupList>(errorHandler) {
            @Override
            public void onNext(AuthGroupList value) {
                deliverAuthGroups(value);
            }

            private void deliverAuthGroups(AuthGroupList value) {
                // The view receives the complete AuthGroupList exactly as unwrapped, with no
                // change made here.
                mRootView.showAuthGroups(value);

            }
        });
    }

    /**
     * 加载轮播图
     */
    public void loadBanners() {
        mModel.getBanners()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<BannerBeanList>()).subscribe(new MErrorHandleSubscriber<BannerBeanList>(errorHandler) {
            @Override
            public void onNext(BannerBeanList value) {
                deliverBanners(value);
            }

            private void deliverBanners(BannerBeanList value) {
                mRootView.showBanners(value);
            }
        });

    }


    /**
     * Sends idNo and name to saveAuthItem. On success the response is discarded and only
     * hideLoading is called, so the view gets no other signal that the save worked.
     */
    public void submitInfo(String idNo, String name) {
        mModel.saveAuthItem(idNo, name)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1()).subscribe(new MErrorHandleSubscriber<Object>(errorHandler) {

            @Override
            public void onNext(Object value) {
                mRootView.hideLoading();

            }
        });
    }

    /**
     * 加载指定认证项的基础信息
     */
    public void loadBaseInfo(final AuthItemBean item) {
        // item is not sent to the model. The subscriber captures it and returns it alongside the
        // fetched BaseInfoBean, so openAuthItem gets both the item the caller chose and the info
        // loaded for it.
        mModel.getBaseInfo()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<BaseInfoBean>()).subscribe(new MErrorHandleSubscriber<BaseInfoBean>(errorHandler) {
            @Override
            public void onNext(BaseInfoBean value) {
                deliverBaseInfo(value);
            }

            private void deliverBaseInfo(BaseInfoBean value) {
                mRootView.openAuthItem(item, value);
            }
        });
    }

    /**
     * 更新认证项状态
     */
    public void updateAuthStatus(String code, String status) {
        // The raw BaseResponseFuc1 makes onNext receive a plain Object, which is thrown away.
        // Success only ends in hideLoading.
        mModel.submitAuthItem(code, status)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1()).subscribe(new MErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(Object value) {
                mRootView.hideLoading();
            }
        });
    }

    /**
     * 检查认证项审核状态
     */
    public void checkAuthStatus(final String sn) {
        // sn picks which item's detail is fetched, but the returned detail is not inspected. A
        // successful response only tells the view to refreshAuthGroups.
        mModel.getAuthItemDetail(sn)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1()).subscribe(new MErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(Object value) {
                mRootView.refreshAuthGroups();

            }
        });

    }


}
