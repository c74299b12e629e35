/*
 * Stores six providers and reads them only in the static newPresenter(), which get() reaches
 * through createPresenter(). newPresenter() constructs LoanRecordPresenter from the model and the
 * LoanRecordActivityView, then sets errorHandler, application, imageLoader and appManager through
 * LoanRecordPresenterMembersInjector.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoanRecordActivityContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new LoanRecordPresenter per get(). Its model and view types come from
 * LoanRecordActivityContract, not from LoanRecordContract (the list's contract).
 */
public final class LoanRecordPresenterFactory implements Factory<LoanRecordPresenter> {
  /**
   * Only stored here; each provider is first queried when a presenter is requested, once per
   * presenter.
   */
  private final Provider<LoanRecordActivityContract.Model> loanRecordModelProvider;

  private final Provider<LoanRecordActivityContract.LoanRecordActivityView> loanRecordViewProvider;

  private final Provider<RxErrorHandler> loanRecordRxErrorHandlerProvider;

  private final Provider<Application> loanRecordApplicationProvider;

  private final Provider<ImageLoader> loanRecordImageLoaderProvider;

  private final Provider<IntegrationConfig> loanRecordAppManagerProvider;

  /**
   * Performs no validation, so a null provider is discovered only when newPresenter() calls get()
   * on it.
   */
  public LoanRecordPresenterFactory(
      Provider<LoanRecordActivityContract.Model> loanRecordModelProvider,
      Provider<LoanRecordActivityContract.LoanRecordActivityView> loanRecordViewProvider,
      Provider<RxErrorHandler> loanRecordRxErrorHandlerProvider,
      Provider<Application> loanRecordApplicationProvider,
      Provider<ImageLoader> loanRecordImageLoaderProvider,
      Provider<IntegrationConfig> loanRecordAppManagerProvider) {
    this.loanRecordModelProvider = loanRecordModelProvider;
    this.loanRecordViewProvider = loanRecordViewProvider;
    this.loanRecordRxErrorHandlerProvider = loanRecordRxErrorHandlerProvider;
    this.loanRecordApplicationProvider = loanRecordApplicationProvider;
    this.loanRecordImageLoaderProvider = loanRecordImageLoaderProvider;
    this.loanRecordAppManagerProvider = loanRecordAppManagerProvider;
  }

  @Override
  public LoanRecordPresenter get() {
    return createPresenter();
  }

  public LoanRecordPresenter createPresenter() {
    return newPresenter(loanRecordModelProvider, loanRecordViewProvider, loanRecordRxErrorHandlerProvider, loanRecordApplicationProvider, loanRecordImageLoaderProvider, loanRecordAppManagerProvider);
  }

  /**
   * The model is requested before the view, following left-to-right argument evaluation. Any
   * exception from a provider stops the build and leaves no presenter for the caller.
   */
  public static LoanRecordPresenter newPresenter(Provider<LoanRecordActivityContract.Model> loanRecordModelProvider, Provider<LoanRecordActivityContract.LoanRecordActivityView> loanRecordViewProvider, Provider<RxErrorHandler> loanRecordRxErrorHandlerProvider, Provider<Application> loanRecordApplicationProvider, Provider<ImageLoader> loanRecordImageLoaderProvider, Provider<IntegrationConfig> loanRecordAppManagerProvider) {
    LoanRecordPresenter loanRecordPresenter = new LoanRecordPresenter(loanRecordModelProvider.get(), loanRecordViewProvider.get());
    // Runs after construction, so the constructor cannot use any of the four fields injected here.
    LoanRecordPresenterMembersInjector.injectErrorHandler(loanRecordPresenter, loanRecordRxErrorHandlerProvider.get());
    LoanRecordPresenterMembersInjector.injectApplication(loanRecordPresenter, loanRecordApplicationProvider.get());
    LoanRecordPresenterMembersInjector.injectImageLoader(loanRecordPresenter, loanRecordImageLoaderProvider.get());
    LoanRecordPresenterMembersInjector.injectAppManager(loanRecordPresenter, loanRecordAppManagerProvider.get());
    return loanRecordPresenter;
  }

  /**
   * Static entry point equivalent to the constructor, forwarding the six providers unchanged.
   */
  public static LoanRecordPresenterFactory create(
      Provider<LoanRecordActivityContract.Model> loanRecordModelProvider,
      Provider<LoanRecordActivityContract.LoanRecordActivityView> loanRecordViewProvider,
      Provider<RxErrorHandler> loanRecordRxErrorHandlerProvider,
      Provider<Application> loanRecordApplicationProvider,
      Provider<ImageLoader> loanRecordImageLoaderProvider,
      Provider<IntegrationConfig> loanRecordAppManagerProvider) {
    return new LoanRecordPresenterFactory(loanRecordModelProvider, loanRecordViewProvider, loanRecordRxErrorHandlerProvider, loanRecordApplicationProvider, loanRecordImageLoaderProvider, loanRecordAppManagerProvider);
  }
}
