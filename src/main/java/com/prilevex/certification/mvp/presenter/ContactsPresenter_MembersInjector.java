/*
 * Assigns four resolved dependencies directly to a ContactsPresenter's fields, one static method
 * per field, after ContactsPresenter_Factory.newInstance has constructed the presenter. Each call
 * overwrites the field and does not check for null. The target fields must be visible from this
 * package for these assignments to compile.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class ContactsPresenter_MembersInjector {
  public static void injectErrorHandler(
      ContactsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ContactsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ContactsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ContactsPresenter instance, IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
