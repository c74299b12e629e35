package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.ImgCodeContract;
import com.prilevex.my.mvp.ui.activity.RegisterWithLoginActivity;

/**
 * 注册登录Activity的Component
 */
public interface RegisterWithLoginComponent {

    // 注入注册登录Activity
    void inject(RegisterWithLoginActivity activity);

    // 组件构建器
    interface Builder {

        // 构建组件
        RegisterWithLoginComponent build();

        // 应用组件
        Builder appComponent(AppComponent component);

        // 注册登录View
        Builder module(ImgCodeContract.ImgCodeView view);
    }
}
