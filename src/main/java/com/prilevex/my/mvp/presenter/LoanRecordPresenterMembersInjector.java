/*
 * Writes each given dependency straight into the matching LoanRecordPresenter field, so the fields
 * must be reachable from this package. newPresenter() calls these after the constructor, in the
 * order error handler, application, image loader, app manager, and a null value is stored as-is.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class LoanRecordPresenterMembersInjector {
  public static void injectErrorHandler(LoanRecordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LoanRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LoanRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LoanRecordPresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
