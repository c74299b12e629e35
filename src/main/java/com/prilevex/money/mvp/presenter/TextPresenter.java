/*
 * Wraps a TextContract model and view and makes no requests. Its four package-visible fields start
 * as null and can only be assigned from this package. onDestroy runs the base class cleanup first,
 * then drops those references.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.TextContract;

public class TextPresenter
   extends BasePresenter<TextContract.Model, TextContract.View2> {

  RxErrorHandler rxErrorHandler;
  Application application;
  ImageLoader imageLoader;
  IntegrationConfig appManager;

  public TextPresenter(TextContract.Model model, TextContract.View2 view) {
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
