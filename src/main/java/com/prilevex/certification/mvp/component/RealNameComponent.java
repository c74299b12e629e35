package com.prilevex.certification.mvp.component;

import com.prilevex.certification.mvp.contract.IdCardContract;
import com.prilevex.certification.mvp.ui.activity.RealNameActivity;
import com.prilevex.frameo.di.component.AppComponent;

/**
 * Declares injection for RealNameActivity and a builder that must receive an IdCardContract view
 * and an AppComponent before build().
 */
public interface RealNameComponent {
    void inject(RealNameActivity realNameActivity);

    interface Builder {
        Builder viewModule(IdCardContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        RealNameComponent build();
    }

}
