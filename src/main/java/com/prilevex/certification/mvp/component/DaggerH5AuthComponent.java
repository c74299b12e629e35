/*
 * Wires the presenter for the H5 authorization screen with Dagger providers. A caller gets a
 * builder from builder(), gives it the shared AppComponent and the screen's view, and build() runs
 * initialize. initialize chains small adapter providers over AppComponent into a cached model
 * provider, then a cached presenter provider. inject later pulls the presenter from that chain and
 * binds it to the activity, so the presenter is created on the first inject call rather than at
 * build time. Each component instance keeps its own single model and presenter.
 */
package com.prilevex.certification.mvp.component;

import android.app.Application;

import com.prilevex.certification.mvp.contract.AuthUrlContract;
import com.prilevex.certification.mvp.model.H5AuthModel;
import com.prilevex.certification.mvp.model.H5AuthModelFactory;
import com.prilevex.certification.mvp.presenter.H5AuthPresenter;
import com.prilevex.certification.mvp.presenter.H5AuthPresenter_Factory;
import com.prilevex.certification.mvp.ui.activity.H5AuthActivity;
import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

/**
 * Dagger风格的H5授权组件
 */
public final class DaggerH5AuthComponent implements H5AuthComponent {
    private Provider<H5AuthModel> h5AuthModelProvider;
    /**
     * Wrapped in DoubleCheck, so every inject call on this component instance receives the same
     * presenter object.
     */
    private Provider<H5AuthPresenter> h5AuthPresenterProvider;
    private Provider<AuthUrlContract.View2> h5AuthViewProvider;
    /**
     * Named for an app manager but supplies the HttpClientManager from AppComponent. The six
     * factory-typed fields here never cache; each get() asks AppComponent again.
     */
    private AppManagerFactory appManagerProvider;
    private GsonFactory gsonProvider;
    private ApplicationFactory applicationProvider;
    private ErrorHandlerFactory errorHandlerProvider;
    private ImageLoaderFactory imageLoaderProvider;
    private IntegrationConfigFactory integrationConfigProvider;

    private DaggerH5AuthComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * 获取组建构建器
     */
    public static H5AuthComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appManagerProvider = new AppManagerFactory(builder.appComponent);
        this.gsonProvider = new GsonFactory(builder.appComponent);
        this.applicationProvider = new ApplicationFactory(builder.appComponent);
        // Must run after the three adapter providers above are assigned. The factory receives the
        // field values as they are at this moment, so moving this line higher would hand it nulls.
        // DoubleCheck makes the model a lazily created single instance for this component.
        this.h5AuthModelProvider = DoubleCheck.provider(H5AuthModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
        // Wraps the view passed to the builder; build() has already guaranteed that it is not
        // null.
        this.h5AuthViewProvider = InstanceFactory.create(builder.viewModule);
        this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
        this.integrationConfigProvider = new IntegrationConfigFactory(builder.appComponent);
        // Created last because it depends on the model, the view and every adapter provider
        // assigned above. The presenter itself is built only on the first get().
        this.h5AuthPresenterProvider = DoubleCheck.provider(H5AuthPresenter_Factory.create((Provider) h5AuthModelProvider, h5AuthViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, integrationConfigProvider));
    }

    @Override
    public void inject(H5AuthActivity h5AuthActivity) {
        injectH5AuthActivity(h5AuthActivity);
    }

    @CanIgnoreReturnValue
    private H5AuthActivity injectH5AuthActivity(H5AuthActivity instance) {
        // The first call creates the presenter. Later calls, even for another activity instance,
        // bind that same cached presenter.
        ActivityPresenterBinder.bindPresenter(instance, h5AuthPresenterProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once with a
     * NullPointerException, and calling a setter twice keeps the last value.
     */
    private static final class Builder implements H5AuthComponent.Builder {
        private AuthUrlContract.View2 viewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public H5AuthComponent build() {
            // appComponent is checked first, so when neither input was set the error names
            // AppComponent; builder().viewModule(v).build() also fails here.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (viewModule == null) {
                throw new IllegalStateException(AuthUrlContract.View2.class.getCanonicalName() + " must be set");
            }
            // The builder's fields are read only inside initialize, so changing this builder
            // afterwards does not affect the returned component.
            return new DaggerH5AuthComponent(this);
        }

        @Override
        public Builder viewModule(AuthUrlContract.View2 view) {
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

        /**
         * Each call goes to AppComponent. A null result becomes a NullPointerException with the
         * message below instead of flowing into the model.
         */
        @Override
        public HttpClientManager get() {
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
