package com.prilevex.certification.mvp.component;

import com.prilevex.certification.mvp.contract.RelationShipContract;
import com.prilevex.certification.mvp.ui.activity.RelationShipActivity;
import com.prilevex.frameo.di.component.AppComponent;

/**
 * Declares injection for RelationShipActivity and a builder that must receive a
 * RelationShipContract view and an AppComponent before build() succeeds.
 */
public interface RelationShipComponent {
    void inject(RelationShipActivity relationShipActivity);

    interface Builder {
        Builder viewModule(RelationShipContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        RelationShipComponent build();
    }
}
