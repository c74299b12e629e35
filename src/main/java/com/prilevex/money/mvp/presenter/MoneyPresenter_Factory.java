/*
 * Produces a new MoneyPresenter on every request, wired from six stored providers. The model and
 * view are typed by LoanHomeContract. get() and b() delegate to the static providePresenter. That
 * method passes model and view to the constructor, then fills four members via
 * MoneyPresenter_MembersInjector, in a fixed order.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.LoanHomeContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoneyPresenter_Factory implements Factory<MoneyPresenter> {
  /**
   * Kept as a provider so its value is fetched per presenter, inside providePresenter, not when
   * the factory is built.
   */
  private final Provider<LoanHomeContract.Model> modelProvider;

  private final Provider<LoanHomeContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Resolves nothing at construction time. Any provider failure surfaces only on the first get().
   */
  public MoneyPresenter_Factory(
      Provider<LoanHomeContract.Model> modelProvider,
      Provider<LoanHomeContract.View2> viewProvider,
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
   * Same result as get(), returned as Object.
   */
  public Object b() {
    return get();
  }

  /**
   * Each call constructs a fresh presenter; nothing is cached in this factory.
   */
  public MoneyPresenter get() {
    return providePresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MoneyPresenter_Factory create(
      Provider<LoanHomeContract.Model> modelProvider,
      Provider<LoanHomeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new MoneyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MoneyPresenter providePresenter(
      Provider<LoanHomeContract.Model> modelProvider,
      Provider<LoanHomeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // The constructor receives only the model and the view. The remaining four dependencies arrive
    // after it returns, so it cannot use them.
    MoneyPresenter instance = new MoneyPresenter(modelProvider.get(), viewProvider.get());
    // Each value is stored unchecked, so a null from a provider ends up in the presenter. A
    // throwing provider aborts the build and leaves nothing returned.
    MoneyPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MoneyPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MoneyPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MoneyPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
