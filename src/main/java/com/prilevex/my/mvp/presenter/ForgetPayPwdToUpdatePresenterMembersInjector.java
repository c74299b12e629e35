/*
 * Stores each given dependency directly into the matching ForgetPayPwdToUpdatePresenter field,
 * replacing any earlier value. newPresenter() calls all four in sequence right after the
 * constructor, and because the assignments are direct, the fields must not be private.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPayPwdToUpdatePresenterMembersInjector {
  public static void injectErrorHandler(ForgetPayPwdToUpdatePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ForgetPayPwdToUpdatePresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ForgetPayPwdToUpdatePresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ForgetPayPwdToUpdatePresenter instance,
      IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
