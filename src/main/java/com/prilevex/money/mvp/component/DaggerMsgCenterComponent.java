/*
 * Builds the object graph that gives MsgCenterActivity its MsgCenterPresenter. A caller sets a
 * PushMsgContract.View2 and an AppComponent on the Builder. build() checks both and then runs
 * initialize(), which wraps each needed AppComponent accessor in a small Provider. It feeds three
 * of those into the model factory, and the model plus the rest into the presenter factory. The
 * model and presenter providers are memoized with DoubleCheck, so one component instance hands the
 * same presenter to every inject call.
 */
package com.prilevex.money.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.PushMsgContract;
import com.prilevex.money.mvp.model.MsgCenterModel;
import com.prilevex.money.mvp.model.MsgCenterModelFactory;
import com.prilevex.money.mvp.presenter.MsgCenterPresenter;
import com.prilevex.money.mvp.presenter.MsgCenterPresenter_Factory;
import com.prilevex.money.mvp.ui.activity.MsgCenterActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMsgCenterComponent implements MsgCenterComponent {
  /**
   * Memoized through DoubleCheck, so the model is created at most once per component, when the
   * presenter is first created.
   */
  private Provider<MsgCenterModel> msgCenterModelProvider;
  /**
   * Holds the exact View2 passed to the Builder; InstanceFactory returns that same object on every
   * get.
   */
  private Provider<PushMsgContract.View2> moduleProvider;
  /**
   * Memoized presenter provider: the first inject call creates the presenter and later calls reuse
   * it.
   */
  private Provider<MsgCenterPresenter> msgCenterPresenterProvider;
  /**
   * Supplies the AppComponent's HttpClientManager to the model factory.
   */
  private MsgCenterIntegrationConfigProvider integrationConfigProvider;
  private MsgCenterGsonProvider gsonProvider;
  private MsgCenterApplicationProvider applicationProvider;
  private MsgCenterRxErrorHandlerProvider rxErrorHandlerProvider;
  private MsgCenterImageLoaderProvider imageLoaderProvider;
  /**
   * Supplies AppComponent.integrationConfig() to the presenter factory.
   */
  private MsgCenterAppManagerProvider appManagerProvider;

  /**
   * Private, so instances come only from Builder.build(), after both inputs have been checked.
   */
  private DaggerMsgCenterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the private Builder typed as the interface, so callers can reach only module,
   * appComponent and build.
   */
  public static MsgCenterComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingCasesInEnumSwitch")
  private void initialize(final Builder builder) {
    this.integrationConfigProvider =
        new MsgCenterIntegrationConfigProvider(builder.appComponent);
    this.gsonProvider = new MsgCenterGsonProvider(builder.appComponent);
    this.applicationProvider = new MsgCenterApplicationProvider(builder.appComponent);
    this.msgCenterModelProvider =
        DoubleCheck.provider(
            MsgCenterModelFactory.create(
                integrationConfigProvider, gsonProvider, applicationProvider));
    // builder.module is non-null here because build() rejects a missing module before the
    // constructor runs.
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new MsgCenterRxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new MsgCenterImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new MsgCenterAppManagerProvider(builder.appComponent);
    this.msgCenterPresenterProvider =
        DoubleCheck.provider(
            MsgCenterPresenter_Factory.create(
                (Provider) msgCenterModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MsgCenterActivity activity) {
    injectMsgCenterActivity(activity);
  }

  @CanIgnoreReturnValue
  private MsgCenterActivity injectMsgCenterActivity(MsgCenterActivity instance) {
    // Only the first get builds the presenter, so injecting a second MsgCenterActivity with the
    // same component binds the same presenter instance to it.
    ActivityPresenterBinder.bindPresenter(instance, msgCenterPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MsgCenterComponent.Builder {
    /**
     * Stays null until module() is called; build() refuses to continue without it.
     */
    private PushMsgContract.View2 module;

    private AppComponent appComponent;

    @Override
    public Builder module(PushMsgContract.View2 module) {
      // Rejects null at set time with a NullPointerException, so a null view fails here rather
      // than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MsgCenterComponent build() {
      // AppComponent is checked first, so with neither input set the message names it, for example
      // "com.prilevex.frameo.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(PushMsgContract.View2.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerMsgCenterComponent(this);
    }
  }

  /**
   * Each adapter below keeps the AppComponent and calls its accessor on every get without caching;
   * the memoized model and presenter providers are what limit how often these run.
   */
  private static class MsgCenterIntegrationConfigProvider implements Provider<HttpClientManager> {
    private final AppComponent appComponent;

    MsgCenterIntegrationConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      // A null from AppComponent becomes a NullPointerException with this message instead of
      // reaching the model.
      return Preconditions.checkNotNull(
          appComponent.httpClientManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MsgCenterGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    MsgCenterGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MsgCenterApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    MsgCenterApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MsgCenterRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    MsgCenterRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MsgCenterImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    MsgCenterImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MsgCenterAppManagerProvider implements Provider<IntegrationConfig> {
    private final AppComponent appComponent;

    MsgCenterAppManagerProvider(AppComponent appComponent) {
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
