/*
 * Builds the presenter and a permissions helper for the real-name screen from the shared
 * AppComponent and an IdCardContract view. The builder requires both inputs, and build() runs
 * initialize. initialize chains adapter providers over AppComponent into a cached model provider
 * and a cached presenter provider, and separately derives an RxPermissions provider from the view
 * alone. inject first binds the presenter, then injects the RxPermissions instance into the
 * activity. Both objects are created on the first inject call and reused for later ones on the
 * same component.
 */
package com.prilevex.certification.mvp.component;

import android.app.Application;

import com.prilevex.certification.mvp.contract.IdCardContract;
import com.prilevex.certification.mvp.permission.RealNamePermissionFactory;
import com.prilevex.certification.mvp.model.RealNameModel;
import com.prilevex.certification.mvp.model.RealNameModelFactory;
import com.prilevex.certification.mvp.presenter.RealNamePresenter;
import com.prilevex.certification.mvp.presenter.RealNamePresenterFactory;
import com.prilevex.certification.mvp.ui.activity.RealNameActivity;
import com.prilevex.certification.mvp.ui.activity.RealNamePermissionInjector;
import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class DaggerRealNameComponent implements RealNameComponent {
    /**
     * The view supplied through the builder; it feeds both the presenter and the RxPermissions
     * provider.
     */
    private Provider<IdCardContract.View2> realNameViewProvider;
    private AppManagerFactory appManagerProvider;
    private GsonFactory gsonProvider;
    private ApplicationFactory applicationProvider;
    private Provider<RealNameModel> realNameModelProvider;
    private ErrorHandlerFactory errorHandlerProvider;
    private ImageLoaderFactory imageLoaderProvider;
    private IntegrationConfigFactory integrationConfigProvider;
    private Provider<RealNamePresenter> realNamePresenterProvider;
    /**
     * DoubleCheck-wrapped, so one RxPermissions object is shared by every inject call on this
     * component.
     */
    private Provider<RxPermissions> rxPermissionsProvider;

    private DaggerRealNameComponent(Builder builder) {
        initialize(builder);
    }

    public static RealNameComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appManagerProvider = new AppManagerFactory(builder.appComponent);
        this.gsonProvider = new GsonFactory(builder.appComponent);
        this.applicationProvider = new ApplicationFactory(builder.appComponent);
        // Relies on the three adapter providers assigned just above. The factory receives their
        // current values, so they must not be assigned later.
        this.realNameModelProvider = DoubleCheck.provider(RealNameModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
        this.realNameViewProvider = InstanceFactory.create(builder.viewModule);
        this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
        this.integrationConfigProvider = new IntegrationConfigFactory(builder.appComponent);
        // Assigned after the model, view and remaining adapters because the factory reads all of
        // those fields now. The presenter appears on the first get().
        this.realNamePresenterProvider = DoubleCheck.provider(RealNamePresenterFactory.create((Provider) realNameModelProvider, realNameViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, integrationConfigProvider));
        this.rxPermissionsProvider = DoubleCheck.provider(RealNamePermissionFactory.create(realNameViewProvider));
    }

    @Override
    public void inject(RealNameActivity realNameActivity) {
        injectRealNameActivity(realNameActivity);
    }

    @CanIgnoreReturnValue
    private RealNameActivity injectRealNameActivity(RealNameActivity instance) {
        // Binding happens before permission injection. Each get() after the first returns the same
        // presenter.
        ActivityPresenterBinder.bindPresenter(instance, realNamePresenterProvider.get());
        // Hands the activity the component's single RxPermissions instance, which is created here
        // on the first call.
        RealNamePermissionInjector.injectPermissions(instance, rxPermissionsProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs. Both setters reject null immediately with
     * NullPointerException, and the last value set wins.
     */
    private static final class Builder implements RealNameComponent.Builder {
        private IdCardContract.View2 viewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public RealNameComponent build() {
            // Checked before the view, so an empty builder's error names AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (viewModule == null) {
                // For example, builder().appComponent(app).build() fails here with an error naming
                // IdCardContract.View2.
                throw new IllegalStateException(IdCardContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerRealNameComponent(this);
        }

        @Override
        public Builder viewModule(IdCardContract.View2 view) {
            this.viewModule = checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }

    private static class AppManagerFactory implements Provider<HttpClientManager> {
        private final AppComponent appComponent;

        AppManagerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpClientManager get() {
            // Each get() delegates to AppComponent without caching. A null result throws
            // NullPointerException carrying the message below.
            return checkNotNull(appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonFactory implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationFactory implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerFactory implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderFactory implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class IntegrationConfigFactory implements Provider<IntegrationConfig> {
        private final AppComponent appComponent;

        IntegrationConfigFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IntegrationConfig get() {
            return checkNotNull(appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
