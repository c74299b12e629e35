/*
 * Assigns framework dependencies to fields of a PayPasswordSettingPresenter that already exists;
 * the factory calls all four right after construction. Each method writes one field and returns.
 * The method names carry an M while the fields they set here do not; for example,
 * injectMErrorHandler writes errorHandler.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class PayPasswordSettingPresenter_MembersInjector {
  public PayPasswordSettingPresenter_MembersInjector() {
  }

  public static void injectMErrorHandler(PayPasswordSettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  public static void injectMApplication(PayPasswordSettingPresenter instance,
      Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectMImageLoader(PayPasswordSettingPresenter instance,
      ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  public static void injectMAppManager(PayPasswordSettingPresenter instance,
      IntegrationConfig mAppManager) {
    instance.appManager = mAppManager;
  }
}
