/*
 * Sets LoanRecordListPresenter's errorHandler, application, imageLoader and appManager by direct
 * assignment, so those fields must be visible within this package. newPresenter() calls the four
 * methods in sequence after construction, and each call overwrites whatever reference the field
 * held before.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class LoanRecordListPresenterMembersInjector {
  public static void injectErrorHandler(LoanRecordListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LoanRecordListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LoanRecordListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LoanRecordListPresenter instance,
      IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
