package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ForgetPayPwdToUpdateContract;
import com.prilevex.my.mvp.model.ForgetPayPwdToUpdateModel;
import com.prilevex.my.mvp.model.ForgetPayPwdToUpdateModelFactory;
import com.prilevex.my.mvp.presenter.ForgetPayPwdToUpdatePresenter;
import com.prilevex.my.mvp.presenter.ForgetPayPwdToUpdatePresenterFactory;
import com.prilevex.my.mvp.ui.activity.ForgetPayPwdToUpdateActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Component that builds the pay-password update screen's presenter and injects it into
 * {@link ForgetPayPwdToUpdateActivity}.
 */
public final class DaggerForgetPayPwdToUpdateComponent implements ForgetPayPwdToUpdateComponent {
    private IntegrationManagerProvider integrationManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<ForgetPayPwdToUpdateModel> forgetPayPwdToUpdateModelProvider;
    private Provider<ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView> forgetPayPwdToUpdateViewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private IntegrationConfigProvider integrationConfigProvider;
    private Provider<ForgetPayPwdToUpdatePresenter> forgetPayPwdToUpdatePresenterProvider;

    /**
     * Only reachable through Builder.build, so initialize can rely on non-null appComponent and
     * view.
     */
    private DaggerForgetPayPwdToUpdateComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers receive the ForgetPayPwdToUpdateComponentBuilder interface. The Builder class itself
     * is private.
     */
    public static ForgetPayPwdToUpdateComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Step order is required: the presenter factory captures the provider fields as they are now,
     * so each one it needs must already be set, or it receives null. Creating these providers does
     * not call into AppComponent.
     */
    private void initialize(final Builder builder) {
        this.integrationManagerProvider =
                new IntegrationManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck holds the first ForgetPayPwdToUpdateModel created and returns it on every
        // later get.
        this.forgetPayPwdToUpdateModelProvider =
                DoubleCheck.provider(
                        ForgetPayPwdToUpdateModelFactory.create(
                                integrationManagerProvider, gsonProvider, applicationProvider));
        // Always yields the view instance given to the builder.
        this.forgetPayPwdToUpdateViewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.integrationConfigProvider = new IntegrationConfigProvider(builder.appComponent);
        // DoubleCheck holds the first presenter created. Later gets, from any thread, return that
        // instance rather than building another.
        this.forgetPayPwdToUpdatePresenterProvider =
                DoubleCheck.provider(
                        ForgetPayPwdToUpdatePresenterFactory.create(
                                (Provider) forgetPayPwdToUpdateModelProvider,
                                forgetPayPwdToUpdateViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                integrationConfigProvider));
    }

    @Override
    public void inject(ForgetPayPwdToUpdateActivity activity) {
        injectActivity(activity);
    }

    @CanIgnoreReturnValue
    private ForgetPayPwdToUpdateActivity injectActivity(ForgetPayPwdToUpdateActivity instance) {
        // A null from any AppComponent accessor surfaces as a NullPointerException here, not in
        // build().
        ActivityPresenterBinder.bindPresenter(instance, forgetPayPwdToUpdatePresenterProvider.get());
        return instance;
    }

    /**
     * The interface setters forward to assignView and assignAppComponent, which throw
     * NullPointerException on null. Calling them again overwrites the earlier value.
     */
    private static final class Builder implements ForgetPayPwdToUpdateComponentBuilder {
        private AppComponent appComponent;

        private ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView view;

        @Override
        public ForgetPayPwdToUpdateComponentBuilder setAppComponent(
                AppComponent
                        appComponent) {
            return assignAppComponent(appComponent);
        }

        @Override
        public ForgetPayPwdToUpdateComponentBuilder setView(ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView view) {
            return assignView(view);
        }

        @Override
        public ForgetPayPwdToUpdateComponent build() {
            // Catches a setter that was never called. The IllegalStateException names the missing
            // type by its canonical class name.
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView.class.getCanonicalName() + " must be set");
            }
            return new DaggerForgetPayPwdToUpdateComponent(this);
        }

        public Builder assignView(ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder assignAppComponent(
                AppComponent
                        appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Not cached: every get calls integrationConfig() on the AppComponent again, so reuse depends
     * on that component.
     */
    private static class IntegrationConfigProvider implements Provider {
        private final AppComponent appComponent;

        IntegrationConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public IntegrationConfig provide() {
            // A null result is turned into a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                    appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Not cached: every get calls imageLoader() again and rejects null.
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
     * Not cached: every get calls rxErrorHandler() again and rejects null.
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
     * Not cached: every get calls application() again and rejects null.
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
     * Not cached: every get calls gson() again and rejects null.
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
     * Not cached: every get calls httpClientManager() again and rejects null.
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
}
