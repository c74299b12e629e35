package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.CouponListBean;

import io.reactivex.Observable;

/**
 * 描述：优惠券契约类
 */
public interface CouponContract {

    /** 数据层接口 */
    interface Model extends IModel {
        /** 获取优惠券列表 */
        Observable<BasePgyModel<CouponListBean>> getCouponList();
    }

    /** 视图层接口 */
    interface CouponView extends LoadingView {

        /** 显示优惠券列表
         * @param couponListBean 优惠券列表数据
         */
        void showCouponList(CouponListBean couponListBean);

        /** 显示空页面 */
        void showEmpty();
    }
}
