/*
 * Writes ForgetPasswordPresenter's errorHandler, application, imageLoader and appManager fields
 * directly, so they need at least package visibility in that class. Nothing is validated: the
 * reference passed in is the one stored, and newPresenter() calls these right after construction.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPasswordPresenterMembersInjector {
  public static void injectErrorHandler(ForgetPasswordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ForgetPasswordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ForgetPasswordPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ForgetPasswordPresenter instance,
      IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
