/*
 * Declares an injector for a CertificationFragment, and a builder that takes an AppComponent and
 * an AuthGroupContract.View2 and then builds the component.
 */
package com.prilevex.certification.mvp.component;

import com.prilevex.certification.mvp.contract.AuthGroupContract;
import com.prilevex.certification.mvp.ui.fragment.CertificationFragment;
import com.prilevex.frameo.di.component.AppComponent;

public interface CertificationComponent {

    void inject(CertificationFragment activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(AuthGroupContract.View2 view);

        CertificationComponent build();
    }

}
