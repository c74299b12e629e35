/*
 * Builds the Dagger graph that hands a MineFragment its MinePresenter, combining a MineModel, a
 * UserIndexView and shared objects from an AppComponent. MineComponent.Builder takes the
 * AppComponent and, through its module method, the view. build refuses to continue unless both are
 * set, then the private constructor runs initialize once. Model and presenter are cached per
 * component by DoubleCheck and are created when inject first requests the presenter. The other
 * providers query the AppComponent on every call.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.FragmentPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.UserIndexContract;
import com.prilevex.my.mvp.model.MineModel;
import com.prilevex.my.mvp.model.MineModelFactory;
import com.prilevex.my.mvp.presenter.MinePresenter;
import com.prilevex.my.mvp.presenter.MinePresenterFactory;
import com.prilevex.my.mvp.ui.fragment.MineFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerMineComponent implements MineComponent {
  private ConfigProvider configProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Holds at most one MineModel per component: DoubleCheck builds it on the first get() and
   * returns it afterwards.
   */
  private javax.inject.Provider<MineModel> modelProvider;

  /**
   * Yields the UserIndexView passed to module(...) on every get().
   */
  private javax.inject.Provider<UserIndexContract.UserIndexView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ExtrasProvider extrasProvider;

  /**
   * Cached the same way, so every fragment injected by this component is bound to one
   * MinePresenter.
   */
  private javax.inject.Provider<MinePresenter> presenterProvider;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder typed as MineComponent.Builder; the concrete class is private.
   */
  public static MineComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields at the moment it is called, so providers must be
   * assigned before the factories that use them; reordering would pass null.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(MineModelFactory.create(configProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.viewModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    // The presenter factory gets the cached model provider rather than a model, plus the view and
    // four AppComponent-backed providers.
    this.presenterProvider =
        DoubleCheck.provider(
            MinePresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extrasProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Calling presenterProvider.get() is what creates the presenter on first injection.
   * FragmentPresenterBinder.bindPresenter receives it with the fragment, and later injections hand
   * over the same instance.
   */
  @CanIgnoreReturnValue
  private MineFragment injectFragment(MineFragment instance) {
    FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements MineComponent.Builder {
    private AppComponent appComponent;

    private UserIndexContract.UserIndexView viewModule;

    @Override
    public MineComponent.Builder appComponent(AppComponent component) {
      return setAppComponent(component);
    }

    /**
     * Unlike the other builders in this package, this one takes the view through a method named
     * module; it forwards to setViewModule.
     */
    @Override
    public MineComponent.Builder module(UserIndexContract.UserIndexView module) {
      return setViewModule(module);
    }

    @Override
    public MineComponent build() {
      // The AppComponent is checked before the view, so it is named when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (viewModule == null) {
        throw new IllegalStateException(
            UserIndexContract.UserIndexView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder setViewModule(UserIndexContract.UserIndexView viewModuleParam) {
      // A null view throws NullPointerException right away, leaving build to catch only a view
      // that was never set.
      this.viewModule = Preconditions.checkNotNull(viewModuleParam);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * Stores only the AppComponent; each get() calls httpClientManager() afresh and throws
   * NullPointerException with this message if it returns null.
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
   * Per-call Gson lookup, consumed only by the model factory.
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

  /**
   * Used by both factories; every get() fetches the Application from the AppComponent again.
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
   * RxErrorHandler is looked up on every call and null-checked like the others.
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
   * ImageLoader lookup, passed only to the presenter factory.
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
   * Last of the AppComponent-backed providers: fetches IntegrationConfig per call for the
   * presenter factory.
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
