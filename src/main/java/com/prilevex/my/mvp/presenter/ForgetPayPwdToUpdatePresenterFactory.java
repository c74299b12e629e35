/*
 * The six providers stored at construction are read only when newPresenter() runs, which get()
 * reaches through createPresenter(). newPresenter() passes the model and view to
 * ForgetPayPwdToUpdatePresenter's constructor, then fills its errorHandler, application,
 * imageLoader and appManager fields through ForgetPayPwdToUpdatePresenterMembersInjector. The view
 * type is the contract's ForgetPayPwdToUpdateView, while the model type is the contract's plain
 * Model.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ForgetPayPwdToUpdateContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ForgetPayPwdToUpdatePresenter per get(), taking its model and view from
 * ForgetPayPwdToUpdateContract.
 */
public final class ForgetPayPwdToUpdatePresenterFactory implements Factory<ForgetPayPwdToUpdatePresenter> {
  /**
   * None of these providers is called while the factory is being built; a provider that fails does
   * so only when a presenter is requested.
   */
  private final Provider<ForgetPayPwdToUpdateContract.Model> forgetPayPwdToUpdateModelProvider;

  private final Provider<ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView> forgetPayPwdToUpdateViewProvider;

  private final Provider<RxErrorHandler> forgetPayPwdToUpdateRxErrorHandlerProvider;

  private final Provider<Application> forgetPayPwdToUpdateApplicationProvider;

  private final Provider<ImageLoader> forgetPayPwdToUpdateImageLoaderProvider;

  private final Provider<IntegrationConfig> forgetPayPwdToUpdateAppManagerProvider;

  /**
   * No null check is made: a missing provider is accepted here and throws a NullPointerException
   * from newPresenter().
   */
  public ForgetPayPwdToUpdatePresenterFactory(
      Provider<ForgetPayPwdToUpdateContract.Model> forgetPayPwdToUpdateModelProvider,
      Provider<ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView> forgetPayPwdToUpdateViewProvider,
      Provider<RxErrorHandler> forgetPayPwdToUpdateRxErrorHandlerProvider,
      Provider<Application> forgetPayPwdToUpdateApplicationProvider,
      Provider<ImageLoader> forgetPayPwdToUpdateImageLoaderProvider,
      Provider<IntegrationConfig> forgetPayPwdToUpdateAppManagerProvider) {
    this.forgetPayPwdToUpdateModelProvider = forgetPayPwdToUpdateModelProvider;
    this.forgetPayPwdToUpdateViewProvider = forgetPayPwdToUpdateViewProvider;
    this.forgetPayPwdToUpdateRxErrorHandlerProvider = forgetPayPwdToUpdateRxErrorHandlerProvider;
    this.forgetPayPwdToUpdateApplicationProvider = forgetPayPwdToUpdateApplicationProvider;
    this.forgetPayPwdToUpdateImageLoaderProvider = forgetPayPwdToUpdateImageLoaderProvider;
    this.forgetPayPwdToUpdateAppManagerProvider = forgetPayPwdToUpdateAppManagerProvider;
  }

  @Override
  public ForgetPayPwdToUpdatePresenter get() {
    return createPresenter();
  }

  public ForgetPayPwdToUpdatePresenter createPresenter() {
    return newPresenter(forgetPayPwdToUpdateModelProvider, forgetPayPwdToUpdateViewProvider, forgetPayPwdToUpdateRxErrorHandlerProvider, forgetPayPwdToUpdateApplicationProvider, forgetPayPwdToUpdateImageLoaderProvider, forgetPayPwdToUpdateAppManagerProvider);
  }

  /**
   * The model provider is asked before the view provider because Java evaluates constructor
   * arguments left to right. If any get() throws, no presenter is returned and any object already
   * made is discarded.
   */
  public static ForgetPayPwdToUpdatePresenter newPresenter(Provider<ForgetPayPwdToUpdateContract.Model> forgetPayPwdToUpdateModelProvider, Provider<ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView> forgetPayPwdToUpdateViewProvider, Provider<RxErrorHandler> forgetPayPwdToUpdateRxErrorHandlerProvider, Provider<Application> forgetPayPwdToUpdateApplicationProvider, Provider<ImageLoader> forgetPayPwdToUpdateImageLoaderProvider, Provider<IntegrationConfig> forgetPayPwdToUpdateAppManagerProvider) {
    ForgetPayPwdToUpdatePresenter forgetPayPwdToUpdatePresenter = new ForgetPayPwdToUpdatePresenter(forgetPayPwdToUpdateModelProvider.get(), forgetPayPwdToUpdateViewProvider.get());
    // Field injection follows construction, so the constructor runs before these four fields are
    // set here; code that needs them must wait until newPresenter() returns.
    ForgetPayPwdToUpdatePresenterMembersInjector.injectErrorHandler(forgetPayPwdToUpdatePresenter, forgetPayPwdToUpdateRxErrorHandlerProvider.get());
    ForgetPayPwdToUpdatePresenterMembersInjector.injectApplication(forgetPayPwdToUpdatePresenter, forgetPayPwdToUpdateApplicationProvider.get());
    ForgetPayPwdToUpdatePresenterMembersInjector.injectImageLoader(forgetPayPwdToUpdatePresenter, forgetPayPwdToUpdateImageLoaderProvider.get());
    ForgetPayPwdToUpdatePresenterMembersInjector.injectAppManager(forgetPayPwdToUpdatePresenter, forgetPayPwdToUpdateAppManagerProvider.get());
    return forgetPayPwdToUpdatePresenter;
  }

  /**
   * Same as calling the constructor; a static entry point with identical parameters.
   */
  public static ForgetPayPwdToUpdatePresenterFactory create(
      Provider<ForgetPayPwdToUpdateContract.Model> forgetPayPwdToUpdateModelProvider,
      Provider<ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView> forgetPayPwdToUpdateViewProvider,
      Provider<RxErrorHandler> forgetPayPwdToUpdateRxErrorHandlerProvider,
      Provider<Application> forgetPayPwdToUpdateApplicationProvider,
      Provider<ImageLoader> forgetPayPwdToUpdateImageLoaderProvider,
      Provider<IntegrationConfig> forgetPayPwdToUpdateAppManagerProvider) {
    return new ForgetPayPwdToUpdatePresenterFactory(forgetPayPwdToUpdateModelProvider, forgetPayPwdToUpdateViewProvider, forgetPayPwdToUpdateRxErrorHandlerProvider, forgetPayPwdToUpdateApplicationProvider, forgetPayPwdToUpdateImageLoaderProvider, forgetPayPwdToUpdateAppManagerProvider);
  }
}
