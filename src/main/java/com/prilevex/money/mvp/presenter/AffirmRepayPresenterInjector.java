/*
 * Assigns one dependency at a time into package-visible fields of an existing
 * AffirmRepayPresenter. AffirmRepayPresenterFactory.provideInstance calls the four setters
 * straight after construction.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class AffirmRepayPresenterInjector {
  /**
   * Assigns without checks: a null instance throws NullPointerException, and a null handler is
   * kept as it is.
   */
  public static void setRxErrorHandler(AffirmRepayPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
  public static void setApplication(AffirmRepayPresenter instance, Application application) {
    instance.application = application;
  }
  public static void setImageLoader(AffirmRepayPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
  public static void setAppManager(AffirmRepayPresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
