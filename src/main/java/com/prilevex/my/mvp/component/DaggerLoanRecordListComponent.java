/*
 * Supplies a LoanRecordListFragment with its LoanRecordListPresenter using Dagger. The caller sets
 * an AppComponent and a LoanRecordView on the Builder and calls build, which checks both and
 * constructs the component. initialize then links providers so the presenter draws on the model,
 * the view and objects exposed by the AppComponent. The model and presenter providers are
 * DoubleCheck-wrapped, so one of each exists per component, created when inject first asks for the
 * presenter. The remaining providers fetch from the AppComponent on every call.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.FragmentPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoanRecordContract;
import com.prilevex.my.mvp.model.LoanRecordListModel;
import com.prilevex.my.mvp.model.LoanRecordListModelFactory;
import com.prilevex.my.mvp.presenter.LoanRecordListPresenter;
import com.prilevex.my.mvp.presenter.LoanRecordListPresenterFactory;
import com.prilevex.my.mvp.ui.fragment.LoanRecordListFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerLoanRecordListComponent implements LoanRecordListComponent {
  /**
   * Every provider field is assigned once in initialize; none is reassigned afterwards.
   */
  private ConfigProvider configProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Created on first get() and then returned unchanged, since DoubleCheck caches the
   * LoanRecordListModel per component.
   */
  private javax.inject.Provider<LoanRecordListModel> modelProvider;

  private javax.inject.Provider<LoanRecordContract.LoanRecordView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ExtrasProvider extrasProvider;

  /**
   * Because of this caching, two fragments injected by the same component would share one
   * presenter and its view.
   */
  private javax.inject.Provider<LoanRecordListPresenter> presenterProvider;

  private DaggerLoanRecordListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call starts a new, empty Builder; its class is private, so callers see only the
   * LoanRecordListComponentBuilder methods.
   */
  public static LoanRecordListComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Sequence is required: arguments are evaluated when each factory is created, so the three
   * providers feeding the model, and all six feeding the presenter, must already be assigned.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(LoanRecordListModelFactory.create(configProvider, gsonProvider, applicationProvider));
    // InstanceFactory wraps the already checked view, returning it on every get().
    this.viewProvider = InstanceFactory.create(builder.viewModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            LoanRecordListPresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extrasProvider));
  }

  @Override
  public void inject(LoanRecordListFragment fragment) {
    // Delegates to injectFragment; the returned fragment is not needed.
    injectFragment(fragment);
  }

  /**
   * The presenter comes from presenterProvider.get(), which builds it only on the first call.
   * FragmentPresenterBinder.bindPresenter then receives it together with the fragment.
   */
  @CanIgnoreReturnValue
  private LoanRecordListFragment injectFragment(LoanRecordListFragment instance) {
    FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Gathers the two required inputs; the order of setting does not matter, and a repeated call
   * overwrites the earlier value.
   */
  private static final class Builder implements LoanRecordListComponent.LoanRecordListComponentBuilder {
    private AppComponent appComponent;

    private LoanRecordContract.LoanRecordView viewModule;

    @Override
    public LoanRecordListComponentBuilder appComponent(AppComponent component) {
      return setAppComponent(component);
    }

    @Override
    public LoanRecordListComponentBuilder view(LoanRecordContract.LoanRecordView module) {
      return setViewModule(module);
    }

    @Override
    public LoanRecordListComponent build() {
      // Reports the AppComponent first when both are absent; the message carries the missing
      // type's canonical name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (viewModule == null) {
        throw new IllegalStateException(
            LoanRecordContract.LoanRecordView.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoanRecordListComponent(this);
    }

    public Builder setViewModule(LoanRecordContract.LoanRecordView viewModuleParam) {
      this.viewModule = Preconditions.checkNotNull(viewModuleParam);
      return this;
    }

    /**
     * A null AppComponent fails here with NullPointerException, so every provider built from it
     * holds a non-null reference.
     */
    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * Queries httpClientManager() on each get() without caching and turns a null answer into
   * NullPointerException with the given message.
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
   * Shared by the model and presenter factories; each call re-reads the Application from the
   * AppComponent.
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

  /**
   * Per-call RxErrorHandler lookup, passed only to the presenter factory.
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
   * Same pattern for the ImageLoader.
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
   * IntegrationConfig lookup with the same null check, used only by the presenter factory.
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
