/*
 * Static assignments that put each dependency directly into a MoneyPresenter field. The field
 * names used here must match the presenter, and the fields must not be private.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class MoneyPresenter_MembersInjector {
  public static void injectErrorHandler(MoneyPresenter instance, RxErrorHandler errorHandler) {
    // Writes to rxErrorHandler, so renaming that field in MoneyPresenter requires changing this
    // line.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(MoneyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MoneyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MoneyPresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
