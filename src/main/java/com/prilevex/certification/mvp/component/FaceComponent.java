/*
 * Declares the injector for a FaceActivity, with a builder that takes a CountdownContract.View2
 * through viewModule and an AppComponent before build returns the component.
 */
package com.prilevex.certification.mvp.component;

import com.prilevex.certification.mvp.contract.CountdownContract;
import com.prilevex.certification.mvp.ui.activity.FaceActivity;
import com.prilevex.frameo.di.component.AppComponent;

public interface FaceComponent {
    void inject(FaceActivity faceActivity);

    interface Builder {
        Builder viewModule(CountdownContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        FaceComponent build();
    }

}
