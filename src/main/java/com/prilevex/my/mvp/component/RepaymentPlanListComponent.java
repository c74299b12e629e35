package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.RepaymentPlanListContract;
import com.prilevex.my.mvp.ui.fragment.RepaymentPlanListFragment;

/**
 * 还款计划列表Fragment的Component
 */
public interface RepaymentPlanListComponent {

    // 注入还款计划列表Fragment
    void inject(RepaymentPlanListFragment fragment);

    // 组件构建器
    interface Builder {

        // 构建组件
        RepaymentPlanListComponent build();

        // 应用组件
        Builder appComponent(AppComponent component);

        // 还款计划列表View
        Builder module(RepaymentPlanListContract.RepaymentPlanListView view);
    }
}
