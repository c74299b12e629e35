/*
 * Declares a MoneyFragment injector whose Builder takes a LoanHomeContract.View2 and the
 * AppComponent; build it first, then call inject(fragment).
 */
package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.LoanHomeContract;
import com.prilevex.money.mvp.ui.fragment.MoneyFragment;

public interface MoneyFragmentComponent {
    void inject(MoneyFragment fragment);

    interface Builder {
        Builder setModule(LoanHomeContract.View2 view);
        Builder setAppComponent(AppComponent appComponent);
        MoneyFragmentComponent build();
    }
}
