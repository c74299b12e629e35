package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.RepayPlanContract;
import com.prilevex.my.mvp.ui.activity.RepaymentPlanActivity;

/**
 * 还款计划Activity的Component
 */
public interface RepaymentPlanComponent {

    // 注入还款计划Activity
    void inject(RepaymentPlanActivity activity);

    // 组件构建器
    interface Builder {

        // 构建组件
        RepaymentPlanComponent build();

        // 应用组件
        Builder appComponent(AppComponent component);

        // 还款计划View
        Builder module(RepayPlanContract.RepayPlanView view);
    }
}
