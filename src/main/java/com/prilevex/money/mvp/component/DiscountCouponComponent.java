package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.EmptyContractB;
import com.prilevex.money.mvp.ui.activity.DiscountCouponActivity;

/**
 * Injects DiscountCouponActivity; its Builder needs the EmptyContractB view and the shared
 * AppComponent.
 */
public interface DiscountCouponComponent {
    void inject(DiscountCouponActivity activity);

    interface Builder {
        Builder setModule(EmptyContractB.View2 view);
        Builder setAppComponent(AppComponent appComponent);
        DiscountCouponComponent build();
    }
}
