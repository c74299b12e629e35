package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.ResetPwdContract;
import com.prilevex.my.mvp.ui.activity.UpdatePayPwdActivity;

/**
 * 修改支付密码Activity的Component
 */
public interface UpdatePayPwdComponent {

    // 注入修改支付密码Activity
    void inject(UpdatePayPwdActivity activity);

    // 组件构建器
    interface Builder {

        // 构建组件
        UpdatePayPwdComponent build();

        // 应用组件
        Builder appComponent(AppComponent component);

        // 修改支付密码View
        Builder module(ResetPwdContract.ResetPwdView view);
    }
}
