/*
 * Creates RealNamePresenter objects for Dagger using the IdCardContract model and view. The
 * constructor stores the six Providers once. get() and createPresenter() forward them to the
 * static providePresenter, which constructs the presenter from the model and view and then sets
 * the other four dependencies through RealNamePresenter_MembersInjector. Each call asks every
 * Provider again and returns a fresh presenter, and create() wraps the same Providers in a new
 * factory.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.IdCardContract;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * ================================================
 * {@link Factory} 类适用于 {@link RealNamePresenter} 提供实例
 * ================================================
 */
public final class RealNamePresenterFactory implements Factory<RealNamePresenter> {
  /**
   * The model and view Providers use the IdCardContract types, while the presenter class itself is
   * RealNamePresenter.
   */
  private final Provider<IdCardContract.Model> modelProvider;
  private final Provider<IdCardContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<IntegrationConfig> appManagerProvider;

  public RealNamePresenterFactory(Provider<IdCardContract.Model> modelProvider, Provider<IdCardContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RealNamePresenter get() {
  // Builds a new presenter on every call; nothing is remembered between calls.
  return providePresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Follows the same path as get(), for code holding the concrete factory.
   */
  public  RealNamePresenter createPresenter() {
    return providePresenter (modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RealNamePresenter providePresenter(Provider<IdCardContract.Model> modelProvider, Provider<IdCardContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
    // Construction must come first: the injector writes into this existing object, and the four
    // injected fields stay unset until the next lines run.
    RealNamePresenter instance = new RealNamePresenter(modelProvider.get(), viewProvider.get());
    RealNamePresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    RealNamePresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    RealNamePresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    RealNamePresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static way to obtain a factory; it only stores the Providers and calls none of them.
   */
  public static RealNamePresenterFactory create(Provider<IdCardContract.Model> modelProvider, Provider<IdCardContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
    return new RealNamePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
