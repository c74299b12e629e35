/*
 * Static setters that each write one dependency straight into a DiscountCouponPresenter field, so
 * those fields must be reachable from this package. The factory calls them right after the
 * constructor.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class DiscountCouponPresenter_MembersInjector {
  public static void injectErrorHandler(DiscountCouponPresenter instance,
      RxErrorHandler errorHandler) {
    // This presenter's field is named errorHandler, unlike the rxErrorHandler used by the sibling
    // presenters here.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DiscountCouponPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DiscountCouponPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DiscountCouponPresenter instance,
      IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
