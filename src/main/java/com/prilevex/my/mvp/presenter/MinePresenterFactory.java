/*
 * Builds a MinePresenter for Dagger from six providers: the UserIndexContract model and view go
 * into the constructor, and the other four values are then written into fields through
 * MinePresenterMembersInjector. get() and the static provideInstance follow the same path, so a
 * caller can build a presenter with or without holding a factory. Providers are held rather than
 * values, so nothing is fetched until a presenter is requested.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.UserIndexContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  /**
   * Each provider is final and set once by the constructor; none is called here, only inside
   * provideInstance.
   */
  private final Provider<UserIndexContract.UserIndexModel> modelProvider;

  private final Provider<UserIndexContract.UserIndexView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  public MinePresenterFactory(
      Provider<UserIndexContract.UserIndexModel> modelProvider,
      Provider<UserIndexContract.UserIndexView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MinePresenter get() {
    // Each call builds a new MinePresenter; whether its dependencies are shared with other
    // presenters depends on how the supplied providers are scoped.
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Only wraps the providers in a new factory.
   */
  public static MinePresenterFactory create(
      Provider<UserIndexContract.UserIndexModel> modelProvider,
      Provider<UserIndexContract.UserIndexView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new MinePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MinePresenter provideInstance(
      Provider<UserIndexContract.UserIndexModel> modelProvider,
      Provider<UserIndexContract.UserIndexView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Providers are queried in parameter order, model first and appManager last; if any of them
    // throws, the exception propagates and no presenter is returned.
    MinePresenter instance =
        new MinePresenter(modelProvider.get(), viewProvider.get());
    // Field injection runs only after the constructor has returned, so the presenter's constructor
    // cannot rely on these four fields having been set by this factory.
    MinePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MinePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MinePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MinePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
