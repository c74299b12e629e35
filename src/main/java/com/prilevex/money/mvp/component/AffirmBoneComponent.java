/*
 * Declares how AffirmBoneActivity is injected. A builder takes an AppComponent and a
 * BorrowContract.View2, and build() returns the component whose inject fills the activity.
 */
package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.BorrowContract;
import com.prilevex.money.mvp.ui.activity.AffirmBoneActivity;

public interface AffirmBoneComponent {
    void inject(AffirmBoneActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder affirmBoneModule(BorrowContract.View2 affirmBoneModule);

        AffirmBoneComponent build();

    }
}
