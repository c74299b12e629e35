/*
 * Dagger factory that supplies an RxPermissions for the urgent-contacts view: get passes the View2
 * from the provider to ContactsPermissionModule, which wraps the view's host activity, cast to
 * FragmentActivity, in a new RxPermissions. The host activity must therefore be a
 * FragmentActivity, and each get builds a new instance.
 */
package com.prilevex.certification.mvp.permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.prilevex.certification.mvp.contract.UrgentContactsContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ContactsPermissionFactory implements Factory<RxPermissions> {
    private final javax.inject.Provider<UrgentContactsContract.View2> provider;

    public ContactsPermissionFactory(javax.inject.Provider<UrgentContactsContract.View2> provider) {
        this.provider = provider;
    }

    @Override
    public RxPermissions get() {
        return getFromProvider(provider);
    }

    public static RxPermissions getFromProvider(javax.inject.Provider<UrgentContactsContract.View2> provider) {
        return provideRxPermissions(provider.get());
    }

    public static ContactsPermissionFactory create(javax.inject.Provider<UrgentContactsContract.View2> provider) {
        return new ContactsPermissionFactory(provider);
    }

    public static RxPermissions provideRxPermissions(UrgentContactsContract.View2 view) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // ever returns null.
        return Preconditions.checkNotNull(ContactsPermissionModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }

}
