/*
 * Wires the main screen's dependencies by hand. A builder collects the view and the app component,
 * initialize turns them into a graph of providers, and inject gives MainActivity its presenter and
 * RxPermissions. The model, presenter and RxPermissions providers are wrapped in DoubleCheck, so
 * one component creates each at most once and reuses it across inject calls. App-wide objects come
 * through small adapter providers that query the AppComponent on every get and reject null. Both
 * builder inputs must be set before build, and build must come before inject.
 */
package com.prilevex.duobei.mvp.di.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.duobei.mvp.contract.MainContract;
import com.prilevex.duobei.mvp.permission.RxPermissionsFactory;
import com.prilevex.duobei.mvp.model.MainModelFactory;
import com.prilevex.duobei.mvp.presenter.MainPresenter;
import com.prilevex.duobei.mvp.presenter.MainPresenterFactory;
import com.prilevex.duobei.mvp.ui.activity.MainActivity;
import com.prilevex.duobei.mvp.ui.activity.MainActivityPermissions;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerMainComponent implements MainComponent {
    /**
     * Memoised; its first get runs the model and presenter factories, and later gets return that
     * same presenter.
     */
    private Provider<MainPresenter> mainPresenterProvider;
    /**
     * Returns exactly the view handed to the builder; nothing is constructed.
     */
    private Provider<MainContract.MainContractView> mainViewProvider;
    /**
     * Memoised, so repeated injects on this component share a single RxPermissions.
     */
    private Provider<RxPermissions> rxPermissionsProvider;

    /**
     * Reached only through build, after both inputs have been checked non-null.
     */
    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each new builder leads to a separate component with its own memoised presenter and
     * permissions.
     */
    public static MainComponent.MainComponentBuilder builder() {
        return new Builder();
    }

    /**
     * mainViewProvider is assigned first because both the presenter factory and the RxPermissions
     * factory capture it; moving it below them would hand them null.
     */
    private void initialize(final Builder builder) {

        this.mainViewProvider = InstanceFactory.create(builder.view);
        // applicationProvider is shared: it feeds both the model factory and the presenter
        // factory.
        MainConfigModuleProvider configModuleProvider = new MainConfigModuleProvider(builder.appComponent);
        MainGsonProvider gsonProvider = new MainGsonProvider(builder.appComponent);
        MainApplicationProvider applicationProvider = new MainApplicationProvider(builder.appComponent);
        // The memoised model provider is cast to a raw Provider before it goes to the presenter
        // factory; nothing is built until the first get.
        this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(
                (Provider) DoubleCheck.provider(MainModelFactory.create(configModuleProvider, gsonProvider, applicationProvider)),
                        mainViewProvider,
                new MainRxErrorHandlerProvider(builder.appComponent),
                applicationProvider,
                new MainImageLoaderProvider(builder.appComponent),
                new MainIntegrationProvider(builder.appComponent)));
        // Built from the view provider, so it is tied to the view given to the builder.
        this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(mainViewProvider));
    }


    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // The presenter is bound before permissions are set, and every inject receives the same
        // presenter instance.
        ActivityPresenterBinder.bindPresenter(instance, mainPresenterProvider.get());
        MainActivityPermissions.setRxPermissions(instance, rxPermissionsProvider.get());
        return instance;
    }

    /**
     * Setters reject null at once through checkNotNull, so a null view fails at setView rather
     * than at build.
     */
    private static final class Builder implements MainComponent.MainComponentBuilder {
        private MainContract.MainContractView view;
        private AppComponent appComponent;

        /**
         * Returns the concrete builder type so that chained calls can keep using the store
         * methods.
         */
        public DaggerMainComponent.Builder storeView(MainContract.MainContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerMainComponent.Builder storeAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The interface setters delegate to the store methods, which keeps null checking in one
         * place.
         */
        @Override
        public MainComponent.MainComponentBuilder setView(MainContract.MainContractView view) {
            return storeView(view);
        }

        @Override
        public MainComponent.MainComponentBuilder setAppComponent(AppComponent appComponent) {
            return storeAppComponent(appComponent);
        }

        @Override
        public MainComponent build() {
            // appComponent is checked before view, so if both are missing the exception names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(MainContract.MainContractView.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerMainComponent(this);
            }
        }
    }

    /**
     * Each adapter below keeps the AppComponent and calls its accessor on every get without
     * caching; a null result throws NullPointerException with the given message.
     */
    private static class MainIntegrationProvider implements Provider<IntegrationConfig> {
        private final AppComponent appComponent;

        MainIntegrationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IntegrationConfig get() {
            return Preconditions.checkNotNull(appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        MainImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        MainRxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A single instance of this adapter serves both the model and the presenter in initialize.
     */
    private static class MainApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        MainApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainGsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        MainGsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the HttpClientManager, which is the first argument passed to the model factory.
     */
    private static class MainConfigModuleProvider implements Provider<HttpClientManager> {
        private final AppComponent appComponent;

        MainConfigModuleProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpClientManager get() {
            return Preconditions.checkNotNull(appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
