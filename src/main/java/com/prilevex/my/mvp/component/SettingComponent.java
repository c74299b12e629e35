package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.SetPayPwdContract;
import com.prilevex.my.mvp.ui.activity.SettingActivity;

/**
 * 设置Activity的Component
 */
public interface SettingComponent {

    // 注入设置Activity
    void inject(SettingActivity activity);

    // 组件构建器
    interface Builder {

        // 构建组件
        SettingComponent build();

        // 应用组件
        Builder appComponent(AppComponent component);

        // 设置View
        Builder module(SetPayPwdContract.SetPayPwdView view);
    }
}
