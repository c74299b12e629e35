package com.prilevex.certification.mvp.component;

import com.prilevex.certification.mvp.contract.ConfirmContract;
import com.prilevex.certification.mvp.ui.activity.PayPasswordSettingActivity;
import com.prilevex.frameo.di.component.AppComponent;

/**
 * Declares injection for PayPasswordSettingActivity and a builder that needs a ConfirmContract
 * view and an AppComponent before build() can produce a component.
 */
public interface PayPasswordSettingComponent {
    void inject(PayPasswordSettingActivity payPasswordSettingActivity);

    interface Builder {
        Builder viewModule(ConfirmContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        PayPasswordSettingComponent build();
    }

}
