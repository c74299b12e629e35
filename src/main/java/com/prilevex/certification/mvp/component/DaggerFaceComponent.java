package com.prilevex.certification.mvp.component;

import android.app.Application;

import com.prilevex.certification.mvp.contract.CountdownContract;
import com.prilevex.certification.mvp.model.FaceModel;
import com.prilevex.certification.mvp.model.FaceModelFactory;
import com.prilevex.certification.mvp.presenter.FacePresenter;
import com.prilevex.certification.mvp.presenter.FacePresenter_Factory;
import com.prilevex.certification.mvp.ui.activity.FaceActivity;
import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Gives FaceActivity one FacePresenter. App-wide services come from the AppComponent passed to the
 * builder.
 */
public final class DaggerFaceComponent implements FaceComponent {
  private IntegrationHelperProvider integrationHelperProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<FaceModel> faceModelProvider;

  private Provider<CountdownContract.View2> faceModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private IntegrationProvider integrationProvider;

  private Provider<FacePresenter> facePresenterProvider;

  /**
   * Only reachable through Builder.build(), so both inputs are non-null here.
   */
  private DaggerFaceComponent(Builder builder) {
    initialize(builder);
  }

  public static FaceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model and view providers must be assigned before the presenter factory that takes them.
   */
  private void initialize(final Builder builder) {
    this.integrationHelperProvider = new IntegrationHelperProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck memoizes, so at most one FaceModel exists per component.
    this.faceModelProvider =
        DoubleCheck.provider(
            FaceModelFactory.create(integrationHelperProvider, gsonProvider, applicationProvider));
    // Every get() returns the same view instance passed to viewModule() or module().
    this.faceModuleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    // Memoized: the presenter is built on the first inject and reused on later calls.
    this.facePresenterProvider =
        DoubleCheck.provider(
            FacePresenter_Factory.create(
                (Provider) faceModelProvider,
                faceModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                integrationProvider));
  }

  @Override
  public void inject(FaceActivity activity) {
    injectFaceActivity(activity);
  }

  /**
   * The return value exists only for chaining and may be ignored.
   */
  @CanIgnoreReturnValue
  private FaceActivity injectFaceActivity(FaceActivity instance) {
    ActivityPresenterBinder.bindPresenter(instance, facePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements FaceComponent.Builder {
    private AppComponent appComponent;

    private CountdownContract.View2 module;

    /**
     * Delegates to module(), so a null view throws NullPointerException here as well.
     */
    @Override
    public FaceComponent.Builder viewModule(CountdownContract.View2 viewModule) {
      return module(viewModule);
    }

    /**
     * Delegates to setAppComponent(), which holds the null check and the assignment.
     */
    @Override
    public FaceComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    /**
     * Throws IllegalStateException if either input is missing, checking appComponent first. The
     * two names module() and viewModule() set the same field.
     */
    @Override
    public FaceComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            CountdownContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaceComponent(this);
    }

    /**
     * Returns the concrete Builder, so calls can chain into setAppComponent() as well.
     */
    public Builder module(CountdownContract.View2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: each get() reads appComponent.application() again. A null result throws
   * NullPointerException.
   */
  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() calls appComponent.gson() again and rejects null.
   */
  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The model factory receives this provider first; each get() fetches the HttpClientManager anew
   * and rejects null.
   */
  private static class IntegrationHelperProvider implements Provider {
    private final AppComponent appComponent;

    IntegrationHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      return Preconditions.checkNotNull(
          appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IntegrationProvider implements Provider {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationConfig get() {
      return Preconditions.checkNotNull(
          appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
