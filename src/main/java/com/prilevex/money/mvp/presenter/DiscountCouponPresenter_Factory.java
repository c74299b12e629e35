/*
 * Builds a fully wired DiscountCouponPresenter each time it is asked, from six providers. get()
 * and b() both reach the static providePresenter. That method constructs the presenter from a
 * model and a view, then sets four more members through DiscountCouponPresenter_MembersInjector.
 * Only the providers are kept, not their values, so every call queries each provider again and
 * returns a new presenter.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.DiscountCouponContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiscountCouponPresenter_Factory implements Factory<DiscountCouponPresenter> {
  /**
   * Left unresolved here; get() is called on each of these providers only inside providePresenter,
   * once per presenter built.
   */
  private final Provider<DiscountCouponContract.Model> modelProvider;

  private final Provider<DiscountCouponContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Only stores the providers, so creating the factory resolves no dependency and cannot fail on
   * one. create() reaches this same constructor statically.
   */
  public DiscountCouponPresenter_Factory(
      Provider<DiscountCouponContract.Model> modelProvider,
      Provider<DiscountCouponContract.View2> viewProvider,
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
   * Gives exactly what get() gives, typed as Object.
   */
  public Object b() {
    return get();
  }

  /**
   * Two calls never share an instance, because providePresenter always runs new.
   */
  public DiscountCouponPresenter get() {
    return providePresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static DiscountCouponPresenter_Factory create(
      Provider<DiscountCouponContract.Model> modelProvider,
      Provider<DiscountCouponContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new DiscountCouponPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static DiscountCouponPresenter providePresenter(
      Provider<DiscountCouponContract.Model> modelProvider,
      Provider<DiscountCouponContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Java evaluates arguments left to right, so the model is fetched before the view. The
    // constructor finishes before any of the four members below are set, so it cannot rely on
    // them.
    DiscountCouponPresenter instance = new DiscountCouponPresenter(modelProvider.get(), viewProvider.get());
    // Values are written with no null check. If any provider throws, the partly wired instance is
    // dropped and nothing is returned.
    DiscountCouponPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DiscountCouponPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DiscountCouponPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DiscountCouponPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
