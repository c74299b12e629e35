/*
 * Holds a RepayFeedbackContract model and view and starts no requests of its own. The four
 * package-visible fields stay null until code in this package assigns them. onDestroy runs the
 * base class cleanup and then clears them, so the destroyed presenter keeps none of those
 * references.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.RepayFeedbackContract;

public class RepayFeedbackPresenter
   extends BasePresenter<RepayFeedbackContract.Model, RepayFeedbackContract.View2> {

  RxErrorHandler rxErrorHandler;
  Application application;
  ImageLoader imageLoader;
  IntegrationConfig appManager;

  public RepayFeedbackPresenter(RepayFeedbackContract.Model model, RepayFeedbackContract.View2 view) {
    super(model, view);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    this.rxErrorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
