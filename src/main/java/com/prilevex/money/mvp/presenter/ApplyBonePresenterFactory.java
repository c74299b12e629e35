/*
 * Creates ApplyBonePresenter objects for Dagger's Factory interface. Its model and view come from
 * ApplyQuotaSuccessContract providers, and four more providers supply the error handler,
 * application, image loader and config. get() hands the stored providers to the static
 * provideInstance. That method passes the model and view to the constructor, then fills the
 * remaining four fields through ApplyBonePresenterInjector. create() wraps the constructor. Every
 * get() call returns a new presenter built from new provider calls, so shared dependencies come
 * only from providers that return the same object.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.ApplyQuotaSuccessContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplyBonePresenterFactory implements Factory<ApplyBonePresenter> {
  /**
   * Model source for the constructor. Its type is ApplyQuotaSuccessContract.Model, not a contract
   * named after the presenter.
   */
  private final Provider<ApplyQuotaSuccessContract.Model> modelProvider;

  private final Provider<ApplyQuotaSuccessContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Keeps the providers without calling any of them, so creating the factory builds nothing.
   */
  public ApplyBonePresenterFactory(
      Provider<ApplyQuotaSuccessContract.Model> modelProvider,
      Provider<ApplyQuotaSuccessContract.View2> viewProvider,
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
  public ApplyBonePresenter get() {
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ApplyBonePresenterFactory create(
      Provider<ApplyQuotaSuccessContract.Model> modelProvider,
      Provider<ApplyQuotaSuccessContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // A plain wrapper around the constructor, with no caching.
    return new ApplyBonePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ApplyBonePresenter provideInstance(
        Provider<ApplyQuotaSuccessContract.Model> modelProvider,
        Provider<ApplyQuotaSuccessContract.View2> viewProvider,
        Provider<RxErrorHandler> rxErrorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<ImageLoader> imageLoaderProvider,
        Provider<IntegrationConfig> appManagerProvider) {
    // Model and view are fixed by the constructor before the setters run. The four setter calls
    // write separate fields, so swapping their order changes nothing.
    ApplyBonePresenter instance = new ApplyBonePresenter(modelProvider.get(), viewProvider.get());
    ApplyBonePresenterInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ApplyBonePresenterInjector.setApplication(instance, applicationProvider.get());
    ApplyBonePresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    ApplyBonePresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
