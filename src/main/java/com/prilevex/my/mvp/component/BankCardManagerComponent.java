package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.BankCardContract;
import com.prilevex.my.mvp.ui.activity.BankCardManagerActivity;

/**
 * 银行卡管理Activity的Component
 */
public interface BankCardManagerComponent {

    // 注入银行卡管理Activity
    void inject(BankCardManagerActivity activity);

    // 组件构建器
    interface Builder {

        // 应用组件
        Builder appComponent(AppComponent component);

        // 银行卡管理View
        Builder module(BankCardContract.BankCardView view);

        // 构建组件
        BankCardManagerComponent build();
    }
}
