/*
 * Static setters that assign dependencies straight into TextPresenter fields, which must be
 * reachable from this package. Used by the factory right after construction.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class TextPresenter_MembersInjector {
  public static void injectErrorHandler(TextPresenter instance, RxErrorHandler errorHandler) {
    // Writes to rxErrorHandler, so that TextPresenter field name must stay in step with this line.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(TextPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(TextPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TextPresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
