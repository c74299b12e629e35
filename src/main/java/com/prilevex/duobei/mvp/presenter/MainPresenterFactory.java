/*
 * Dagger factory for MainPresenter. It keeps six providers, and each get resolves model and view
 * to construct the presenter. It then resolves the error handler, Application, image loader and
 * app manager and writes them in that order through MainPresenterInjector. Because get rebuilds
 * every time, each call returns a distinct presenter, and the providers decide whether the
 * dependencies they hand over are shared.
 */
package com.prilevex.duobei.mvp.presenter;

import android.app.Application;

import com.prilevex.duobei.mvp.contract.MainContract.MainContractView;
import com.prilevex.duobei.mvp.contract.MainContract.MainContractViewBase;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Model side of the main contract, passed to the presenter's constructor together with the view.
   */
  private final Provider<MainContractViewBase> modelProvider;

  private final Provider<MainContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  public MainPresenterFactory(
      Provider<MainContractViewBase> modelProvider,
      Provider<MainContractView> viewProvider,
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
  public MainPresenter get() {
    // Delegates through newMainPresenter to the static builder, so both paths construct the
    // presenter the same way.
    return newMainPresenter();
  }

  public MainPresenter newMainPresenter() {
    return provideMainPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MainPresenter provideMainPresenter(
      Provider<MainContractViewBase> modelProvider,
      Provider<MainContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Only model and view go through the constructor. The other four fields are null until the
    // lines below run, so the constructor and anything it triggers cannot use them.
    MainPresenter instance = new MainPresenter(modelProvider.get(), viewProvider.get());
    // Each of these four calls sets a separate field, so their relative order does not change the
    // result.
    MainPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, keeping providers unresolved until get.
   */
  public static MainPresenterFactory create(
      Provider<MainContractViewBase> modelProvider,
      Provider<MainContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
