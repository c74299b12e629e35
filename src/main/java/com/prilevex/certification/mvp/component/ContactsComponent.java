/*
 * Declares an injector for a ContactsActivity, and a builder that takes an AppComponent and an
 * UrgentContactsContract.View2 and then builds the component.
 */
package com.prilevex.certification.mvp.component;

import com.prilevex.certification.mvp.contract.UrgentContactsContract;
import com.prilevex.certification.mvp.ui.activity.ContactsActivity;
import com.prilevex.frameo.di.component.AppComponent;

public interface ContactsComponent {

    void inject(ContactsActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(UrgentContactsContract.View2 view);

        ContactsComponent build();
    }

}
