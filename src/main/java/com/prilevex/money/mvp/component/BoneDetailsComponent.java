/*
 * Declares how BoneDetailsActivity is injected. A builder takes an AppComponent and a
 * ProductDetailContract.View2, and build() returns the component whose inject fills that activity.
 */
package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.ProductDetailContract;
import com.prilevex.money.mvp.ui.activity.BoneDetailsActivity;

public interface BoneDetailsComponent {
    void inject(BoneDetailsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder boneDetailsModule(ProductDetailContract.View2 boneDetailsModule);

        BoneDetailsComponent build();

    }
}
