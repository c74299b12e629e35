/*
 * Implemented by DaggerRepayFeedbackComponent, whose build() throws IllegalStateException unless
 * both view() and appComponent() were called first; inject then binds the presenter.
 */
package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.RepayFeedbackContract;
import com.prilevex.money.mvp.ui.activity.RepayFeedbackActivity;

public interface RepayFeedbackComponent {
    void inject(RepayFeedbackActivity activity);

    interface Builder {
        Builder view(RepayFeedbackContract.View2 view);
        Builder appComponent(AppComponent appComponent);
        RepayFeedbackComponent build();
    }
}
