/*
 * Turns a RepayFeedbackContract.View2 and an AppComponent into an injector for
 * RepayFeedbackActivity. Calls must go builder(), then view() and appComponent() in either order,
 * then build(), then inject(activity). build() constructs the component, whose initialize()
 * creates every provider once and stores it in a field. Nothing is built from AppComponent until
 * the first inject, because the model and presenter are created lazily on the first presenter get.
 */
package com.prilevex.money.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.RepayFeedbackContract;
import com.prilevex.money.mvp.model.RepayFeedbackModel;
import com.prilevex.money.mvp.model.RepayFeedbackModelFactory;
import com.prilevex.money.mvp.presenter.RepayFeedbackPresenter;
import com.prilevex.money.mvp.presenter.RepayFeedbackPresenter_Factory;
import com.prilevex.money.mvp.ui.activity.RepayFeedbackActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires RepayFeedbackActivity to a RepayFeedbackPresenter built from the shared AppComponent and
 * the supplied RepayFeedbackContract.View2. One model and one presenter live per instance of this class.
 */
@SuppressWarnings("unchecked")
public final class DaggerRepayFeedbackComponent implements RepayFeedbackComponent {
  /**
   * Wrapped in DoubleCheck, so the first get creates the RepayFeedbackModel and every later get
   * returns that same object.
   */
  private Provider<RepayFeedbackModel> repayFeedbackModelProvider;
  /**
   * Always returns the single view given to Builder.view(); there is no way to swap it after
   * build.
   */
  private Provider<RepayFeedbackContract.View2> moduleProvider;
  /**
   * Cached presenter provider; its first get also triggers creation of the model it depends on.
   */
  private Provider<RepayFeedbackPresenter> repayFeedbackPresenterProvider;
  /**
   * Yields AppComponent.httpClientManager() and feeds only the model factory.
   */
  private RepayFeedbackIntegrationConfigProvider integrationConfigProvider;
  private RepayFeedbackGsonProvider gsonProvider;
  private RepayFeedbackApplicationProvider applicationProvider;
  private RepayFeedbackRxErrorHandlerProvider rxErrorHandlerProvider;
  private RepayFeedbackImageLoaderProvider imageLoaderProvider;
  /**
   * Yields AppComponent.integrationConfig() and feeds only the presenter factory.
   */
  private RepayFeedbackAppManagerProvider appManagerProvider;

  /**
   * Reachable only through Builder.build(), which guarantees both builder fields are non-null
   * before initialize() reads them.
   */
  private DaggerRepayFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, so two components built from separate builders hold
   * separate presenters.
   */
  public static RepayFeedbackComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingCasesInEnumSwitch")
  private void initialize(final Builder builder) {
    this.integrationConfigProvider =
        new RepayFeedbackIntegrationConfigProvider(builder.appComponent);
    this.gsonProvider = new RepayFeedbackGsonProvider(builder.appComponent);
    this.applicationProvider = new RepayFeedbackApplicationProvider(builder.appComponent);
    this.repayFeedbackModelProvider =
        DoubleCheck.provider(
            RepayFeedbackModelFactory.create(
                integrationConfigProvider, gsonProvider, applicationProvider));
    // InstanceFactory wraps the already-checked view without copying it; the activity's presenter
    // gets this exact reference.
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RepayFeedbackRxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new RepayFeedbackImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new RepayFeedbackAppManagerProvider(builder.appComponent);
    this.repayFeedbackPresenterProvider =
        DoubleCheck.provider(
            RepayFeedbackPresenter_Factory.create(
                (Provider) repayFeedbackModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(RepayFeedbackActivity activity) {
    injectRepayFeedbackActivity(activity);
  }

  @CanIgnoreReturnValue
  private RepayFeedbackActivity injectRepayFeedbackActivity(RepayFeedbackActivity instance) {
    // The presenter is memoized, so repeated inject calls, even for different activity instances,
    // bind one shared RepayFeedbackPresenter.
    ActivityPresenterBinder.bindPresenter(instance, repayFeedbackPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements RepayFeedbackComponent.Builder {
    /**
     * Named module but set through view(); it must be non-null before build() succeeds.
     */
    private RepayFeedbackContract.View2 module;

    private AppComponent appComponent;

    @Override
    public Builder view(RepayFeedbackContract.View2 module) {
      // Null fails immediately with NullPointerException, while never calling this at all fails
      // later in build() with IllegalStateException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RepayFeedbackComponent build() {
      // With both fields missing, only the AppComponent error is reported because this check runs
      // first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        // The message uses the canonical name, giving
        // "com.prilevex.money.mvp.contract.RepayFeedbackContract.View2 must be set".
        throw new IllegalStateException(RepayFeedbackContract.View2.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerRepayFeedbackComponent(this);
    }
  }

  /**
   * Every adapter class below delegates to one AppComponent accessor on each get; the result is
   * not stored here, so the only caching comes from the DoubleCheck wrappers above.
   */
  private static class RepayFeedbackIntegrationConfigProvider implements Provider<HttpClientManager> {
    private final AppComponent appComponent;

    RepayFeedbackIntegrationConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      // Converts a null HttpClientManager into a NullPointerException with this message at the
      // moment the model is being built.
      return Preconditions.checkNotNull(
          appComponent.httpClientManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepayFeedbackGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    RepayFeedbackGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Same null rule for Gson; the failure surfaces inside the first inject call, since that is
      // when the model is first requested.
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepayFeedbackApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    RepayFeedbackApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // The Application reaches both the model and the presenter through this one provider
      // instance.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepayFeedbackRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RepayFeedbackRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepayFeedbackImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    RepayFeedbackImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepayFeedbackAppManagerProvider implements Provider<IntegrationConfig> {
    private final AppComponent appComponent;

    RepayFeedbackAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationConfig get() {
      return Preconditions.checkNotNull(
          appComponent.integrationConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
