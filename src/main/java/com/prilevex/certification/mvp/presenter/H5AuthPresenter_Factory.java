/*
 * Builds H5AuthPresenter instances, typed on AuthUrlContract, for Dagger's Factory interface from
 * six providers. create wraps the providers in a factory, and each get runs newPresenter, then
 * newInstance. newInstance passes the model and view to the constructor, then has
 * H5AuthPresenter_MembersInjector set the error handler, application, image loader and app manager
 * fields. Nothing is cached, so every get returns a new presenter.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.AuthUrlContract;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Stores providers instead of values, so each presenter receives whatever the providers return
 * when get runs.
 */
public final class H5AuthPresenter_Factory implements Factory<H5AuthPresenter> {
  /**
   * The model and view providers (this and the next field) become constructor arguments; the
   * remaining four are applied afterwards as fields.
   */
  private final Provider<AuthUrlContract.Model> modelProvider;

  private final Provider<AuthUrlContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Stores the providers without calling them, so creating the factory triggers no resolution.
   */
  public H5AuthPresenter_Factory(
      Provider<AuthUrlContract.Model> modelProvider,
      Provider<AuthUrlContract.View2> viewProvider,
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
  public H5AuthPresenter get() {
    // Forwards to newPresenter, keeping a single construction path for Dagger and for direct
    // callers.
    return newPresenter();
  }

  public H5AuthPresenter newPresenter() {
    return newInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls each provider once per presenter: model and view for the constructor, then error
   * handler, application, image loader and app manager, in that order. Because fields are set
   * after the constructor returns, H5AuthPresenter's constructor cannot rely on the injected
   * values.
   */
  public static H5AuthPresenter newInstance(
      Provider<AuthUrlContract.Model> modelProvider,
      Provider<AuthUrlContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    H5AuthPresenter instance = new H5AuthPresenter(modelProvider.get(), viewProvider.get());
    H5AuthPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    H5AuthPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    H5AuthPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    H5AuthPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that just wraps the providers; nothing is resolved before get.
   */
  public static H5AuthPresenter_Factory create(
      Provider<AuthUrlContract.Model> modelProvider,
      Provider<AuthUrlContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new H5AuthPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
