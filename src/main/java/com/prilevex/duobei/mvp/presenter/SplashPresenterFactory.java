/*
 * Dagger factory for SplashPresenter. It stores six providers. On each get, it resolves model and
 * view for the constructor, then the error handler, Application, image loader and app manager,
 * which SplashPresenterInjector writes into the new instance. Every call builds a separate
 * presenter, and whether the injected objects are shared depends only on what the providers
 * return.
 */
package com.prilevex.duobei.mvp.presenter;

import android.app.Application;

import com.prilevex.duobei.mvp.contract.SplashContract.SplashContractModel;
import com.prilevex.duobei.mvp.contract.SplashContract.SplashContractView;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Source of the SplashContractModel whose loadLaunchImage the presenter calls in
   * fetchSplashInfo.
   */
  private final Provider<SplashContractModel> modelProvider;

  /**
   * View handed to the presenter constructor; the splash flows call back into it.
   */
  private final Provider<SplashContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  public SplashPresenterFactory(
      Provider<SplashContractModel> modelProvider,
      Provider<SplashContractView> viewProvider,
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
  public SplashPresenter get() {
    // Takes the same path as newSplashPresenter and the static builder, so all three yield
    // presenters configured the same way.
    return newSplashPresenter();
  }

  public SplashPresenter newSplashPresenter() {
    return provideSplashPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SplashPresenter provideSplashPresenter(
      Provider<SplashContractModel> modelProvider,
      Provider<SplashContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // The constructor gets only model and view. errorHandler and the other fields are null until
    // the following injections, so fetchSplashInfo must not run before this method returns.
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), viewProvider.get());
    SplashPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenterInjector.injectApplication(instance, applicationProvider.get());
    SplashPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SplashPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without resolving them; nothing is built until get.
   */
  public static SplashPresenterFactory create(
      Provider<SplashContractModel> modelProvider,
      Provider<SplashContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new SplashPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
