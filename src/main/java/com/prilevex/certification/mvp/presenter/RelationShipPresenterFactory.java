/*
 * Produces RelationShipPresenter objects for Dagger from RelationShipContract model and view
 * Providers plus four framework Providers. The constructor only stores the six Providers, and
 * get() and createPresenter() pass them to the static providePresenter. providePresenter calls
 * every Provider once, builds the presenter from model and view, and fills the other four fields
 * through RelationShipPresenter_MembersInjector before returning it. No presenter is cached, so
 * every call yields a new one, and create() is the static way to make the factory.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.RelationShipContract;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * ================================================
 * {@link Factory} 类适用于 {@link RelationShipPresenter} 提供实例
 * ================================================
 */
public final class RelationShipPresenterFactory implements Factory<RelationShipPresenter> {
  private final Provider<RelationShipContract.Model> modelProvider;
  private final Provider<RelationShipContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<IntegrationConfig> appManagerProvider;

  public RelationShipPresenterFactory(Provider<RelationShipContract.Model> modelProvider, Provider<RelationShipContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RelationShipPresenter get() {
  // Fulfils Factory.get(); each call returns a fresh presenter.
  return providePresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Identical to get(), for code holding the concrete factory.
   */
  public  RelationShipPresenter createPresenter() {
    return providePresenter (modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RelationShipPresenter providePresenter(Provider<RelationShipContract.Model> modelProvider, Provider<RelationShipContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
    // Only model and view reach the constructor; the rest are assigned below, so they are unset
    // while the constructor runs.
    RelationShipPresenter instance = new RelationShipPresenter(modelProvider.get(), viewProvider.get());
    RelationShipPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    RelationShipPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    RelationShipPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    // The app manager is set last, and the presenter is returned only after all four fields have
    // been written.
    RelationShipPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RelationShipPresenterFactory create(Provider<RelationShipContract.Model> modelProvider, Provider<RelationShipContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<IntegrationConfig> appManagerProvider) {
    return new RelationShipPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
