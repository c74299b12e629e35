package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.CouponContract;
import com.prilevex.my.mvp.ui.activity.CouponActivity;

/**
 * 优惠券Activity的Component
 */
public interface CouponComponent {

    // 注入优惠券Activity
    void inject(CouponActivity activity);

    // 组件构建器
    interface Builder {

        // 应用组件
        Builder appComponent(AppComponent component);

        // 优惠券View
        Builder module(CouponContract.CouponView view);

        // 构建组件
        CouponComponent build();
    }
}
