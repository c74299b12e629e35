package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.EmptyContractC;

import c.a.b_2;
import javax.a.a_2;

/**
 * Builds a new RepayFeedbackPresenter on every request. The six providers are only stored here and
 * are not read until a presenter is built.
 */
public final class RepayFeedbackPresenter_Factory implements b_2 {
  private final a_2<EmptyContractC.Model> modelProvider;

  private final a_2<EmptyContractC.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<IntegrationConfig> appManagerProvider;

  public RepayFeedbackPresenter_Factory(
      a_2<EmptyContractC.Model> modelProvider,
      a_2<EmptyContractC.View2> viewProvider,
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

  public RepayFeedbackPresenter get() {
    return providePresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RepayFeedbackPresenter_Factory create(
      a_2<EmptyContractC.Model> modelProvider,
      a_2<EmptyContractC.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<IntegrationConfig> appManagerProvider) {
    return new RepayFeedbackPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Model and view go through the constructor; the other four are written to fields afterwards, so
   * the constructor body cannot rely on them. Every call creates a new instance and reads each
   * provider once, model before view.
   */
  public static RepayFeedbackPresenter providePresenter(
      a_2<EmptyContractC.Model> modelProvider,
      a_2<EmptyContractC.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<IntegrationConfig> appManagerProvider) {
    RepayFeedbackPresenter instance = new RepayFeedbackPresenter(modelProvider.b(), viewProvider.b());
    RepayFeedbackPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    RepayFeedbackPresenter_MembersInjector.injectApplication(instance, applicationProvider.b());
    RepayFeedbackPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.b());
    RepayFeedbackPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }
}
