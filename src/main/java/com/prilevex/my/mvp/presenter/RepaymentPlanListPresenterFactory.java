/*
 * Constructs RepaymentPlanListPresenter instances for Dagger. The presenter's constructor takes
 * the contract model and view, and the factory then calls the four
 * RepaymentPlanListPresenterMembersInjector setters to fill the error handler, application, image
 * loader and IntegrationConfig. Both get() and create() lead to provideInstance, which is the
 * single place where providers are called and the presenter is assembled, so adding a dependency
 * means changing the fields, both constructors' parameter lists and this method together.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.RepaymentPlanListContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepaymentPlanListPresenterFactory implements Factory<RepaymentPlanListPresenter> {
  /**
   * The model type is the contract's plain Model, while the view type is its
   * RepaymentPlanListView.
   */
  private final Provider<RepaymentPlanListContract.Model> modelProvider;

  private final Provider<RepaymentPlanListContract.RepaymentPlanListView> viewProvider;

  /**
   * The remaining four providers are not used by the constructor; their values reach the presenter
   * only through the setters.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  public RepaymentPlanListPresenterFactory(
      Provider<RepaymentPlanListContract.Model> modelProvider,
      Provider<RepaymentPlanListContract.RepaymentPlanListView> viewProvider,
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
  public RepaymentPlanListPresenter get() {
    // Every call runs the full build, so two get() calls yield two distinct presenters.
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static RepaymentPlanListPresenterFactory create(
      Provider<RepaymentPlanListContract.Model> modelProvider,
      Provider<RepaymentPlanListContract.RepaymentPlanListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // Equivalent to calling the constructor; no provider is touched yet.
    return new RepaymentPlanListPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RepaymentPlanListPresenter provideInstance(
      Provider<RepaymentPlanListContract.Model> modelProvider,
      Provider<RepaymentPlanListContract.RepaymentPlanListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    // This presenter takes the RepaymentPlanListContract model and view; the injected fields stay
    // null until construction has finished.
    RepaymentPlanListPresenter instance =
        new RepaymentPlanListPresenter(modelProvider.get(), viewProvider.get());
    // Order of the four setters is fixed here, but they are independent of each other, so
    // reordering them would not change the resulting presenter.
    RepaymentPlanListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RepaymentPlanListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RepaymentPlanListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RepaymentPlanListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The presenter is returned fully populated; a provider that throws in any of the steps above
    // leaves no instance returned.
    return instance;
  }
}
