/*
 * Wires the loan record screen with Dagger: a LoanRecordActivity gets a LoanRecordPresenter built
 * from a LoanRecordModel, the LoanRecordActivityView and shared objects taken from an
 * AppComponent. The Builder must receive both the AppComponent and the view before build, which
 * hands it to the private constructor. initialize then creates every provider once, in dependency
 * order. Model and presenter are cached by DoubleCheck for the life of the component, whereas the
 * AppComponent-backed providers look their object up again on each get(). Nothing beyond providers
 * exists until inject asks for the presenter.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoanRecordActivityContract;
import com.prilevex.my.mvp.model.LoanRecordModel;
import com.prilevex.my.mvp.model.LoanRecordModelFactory;
import com.prilevex.my.mvp.presenter.LoanRecordPresenter;
import com.prilevex.my.mvp.presenter.LoanRecordPresenterFactory;
import com.prilevex.my.mvp.ui.activity.LoanRecordActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerLoanRecordComponent implements LoanRecordComponent {
  private ConfigProvider configProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Built lazily once through DoubleCheck; the same LoanRecordModel is returned on every later
   * get() through this component.
   */
  private javax.inject.Provider<LoanRecordModel> modelProvider;

  /**
   * Wraps the view given to the Builder via InstanceFactory, so get() always yields that one
   * object.
   */
  private javax.inject.Provider<LoanRecordActivityContract.LoanRecordActivityView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ExtrasProvider extrasProvider;

  private javax.inject.Provider<LoanRecordPresenter> presenterProvider;

  private DaggerLoanRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static LoanRecordComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Providers are created before the factories that take them, because each factory call captures
   * the current field values. Moving the model or presenter line up would pass null.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(LoanRecordModelFactory.create(configProvider, gsonProvider, applicationProvider));
    // builder.viewModule is non-null here, since build throws before constructing the component
    // otherwise.
    this.viewProvider = InstanceFactory.create(builder.viewModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    // Presenter dependencies are the cached model, the view, and four providers that query the
    // AppComponent; applicationProvider is also used by the model factory.
    this.presenterProvider =
        DoubleCheck.provider(
            LoanRecordPresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extrasProvider));
  }

  @Override
  public void inject(LoanRecordActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first inject creates the presenter through presenterProvider.get().
   * ActivityPresenterBinder.bindPresenter receives it with the activity, and any later inject on
   * this component receives the identical presenter.
   */
  @CanIgnoreReturnValue
  private LoanRecordActivity injectActivity(LoanRecordActivity instance) {
    ActivityPresenterBinder.bindPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Private, so it is only reachable through builder() as a LoanRecordComponentBuilder;
   * appComponent and view forward to the setters below.
   */
  private static final class Builder implements LoanRecordComponent.LoanRecordComponentBuilder {
    private AppComponent appComponent;

    private LoanRecordActivityContract.LoanRecordActivityView viewModule;

    @Override
    public LoanRecordComponentBuilder appComponent(AppComponent component) {
      return setAppComponent(component);
    }

    @Override
    public LoanRecordComponentBuilder view(LoanRecordActivityContract.LoanRecordActivityView module) {
      return setViewModule(module);
    }

    @Override
    public LoanRecordComponent build() {
      // A missing AppComponent is reported before a missing view, and the message names the absent
      // type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (viewModule == null) {
        throw new IllegalStateException(
            LoanRecordActivityContract.LoanRecordActivityView.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoanRecordComponent(this);
    }

    public Builder setViewModule(LoanRecordActivityContract.LoanRecordActivityView viewModuleParam) {
      // checkNotNull throws NullPointerException for a null view immediately, keeping null out of
      // the builder.
      this.viewModule = Preconditions.checkNotNull(viewModuleParam);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * No value is stored: each get() calls httpClientManager() on the AppComponent, and a null
   * answer throws NullPointerException with the stated message.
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

  /**
   * Same per-call lookup for Gson, which only the model factory receives.
   */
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

  /**
   * Looks up the RxErrorHandler on every get(); the presenter factory is its only consumer here.
   */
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
   * ImageLoader lookup with the same null check, consumed only by the presenter factory.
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
   * Returns the AppComponent's IntegrationConfig per call; a null result fails with
   * NullPointerException rather than reaching the presenter.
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
