/*
 * Sets FeedbackPresenter's four m-prefixed dependency fields by direct assignment, so those fields
 * cannot be private. newPresenter() calls the error handler, application, image loader and app
 * manager setters in that order after the constructor has run, and calling one again overwrites
 * the earlier value.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class FeedbackPresenterMembersInjector {
  public static void injectMErrorHandler(FeedbackPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(FeedbackPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(FeedbackPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(FeedbackPresenter instance,
      IntegrationConfig mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
