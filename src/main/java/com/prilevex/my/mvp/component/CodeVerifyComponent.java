package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.LoginContract;
import com.prilevex.my.mvp.ui.activity.CodeVerifyActivity;

/**
 * 验证码校验Activity的Component
 */
public interface CodeVerifyComponent {

    // 注入验证码校验Activity
    void inject(CodeVerifyActivity activity);

    // 组件构建器
    interface Builder {

        // 应用组件
        Builder appComponent(AppComponent component);

        // 验证码校验View
        Builder module(LoginContract.LoginView view);

        // 构建组件
        CodeVerifyComponent build();
    }
}
