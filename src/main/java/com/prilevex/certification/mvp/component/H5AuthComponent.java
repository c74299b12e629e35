/*
 * Declares how H5AuthActivity is injected and a builder that must receive both an AppComponent and
 * an AuthUrlContract.View2 before build() succeeds.
 */
package com.prilevex.certification.mvp.component;

import com.prilevex.certification.mvp.contract.AuthUrlContract;
import com.prilevex.certification.mvp.ui.activity.H5AuthActivity;
import com.prilevex.frameo.di.component.AppComponent;

/**
 * Dagger风格的H5授权组件
 */
public interface H5AuthComponent {
    void inject(H5AuthActivity h5AuthActivity);

    interface Builder {

        Builder viewModule(AuthUrlContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        H5AuthComponent build();
    }
}
