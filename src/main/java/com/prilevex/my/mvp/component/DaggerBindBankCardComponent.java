/*
 * Wires the bind-bank-card screen to its presenter. Builder collects an AppComponent and the
 * screen's BindBankCardView, and the constructor turns them into a chain of providers. Six
 * providers pull shared services from the AppComponent; three of them feed the model provider,
 * which is combined with the view and four services to make the presenter provider. inject fetches
 * the presenter and passes it to ActivityPresenterBinder. build() refuses to run until both inputs
 * are set, and each component holds one model and one presenter for as long as it lives.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.BindBankCardContract;
import com.prilevex.my.mvp.model.BindBankCardModel;
import com.prilevex.my.mvp.model.BindBankCardModelFactory;
import com.prilevex.my.mvp.presenter.BindBankCardPresenter;
import com.prilevex.my.mvp.presenter.BindBankCardPresenterFactory;
import com.prilevex.my.mvp.ui.activity.BindBankCardActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerBindBankCardComponent implements BindBankCardComponent {
  /**
   * All provider fields are filled in by initialize when the component is constructed and are not
   * reassigned afterwards.
   */
  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BindBankCardModel> bindBankCardModelProvider;

  private Provider<BindBankCardContract.BindBankCardView> bindBankCardModule;

  private Provider<BindBankCardPresenter> bindBankCardPresenterProvider;

  /**
   * Private so that construction goes through Builder.build(), which checks both inputs first.
   */
  private DaggerBindBankCardComponent(Builder builder) {
    initialize(builder);
  }

  public static BindBankCardComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Uses the HttpClientManager, Gson and Application providers built on the three lines above,
    // so their order matters. DoubleCheck creates the model on the first get() and hands back the
    // same object afterwards.
    this.bindBankCardModelProvider = DoubleCheck.provider(BindBankCardModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // Turns the view passed to the builder into a Provider that always returns that one object.
    this.bindBankCardModule = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Built last because it needs the model and view providers plus the error handler,
    // application, image loader and IntegrationConfig providers. Wrapped in DoubleCheck, so one
    // presenter serves every inject call on this component.
    this.bindBankCardPresenterProvider = DoubleCheck.provider(BindBankCardPresenterFactory.create((Provider) bindBankCardModelProvider, bindBankCardModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
  }

  @Override
  public void inject(BindBankCardActivity activity) {
    // Forwards to injectActivity; the returned activity is discarded, as @CanIgnoreReturnValue
    // allows.
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private BindBankCardActivity injectActivity(BindBankCardActivity instance) {
    // The first get() creates the presenter via its factory; any later call returns that same
    // presenter.
    ActivityPresenterBinder.bindPresenter(instance, bindBankCardPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BindBankCardComponent.Builder {
    private AppComponent appComponent;

    private BindBankCardContract.BindBankCardView module;

    @Override
    public Builder appComponent(AppComponent component) {
      // A null component is rejected immediately with NullPointerException instead of being
      // stored.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder module(BindBankCardContract.BindBankCardView view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BindBankCardComponent build() {
      // Missing inputs become IllegalStateException here, before any provider is created.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Example: calling build() after only appComponent(app) throws
      // "com.prilevex.my.mvp.contract.BindBankCardContract.BindBankCardView must be set".
      if (module == null) {
        throw new IllegalStateException(BindBankCardContract.BindBankCardView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindBankCardComponent(this);
    }
  }

  /**
   * Each of the six provider classes below stores the AppComponent and queries it again on each
   * get(); none keeps the result.
   */
  private static class AppManagerProvider implements Provider<HttpClientManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      // If the AppComponent returns null, this throws NullPointerException with the message
      // instead of passing null on.
      return Preconditions.checkNotNull(appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The name notwithstanding, it returns the IntegrationConfig from integrationConfig().
   */
  private static class RepositoryManagerProvider implements Provider<IntegrationConfig> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationConfig get() {
      return Preconditions.checkNotNull(appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
