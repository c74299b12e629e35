/*
 * Creates ForgetPasswordPresenter objects from ForgetPwdContract's model and view plus four
 * framework dependencies. The constructor or create() captures the providers, and they are read
 * only inside the static newPresenter(), which get() reaches through createPresenter(). The
 * presenter is constructed first. Its errorHandler, application, imageLoader and appManager fields
 * are then assigned through ForgetPasswordPresenterMembersInjector, whose methods drop the M
 * prefix used by the coupon and feedback injectors.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ForgetPwdContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgetPasswordPresenterFactory implements Factory<ForgetPasswordPresenter> {
  /**
   * These references are final, so the set of providers cannot change after construction, though
   * each provider may hand out a different object per call.
   */
  private final Provider<ForgetPwdContract.ForgetPwdModel> forgetPasswordModelProvider;

  private final Provider<ForgetPwdContract.ForgetPwdView> forgetPasswordViewProvider;

  private final Provider<RxErrorHandler> forgetPasswordRxErrorHandlerProvider;

  private final Provider<Application> forgetPasswordApplicationProvider;

  private final Provider<ImageLoader> forgetPasswordImageLoaderProvider;

  private final Provider<IntegrationConfig> forgetPasswordAppManagerProvider;

  /**
   * Accepts whatever providers Dagger or a caller supplies; nulls are not rejected and show up as
   * a NullPointerException on the first get().
   */
  public ForgetPasswordPresenterFactory(
      Provider<ForgetPwdContract.ForgetPwdModel> forgetPasswordModelProvider,
      Provider<ForgetPwdContract.ForgetPwdView> forgetPasswordViewProvider,
      Provider<RxErrorHandler> forgetPasswordRxErrorHandlerProvider,
      Provider<Application> forgetPasswordApplicationProvider,
      Provider<ImageLoader> forgetPasswordImageLoaderProvider,
      Provider<IntegrationConfig> forgetPasswordAppManagerProvider) {
    this.forgetPasswordModelProvider = forgetPasswordModelProvider;
    this.forgetPasswordViewProvider = forgetPasswordViewProvider;
    this.forgetPasswordRxErrorHandlerProvider = forgetPasswordRxErrorHandlerProvider;
    this.forgetPasswordApplicationProvider = forgetPasswordApplicationProvider;
    this.forgetPasswordImageLoaderProvider = forgetPasswordImageLoaderProvider;
    this.forgetPasswordAppManagerProvider = forgetPasswordAppManagerProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    return createPresenter();
  }

  public ForgetPasswordPresenter createPresenter() {
    return newPresenter(forgetPasswordModelProvider, forgetPasswordViewProvider, forgetPasswordRxErrorHandlerProvider, forgetPasswordApplicationProvider, forgetPasswordImageLoaderProvider, forgetPasswordAppManagerProvider);
  }

  /**
   * Order matters for anyone reading the presenter's constructor: only the model and view exist at
   * that point, and the four injected fields are filled afterwards by the lines that follow.
   */
  public static ForgetPasswordPresenter newPresenter(Provider<ForgetPwdContract.ForgetPwdModel> forgetPasswordModelProvider, Provider<ForgetPwdContract.ForgetPwdView> forgetPasswordViewProvider, Provider<RxErrorHandler> forgetPasswordRxErrorHandlerProvider, Provider<Application> forgetPasswordApplicationProvider, Provider<ImageLoader> forgetPasswordImageLoaderProvider, Provider<IntegrationConfig> forgetPasswordAppManagerProvider) {
    ForgetPasswordPresenter forgetPasswordPresenter = new ForgetPasswordPresenter(forgetPasswordModelProvider.get(), forgetPasswordViewProvider.get());
    // Each provider's get() is called exactly once per presenter, so a provider that creates new
    // objects gives this presenter its own instance.
    ForgetPasswordPresenterMembersInjector.injectErrorHandler(forgetPasswordPresenter, forgetPasswordRxErrorHandlerProvider.get());
    ForgetPasswordPresenterMembersInjector.injectApplication(forgetPasswordPresenter, forgetPasswordApplicationProvider.get());
    ForgetPasswordPresenterMembersInjector.injectImageLoader(forgetPasswordPresenter, forgetPasswordImageLoaderProvider.get());
    ForgetPasswordPresenterMembersInjector.injectAppManager(forgetPasswordPresenter, forgetPasswordAppManagerProvider.get());
    return forgetPasswordPresenter;
  }

  /**
   * Static shortcut that forwards all six providers to the constructor unchanged.
   */
  public static ForgetPasswordPresenterFactory create(
      Provider<ForgetPwdContract.ForgetPwdModel> forgetPasswordModelProvider,
      Provider<ForgetPwdContract.ForgetPwdView> forgetPasswordViewProvider,
      Provider<RxErrorHandler> forgetPasswordRxErrorHandlerProvider,
      Provider<Application> forgetPasswordApplicationProvider,
      Provider<ImageLoader> forgetPasswordImageLoaderProvider,
      Provider<IntegrationConfig> forgetPasswordAppManagerProvider) {
    return new ForgetPasswordPresenterFactory(forgetPasswordModelProvider, forgetPasswordViewProvider, forgetPasswordRxErrorHandlerProvider, forgetPasswordApplicationProvider, forgetPasswordImageLoaderProvider, forgetPasswordAppManagerProvider);
  }
}
