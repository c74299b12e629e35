/*
 * Declares how ApplyBoneActivity is injected. A builder takes an AppComponent and an
 * ApplyQuotaSuccessContract.View2, and build() returns the component whose inject fills the
 * activity.
 */
package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.ApplyQuotaSuccessContract;
import com.prilevex.money.mvp.ui.activity.ApplyBoneActivity;

public interface ApplyBoneComponent {
    void inject(ApplyBoneActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder applyBoneModule(ApplyQuotaSuccessContract.View2 applyBoneModule);

        ApplyBoneComponent build();

    }
}
