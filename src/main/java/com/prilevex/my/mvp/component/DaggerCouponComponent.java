/*
 * Builds the coupon screen's object graph from an AppComponent and a CouponView, then hands the
 * resulting presenter to a CouponActivity. The Builder collects both inputs and refuses to build
 * until each is set. The constructor then wires small providers that read shared services from the
 * AppComponent on demand. The model and presenter are wrapped so each is created once per
 * component and reused, and inject pulls the presenter and binds it to the activity.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.CouponContract;
import com.prilevex.my.mvp.model.CouponModel;
import com.prilevex.my.mvp.model.CouponModelFactory;
import com.prilevex.my.mvp.presenter.CouponPresenter;
import com.prilevex.my.mvp.presenter.CouponPresenterFactory;
import com.prilevex.my.mvp.ui.activity.CouponActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Component that builds the coupon screen's presenter and injects it into {@link CouponActivity}.
 */
public final class DaggerCouponComponent implements CouponComponent {
    /**
     * Each provider field is assigned once in initialize and never changed. The shared-service
     * ones keep no value of their own and ask the AppComponent on every get.
     */
    private IntegrationManagerProvider integrationManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<CouponModel> couponModelProvider;
    private Provider<CouponContract.CouponView> couponViewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private IntegrationConfigProvider integrationConfigProvider;
    private Provider<CouponPresenter> couponPresenterProvider;

    private DaggerCouponComponent(Builder builder) {
        initialize(builder);
    }

    public static CouponComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order. The model factory needs the manager, Gson and
     * application providers, and the presenter factory needs the model provider plus the rest.
     * Moving an assignment below its use would hand a factory a provider field that is still null.
     */
    private void initialize(final Builder builder) {
        this.integrationManagerProvider =
                new IntegrationManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck memoizes the factory: the first get builds the CouponModel, and every later
        // get on this component returns that same instance.
        this.couponModelProvider =
                DoubleCheck.provider(
                        CouponModelFactory.create(
                                integrationManagerProvider, gsonProvider, applicationProvider));
        // Wraps the builder's view so it is supplied like any other dependency; build has already
        // ensured it is not null.
        this.couponViewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.integrationConfigProvider = new IntegrationConfigProvider(builder.appComponent);
        // Also memoized, so repeated injections through one component share a single presenter,
        // which was built from the cached model provider.
        this.couponPresenterProvider =
                DoubleCheck.provider(
                        CouponPresenterFactory.create(
                                (Provider) couponModelProvider,
                                couponViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                integrationConfigProvider));
    }

    @Override
    public void inject(CouponActivity activity) {
        injectActivity(activity);
    }

    @CanIgnoreReturnValue
    private CouponActivity injectActivity(CouponActivity instance) {
        ActivityPresenterBinder.bindPresenter(instance, couponPresenterProvider.get());
        return instance;
    }

    /**
     * Private, so callers reach it only through builder(), typed as CouponComponent.Builder. Its
     * two setters may be called in either order, but build must come last.
     */
    private static final class Builder implements CouponComponent.Builder {
        private AppComponent appComponent;

        private CouponContract.CouponView view;

        @Override
        public CouponComponent.Builder appComponent(
                AppComponent
                        appComponent) {
            return setAppComponent(appComponent);
        }

        @Override
        public CouponComponent.Builder module(CouponContract.CouponView view) {
            return setView(view);
        }

        /**
         * Throws IllegalStateException naming the missing type if either input was never set. For
         * example, calling only appComponent(...) and then build() reports the view type as
         * required.
         */
        @Override
        public CouponComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        CouponContract.CouponView.class.getCanonicalName() + " must be set");
            }
            return new DaggerCouponComponent(this);
        }

        /**
         * Null is rejected here with a NullPointerException, so a set field is never null and
         * build's checks only catch inputs that were skipped.
         */
        public Builder setView(CouponContract.CouponView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(
                AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each adapter turns one AppComponent accessor into a raw Provider. get calls provide, which
     * queries the AppComponent anew every time and throws NullPointerException with the shown
     * message if the accessor returns null.
     */
    private static class IntegrationManagerProvider implements Provider {
        private final AppComponent appComponent;

        IntegrationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public HttpClientManager provide() {
            return Preconditions.checkNotNull(
                    appComponent.httpClientManager(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Same pattern, supplying the Gson passed to the model factory.
     */
    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Gson provide() {
            return Preconditions.checkNotNull(
                    appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Same pattern; the application is shared by both the model and presenter factories.
     */
    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Application provide() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Same pattern, supplying RxErrorHandler to the presenter factory only.
     */
    private static class ErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public RxErrorHandler provide() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Same pattern, supplying ImageLoader to the presenter factory only.
     */
    private static class ImageLoaderProvider implements Provider {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public ImageLoader provide() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Same pattern, supplying IntegrationConfig to the presenter factory only.
     */
    private static class IntegrationConfigProvider implements Provider {
        private final AppComponent appComponent;

        IntegrationConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public IntegrationConfig provide() {
            return Preconditions.checkNotNull(
                    appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }
}
