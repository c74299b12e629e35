/*
 * Wires the bind-card screen's model and presenter from an AppComponent and a view, then binds
 * that presenter into a BindCardActivity. The Builder checks both inputs, and the private
 * constructor runs initialize once to set every provider field. After that, inject only reads the
 * fields. The six small providers ask AppComponent again on each get. The model and presenter
 * providers are wrapped in DoubleCheck, so each object is created once per component and then
 * reused.
 */
package com.prilevex.certification.mvp.component;

import android.app.Application;

import com.prilevex.certification.mvp.contract.BindCardContract;
import com.prilevex.certification.mvp.model.BindCardModel;
import com.prilevex.certification.mvp.model.BindCardModelFactory;
import com.prilevex.certification.mvp.presenter.BindCardPresenter;
import com.prilevex.certification.mvp.presenter.BindCardPresenter_Factory;
import com.prilevex.certification.mvp.ui.activity.BindCardActivity;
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

public final class DaggerBindCardComponent implements BindCardComponent {
  private IntegrationHelperProvider integrationHelperProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model provider: BindCardModelFactory receives the HttpClientManager, Gson and
   * Application providers, and after the first get every later get returns the same model.
   */
  private Provider<BindCardModel> bindCardModelProvider;

  /**
   * Wraps the exact view passed to the builder, so every get returns that object and the presenter
   * is tied to the view captured at build time.
   */
  private Provider<BindCardContract.View2> bindCardModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private IntegrationProvider integrationProvider;

  /**
   * Memoized presenter: one BindCardPresenter per component, however many times inject runs.
   */
  private Provider<BindCardPresenter> bindCardPresenterProvider;

  private DaggerBindCardComponent(Builder builder) {
    initialize(builder);
  }

  public static BindCardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned before any factory that reads them. For example, applicationProvider is
   * set before both the model and presenter factories receive it. Moving a factory call above the
   * field it uses would hand that factory null.
   */
  private void initialize(final Builder builder) {
    this.integrationHelperProvider = new IntegrationHelperProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.bindCardModelProvider =
        DoubleCheck.provider(
            BindCardModelFactory.create(
                integrationHelperProvider, gsonProvider, applicationProvider));
    // InstanceFactory.create rejects null, but build has already ensured module is set.
    this.bindCardModuleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.bindCardPresenterProvider =
        DoubleCheck.provider(
            BindCardPresenter_Factory.create(
                (Provider) bindCardModelProvider,
                bindCardModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                integrationProvider));
  }

  @Override
  public void inject(BindCardActivity activity) {
    injectBindCardActivity(activity);
  }

  /**
   * Takes the cached presenter and binds it through ActivityPresenterBinder. The first call
   * triggers creation, and injecting a second activity with the same component binds that same
   * presenter object to it.
   */
  @CanIgnoreReturnValue
  private BindCardActivity injectBindCardActivity(BindCardActivity instance) {
    ActivityPresenterBinder.bindPresenter(instance, bindCardPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. The setters may run in any order, and a repeated call replaces
   * the earlier value.
   */
  private static final class Builder implements BindCardComponent.Builder {
    private AppComponent appComponent;

    private BindCardContract.View2 module;

    @Override
    public BindCardComponent.Builder module(BindCardContract.View2 module) {
      // A null argument fails here with a NullPointerException rather than later inside build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public BindCardComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BindCardComponent build() {
      // Example: builder().module(view).build() with no appComponent call throws
      // IllegalStateException with "com.prilevex.frameo.di.component.AppComponent must be set".
      // This check runs first, so when both inputs are missing only this message appears.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            BindCardContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindCardComponent(this);
    }
  }

  /**
   * Keeps no value of its own and asks AppComponent on each get. A null result throws
   * NullPointerException with the message below instead of passing null into the model or
   * presenter. It feeds both factories, unlike the other forwarding providers, which each feed
   * just one.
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
