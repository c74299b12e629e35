/*
 * Builds CouponPresenter instances for Dagger. The constructor or create() stores six providers,
 * and every get() runs createPresenter(), which hands off to the static newPresenter().
 * newPresenter() passes the model and view to the presenter's constructor, then sets four more
 * fields through CouponPresenterMembersInjector. No instance is cached, so two get() calls give
 * two distinct presenters, each with freshly requested dependencies.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.CouponContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
  /**
   * The six providers are only stored here and are not queried until a presenter is built; whether
   * a provider returns a shared or a new object is up to that provider.
   */
  private final Provider<CouponContract.Model> couponModelProvider;

  private final Provider<CouponContract.CouponView> couponViewProvider;

  private final Provider<RxErrorHandler> couponRxErrorHandlerProvider;

  private final Provider<Application> couponApplicationProvider;

  private final Provider<ImageLoader> couponImageLoaderProvider;

  private final Provider<IntegrationConfig> couponAppManagerProvider;

  /**
   * No provider is checked for null; a null one only surfaces as a NullPointerException when
   * newPresenter() calls get() on it.
   */
  public CouponPresenterFactory(
      Provider<CouponContract.Model> couponModelProvider,
      Provider<CouponContract.CouponView> couponViewProvider,
      Provider<RxErrorHandler> couponRxErrorHandlerProvider,
      Provider<Application> couponApplicationProvider,
      Provider<ImageLoader> couponImageLoaderProvider,
      Provider<IntegrationConfig> couponAppManagerProvider) {
    this.couponModelProvider = couponModelProvider;
    this.couponViewProvider = couponViewProvider;
    this.couponRxErrorHandlerProvider = couponRxErrorHandlerProvider;
    this.couponApplicationProvider = couponApplicationProvider;
    this.couponImageLoaderProvider = couponImageLoaderProvider;
    this.couponAppManagerProvider = couponAppManagerProvider;
  }

  @Override
  public CouponPresenter get() {
    return createPresenter();
  }

  public CouponPresenter createPresenter() {
    return newPresenter(couponModelProvider, couponViewProvider, couponRxErrorHandlerProvider, couponApplicationProvider, couponImageLoaderProvider, couponAppManagerProvider);
  }

  /**
   * Being static, it works with any set of providers, not just this factory's fields. Java
   * evaluates constructor arguments left to right, so the model provider is asked before the view
   * provider.
   */
  public static CouponPresenter newPresenter(Provider<CouponContract.Model> couponModelProvider, Provider<CouponContract.CouponView> couponViewProvider, Provider<RxErrorHandler> couponRxErrorHandlerProvider, Provider<Application> couponApplicationProvider, Provider<ImageLoader> couponImageLoaderProvider, Provider<IntegrationConfig> couponAppManagerProvider) {
    CouponPresenter couponPresenter = new CouponPresenter(couponModelProvider.get(), couponViewProvider.get());
    // These four assignments run after the constructor returns, so the constructor cannot see the
    // error handler, application, image loader or app manager set here.
    CouponPresenterMembersInjector.injectMErrorHandler(couponPresenter, couponRxErrorHandlerProvider.get());
    CouponPresenterMembersInjector.injectMApplication(couponPresenter, couponApplicationProvider.get());
    CouponPresenterMembersInjector.injectMImageLoader(couponPresenter, couponImageLoaderProvider.get());
    CouponPresenterMembersInjector.injectMAppManager(couponPresenter, couponAppManagerProvider.get());
    return couponPresenter;
  }

  public static CouponPresenterFactory create(
      Provider<CouponContract.Model> couponModelProvider,
      Provider<CouponContract.CouponView> couponViewProvider,
      Provider<RxErrorHandler> couponRxErrorHandlerProvider,
      Provider<Application> couponApplicationProvider,
      Provider<ImageLoader> couponImageLoaderProvider,
      Provider<IntegrationConfig> couponAppManagerProvider) {
    return new CouponPresenterFactory(couponModelProvider, couponViewProvider, couponRxErrorHandlerProvider, couponApplicationProvider, couponImageLoaderProvider, couponAppManagerProvider);
  }
}
