/*
 * Produces BoneDetailsPresenter objects for Dagger's Factory interface. The model and view come
 * from ProductDetailContract providers, alongside providers for the error handler, application,
 * image loader and config. get() passes all six providers to the static provideInstance. That
 * method builds the presenter from the model and view, then assigns the other four values through
 * BoneDetailsPresenterInjector. create() is shorthand for the constructor. Each get() call builds
 * a separate presenter from new provider calls, so any shared instances come from the providers
 * themselves.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.ProductDetailContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoneDetailsPresenterFactory implements Factory<BoneDetailsPresenter> {
  /**
   * Model source for the presenter's constructor. Note the ProductDetailContract type. The next
   * five fields hold the providers for the other dependencies.
   */
  private final Provider<ProductDetailContract.Model> modelProvider;

  private final Provider<ProductDetailContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Stores the providers only; none is called until get() or provideInstance runs.
   */
  public BoneDetailsPresenterFactory(
      Provider<ProductDetailContract.Model> modelProvider,
      Provider<ProductDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BoneDetailsPresenter get() {
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static BoneDetailsPresenterFactory create(
      Provider<ProductDetailContract.Model> modelProvider,
      Provider<ProductDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Equivalent to the constructor, with no caching or validation.
    return new BoneDetailsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static BoneDetailsPresenter provideInstance(
        Provider<ProductDetailContract.Model> modelProvider,
        Provider<ProductDetailContract.View2> viewProvider,
        Provider<RxErrorHandler> rxErrorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<ImageLoader> imageLoaderProvider,
        Provider<IntegrationConfig> appManagerProvider) {
    // The constructor takes the model and view first, so they are set before the four setters. The
    // setters each write a different field and can run in any order.
    BoneDetailsPresenter instance = new BoneDetailsPresenter(modelProvider.get(), viewProvider.get());
    BoneDetailsPresenterInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    BoneDetailsPresenterInjector.setApplication(instance, applicationProvider.get());
    BoneDetailsPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    BoneDetailsPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
