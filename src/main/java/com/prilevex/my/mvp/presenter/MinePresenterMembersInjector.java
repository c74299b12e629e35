/*
 * Four static setters, each writing one dependency straight into a MinePresenter field, for
 * MinePresenterFactory to call right after construction. They check nothing, so a null argument is
 * stored as it is.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterMembersInjector {
  /**
   * Direct assignment works only because the target fields are visible from this package.
   */
  public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MinePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MinePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MinePresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
