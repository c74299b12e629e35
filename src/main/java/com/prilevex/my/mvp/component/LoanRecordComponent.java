package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.LoanRecordActivityContract.LoanRecordActivityView;
import com.prilevex.my.mvp.ui.activity.LoanRecordActivity;

/**
 * Component for LoanRecordActivity. The view is a LoanRecordActivityView, the contract
 * LoanRecordModel implements on the model side.
 */
public interface LoanRecordComponent {

    void inject(LoanRecordActivity loanActivity);

    interface LoanRecordComponentBuilder {
        LoanRecordComponentBuilder appComponent(AppComponent appComponent);
        LoanRecordComponentBuilder view(LoanRecordActivityView loanRecordActivityView);
        LoanRecordComponent build();
    }
}
