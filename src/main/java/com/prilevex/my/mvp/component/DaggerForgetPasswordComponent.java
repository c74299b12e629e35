package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ForgetPwdContract;
import com.prilevex.my.mvp.model.ForgetPasswordModel;
import com.prilevex.my.mvp.model.ForgetPasswordModelFactory;
import com.prilevex.my.mvp.presenter.ForgetPasswordPresenter;
import com.prilevex.my.mvp.presenter.ForgetPasswordPresenterFactory;
import com.prilevex.my.mvp.ui.activity.ForgetPasswordActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Component that builds the forgotten-password screen's presenter and injects it into
 * {@link ForgetPasswordActivity}.
 */
public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
    private IntegrationManagerProvider integrationManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<ForgetPasswordModel> forgetPasswordModelProvider;
    private Provider<ForgetPwdContract.ForgetPwdView> forgetPasswordViewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private IntegrationConfigProvider integrationConfigProvider;
    private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

    /**
     * Private constructor. Only Builder.build creates instances, after confirming that both inputs
     * are non-null.
     */
    private DaggerForgetPasswordComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Hands out the builder as ForgetPasswordComponentBuilder. The concrete Builder stays private.
     */
    public static ForgetPasswordComponentBuilder builder() {
        return new Builder();
    }

    /**
     * The presenter factory is given the provider fields as they are at this moment, so the model
     * and the six leaf providers are assigned first. If that step moved earlier, it would capture
     * nulls. AppComponent is not queried here.
     */
    private void initialize(final Builder builder) {
        this.integrationManagerProvider =
                new IntegrationManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Memoized by DoubleCheck: a single ForgetPasswordModel per component, created on first
        // demand.
        this.forgetPasswordModelProvider =
                DoubleCheck.provider(
                        ForgetPasswordModelFactory.create(
                                integrationManagerProvider, gsonProvider, applicationProvider));
        // Wraps the one view from the builder, and every get yields that object.
        this.forgetPasswordViewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.integrationConfigProvider = new IntegrationConfigProvider(builder.appComponent);
        // Memoized by DoubleCheck: the presenter is created once, thread-safely, and reused for
        // every later get.
        this.forgetPasswordPresenterProvider =
                DoubleCheck.provider(
                        ForgetPasswordPresenterFactory.create(
                                (Provider) forgetPasswordModelProvider,
                                forgetPasswordViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                integrationConfigProvider));
    }

    @Override
    public void inject(ForgetPasswordActivity activity) {
        injectActivity(activity);
    }

    @CanIgnoreReturnValue
    private ForgetPasswordActivity injectActivity(ForgetPasswordActivity instance) {
        // If any AppComponent accessor returns null, the NullPointerException is thrown here
        // during injection, not in build().
        ActivityPresenterBinder.bindPresenter(instance, forgetPasswordPresenterProvider.get());
        return instance;
    }

    /**
     * setAppComponent and setView forward to the assign methods, which throw NullPointerException
     * on null. A later call replaces the stored value.
     */
    private static final class Builder implements ForgetPasswordComponentBuilder {
        private AppComponent appComponent;

        private ForgetPwdContract.ForgetPwdView view;

        @Override
        public ForgetPasswordComponentBuilder setAppComponent(
                AppComponent
                        appComponent) {
            return assignAppComponent(appComponent);
        }

        @Override
        public ForgetPasswordComponentBuilder setView(ForgetPwdContract.ForgetPwdView view) {
            return assignView(view);
        }

        @Override
        public ForgetPasswordComponent build() {
            // Both inputs are mandatory. A setter that was skipped is reported as an
            // IllegalStateException naming the missing type.
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        ForgetPwdContract.ForgetPwdView.class.getCanonicalName() + " must be set");
            }
            return new DaggerForgetPasswordComponent(this);
        }

        public Builder assignView(ForgetPwdContract.ForgetPwdView view) {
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
     * Not cached: each get calls integrationConfig() on the AppComponent again.
     */
    private static class IntegrationConfigProvider implements Provider {
        private final AppComponent appComponent;

        IntegrationConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public IntegrationConfig provide() {
            // Throws NullPointerException with this message when the AppComponent returns null.
            return Preconditions.checkNotNull(
                    appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Not cached: each get calls imageLoader() again and rejects null.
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
     * Not cached: each get calls rxErrorHandler() again and rejects null.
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
     * Not cached: each get calls application() again and rejects null.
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
     * Not cached: each get calls gson() again and rejects null.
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
     * Not cached: each get calls httpClientManager() again and rejects null.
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
