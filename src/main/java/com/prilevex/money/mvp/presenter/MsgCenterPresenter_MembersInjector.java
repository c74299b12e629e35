/*
 * Static setters that assign each dependency straight into a MsgCenterPresenter field, which must
 * be visible within this package. Called by the factory after construction.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class MsgCenterPresenter_MembersInjector {
  public static void injectErrorHandler(MsgCenterPresenter instance, RxErrorHandler errorHandler) {
    // The presenter's field is rxErrorHandler; this line must follow any rename of it.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(MsgCenterPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MsgCenterPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MsgCenterPresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
