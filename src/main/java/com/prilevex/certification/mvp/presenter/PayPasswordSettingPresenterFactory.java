/*
 * Builds PayPasswordSettingPresenter instances for Dagger from six Providers held in final fields.
 * get() and createPresenter() both delegate to the static providePresenter. providePresenter
 * passes the model and view to the constructor, then hands the error handler, application, image
 * loader and app manager to PayPasswordSettingPresenter_MembersInjector to set as fields. Every
 * call reads each Provider again and returns a new presenter; whether the dependencies themselves
 * are shared depends on those Providers. The static create() gives a factory built from the same
 * six Providers.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.ConfirmContract;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * ================================================
 * {@link Factory} 类适用于 {@link PayPasswordSettingPresenter} 提供实例
 * ================================================
 */
public final class PayPasswordSettingPresenterFactory implements Factory<PayPasswordSettingPresenter> {
  /**
   * Kept as Providers rather than values, so each presenter built later reads its dependencies at
   * that time, not when the factory is made.
   */
  private final Provider<ConfirmContract.Model> modelProvider;
  private final Provider<ConfirmContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<IntegrationConfig> appManagerProvider;

  public PayPasswordSettingPresenterFactory(Provider<ConfirmContract.Model> modelProvider, Provider<ConfirmContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PayPasswordSettingPresenter get() {
  // Satisfies the Factory contract; no instance is cached, so two calls give two distinct
  // presenters.
  return providePresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Same result as get(), for callers that hold the concrete factory type.
   */
  public  PayPasswordSettingPresenter createPresenter() {
    return providePresenter (modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static PayPasswordSettingPresenter providePresenter(Provider<ConfirmContract.Model> modelProvider, Provider<ConfirmContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
    PayPasswordSettingPresenter instance = new PayPasswordSettingPresenter(modelProvider.get(), viewProvider.get());
    // Field injection runs only after the constructor returns, so these four fields are still
    // unset while the constructor runs; only the model and view are usable there.
    PayPasswordSettingPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    PayPasswordSettingPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    PayPasswordSettingPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    PayPasswordSettingPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static PayPasswordSettingPresenterFactory create(Provider<ConfirmContract.Model> modelProvider, Provider<ConfirmContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
    // Only stores the Providers; none of them is called until a presenter is requested.
    return new PayPasswordSettingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
