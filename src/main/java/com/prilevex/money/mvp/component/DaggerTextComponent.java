/*
 * Creates the dependencies behind TextActivity and hands them over in one inject call. The Builder
 * collects a TextContract.View2 and an AppComponent, and build() validates them before the
 * constructor runs initialize(). initialize() chains providers from AppComponent accessors into
 * TextModelFactory and then TextPresenter_Factory. Both outputs are memoized per component, so the
 * model and presenter are shared across every inject made through the same instance.
 */
package com.prilevex.money.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.TextContract;
import com.prilevex.money.mvp.model.TextModel;
import com.prilevex.money.mvp.model.TextModelFactory;
import com.prilevex.money.mvp.presenter.TextPresenter;
import com.prilevex.money.mvp.presenter.TextPresenter_Factory;
import com.prilevex.money.mvp.ui.activity.TextActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires TextActivity to a TextPresenter built from the shared AppComponent and the supplied
 * TextContract.View2. Each instance keeps a single model and presenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerTextComponent implements TextComponent {
  /**
   * DoubleCheck keeps the first TextModel it creates; that model is only requested while the
   * presenter is being built.
   */
  private Provider<TextModel> textModelProvider;
  /**
   * Returns the same View2 object each time; the Builder has already rejected null.
   */
  private Provider<TextContract.View2> moduleProvider;
  /**
   * First get builds the presenter and later gets return it, which is what inject relies on.
   */
  private Provider<TextPresenter> textPresenterProvider;
  /**
   * Supplies the AppComponent's HttpClientManager as the first model input.
   */
  private TextIntegrationConfigProvider integrationConfigProvider;
  private TextGsonProvider gsonProvider;
  private TextApplicationProvider applicationProvider;
  private TextRxErrorHandlerProvider rxErrorHandlerProvider;
  private TextImageLoaderProvider imageLoaderProvider;
  /**
   * Supplies AppComponent.integrationConfig() as the last presenter input.
   */
  private TextAppManagerProvider appManagerProvider;

  /**
   * Private constructor, so an instance exists only after Builder.build() has checked its inputs.
   */
  private DaggerTextComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers see only the TextComponent.Builder interface; the concrete Builder stays private.
   */
  public static TextComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingCasesInEnumSwitch")
  private void initialize(final Builder builder) {
    this.integrationConfigProvider = new TextIntegrationConfigProvider(builder.appComponent);
    this.gsonProvider = new TextGsonProvider(builder.appComponent);
    this.applicationProvider = new TextApplicationProvider(builder.appComponent);
    this.textModelProvider =
        DoubleCheck.provider(
            TextModelFactory.create(
                integrationConfigProvider, gsonProvider, applicationProvider));
    // Relies on build() having checked module; InstanceFactory itself receives the stored
    // reference unchanged.
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new TextRxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new TextImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new TextAppManagerProvider(builder.appComponent);
    this.textPresenterProvider =
        DoubleCheck.provider(
            TextPresenter_Factory.create(
                (Provider) textModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TextActivity activity) {
    injectTextActivity(activity);
  }

  @CanIgnoreReturnValue
  private TextActivity injectTextActivity(TextActivity instance) {
    // Binds the cached presenter, so calling inject again on a new TextActivity shares the same
    // TextPresenter.
    ActivityPresenterBinder.bindPresenter(instance, textPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TextComponent.Builder {
    /**
     * Set through view(); null until then, and build() fails if it stays null.
     */
    private TextContract.View2 module;

    private AppComponent appComponent;

    @Override
    public Builder view(TextContract.View2 module) {
      // A null argument throws NullPointerException here and leaves the previous value in place.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TextComponent build() {
      // Checked before the view, so when both are missing the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(TextContract.View2.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerTextComponent(this);
    }
  }

  /**
   * Each adapter in this block calls its AppComponent accessor afresh on every get, with no
   * caching of its own.
   */
  private static class TextIntegrationConfigProvider implements Provider<HttpClientManager> {
    private final AppComponent appComponent;

    TextIntegrationConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      // A null HttpClientManager turns into a NullPointerException with this message during model
      // creation.
      return Preconditions.checkNotNull(
          appComponent.httpClientManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TextGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    TextGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TextApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    TextApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Application is requested by both the model and the presenter factories through this one
      // provider.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TextRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    TextRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TextImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    TextImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TextAppManagerProvider implements Provider<IntegrationConfig> {
    private final AppComponent appComponent;

    TextAppManagerProvider(AppComponent appComponent) {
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
