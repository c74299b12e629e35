/*
 * Declares how BoneSucceedActivity is injected. A builder takes an AppComponent and a
 * BoneSucceedContract.View2, and build() returns the component whose inject fills the activity.
 */
package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.BoneSucceedContract;
import com.prilevex.money.mvp.ui.activity.BoneSucceedActivity;

public interface BoneSucceedComponent {
    void inject(BoneSucceedActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder boneSucceedModule(BoneSucceedContract.View2 boneSucceedModule);

        BoneSucceedComponent build();

    }
}
