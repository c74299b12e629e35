/*
 * Static setters, one per dependency, that assign values directly into RegisterWithLoginPresenter
 * fields, for RegisterWithLoginPresenterFactory to call after construction. Values are stored
 * unchecked, null included.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class RegisterWithLoginPresenterMembersInjector {
  /**
   * Assigning directly requires the field to be at least package-visible in the same package as
   * this class.
   */
  public static void injectErrorHandler(RegisterWithLoginPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RegisterWithLoginPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RegisterWithLoginPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RegisterWithLoginPresenter instance,
      IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
