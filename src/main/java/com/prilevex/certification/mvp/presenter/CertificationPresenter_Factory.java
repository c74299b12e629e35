/*
 * Builds CertificationPresenter instances, typed on AuthGroupContract, for Dagger's Factory
 * interface from six providers. create wraps the providers in a factory, and each get goes through
 * newPresenter to newInstance. newInstance passes the model and view to the constructor, then
 * hands the error handler, application, image loader and app manager to
 * CertificationPresenter_MembersInjector, which sets the matching fields. No instance is cached,
 * so every get yields a new presenter.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.AuthGroupContract;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Stores providers instead of resolved values, so each presenter gets whatever the providers
 * return at the moment get is called.
 */
public final class CertificationPresenter_Factory implements Factory<CertificationPresenter> {
  /**
   * The model and view providers (this and the next field) go to the constructor; the remaining
   * four are used only for member injection.
   */
  private final Provider<AuthGroupContract.Model> modelProvider;

  private final Provider<AuthGroupContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Assigns the providers without invoking them, so creating the factory has no side effects on
   * the dependency graph.
   */
  public CertificationPresenter_Factory(
      Provider<AuthGroupContract.Model> modelProvider,
      Provider<AuthGroupContract.View2> viewProvider,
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
  public CertificationPresenter get() {
    // Routes through newPresenter so that Dagger and any direct caller build presenters the same
    // way.
    return newPresenter();
  }

  public CertificationPresenter newPresenter() {
    return newInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Resolves each provider once per call: model and view first for the constructor, then error
   * handler, application, image loader and app manager, in that order. Because injection follows
   * construction, the CertificationPresenter constructor cannot depend on those four fields
   * already holding these values.
   */
  public static CertificationPresenter newInstance(
      Provider<AuthGroupContract.Model> modelProvider,
      Provider<AuthGroupContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    CertificationPresenter instance = new CertificationPresenter(modelProvider.get(), viewProvider.get());
    CertificationPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CertificationPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CertificationPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CertificationPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the given providers in a new factory; no provider is called until get.
   */
  public static CertificationPresenter_Factory create(
      Provider<AuthGroupContract.Model> modelProvider,
      Provider<AuthGroupContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new CertificationPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
