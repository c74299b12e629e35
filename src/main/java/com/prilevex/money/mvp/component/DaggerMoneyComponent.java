/*
 * Injects a MoneyPresenter into MoneyFragment. The Builder requires an AppComponent and a
 * LoanHomeContract.View2; build() rejects a missing one with IllegalStateException. The
 * constructor creates thin providers over the AppComponent's HTTP client manager, Gson,
 * Application, RxErrorHandler, ImageLoader and IntegrationConfig. It composes these into a model
 * provider and a presenter provider, each of which creates its object once. inject then binds that
 * single presenter to the fragment through FragmentPresenterBinder instead of the activity binder.
 */
package com.prilevex.money.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.FragmentPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.LoanHomeContract;
import com.prilevex.money.mvp.model.MoneyModel;
import com.prilevex.money.mvp.model.MoneyModelFactory;
import com.prilevex.money.mvp.presenter.MoneyPresenter;
import com.prilevex.money.mvp.presenter.MoneyPresenter_Factory;
import com.prilevex.money.mvp.ui.fragment.MoneyFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerMoneyComponent implements MoneyFragmentComponent {
    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private GsonProvider gsonProvider;

    private AppConfigProvider appConfigProvider;

    /**
     * The first get() builds the MoneyModel from the HTTP client manager, Gson and Application,
     * and later calls reuse it.
     */
    private Provider<MoneyModel> modelProvider;

    /**
     * Returns the LoanHomeContract.View2 passed to the builder.
     */
    private Provider<LoanHomeContract.View2> viewProvider;

    /**
     * Created on first use and then shared, so each fragment injected by this component gets the
     * same MoneyPresenter.
     */
    private Provider<MoneyPresenter> presenterProvider;

    /**
     * Only build() calls this, and it does so after verifying both inputs.
     */
    private DaggerMoneyComponent(Builder builder) {
        initialize(builder);
    }

    public static MoneyFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Inputs are created before the factories that take them: model inputs, then the model
     * provider, then the view and the remaining services, then the presenter provider. Swapping
     * these would hand null into a factory. Nothing is fetched from the AppComponent until a get()
     * runs.
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck locks around the first creation and caches the result, so the model is built
        // at most once for this component.
        this.modelProvider =
                DoubleCheck.provider(MoneyModelFactory.create(appConfigProvider, gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Providers are passed rather than values, so the presenter's dependencies are resolved
        // lazily, on the first presenterProvider.get().
        this.presenterProvider =
                DoubleCheck.provider(
                        MoneyPresenter_Factory.create(
                                (Provider) modelProvider,
                                viewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * Example: injecting two MoneyFragment instances through one component gives both the
     * presenter built on the first call.
     */
    @Override
    public void inject(MoneyFragment fragment) {
        injectMoneyFragment(fragment);
    }

    @CanIgnoreReturnValue
    private MoneyFragment injectMoneyFragment(MoneyFragment instance) {
        // The first call triggers model and presenter construction and all AppComponent lookups. A
        // null from any of them throws NullPointerException here.
        FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Stores the two required inputs until build(); a later setter call replaces the earlier
     * value.
     */
    private static final class Builder implements MoneyFragmentComponent.Builder {
        private LoanHomeContract.View2 view;

        private AppComponent appComponent;

        /**
         * Delegates to setAppComponent and returns the builder typed as
         * MoneyFragmentComponent.Builder.
         */
        public MoneyFragmentComponent.Builder setAppComponent3(AppComponent appComponent) {
            return setAppComponent(appComponent);

        }

        /**
         * Delegates to setModule, so null is rejected immediately.
         */
        public MoneyFragmentComponent.Builder setView(LoanHomeContract.View2 view) {
            return setModule(view);
        }

        /**
         * The AppComponent check runs first, so with both inputs missing the error names
         * AppComponent. Each successful call yields an independent component with its own cached
         * model and presenter.
         */
        @Override
        public MoneyFragmentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(LoanHomeContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerMoneyComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException for a null view before it can be stored.
         */
        public Builder setModule(LoanHomeContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Re-reads application() from the AppComponent on every get(); it keeps no copy.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return provideApplication();
        }

        public Application provideApplication() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return provideImageLoader();
        }

        public ImageLoader provideImageLoader() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<IntegrationConfig> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IntegrationConfig get() {
            return provideAppManager();
        }

        /**
         * Supplies the AppComponent's IntegrationConfig, the last argument of the presenter
         * factory.
         */
        public IntegrationConfig provideAppManager() {
            return Preconditions.checkNotNull(appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return provideGson();
        }

        public Gson provideGson() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the RxErrorHandler, used only by the presenter factory, and throws if the
     * AppComponent returns null.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return provideErrorHandler();
        }

        public RxErrorHandler provideErrorHandler() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the HttpClientManager, the first input to the model factory.
     */
    private static class AppConfigProvider implements Provider<HttpClientManager> {
        private final AppComponent appComponent;

        AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpClientManager get() {
            return provideAppConfig();
        }

        public HttpClientManager provideAppConfig() {
            // checkNotNull converts a null httpClientManager() into a NullPointerException with
            // this message.
            return Preconditions.checkNotNull(appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
