package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.PlaceholderContract.PlaceholderView;
import com.prilevex.my.mvp.ui.activity.LoanRecordActivity;

/**
 * Component for LoanRecordActivity. The view is a PlaceholderView, the contract LoanRecordModel
 * implements on the model side.
 */
public interface LoanRecordComponent {

    void inject(LoanRecordActivity loanActivity);

    interface LoanRecordComponentBuilder {
        LoanRecordComponentBuilder appComponent(AppComponent appComponent);
        LoanRecordComponentBuilder view(PlaceholderView placeholderView);
        LoanRecordComponent build();
    }
}
