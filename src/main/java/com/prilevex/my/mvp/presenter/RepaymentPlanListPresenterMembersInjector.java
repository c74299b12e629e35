/*
 * Static setters that each assign one dependency into a RepaymentPlanListPresenter field;
 * RepaymentPlanListPresenterFactory calls all four right after the presenter is constructed. No
 * value is checked, so a null from a provider is stored as null.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

public final class RepaymentPlanListPresenterMembersInjector {
  /**
   * The field is assigned directly, so it must not be private in RepaymentPlanListPresenter.
   */
  public static void injectErrorHandler(RepaymentPlanListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RepaymentPlanListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RepaymentPlanListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RepaymentPlanListPresenter instance,
      IntegrationConfig appManager) {
    instance.appManager = appManager;
  }
}
