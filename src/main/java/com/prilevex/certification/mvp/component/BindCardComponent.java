/*
 * Declares an injector that fills in a BindCardActivity, and a builder that takes an AppComponent
 * and a BindCardContract.View2 before build returns it.
 */
package com.prilevex.certification.mvp.component;

import com.prilevex.certification.mvp.contract.BindCardContract;
import com.prilevex.certification.mvp.ui.activity.BindCardActivity;
import com.prilevex.frameo.di.component.AppComponent;

public interface BindCardComponent {
    void inject(BindCardActivity activity);

    interface Builder{
        Builder appComponent(AppComponent appComponent);
        Builder module(BindCardContract.View2 view2);
        BindCardComponent build();
    }

}
