/*
 * Static setters that assign SplashPresenter's package-private fields directly.
 * SplashPresenterFactory runs all four right after construction, and onDestroy later sets them
 * back to null.
 */
package com.prilevex.duobei.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterInjector {

  public static void injectErrorHandler(SplashPresenter presenter, RxErrorHandler errorHandler) {
    // fetchSplashInfo reads this field when building its error subscriber, so it must be set
    // first.
    presenter.errorHandler = errorHandler;
  }

  public static void injectApplication(SplashPresenter presenter, Application application) {
    presenter.application = application;
  }

  public static void injectImageLoader(SplashPresenter presenter, ImageLoader imageLoader) {
    presenter.imageLoader = imageLoader;
  }

  public static void injectAppManager(SplashPresenter presenter, IntegrationConfig appManager) {
    presenter.appManager = appManager;
  }
}
