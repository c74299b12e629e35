/*
 * Connects DiscountCouponActivity to a DiscountCouponPresenter. Its Builder gathers an
 * AppComponent and a DiscountCouponContract View2, and refuses to build unless both are set. On
 * construction, providers for the AppComponent's HTTP client manager, Gson, Application,
 * ImageLoader, IntegrationConfig and RxErrorHandler are created. A cached model provider is built
 * from the first three, and a cached presenter provider is built from the model, the view and the
 * remaining services. inject resolves the presenter on first use and binds it to the activity
 * through ActivityPresenterBinder.
 */
package com.prilevex.money.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.DiscountCouponContract.View2;
import com.prilevex.money.mvp.model.DiscountCouponModel;
import com.prilevex.money.mvp.model.DiscountCouponModelFactory;
import com.prilevex.money.mvp.presenter.DiscountCouponPresenter;
import com.prilevex.money.mvp.presenter.DiscountCouponPresenter_Factory;
import com.prilevex.money.mvp.ui.activity.DiscountCouponActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerDiscountCouponComponent implements DiscountCouponComponent {
    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private GsonProvider gsonProvider;

    private AppConfigProvider appConfigProvider;

    /**
     * Holds a DiscountCouponModel that is created on the first get() and reused afterwards.
     */
    private Provider<DiscountCouponModel> modelProvider;

    /**
     * Returns the View2 set on the builder each time.
     */
    private Provider<View2> viewProvider;

    /**
     * Its first get() builds the presenter, which every later inject through this component then
     * reuses.
     */
    private Provider<DiscountCouponPresenter> presenterProvider;

    /**
     * Called only by build(), after both builder fields have been checked for null.
     */
    private DaggerDiscountCouponComponent(Builder builder) {
        initialize(builder);
    }

    public static DiscountCouponComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before the factory that consumes it is called; the model provider
     * must exist before the presenter factory, or the presenter would be built over a null model
     * provider. No get() runs here, so building a component does not touch the AppComponent.
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the factory's output under a lock, so concurrent first requests still
        // create only one model.
        this.modelProvider =
                DoubleCheck.provider(
                        DiscountCouponModelFactory.create(
                                appConfigProvider, gsonProvider, applicationProvider));
        // The builder guaranteed a non-null view, so this wraps a real instance.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The model and services are passed as providers, so they are resolved no earlier than the
        // first presenterProvider.get().
        this.presenterProvider =
                DoubleCheck.provider(
                        DiscountCouponPresenter_Factory.create(
                                (Provider) modelProvider,
                                viewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * Two inject calls on the same component bind the same presenter, because presenterProvider
     * returns its first result from then on.
     */
    @Override
    public void inject(DiscountCouponActivity activity) {
        injectDiscountCouponActivity(activity);
    }

    @CanIgnoreReturnValue
    private DiscountCouponActivity injectDiscountCouponActivity(DiscountCouponActivity instance) {
        // This is the first point where dependencies are actually fetched. A null from any
        // AppComponent accessor is reported here as a NullPointerException.
        ActivityPresenterBinder.bindPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Setters can be called in any order and repeated; the last value set is the one used.
     */
    private static final class Builder implements DiscountCouponComponent.Builder {
        private View2 view;

        private AppComponent appComponent;

        /**
         * Delegates to setAppComponent and returns this builder typed as the component's Builder.
         */
        public DiscountCouponComponent.Builder setAppComponent2(AppComponent appComponent) {
            return setAppComponent(appComponent);

        }

        /**
         * Delegates to setModule, so passing null throws straight away.
         */
        public DiscountCouponComponent.Builder setView(View2 view) {
            return setModule(view);

        }

        /**
         * Example: if only the AppComponent was set, build() throws IllegalStateException naming
         * View2. If neither was set, it names AppComponent, because that check runs first.
         */
        @Override
        public DiscountCouponComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerDiscountCouponComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException on null, which keeps a null view out of the
         * component.
         */
        public Builder setModule(View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Does no caching; every get() asks the AppComponent for the Application again.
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
            // A null Gson from the AppComponent turns into a NullPointerException with this
            // message.
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

    /**
     * Supplies the AppComponent's IntegrationConfig, used only by the presenter factory.
     */
    private static class AppManagerProvider implements Provider<IntegrationConfig> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IntegrationConfig get() {
            return provideAppManager();
        }

        public IntegrationConfig provideAppManager() {
            return Preconditions.checkNotNull(appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the HttpClientManager that the model factory takes as its first input.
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
            return Preconditions.checkNotNull(appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return provideErrorHandler();
        }

        /**
         * Re-evaluated on every get(), and it fails fast if the AppComponent returns null.
         */
        public RxErrorHandler provideErrorHandler() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
