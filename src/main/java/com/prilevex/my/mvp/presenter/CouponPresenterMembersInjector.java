/*
 * Assigns four dependencies straight to CouponPresenter's m-prefixed fields, so those fields must
 * be visible from this package. newPresenter() calls these right after construction, in the order
 * shown. No value is checked, so a null from a provider is stored as-is.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class CouponPresenterMembersInjector {
  public static void injectMErrorHandler(CouponPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CouponPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CouponPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CouponPresenter instance, IntegrationConfig mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
