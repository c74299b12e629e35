package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.BindBankCardContract;
import com.prilevex.my.mvp.ui.activity.BindBankCardActivity;

/**
 * 绑定银行卡Activity的Component
 */
public interface BindBankCardComponent {

    // 注入绑定银行卡Activity
    void inject(BindBankCardActivity activity);

    // 组件构建器
    interface Builder {

        // 应用组件
        Builder appComponent(AppComponent component);

        // 绑定银行卡View
        Builder module(BindBankCardContract.BindBankCardView view);

        // 构建组件
        BindBankCardComponent build();
    }
}
