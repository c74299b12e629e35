/*
 * Builds a RegisterWithLoginPresenter for Dagger: the ImgCodeContract model and view are passed to
 * its constructor, and the error handler, application, image loader and IntegrationConfig are then
 * set on fields through RegisterWithLoginPresenterMembersInjector. The factory keeps only
 * providers, and the instance get() and the static provideInstance share one construction path.
 * The static create lets the object graph get a factory without calling the constructor directly.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ImgCodeContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterWithLoginPresenterFactory implements Factory<RegisterWithLoginPresenter> {
  /**
   * The model and view types come from ImgCodeContract, so this presenter is built with that
   * contract's pair.
   */
  private final Provider<ImgCodeContract.ImgCodeModel> modelProvider;

  private final Provider<ImgCodeContract.ImgCodeView> viewProvider;

  /**
   * The four providers from here on feed field injection, not the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  public RegisterWithLoginPresenterFactory(
      Provider<ImgCodeContract.ImgCodeModel> modelProvider,
      Provider<ImgCodeContract.ImgCodeView> viewProvider,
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

  @Override
  public RegisterWithLoginPresenter get() {
    // Delegates to the static builder, so each call constructs a new presenter; whether the
    // injected values are shared depends on the providers' scopes.
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static RegisterWithLoginPresenterFactory create(
      Provider<ImgCodeContract.ImgCodeModel> modelProvider,
      Provider<ImgCodeContract.ImgCodeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Holds the providers without calling any of them; they are first called when get() runs.
    return new RegisterWithLoginPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RegisterWithLoginPresenter provideInstance(
      Provider<ImgCodeContract.ImgCodeModel> modelProvider,
      Provider<ImgCodeContract.ImgCodeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Model and view are fetched in that order before construction; an exception from either
    // provider aborts creation before any field is set.
    RegisterWithLoginPresenter instance =
        new RegisterWithLoginPresenter(modelProvider.get(), viewProvider.get());
    // The four setters run after the constructor in a fixed order, so the constructor cannot use
    // any of these fields.
    RegisterWithLoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RegisterWithLoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RegisterWithLoginPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RegisterWithLoginPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
