/*
 * Writes one dependency into a package-visible field of an AffirmBonePresenter that already
 * exists. AffirmBonePresenterFactory.provideInstance calls all four right after the constructor.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class AffirmBonePresenterInjector {
  /**
   * No null check: a null instance throws NullPointerException, and a null handler is stored as it
   * is.
   */
  public static void setRxErrorHandler(AffirmBonePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
  public static void setApplication(AffirmBonePresenter instance, Application application) {
    instance.application = application;
  }
  public static void setImageLoader(AffirmBonePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
  public static void setAppManager(AffirmBonePresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
