/*
 * Static setters that place the error handler, application, image loader and app manager into the
 * matching m-prefixed fields of an existing RelationShipPresenter. RelationShipPresenterFactory
 * invokes all four after construction and before returning the presenter. Calling one again simply
 * overwrites that field.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class RelationShipPresenter_MembersInjector {
  public RelationShipPresenter_MembersInjector() {
  }

  public static void injectMErrorHandler(RelationShipPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(RelationShipPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(RelationShipPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(RelationShipPresenter instance,
      IntegrationConfig mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
