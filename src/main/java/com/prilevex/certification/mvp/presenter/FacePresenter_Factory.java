/*
 * Builds FacePresenter instances, typed on CountdownContract, for Dagger's Factory interface from
 * six providers. create wraps them, and each get call goes through newPresenter to newInstance.
 * newInstance constructs the presenter from the model and view, then FacePresenter_MembersInjector
 * writes the error handler, application, image loader and app manager into its fields. No caching
 * takes place, so each get gives a new presenter.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.CountdownContract;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are resolved per presenter at get time.
 */
public final class FacePresenter_Factory implements Factory<FacePresenter> {
  /**
   * The model and view providers (this and the next field) feed the constructor; the remaining
   * four feed member injection afterwards.
   */
  private final Provider<CountdownContract.Model> modelProvider;

  private final Provider<CountdownContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Only stores the providers; building the factory calls none of them.
   */
  public FacePresenter_Factory(
      Provider<CountdownContract.Model> modelProvider,
      Provider<CountdownContract.View2> viewProvider,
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
  public FacePresenter get() {
    // Delegates to newPresenter so Dagger and direct callers share one construction route.
    return newPresenter();
  }

  public FacePresenter newPresenter() {
    return newInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Resolves each provider exactly once per call: model and view for the constructor, then error
   * handler, application, image loader and app manager, in that order. Injection happens after
   * construction, so FacePresenter's constructor cannot depend on those four injected values.
   */
  public static FacePresenter newInstance(
      Provider<CountdownContract.Model> modelProvider,
      Provider<CountdownContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    FacePresenter instance = new FacePresenter(modelProvider.get(), viewProvider.get());
    FacePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FacePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    FacePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FacePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a factory and resolves nothing until get is called.
   */
  public static FacePresenter_Factory create(
      Provider<CountdownContract.Model> modelProvider,
      Provider<CountdownContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new FacePresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
