/*
 * Writes four already-resolved dependencies straight into a BindCardPresenter's fields, one static
 * method per field, after BindCardPresenter_Factory.newInstance has run the constructor. Each
 * method overwrites the field without any null check. Direct assignment requires those fields to
 * be visible from this package.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class BindCardPresenter_MembersInjector {
  public static void injectErrorHandler(
      BindCardPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BindCardPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BindCardPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BindCardPresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
