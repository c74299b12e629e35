/*
 * Constructs a TextPresenter per call from six providers. The model and view are typed by
 * TextContract. get() and b() route to the static providePresenter. It creates the presenter from
 * model and view, then sets four members via TextPresenter_MembersInjector. Holding providers
 * instead of values means every build re-queries them and returns a separate presenter.
 */
package com.prilevex.money.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.TextContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TextPresenter_Factory implements Factory<TextPresenter> {
  /**
   * Resolved per presenter inside providePresenter, not when this factory is made.
   */
  private final Provider<TextContract.Model> modelProvider;

  private final Provider<TextContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Only keeps the providers; nothing is fetched or validated here.
   */
  public TextPresenter_Factory(
      Provider<TextContract.Model> modelProvider,
      Provider<TextContract.View2> viewProvider,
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
   * Returns the same presenter get() builds, as Object.
   */
  public Object b() {
    return get();
  }

  /**
   * No caching: each call produces a new presenter.
   */
  public TextPresenter get() {
    return providePresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TextPresenter_Factory create(
      Provider<TextContract.Model> modelProvider,
      Provider<TextContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new TextPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TextPresenter providePresenter(
      Provider<TextContract.Model> modelProvider,
      Provider<TextContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // The model is fetched before the view. The error handler, application, image loader and app
    // manager are assigned only after the constructor returns.
    TextPresenter instance = new TextPresenter(modelProvider.get(), viewProvider.get());
    // Stored without null checks. A provider that throws leaves the partly wired presenter
    // unreturned.
    TextPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TextPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TextPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TextPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
