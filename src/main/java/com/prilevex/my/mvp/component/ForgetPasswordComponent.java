/*
 * Declares the injection contract for ForgetPasswordActivity. A builder collects the shared
 * AppComponent and a ForgetPwdView, and build() then returns the component whose inject supplies
 * the activity's dependencies.
 */
package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.ForgetPwdContract.ForgetPwdView;
import com.prilevex.my.mvp.ui.activity.ForgetPasswordActivity;

/**
 * @des 忘记密码
 */
public interface ForgetPasswordComponent {

    void inject(ForgetPasswordActivity forgetPasswordActivity);

    interface ForgetPasswordComponentBuilder {
        ForgetPasswordComponentBuilder setAppComponent(AppComponent appComponent);
        ForgetPasswordComponentBuilder setView(ForgetPwdView forgetPwdView);
        ForgetPasswordComponent build();
    }

}
