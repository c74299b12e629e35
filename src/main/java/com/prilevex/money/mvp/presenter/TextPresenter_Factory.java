package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.EmptyContractD;

import c.a.b_2;
import javax.a.a_2;

/**
 * Builds a new TextPresenter on every request. The six providers are only stored here and are not
 * read until a presenter is built.
 */
public final class TextPresenter_Factory implements b_2 {
  private final a_2<EmptyContractD.Model> modelProvider;

  private final a_2<EmptyContractD.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<IntegrationConfig> appManagerProvider;

  public TextPresenter_Factory(
      a_2<EmptyContractD.Model> modelProvider,
      a_2<EmptyContractD.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<IntegrationConfig> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Delegates to get(), so both entry points construct the presenter the same way.
   */
  @Override
  public Object b() {
    return get();
  }

  public TextPresenter get() {
    return providePresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TextPresenter_Factory create(
      a_2<EmptyContractD.Model> modelProvider,
      a_2<EmptyContractD.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<IntegrationConfig> appManagerProvider) {
    return new TextPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Model and view are constructor arguments; the other four are written to fields after
   * construction, so the constructor cannot use them. Each call makes a new instance and reads
   * every provider once, model first.
   */
  public static TextPresenter providePresenter(
      a_2<EmptyContractD.Model> modelProvider,
      a_2<EmptyContractD.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<IntegrationConfig> appManagerProvider) {
    TextPresenter instance = new TextPresenter(modelProvider.b(), viewProvider.b());
    TextPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    TextPresenter_MembersInjector.injectApplication(instance, applicationProvider.b());
    TextPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.b());
    TextPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }
}
