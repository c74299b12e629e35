/*
 * Stores six providers unchanged and reads them only in the static newPresenter(), which get()
 * reaches through createPresenter(). There the model and view are passed to
 * LoanRecordListPresenter's constructor, after which LoanRecordListPresenterMembersInjector fills
 * errorHandler, application, imageLoader and appManager. The fields are prefixed loanRecordList
 * while the contract is LoanRecordContract; LoanRecordPresenterFactory uses a different contract,
 * LoanRecordActivityContract.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoanRecordContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a fresh LoanRecordListPresenter for each get() from LoanRecordContract's Model
 * and LoanRecordView providers.
 */
public final class LoanRecordListPresenterFactory implements Factory<LoanRecordListPresenter> {
  /**
   * The providers are final and never replaced; only their get() results can vary from one build
   * to the next.
   */
  private final Provider<LoanRecordContract.Model> loanRecordListModelProvider;

  private final Provider<LoanRecordContract.LoanRecordView> loanRecordListViewProvider;

  private final Provider<RxErrorHandler> loanRecordListRxErrorHandlerProvider;

  private final Provider<Application> loanRecordListApplicationProvider;

  private final Provider<ImageLoader> loanRecordListImageLoaderProvider;

  private final Provider<IntegrationConfig> loanRecordListAppManagerProvider;

  /**
   * Arguments are not checked; passing null defers the failure to the first presenter request, as
   * a NullPointerException.
   */
  public LoanRecordListPresenterFactory(
      Provider<LoanRecordContract.Model> loanRecordListModelProvider,
      Provider<LoanRecordContract.LoanRecordView> loanRecordListViewProvider,
      Provider<RxErrorHandler> loanRecordListRxErrorHandlerProvider,
      Provider<Application> loanRecordListApplicationProvider,
      Provider<ImageLoader> loanRecordListImageLoaderProvider,
      Provider<IntegrationConfig> loanRecordListAppManagerProvider) {
    this.loanRecordListModelProvider = loanRecordListModelProvider;
    this.loanRecordListViewProvider = loanRecordListViewProvider;
    this.loanRecordListRxErrorHandlerProvider = loanRecordListRxErrorHandlerProvider;
    this.loanRecordListApplicationProvider = loanRecordListApplicationProvider;
    this.loanRecordListImageLoaderProvider = loanRecordListImageLoaderProvider;
    this.loanRecordListAppManagerProvider = loanRecordListAppManagerProvider;
  }

  @Override
  public LoanRecordListPresenter get() {
    return createPresenter();
  }

  public LoanRecordListPresenter createPresenter() {
    return newPresenter(loanRecordListModelProvider, loanRecordListViewProvider, loanRecordListRxErrorHandlerProvider, loanRecordListApplicationProvider, loanRecordListImageLoaderProvider, loanRecordListAppManagerProvider);
  }

  /**
   * Static and taking providers as parameters, so it does not depend on this factory's fields. The
   * model is fetched before the view because constructor arguments are evaluated left to right; if
   * a provider throws, the exception escapes and nothing is returned.
   */
  public static LoanRecordListPresenter newPresenter(Provider<LoanRecordContract.Model> loanRecordListModelProvider, Provider<LoanRecordContract.LoanRecordView> loanRecordListViewProvider, Provider<RxErrorHandler> loanRecordListRxErrorHandlerProvider, Provider<Application> loanRecordListApplicationProvider, Provider<ImageLoader> loanRecordListImageLoaderProvider, Provider<IntegrationConfig> loanRecordListAppManagerProvider) {
    LoanRecordListPresenter loanRecordListPresenter = new LoanRecordListPresenter(loanRecordListModelProvider.get(), loanRecordListViewProvider.get());
    // These four injections happen only after the constructor returns, so the constructor must not
    // rely on errorHandler, application, imageLoader or appManager.
    LoanRecordListPresenterMembersInjector.injectErrorHandler(loanRecordListPresenter, loanRecordListRxErrorHandlerProvider.get());
    LoanRecordListPresenterMembersInjector.injectApplication(loanRecordListPresenter, loanRecordListApplicationProvider.get());
    LoanRecordListPresenterMembersInjector.injectImageLoader(loanRecordListPresenter, loanRecordListImageLoaderProvider.get());
    LoanRecordListPresenterMembersInjector.injectAppManager(loanRecordListPresenter, loanRecordListAppManagerProvider.get());
    return loanRecordListPresenter;
  }

  /**
   * Returns a new factory for the given providers and behaves exactly like the public constructor.
   */
  public static LoanRecordListPresenterFactory create(
      Provider<LoanRecordContract.Model> loanRecordListModelProvider,
      Provider<LoanRecordContract.LoanRecordView> loanRecordListViewProvider,
      Provider<RxErrorHandler> loanRecordListRxErrorHandlerProvider,
      Provider<Application> loanRecordListApplicationProvider,
      Provider<ImageLoader> loanRecordListImageLoaderProvider,
      Provider<IntegrationConfig> loanRecordListAppManagerProvider) {
    return new LoanRecordListPresenterFactory(loanRecordListModelProvider, loanRecordListViewProvider, loanRecordListRxErrorHandlerProvider, loanRecordListApplicationProvider, loanRecordListImageLoaderProvider, loanRecordListAppManagerProvider);
  }
}
