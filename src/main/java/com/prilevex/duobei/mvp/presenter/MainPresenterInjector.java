/*
 * Static setters that write MainPresenter's package-private fields directly, bypassing the
 * constructor. MainPresenterFactory calls all four right after construction, and MainPresenter's
 * onDestroy resets the same fields to null.
 */
package com.prilevex.duobei.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterInjector {

  /**
   * Must be set before the ON_CREATE permission request, which hands this handler to
   * PermissionUtil.
   */
  public static void injectErrorHandler(MainPresenter presenter, RxErrorHandler errorHandler) {
    presenter.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter presenter, Application application) {
    presenter.application = application;
  }

  public static void injectImageLoader(MainPresenter presenter, ImageLoader imageLoader) {
    presenter.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter presenter, IntegrationConfig appManager) {
    presenter.appManager = appManager;
  }
}
