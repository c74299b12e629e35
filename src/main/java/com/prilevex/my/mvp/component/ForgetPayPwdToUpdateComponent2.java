package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.LegacyDataContract.LegacyDataView;
import com.prilevex.my.mvp.ui.activity.ForgetPayPwdToUpdateActivity;

/**
 * Component for ForgetPayPwdToUpdateActivity. Its view type is LegacyDataView, the view side of
 * the contract ForgetPayPwdToUpdateModel implements as LegacyDataModel.
 */
public interface ForgetPayPwdToUpdateComponent2 {

    void inject(ForgetPayPwdToUpdateActivity forgetPayPwdToUpdateActivity);

    interface ForgetPayPwdToUpdateComponentBuilder {
        ForgetPayPwdToUpdateComponentBuilder setAppComponent(AppComponent appComponent);
        ForgetPayPwdToUpdateComponentBuilder setView(LegacyDataView legacyDataView);
        ForgetPayPwdToUpdateComponent2 build();
    }

}
