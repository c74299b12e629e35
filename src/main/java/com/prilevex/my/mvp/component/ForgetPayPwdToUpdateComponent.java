package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView;
import com.prilevex.my.mvp.ui.activity.ForgetPayPwdToUpdateActivity;

/**
 * Component for ForgetPayPwdToUpdateActivity. Its view type is ForgetPayPwdToUpdateView, the view
 * side of the contract ForgetPayPwdToUpdateModel implements as ForgetPayPwdToUpdateContract.Model.
 */
public interface ForgetPayPwdToUpdateComponent {

    void inject(ForgetPayPwdToUpdateActivity forgetPayPwdToUpdateActivity);

    interface ForgetPayPwdToUpdateComponentBuilder {
        ForgetPayPwdToUpdateComponentBuilder setAppComponent(AppComponent appComponent);
        ForgetPayPwdToUpdateComponentBuilder setView(ForgetPayPwdToUpdateView forgetPayPwdToUpdateView);
        ForgetPayPwdToUpdateComponent build();
    }

}
