/*
 * Declares the injector for LoanDetailActivity: its builder takes the AppComponent and a
 * LoanDetailView, and build returns the component whose inject receives the activity.
 */
package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.LoanDetailContract.LoanDetailView;
import com.prilevex.my.mvp.ui.activity.LoanDetailActivity;

public interface LoanDetailComponent {

    void inject(LoanDetailActivity loanDetailActivity);

    interface LoanDetailComponentBuilder {
        LoanDetailComponentBuilder appComponent(AppComponent appComponent);
        LoanDetailComponentBuilder view(LoanDetailView loanDetailView);
        LoanDetailComponent build();
    }
}
