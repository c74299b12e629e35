/*
 * Dagger factory that supplies an RxPermissions for the IdCardContract view: get passes the View2
 * from the provider to RealNamePermissionModule, which wraps the view's host activity, cast to
 * FragmentActivity, in a new RxPermissions. The host must therefore be a FragmentActivity, and
 * each get builds a new instance.
 */
package com.prilevex.certification.mvp.permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.prilevex.certification.mvp.contract.IdCardContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class RealNamePermissionFactory implements Factory<RxPermissions> {
    private final javax.inject.Provider<IdCardContract.View2> provider;

    public RealNamePermissionFactory(javax.inject.Provider<IdCardContract.View2> provider) {
        this.provider = provider;
    }

    @Override
    public RxPermissions get() {
        return getFromProvider(provider);
    }

    public static RxPermissions getFromProvider(javax.inject.Provider<IdCardContract.View2> provider) {
        return provideRxPermissions(provider.get());
    }

    public static RxPermissions provideRxPermissions(IdCardContract.View2 view) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(RealNamePermissionModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RealNamePermissionFactory create(javax.inject.Provider<IdCardContract.View2> provider) {
        return new RealNamePermissionFactory(provider);
    }

}
