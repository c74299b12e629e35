/*
 * Dagger factory that turns the main view into an RxPermissions. get reads the view from its
 * provider, asks PermissionModule to build the instance, and rejects a null result with
 * checkNotNull.
 */
package com.prilevex.duobei.mvp.permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.prilevex.duobei.mvp.contract.MainContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<MainContract.MainContractView> viewProvider;

  public RxPermissionsFactory(Provider<MainContract.MainContractView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return getPermissions();
  }

  public RxPermissions getPermissions() {
    return providePermissions(viewProvider);
  }

  public static RxPermissions providePermissions(
      Provider<MainContract.MainContractView> viewProvider) {
    // The view is fetched on each call, so every get yields a new RxPermissions bound to that
    // view's activity.
    return providePermissionsChecked(viewProvider.get());
  }

  public static RxPermissionsFactory create(Provider<MainContract.MainContractView> viewProvider) {
    return new RxPermissionsFactory(viewProvider);
  }

  public static RxPermissions providePermissionsChecked(MainContract.MainContractView view) {
    // Fails fast with the given message instead of handing null to dependents.
    return Preconditions.checkNotNull(PermissionModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
