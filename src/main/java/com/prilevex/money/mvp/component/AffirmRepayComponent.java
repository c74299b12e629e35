/*
 * Declares how AffirmRepayActivity is injected. A builder takes an AppComponent and a
 * RepayContract.View2, and build() returns the component whose inject fills the activity.
 */
package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.RepayContract;
import com.prilevex.money.mvp.ui.activity.AffirmRepayActivity;

public interface AffirmRepayComponent {
    void inject(AffirmRepayActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder affirmRepayModule(RepayContract.View2 affirmRepayModule);

        AffirmRepayComponent build();

    }
}
