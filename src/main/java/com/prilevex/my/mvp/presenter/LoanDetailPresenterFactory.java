/*
 * Keeps six providers and consults them only in the static newPresenter(), which get() reaches
 * through createPresenter(). That method constructs LoanDetailPresenter with the model and view,
 * then assigns its errorHandler, application, imageLoader and appManager through
 * LoanDetailPresenterMembersInjector, in that order.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoanDetailContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a new LoanDetailPresenter on every get(), using LoanDetailContract's Model
 * and LoanDetailView providers.
 */
public final class LoanDetailPresenterFactory implements Factory<LoanDetailPresenter> {
  /**
   * Stored as given; each presenter build calls get() once on every provider, so a presenter
   * receives whatever the providers yield at that moment.
   */
  private final Provider<LoanDetailContract.Model> loanDetailModelProvider;

  private final Provider<LoanDetailContract.LoanDetailView> loanDetailViewProvider;

  private final Provider<RxErrorHandler> loanDetailRxErrorHandlerProvider;

  private final Provider<Application> loanDetailApplicationProvider;

  private final Provider<ImageLoader> loanDetailImageLoaderProvider;

  private final Provider<IntegrationConfig> loanDetailAppManagerProvider;

  /**
   * Nothing is validated; a null argument is stored and only fails when newPresenter() calls get()
   * on it.
   */
  public LoanDetailPresenterFactory(
      Provider<LoanDetailContract.Model> loanDetailModelProvider,
      Provider<LoanDetailContract.LoanDetailView> loanDetailViewProvider,
      Provider<RxErrorHandler> loanDetailRxErrorHandlerProvider,
      Provider<Application> loanDetailApplicationProvider,
      Provider<ImageLoader> loanDetailImageLoaderProvider,
      Provider<IntegrationConfig> loanDetailAppManagerProvider) {
    this.loanDetailModelProvider = loanDetailModelProvider;
    this.loanDetailViewProvider = loanDetailViewProvider;
    this.loanDetailRxErrorHandlerProvider = loanDetailRxErrorHandlerProvider;
    this.loanDetailApplicationProvider = loanDetailApplicationProvider;
    this.loanDetailImageLoaderProvider = loanDetailImageLoaderProvider;
    this.loanDetailAppManagerProvider = loanDetailAppManagerProvider;
  }

  @Override
  public LoanDetailPresenter get() {
    return createPresenter();
  }

  public LoanDetailPresenter createPresenter() {
    return newPresenter(loanDetailModelProvider, loanDetailViewProvider, loanDetailRxErrorHandlerProvider, loanDetailApplicationProvider, loanDetailImageLoaderProvider, loanDetailAppManagerProvider);
  }

  /**
   * Left-to-right argument evaluation means the model is obtained before the view. An exception
   * from any provider abandons the presenter under construction and propagates to the caller.
   */
  public static LoanDetailPresenter newPresenter(Provider<LoanDetailContract.Model> loanDetailModelProvider, Provider<LoanDetailContract.LoanDetailView> loanDetailViewProvider, Provider<RxErrorHandler> loanDetailRxErrorHandlerProvider, Provider<Application> loanDetailApplicationProvider, Provider<ImageLoader> loanDetailImageLoaderProvider, Provider<IntegrationConfig> loanDetailAppManagerProvider) {
    LoanDetailPresenter loanDetailPresenter = new LoanDetailPresenter(loanDetailModelProvider.get(), loanDetailViewProvider.get());
    // Runs after the constructor, so the presenter's constructor sees none of the four values
    // injected below.
    LoanDetailPresenterMembersInjector.injectErrorHandler(loanDetailPresenter, loanDetailRxErrorHandlerProvider.get());
    LoanDetailPresenterMembersInjector.injectApplication(loanDetailPresenter, loanDetailApplicationProvider.get());
    LoanDetailPresenterMembersInjector.injectImageLoader(loanDetailPresenter, loanDetailImageLoaderProvider.get());
    LoanDetailPresenterMembersInjector.injectAppManager(loanDetailPresenter, loanDetailAppManagerProvider.get());
    return loanDetailPresenter;
  }

  /**
   * Forwards the providers to the constructor with no extra logic.
   */
  public static LoanDetailPresenterFactory create(
      Provider<LoanDetailContract.Model> loanDetailModelProvider,
      Provider<LoanDetailContract.LoanDetailView> loanDetailViewProvider,
      Provider<RxErrorHandler> loanDetailRxErrorHandlerProvider,
      Provider<Application> loanDetailApplicationProvider,
      Provider<ImageLoader> loanDetailImageLoaderProvider,
      Provider<IntegrationConfig> loanDetailAppManagerProvider) {
    return new LoanDetailPresenterFactory(loanDetailModelProvider, loanDetailViewProvider, loanDetailRxErrorHandlerProvider, loanDetailApplicationProvider, loanDetailImageLoaderProvider, loanDetailAppManagerProvider);
  }
}
