/*
 * Wires the bank-card management screen to its presenter. A builder collects an AppComponent and
 * the screen's BankCardView, and the constructor turns them into a chain of providers. Six small
 * providers read shared services from the AppComponent, the model provider combines three of them,
 * and the presenter provider combines the model, the view and four services. inject asks for the
 * presenter and hands it to ActivityPresenterBinder. Both builder setters must be called before
 * build(), and one component instance keeps a single model and a single presenter for its
 * lifetime.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.BankCardContract;
import com.prilevex.my.mvp.model.BankCardManagerModel;
import com.prilevex.my.mvp.model.BankCardManagerModelFactory;
import com.prilevex.my.mvp.presenter.BankCardManagerPresenter;
import com.prilevex.my.mvp.presenter.BankCardManagerPresenterFactory;
import com.prilevex.my.mvp.ui.activity.BankCardManagerActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerBankCardManagerComponent implements BankCardManagerComponent {
  /**
   * Every provider field is assigned once, inside initialize; none can be final because Java only
   * allows final fields to be assigned directly in a constructor or initializer.
   */
  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BankCardManagerModel> bankCardManagerModelProvider;

  private Provider<BankCardContract.BankCardView> bankCardManagerModule;

  private Provider<BankCardManagerPresenter> bankCardManagerPresenterProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing AppComponent or
   * view.
   */
  private DaggerBankCardManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static BankCardManagerComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory takes the three service providers created just above, so those lines must
    // run first. DoubleCheck delays creating the model until the first get() and returns that same
    // instance afterwards.
    this.bankCardManagerModelProvider = DoubleCheck.provider(BankCardManagerModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // Wraps the single view object given to the builder so it can be passed as a Provider; every
    // get() returns that same object.
    this.bankCardManagerModule = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Assembled last because it needs the model and view providers plus four service providers.
    // DoubleCheck means repeated inject calls on one component bind the same presenter.
    this.bankCardManagerPresenterProvider = DoubleCheck.provider(BankCardManagerPresenterFactory.create((Provider) bankCardManagerModelProvider, bankCardManagerModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
  }

  @Override
  public void inject(BankCardManagerActivity activity) {
    // Delegates to injectActivity and ignores its return value, which @CanIgnoreReturnValue
    // permits.
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private BankCardManagerActivity injectActivity(BankCardManagerActivity instance) {
    // The first get() creates the presenter through its factory; later calls, including those from
    // other activities injected by this component, get the cached one.
    ActivityPresenterBinder.bindPresenter(instance, bankCardManagerPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BankCardManagerComponent.Builder {
    private AppComponent appComponent;

    private BankCardContract.BankCardView module;

    @Override
    public Builder appComponent(AppComponent component) {
      // checkNotNull throws NullPointerException on a null argument, so a null never gets stored.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder module(BankCardContract.BankCardView view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BankCardManagerComponent build() {
      // An unset input is reported here as IllegalStateException rather than surfacing later as a
      // null inside a provider.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Example: builder().appComponent(app).build() with no module call fails with
      // "com.prilevex.my.mvp.contract.BankCardContract.BankCardView must be set".
      if (module == null) {
        throw new IllegalStateException(BankCardContract.BankCardView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankCardManagerComponent(this);
    }
  }

  /**
   * Like the five providers after it, this one keeps the AppComponent and calls it again on each
   * get(), with no caching of its own.
   */
  private static class AppManagerProvider implements Provider<HttpClientManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      // A null from the AppComponent fails here with NullPointerException carrying this message
      // instead of reaching the model or presenter.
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
   * Despite its name, this provider supplies the IntegrationConfig from integrationConfig().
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
