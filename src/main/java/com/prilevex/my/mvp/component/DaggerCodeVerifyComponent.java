/*
 * Wires the code-verification screen to its presenter, with a LoginContract.LoginView standing as
 * the screen's view. A builder collects an AppComponent and that view, and the constructor builds
 * a chain of providers from them. Six providers read shared services from the AppComponent; the
 * model provider combines three of them, and the presenter provider combines the model, the view
 * and four more. inject takes the presenter and passes it to ActivityPresenterBinder. Both builder
 * inputs are required before build(), and one component keeps one model and one presenter.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.LoginContract;
import com.prilevex.my.mvp.model.CodeVerifyModel;
import com.prilevex.my.mvp.model.CodeVerifyModelFactory;
import com.prilevex.my.mvp.presenter.CodeVerifyPresenter;
import com.prilevex.my.mvp.presenter.CodeVerifyPresenterFactory;
import com.prilevex.my.mvp.ui.activity.CodeVerifyActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerCodeVerifyComponent implements CodeVerifyComponent {
  /**
   * Each provider field gets its value once in initialize during construction and is left
   * unchanged afterwards.
   */
  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CodeVerifyModel> codeVerifyModelProvider;

  private Provider<LoginContract.LoginView> codeVerifyModule;

  private Provider<CodeVerifyPresenter> codeVerifyPresenterProvider;

  /**
   * Private so callers go through Builder.build(), which has already checked both inputs.
   */
  private DaggerCodeVerifyComponent(Builder builder) {
    initialize(builder);
  }

  public static CodeVerifyComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    // The model factory on the next step needs the HttpClientManager, Gson and Application
    // providers, so these three must be created first.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck holds the first CodeVerifyModel, shared by the presenter and later requests.
    this.codeVerifyModelProvider = DoubleCheck.provider(CodeVerifyModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // Wraps the LoginView given to the builder as a Provider; each get() yields that same object.
    this.codeVerifyModule = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Created last because it depends on the model and view providers and on the error handler,
    // application, image loader and IntegrationConfig providers. DoubleCheck keeps one presenter
    // for every inject call on this component.
    this.codeVerifyPresenterProvider = DoubleCheck.provider(CodeVerifyPresenterFactory.create((Provider) codeVerifyModelProvider, codeVerifyModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
  }

  @Override
  public void inject(CodeVerifyActivity activity) {
    // Passes work to injectActivity and drops its result, which @CanIgnoreReturnValue allows.
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private CodeVerifyActivity injectActivity(CodeVerifyActivity instance) {
    // On the first get() the presenter is made through its factory; every later get() returns the
    // same one.
    ActivityPresenterBinder.bindPresenter(instance, codeVerifyPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CodeVerifyComponent.Builder {
    private AppComponent appComponent;

    private LoginContract.LoginView module;

    @Override
    public Builder appComponent(AppComponent component) {
      // checkNotNull throws NullPointerException at once for a null component, so nothing null is
      // stored.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder module(LoginContract.LoginView view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CodeVerifyComponent build() {
      // An unset input is reported as IllegalStateException here, before any provider exists.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Example: builder().appComponent(app).build() without module(...) throws
      // "com.prilevex.my.mvp.contract.LoginContract.LoginView must be set".
      if (module == null) {
        throw new IllegalStateException(LoginContract.LoginView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeVerifyComponent(this);
    }
  }

  /**
   * This provider and the five after it hold the AppComponent and call it anew on each get(),
   * caching nothing.
   */
  private static class AppManagerProvider implements Provider<HttpClientManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      // A null answer from the AppComponent ends in NullPointerException with this message rather
      // than a null dependency.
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
   * Although named for a repository manager, it returns the IntegrationConfig from
   * integrationConfig().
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
