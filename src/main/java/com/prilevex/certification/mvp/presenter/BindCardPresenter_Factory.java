/*
 * Builds BindCardPresenter instances for Dagger's Factory interface from six providers. The static
 * create method wraps the providers in a factory, and each get call goes through newPresenter to
 * newInstance. newInstance uses the model and view to construct the presenter, then passes four
 * more dependencies to BindCardPresenter_MembersInjector, which writes them into the presenter's
 * fields. Nothing is cached, so every get returns a new presenter with freshly resolved
 * dependencies.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.BindCardContract;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are resolved at each get and not when the
 * factory is built.
 */
public final class BindCardPresenter_Factory implements Factory<BindCardPresenter> {
  /**
   * The model and view providers (this and the next field) feed the presenter constructor; the
   * other four feed member injection after construction.
   */
  private final Provider<BindCardContract.Model> modelProvider;

  private final Provider<BindCardContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never resolves a
   * dependency.
   */
  public BindCardPresenter_Factory(
      Provider<BindCardContract.Model> modelProvider,
      Provider<BindCardContract.View2> viewProvider,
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
  public BindCardPresenter get() {
    // Delegates to newPresenter, so Dagger's get and direct callers share one construction path.
    return newPresenter();
  }

  public BindCardPresenter newPresenter() {
    return newInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls each provider's get exactly once per presenter, in a fixed order: model and view for the
   * constructor, then error handler, application, image loader and app manager. The four
   * injections run only after the constructor returns, so the presenter's constructor cannot rely
   * on those fields holding the injected values.
   */
  public static BindCardPresenter newInstance(
      Provider<BindCardContract.Model> modelProvider,
      Provider<BindCardContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    BindCardPresenter instance = new BindCardPresenter(modelProvider.get(), viewProvider.get());
    BindCardPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BindCardPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BindCardPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BindCardPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get is called on
   * the returned factory.
   */
  public static BindCardPresenter_Factory create(
      Provider<BindCardContract.Model> modelProvider,
      Provider<BindCardContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new BindCardPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
