/*
 * Declares the injector for LoanRecordListFragment: its builder takes the AppComponent and a
 * LoanRecordView, and build returns the component whose inject receives the fragment.
 */
package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.LoanRecordContract.LoanRecordView;
import com.prilevex.my.mvp.ui.fragment.LoanRecordListFragment;

public interface LoanRecordListComponent {

    void inject(LoanRecordListFragment loanRecordListFragment);

    interface LoanRecordListComponentBuilder {
        LoanRecordListComponentBuilder appComponent(AppComponent appComponent);
        LoanRecordListComponentBuilder view(LoanRecordView loanRecordView);
        LoanRecordListComponent build();
    }
}
