/*
 * MVP contract for the product detail screen, covering the product detail, quota application, auth
 * items and pay password check. showAuthConfig takes one AuthConfigListBean nested inside
 * AppProductDetailBean together with a BaseInfoBean, so an auth item can be shown only once both
 * the product detail and the base info are at hand. requestAuth and submitAuth both take an auth
 * key and a category code and return an untyped BasePgyModel.
 */
package com.prilevex.money.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.money.mvp.bean.AppApplyQuotaBean;
import com.prilevex.money.mvp.bean.AppProductDetailBean;
import com.prilevex.money.mvp.bean.BaseInfoBean;

import io.reactivex.Observable;

public interface ProductDetailContract {
    interface View2 extends LoadingView {

        /**
         * Takes no arguments, unlike the other show methods, so any base info it displays must
         * come from state the view already holds.
         */
        void showBaseInfo();

        /**
         * 展示申请详情
         */
        void showApplyQuota(AppApplyQuotaBean quotaBean);

        /**
         * 展示认证项
         */
        void showAuthConfig(AppProductDetailBean.AuthListBean.AuthConfigListBean authConfig, BaseInfoBean baseInfo);

        /**
         * 展示产品详情
         */
        void showProductDetail(AppProductDetailBean baseInfoBean);

        void hideLoading();

        /**
         * 展示错误信息
         *
         * @param msg 错误信息
         */
        void showMessage(String msg);

        /**
         * Separate from showErrorMessage: it signals an empty state with no message text.
         */
        void showEmpty();

        void showErrorMessage(String msg);

    }

    interface Model extends IModel {

        /**
         * Takes no product id, unlike getProductDetail and getApplyQuota.
         */
        Observable<BasePgyModel<BaseInfoBean>> getBaseInfo();

        /**
         * 获取认证请求
         *
         * @param key      认证项枚举key
         * @param category 认证项code
         */
        Observable<BasePgyModel> requestAuth(String key, String category);

        /**
         * 提交认证项执行
         */
        Observable<BasePgyModel> submitAuth(String key, String category);

        /**
         * 产品详情接口
         */
        Observable<BasePgyModel<AppProductDetailBean>> getProductDetail(String productId);

        /**
         * 产品申请额度
         *
         * @param productId 产品ID
         */
        Observable<BasePgyModel<AppApplyQuotaBean>> getApplyQuota(String productId);

        /**
         * 校验交易密码
         */
        Observable<BasePgyModel> checkPayPwd(String payPsw);

    }
}
