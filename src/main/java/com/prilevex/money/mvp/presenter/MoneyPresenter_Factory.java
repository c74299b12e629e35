package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.LoanHomeContract;

import c.a.b_2;
import javax.a.a_2;

/**
 * Builds a new MoneyPresenter on every request. The six providers are only stored here and are not
 * read until a presenter is built.
 */
public final class MoneyPresenter_Factory implements b_2 {
  private final a_2<LoanHomeContract.Model> modelProvider;

  private final a_2<LoanHomeContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<IntegrationConfig> appManagerProvider;

  public MoneyPresenter_Factory(
      a_2<LoanHomeContract.Model> modelProvider,
      a_2<LoanHomeContract.View2> viewProvider,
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

  public MoneyPresenter get() {
    return providePresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MoneyPresenter_Factory create(
      a_2<LoanHomeContract.Model> modelProvider,
      a_2<LoanHomeContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<IntegrationConfig> appManagerProvider) {
    return new MoneyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Model and view are constructor arguments; the other four are written to fields after
   * construction, so the constructor cannot use them. Each call makes a new instance and reads
   * every provider once, model first.
   */
  public static MoneyPresenter providePresenter(
      a_2<LoanHomeContract.Model> modelProvider,
      a_2<LoanHomeContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<IntegrationConfig> appManagerProvider) {
    MoneyPresenter instance = new MoneyPresenter(modelProvider.b(), viewProvider.b());
    MoneyPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    MoneyPresenter_MembersInjector.injectApplication(instance, applicationProvider.b());
    MoneyPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.b());
    MoneyPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }
}
