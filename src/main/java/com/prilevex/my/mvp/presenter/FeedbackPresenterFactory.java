/*
 * Builds FeedbackPresenter instances whose model and view types come from UploadPhotoContract
 * rather than a feedback-named contract. The constructor and create() only store six providers.
 * get() goes through createPresenter() to newPresenter(), which builds the presenter from the
 * model and view and then fills four fields through FeedbackPresenterMembersInjector. Nothing is
 * cached, so each get() yields a separate presenter.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.UploadPhotoContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  /**
   * Held untouched until a presenter is built; each build calls get() once on every one of these
   * six providers.
   */
  private final Provider<UploadPhotoContract.UploadPhotoModel> feedbackModelProvider;

  private final Provider<UploadPhotoContract.UploadPhotoView> feedbackViewProvider;

  private final Provider<RxErrorHandler> feedbackRxErrorHandlerProvider;

  private final Provider<Application> feedbackApplicationProvider;

  private final Provider<ImageLoader> feedbackImageLoaderProvider;

  private final Provider<IntegrationConfig> feedbackAppManagerProvider;

  /**
   * Stores the providers without validation; a null provider fails only later, when newPresenter()
   * dereferences it.
   */
  public FeedbackPresenterFactory(
      Provider<UploadPhotoContract.UploadPhotoModel> feedbackModelProvider,
      Provider<UploadPhotoContract.UploadPhotoView> feedbackViewProvider,
      Provider<RxErrorHandler> feedbackRxErrorHandlerProvider,
      Provider<Application> feedbackApplicationProvider,
      Provider<ImageLoader> feedbackImageLoaderProvider,
      Provider<IntegrationConfig> feedbackAppManagerProvider) {
    this.feedbackModelProvider = feedbackModelProvider;
    this.feedbackViewProvider = feedbackViewProvider;
    this.feedbackRxErrorHandlerProvider = feedbackRxErrorHandlerProvider;
    this.feedbackApplicationProvider = feedbackApplicationProvider;
    this.feedbackImageLoaderProvider = feedbackImageLoaderProvider;
    this.feedbackAppManagerProvider = feedbackAppManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return createPresenter();
  }

  public FeedbackPresenter createPresenter() {
    return newPresenter(feedbackModelProvider, feedbackViewProvider, feedbackRxErrorHandlerProvider, feedbackApplicationProvider, feedbackImageLoaderProvider, feedbackAppManagerProvider);
  }

  /**
   * Reads the model and view first, in left-to-right argument order, constructs the presenter, and
   * only then injects the remaining four fields. If any provider throws, the partly built
   * presenter is dropped and the exception reaches the caller.
   */
  public static FeedbackPresenter newPresenter(Provider<UploadPhotoContract.UploadPhotoModel> feedbackModelProvider, Provider<UploadPhotoContract.UploadPhotoView> feedbackViewProvider, Provider<RxErrorHandler> feedbackRxErrorHandlerProvider, Provider<Application> feedbackApplicationProvider, Provider<ImageLoader> feedbackImageLoaderProvider, Provider<IntegrationConfig> feedbackAppManagerProvider) {
    FeedbackPresenter feedbackPresenter = new FeedbackPresenter(feedbackModelProvider.get(), feedbackViewProvider.get());
    FeedbackPresenterMembersInjector.injectMErrorHandler(feedbackPresenter, feedbackRxErrorHandlerProvider.get());
    FeedbackPresenterMembersInjector.injectMApplication(feedbackPresenter, feedbackApplicationProvider.get());
    FeedbackPresenterMembersInjector.injectMImageLoader(feedbackPresenter, feedbackImageLoaderProvider.get());
    FeedbackPresenterMembersInjector.injectMAppManager(feedbackPresenter, feedbackAppManagerProvider.get());
    return feedbackPresenter;
  }

  /**
   * Equivalent to the public constructor; it adds no checks or caching.
   */
  public static FeedbackPresenterFactory create(
      Provider<UploadPhotoContract.UploadPhotoModel> feedbackModelProvider,
      Provider<UploadPhotoContract.UploadPhotoView> feedbackViewProvider,
      Provider<RxErrorHandler> feedbackRxErrorHandlerProvider,
      Provider<Application> feedbackApplicationProvider,
      Provider<ImageLoader> feedbackImageLoaderProvider,
      Provider<IntegrationConfig> feedbackAppManagerProvider) {
    return new FeedbackPresenterFactory(feedbackModelProvider, feedbackViewProvider, feedbackRxErrorHandlerProvider, feedbackApplicationProvider, feedbackImageLoaderProvider, feedbackAppManagerProvider);
  }
}
