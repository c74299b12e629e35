/*
 * Creates a MsgCenterPresenter per call from six providers. The model and view are typed by
 * PushMsgContract. get() and b() both go through the static providePresenter. It builds the
 * presenter from model and view, then sets error handler, application, image loader and app
 * manager via MsgCenterPresenter_MembersInjector. Providers, not values, are retained, so each
 * build fetches every dependency again.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.PushMsgContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MsgCenterPresenter_Factory implements Factory<MsgCenterPresenter> {
  /**
   * Queried once per built presenter, inside providePresenter; never at factory construction.
   */
  private final Provider<PushMsgContract.Model> modelProvider;

  private final Provider<PushMsgContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Only records the providers; no dependency is obtained until get() runs.
   */
  public MsgCenterPresenter_Factory(
      Provider<PushMsgContract.Model> modelProvider,
      Provider<PushMsgContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Forwards to get() and exposes the result as Object.
   */
  public Object b() {
    return get();
  }

  /**
   * Returns a newly constructed presenter on every call.
   */
  public MsgCenterPresenter get() {
    return providePresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MsgCenterPresenter_Factory create(
      Provider<PushMsgContract.Model> modelProvider,
      Provider<PushMsgContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new MsgCenterPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MsgCenterPresenter providePresenter(
      Provider<PushMsgContract.Model> modelProvider,
      Provider<PushMsgContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Model then view are fetched, by Java's left-to-right argument order. The four injected
    // members are still unset while the constructor runs.
    MsgCenterPresenter instance = new MsgCenterPresenter(modelProvider.get(), viewProvider.get());
    // No null check is applied. If a provider throws midway, the instance built so far is
    // discarded.
    MsgCenterPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MsgCenterPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MsgCenterPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MsgCenterPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
