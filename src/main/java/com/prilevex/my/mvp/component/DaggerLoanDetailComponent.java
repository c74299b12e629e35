/*
 * Assembles the loan detail screen's object graph with Dagger so a LoanDetailActivity receives its
 * LoanDetailPresenter. Builder collects an AppComponent and the LoanDetailView, checks both, and
 * passes itself to the private constructor, which runs initialize once. Six small provider classes
 * fetch shared objects from the AppComponent on each request. The model and presenter providers
 * are wrapped in DoubleCheck, so each is built at most once per component. The presenter is first
 * requested when inject runs.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoanDetailContract;
import com.prilevex.my.mvp.model.LoanDetailModel;
import com.prilevex.my.mvp.model.LoanDetailModelFactory;
import com.prilevex.my.mvp.presenter.LoanDetailPresenter;
import com.prilevex.my.mvp.presenter.LoanDetailPresenterFactory;
import com.prilevex.my.mvp.ui.activity.LoanDetailActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerLoanDetailComponent implements LoanDetailComponent {
  private ConfigProvider configProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck returns one LoanDetailModel, built on the first get() and reused by every later
   * call on this component.
   */
  private javax.inject.Provider<LoanDetailModel> modelProvider;

  /**
   * Holds the exact view passed to the Builder; every get() returns it.
   */
  private javax.inject.Provider<LoanDetailContract.LoanDetailView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ExtrasProvider extrasProvider;

  /**
   * Cached like the model, so repeated inject calls on one component bind the same presenter.
   */
  private javax.inject.Provider<LoanDetailPresenter> presenterProvider;

  private DaggerLoanDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each call, typed as the interface because the Builder class is
   * private.
   */
  public static LoanDetailComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they stand at that moment. The
   * model and presenter factories must therefore come after the providers they take, or they would
   * receive null.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(LoanDetailModelFactory.create(configProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.viewModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    // applicationProvider is shared with the model factory, so model and presenter both read the
    // Application from the same AppComponent.
    this.presenterProvider =
        DoubleCheck.provider(
            LoanDetailPresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extrasProvider));
  }

  @Override
  public void inject(LoanDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * Calling presenterProvider.get() here creates the presenter on first use. It is passed with the
   * activity to ActivityPresenterBinder.bindPresenter, and later injections through this component
   * pass the same presenter.
   */
  @CanIgnoreReturnValue
  private LoanDetailActivity injectActivity(LoanDetailActivity instance) {
    ActivityPresenterBinder.bindPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The setters may be called in either order; calling one twice keeps the last value.
   */
  private static final class Builder implements LoanDetailComponent.LoanDetailComponentBuilder {
    private AppComponent appComponent;

    private LoanDetailContract.LoanDetailView viewModule;

    @Override
    public LoanDetailComponentBuilder appComponent(AppComponent component) {
      return setAppComponent(component);
    }

    @Override
    public LoanDetailComponentBuilder view(LoanDetailContract.LoanDetailView module) {
      return setViewModule(module);
    }

    @Override
    public LoanDetailComponent build() {
      // Checked one at a time, so with both missing the exception names the AppComponent, not the
      // view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (viewModule == null) {
        throw new IllegalStateException(LoanDetailContract.LoanDetailView.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoanDetailComponent(this);
    }

    public Builder setViewModule(LoanDetailContract.LoanDetailView viewModuleParam) {
      // Null is rejected at once with NullPointerException, so build sees null only for a setter
      // never called.
      this.viewModule = Preconditions.checkNotNull(viewModuleParam);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * Asks the AppComponent for its HttpClientManager on every get(), with no caching; a null result
   * throws NullPointerException carrying the given message.
   */
  private static class ConfigProvider implements javax.inject.Provider<HttpClientManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      return provideConfig();
    }

    public HttpClientManager provideConfig() {
      return Preconditions.checkNotNull(
          appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the model and presenter factories; each get() asks the AppComponent again.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideErrorHandler();
    }

    public RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call lookup and null check for the ImageLoader, used only by the presenter factory.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's IntegrationConfig to the presenter factory, null-checked like the
   * rest.
   */
  private static class ExtrasProvider implements javax.inject.Provider<IntegrationConfig> {
    private final AppComponent appComponent;

    ExtrasProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationConfig get() {
      return provideExtras();
    }

    public IntegrationConfig provideExtras() {
      return Preconditions.checkNotNull(
          appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
