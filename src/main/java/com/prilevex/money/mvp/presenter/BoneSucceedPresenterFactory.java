/*
 * Makes BoneSucceedPresenter objects for Dagger's Factory interface from six providers: a
 * BoneSucceedContract model and view, plus an error handler, application, image loader and config.
 * get() forwards the providers to the static provideInstance. That method constructs the presenter
 * with the model and view, then fills the other four fields through BoneSucceedPresenterInjector.
 * create() is a wrapper for the constructor. Each get() call creates a new presenter and queries
 * every provider again, so sharing depends on what the providers return.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.BoneSucceedContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoneSucceedPresenterFactory implements Factory<BoneSucceedPresenter> {
  /**
   * Model source for the presenter's constructor. Each following field holds the provider for one
   * more dependency.
   */
  private final Provider<BoneSucceedContract.Model> modelProvider;

  private final Provider<BoneSucceedContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Only keeps the providers; nothing is requested from them until get() or provideInstance runs.
   */
  public BoneSucceedPresenterFactory(
       Provider<BoneSucceedContract.Model> modelProvider,
       Provider<BoneSucceedContract.View2> viewProvider,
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
  public BoneSucceedPresenter get() {
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static BoneSucceedPresenterFactory create(
      Provider<BoneSucceedContract.Model> modelProvider,
      Provider<BoneSucceedContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Same as calling the constructor, with no caching.
    return new BoneSucceedPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static BoneSucceedPresenter provideInstance(
        Provider<BoneSucceedContract.Model> modelProvider,
        Provider<BoneSucceedContract.View2> viewProvider,
        Provider<RxErrorHandler> rxErrorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<ImageLoader> imageLoaderProvider,
        Provider<IntegrationConfig> appManagerProvider) {
    // The model and view are set by the constructor before the setters run. The four setters write
    // different fields, so their order does not matter.
    BoneSucceedPresenter instance = new BoneSucceedPresenter(modelProvider.get(), viewProvider.get());
    BoneSucceedPresenterInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    BoneSucceedPresenterInjector.setApplication(instance, applicationProvider.get());
    BoneSucceedPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    BoneSucceedPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
