/*
 * Builds the splash screen's presenter from a view and the app component, then binds it to
 * SplashActivity on inject. The builder requires both inputs, and initialize turns them into
 * providers. The presenter and its model are each wrapped in DoubleCheck, so one component creates
 * them at most once. App-wide services reach the factories through adapters that query the
 * AppComponent on each get and fail on null. No permissions object is injected here.
 */
package com.prilevex.duobei.mvp.di.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.duobei.mvp.contract.SplashContract;
import com.prilevex.duobei.mvp.model.SplashModelFactory;
import com.prilevex.duobei.mvp.presenter.SplashPresenter;
import com.prilevex.duobei.mvp.presenter.SplashPresenterFactory;
import com.prilevex.duobei.mvp.ui.activity.SplashActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerSplashComponent implements SplashComponent {
    /**
     * Memoised: the first get runs the presenter factory, and later gets reuse the same presenter.
     */
    private Provider<SplashPresenter> splashPresenterProvider;
    /**
     * Holds the builder's view; it must exist before the presenter provider is created.
     */
    private Provider<SplashContract.SplashContractView> splashViewProvider;

    /**
     * Only build calls this, once appComponent and view are both non-null.
     */
    private DaggerSplashComponent(DaggerSplashComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * A fresh builder per call; each resulting component keeps its own presenter.
     */
    public static SplashComponent.SplashComponentBuilder builder() {
        return new DaggerSplashComponentBuilder();
    }

    private void initialize(final DaggerSplashComponentBuilder builder) {
        // Set first because the presenter factory on the next line takes this provider.
        this.splashViewProvider = InstanceFactory.create(builder.view);
        // Two separate SplashApplicationProvider instances are made here, one for the model and
        // one for the presenter; both read the same AppComponent accessor. The model provider is
        // memoised and cast to a raw Provider.
        this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create((Provider) DoubleCheck.provider(SplashModelFactory.create(new SplashConfigModuleProvider(builder.appComponent), new SplashGsonProvider(builder.appComponent), new SplashApplicationProvider(builder.appComponent))),
                splashViewProvider,
                new SplashRxErrorHandlerProvider(builder.appComponent),
                new SplashApplicationProvider(builder.appComponent),
                new SplashImageLoaderProvider(builder.appComponent),
                new SplashIntegrationProvider(builder.appComponent)));
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        // Later injects on this component bind the same memoised presenter again.
        ActivityPresenterBinder.bindPresenter(instance, splashPresenterProvider.get());
        return instance;
    }

    /**
     * Collects the two inputs build needs; the store methods reject null immediately.
     */
    private static final class DaggerSplashComponentBuilder implements SplashComponentBuilder {
        private SplashContract.SplashContractView view;
        private AppComponent appComponent;

        /**
         * Returns the concrete builder so chained calls keep access to the store methods.
         */
        public DaggerSplashComponentBuilder storeView(SplashContract.SplashContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerSplashComponentBuilder storeAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Interface setters delegate to the store methods, so null checks live in one place.
         */
        @Override
        public SplashComponentBuilder setView(SplashContract.SplashContractView view) {
            return storeView(view);
        }

        @Override
        public SplashComponentBuilder setAppComponent(AppComponent appComponent) {
            return storeAppComponent(appComponent);
        }

        @Override
        public SplashComponent build() {
            // appComponent is checked first, so when both inputs are missing the exception names
            // AppComponent rather than the view.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(SplashContract.SplashContractView.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerSplashComponent(this);
            }
        }
    }

    /**
     * Like the adapters below, it reads the AppComponent on every get without caching and throws
     * NullPointerException with the given message on null.
     */
    private static class SplashIntegrationProvider implements Provider<IntegrationConfig> {
        private final AppComponent appComponent;

        SplashIntegrationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IntegrationConfig get() {
            return Preconditions.checkNotNull(appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        SplashImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        SplashRxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        SplashApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashGsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        SplashGsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the HttpClientManager, which is the first argument to the model factory.
     */
    private static class SplashConfigModuleProvider implements Provider<HttpClientManager> {
        private final AppComponent appComponent;

        SplashConfigModuleProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpClientManager get() {
            return Preconditions.checkNotNull(appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
