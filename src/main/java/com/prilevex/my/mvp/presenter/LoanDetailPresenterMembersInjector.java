/*
 * Assigns LoanDetailPresenter's four dependency fields by direct field access, so those fields
 * must be non-private. newPresenter() uses these right after construction. Calling one again
 * replaces the stored reference, and a null argument is stored without complaint.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class LoanDetailPresenterMembersInjector {
  public static void injectErrorHandler(LoanDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LoanDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LoanDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LoanDetailPresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
