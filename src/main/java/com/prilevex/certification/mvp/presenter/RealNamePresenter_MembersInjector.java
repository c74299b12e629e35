/*
 * Sets the error handler, application, image loader and app manager on an already built
 * RealNamePresenter, one field per static method. Here the fields carry the same m prefix as the
 * parameters. RealNamePresenterFactory calls the four in sequence right after the constructor, so
 * the presenter's constructor cannot rely on these fields.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class RealNamePresenter_MembersInjector {
  public RealNamePresenter_MembersInjector() {
  }

  public static void injectMErrorHandler(RealNamePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(RealNamePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(RealNamePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(RealNamePresenter instance,
      IntegrationConfig mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
