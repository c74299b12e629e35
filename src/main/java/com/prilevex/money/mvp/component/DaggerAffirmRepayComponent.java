/*
 * Connects AffirmRepayActivity to an AffirmRepayPresenter. The Builder gathers an AppComponent and
 * a RepayContract.View2, and the constructor chains providers from them. inject then pulls a
 * presenter from that chain and binds it to the activity. The nested provider classes fetch the
 * HTTP client manager, Gson, the Application, the error handler, the image loader and the
 * integration config from the AppComponent on every request. The repay model and presenter are
 * each created once per component, when first requested, and reused afterwards.
 */
package com.prilevex.money.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.RepayContract.View2;
import com.prilevex.money.mvp.model.AffirmRepayModel;
import com.prilevex.money.mvp.model.AffirmRepayModelFactory;
import com.prilevex.money.mvp.presenter.AffirmRepayPresenter;
import com.prilevex.money.mvp.presenter.AffirmRepayPresenterFactory;
import com.prilevex.money.mvp.ui.activity.AffirmRepayActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerAffirmRepayComponent implements AffirmRepayComponent {
  /**
   * Despite its name, this field supplies the HttpClientManager used by the repay model factory.
   */
  private AffirmBoneComponentProvider affirmBoneComponent;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck memoizes the model, so only the first get() calls the factory with the three
   * providers above and later calls return the stored object.
   */
  private Provider<AffirmRepayModel> affirmRepayModelProvider;

  /**
   * Always yields the View2 passed to setAffirmRepayModule, unchanged.
   */
  private Provider<View2> affirmRepayModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private IntegrationConfigProvider integrationConfigProvider;

  /**
   * Also memoized, so every inject call on one component instance binds the same presenter object.
   */
  private Provider<AffirmRepayPresenter> affirmRepayPresenterProvider;

  /**
   * Reachable only through Builder.build(), so both inputs are known to be non-null here.
   */
  private DaggerAffirmRepayComponent(Builder builder) {
    initialize(builder);
  }

  public static AffirmRepayComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Statement order is a dependency order. The factories read the provider fields when they are
   * created, so a provider assigned after its factory would be captured as null and fail only
   * later, on get().
   */
  private void initialize(final Builder builder) {
    this.affirmBoneComponent = new AffirmBoneComponentProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.affirmRepayModelProvider =
        DoubleCheck.provider(
            AffirmRepayModelFactory.create(affirmBoneComponent, gsonProvider, applicationProvider));

    this.affirmRepayModuleProvider = InstanceFactory.create(builder.affirmRepayModule);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.integrationConfigProvider = new IntegrationConfigProvider(builder.appComponent);

    // The unchecked (Provider) cast strips the AffirmRepayModel type argument, so the memoized
    // model provider fits the factory's first parameter. The arguments follow the order model,
    // view, error handler, Application, image loader, integration config.
    this.affirmRepayPresenterProvider =
        DoubleCheck.provider(
            AffirmRepayPresenterFactory.create(
                (Provider) affirmRepayModelProvider,
                affirmRepayModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                integrationConfigProvider));
  }

  /**
   * For example, calling inject twice, once on each of two activities, through one component
   * leaves both holding the same presenter, because the presenter provider caches its first
   * result.
   */
  @Override
  public void inject(AffirmRepayActivity activity) {
    injectAffirmRepayActivity(activity);
  }

  @CanIgnoreReturnValue
  private AffirmRepayActivity injectAffirmRepayActivity(AffirmRepayActivity instance) {
    // Nothing from the AppComponent is read while building, so any null service can first appear
    // during this get() rather than in build().
    ActivityPresenterBinder.bindPresenter(instance, affirmRepayPresenterProvider.get());
    return instance;
  }

  /**
   * Setters fail immediately on null through Preconditions.checkNotNull. build() fails with
   * IllegalStateException if either input was never supplied.
   */
  private static final class Builder implements AffirmRepayComponent.Builder {
    private AppComponent appComponent;

    private View2 affirmRepayModule;

    /**
     * Routes through setAppComponent so the interface method and the public setter share one null
     * check.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public Builder affirmRepayModule(View2 affirmRepayModule) {
      return setAffirmRepayModule(affirmRepayModule);
    }

    @Override
    public AffirmRepayComponent build() {
      // Needed in addition to the setter checks, because a setter that is never called leaves its
      // field null without any check running.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (affirmRepayModule == null) {
        throw new IllegalStateException(View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAffirmRepayComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setAffirmRepayModule(View2 affirmRepayModule) {
      this.affirmRepayModule = Preconditions.checkNotNull(affirmRepayModule);
      return this;
    }
  }

  /**
   * This provider and those that follow store only the AppComponent and query it on each get().
   * They cache nothing and reject a null result with the message shown.
   */
  private static class AffirmBoneComponentProvider implements Provider<HttpClientManager> {
    private final AppComponent appComponent;

    AffirmBoneComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      return Preconditions.checkNotNull(
          appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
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

  private static class ApplicationProvider implements Provider<Application> {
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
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

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IntegrationConfigProvider implements Provider<IntegrationConfig> {
    private final AppComponent appComponent;

    IntegrationConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationConfig get() {
      return Preconditions.checkNotNull(
          appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
