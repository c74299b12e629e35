package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.EmptyContractB;

import c.a.b_2;
import javax.a.a_2;

/**
 * Builds a new DiscountCouponPresenter on every request. The six providers are only stored here
 * and are not read until a presenter is built.
 */
public final class DiscountCouponPresenter_Factory implements b_2 {
  private final a_2<EmptyContractB.Model> modelProvider;

  private final a_2<EmptyContractB.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<IntegrationConfig> appManagerProvider;

  public DiscountCouponPresenter_Factory(
      a_2<EmptyContractB.Model> modelProvider,
      a_2<EmptyContractB.View2> viewProvider,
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

  public DiscountCouponPresenter get() {
    return providePresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static DiscountCouponPresenter_Factory create(
      a_2<EmptyContractB.Model> modelProvider,
      a_2<EmptyContractB.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<IntegrationConfig> appManagerProvider) {
    return new DiscountCouponPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Model and view go through the constructor; the other four are written to fields afterwards, so
   * the constructor body cannot rely on them. Every call creates a new instance and reads each
   * provider once, model before view.
   */
  public static DiscountCouponPresenter providePresenter(
      a_2<EmptyContractB.Model> modelProvider,
      a_2<EmptyContractB.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<IntegrationConfig> appManagerProvider) {
    DiscountCouponPresenter instance = new DiscountCouponPresenter(modelProvider.b(), viewProvider.b());
    DiscountCouponPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    DiscountCouponPresenter_MembersInjector.injectApplication(instance, applicationProvider.b());
    DiscountCouponPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.b());
    DiscountCouponPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }
}
