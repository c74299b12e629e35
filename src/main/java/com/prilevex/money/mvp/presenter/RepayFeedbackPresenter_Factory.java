/*
 * Yields a new RepayFeedbackPresenter for every request, built from six retained providers. The
 * model and view are typed by RepayFeedbackContract. get() and b() call the static
 * providePresenter. It runs the two-argument constructor and then injects four members through
 * RepayFeedbackPresenter_MembersInjector. Because values are fetched per call, each presenter gets
 * whatever the providers hand out at that moment.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.RepayFeedbackContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepayFeedbackPresenter_Factory implements Factory<RepayFeedbackPresenter> {
  /**
   * Only dereferenced inside providePresenter, once for each presenter produced.
   */
  private final Provider<RepayFeedbackContract.Model> modelProvider;

  private final Provider<RepayFeedbackContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Stores references only; constructing the factory neither fetches dependencies nor checks them.
   */
  public RepayFeedbackPresenter_Factory(
      Provider<RepayFeedbackContract.Model> modelProvider,
      Provider<RepayFeedbackContract.View2> viewProvider,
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

  /**
   * Identical to get(), but typed as Object.
   */
  public Object b() {
    return get();
  }

  /**
   * Always a distinct instance; the factory holds no presenter.
   */
  public RepayFeedbackPresenter get() {
    return providePresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RepayFeedbackPresenter_Factory create(
      Provider<RepayFeedbackContract.Model> modelProvider,
      Provider<RepayFeedbackContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new RepayFeedbackPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RepayFeedbackPresenter providePresenter(
      Provider<RepayFeedbackContract.Model> modelProvider,
      Provider<RepayFeedbackContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Arguments are evaluated left to right, so the model provider is asked before the view
    // provider. The constructor completes before the four later members exist on the instance.
    RepayFeedbackPresenter instance = new RepayFeedbackPresenter(modelProvider.get(), viewProvider.get());
    // Values from providers are stored unchecked, nulls included. An exception from any provider
    // stops the build and returns no presenter.
    RepayFeedbackPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RepayFeedbackPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RepayFeedbackPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RepayFeedbackPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
