package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.DiscountCouponContract;
import com.prilevex.money.mvp.ui.activity.DiscountCouponActivity;

/**
 * Injects DiscountCouponActivity; its Builder needs the DiscountCouponContract view and the shared
 * AppComponent.
 */
public interface DiscountCouponComponent {
    void inject(DiscountCouponActivity activity);

    interface Builder {
        Builder setModule(DiscountCouponContract.View2 view);
        Builder setAppComponent(AppComponent appComponent);
        DiscountCouponComponent build();
    }
}
