/*
 * Builds and injects the presenter for BoneSucceedActivity. A Builder must receive an AppComponent
 * and a BoneSucceedContract.View2 before build() creates the component. The constructor wires
 * providers that fetch the HTTP client manager, Gson, Application, RxErrorHandler, ImageLoader and
 * IntegrationConfig from the AppComponent. It feeds the first three into a once-only model
 * provider, and feeds that model, the view and the rest into a once-only presenter provider.
 * inject pulls that presenter and binds it to the activity, so every activity injected by one
 * component shares one presenter and one model.
 */
package com.prilevex.money.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.BoneSucceedContract;
import com.prilevex.money.mvp.model.BoneSucceedModel;
import com.prilevex.money.mvp.model.BoneSucceedModelFactory;
import com.prilevex.money.mvp.presenter.BoneSucceedPresenter;
import com.prilevex.money.mvp.presenter.BoneSucceedPresenterFactory;
import com.prilevex.money.mvp.ui.activity.BoneSucceedActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerBoneSucceedComponent implements BoneSucceedComponent {
    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private GsonProvider gsonProvider;

    private AppConfigProvider appConfigProvider;

    /**
     * Lazily created and then reused; it is shared by every presenter request on this component,
     * which in practice means one presenter.
     */
    private Provider<BoneSucceedModel> modelProvider;

    /**
     * Wraps the exact view object passed to boneSucceedModule.
     */
    private Provider<BoneSucceedContract.View2> viewProvider;

    /**
     * The first get() creates the BoneSucceedPresenter, and every later get() returns that same
     * object.
     */
    private Provider<BoneSucceedPresenter> presenterProvider;

    /**
     * Private, so build() is the only way in, and build() guarantees that both builder fields are
     * set.
     */
    private DaggerBoneSucceedComponent(Builder builder) {
        initialize(builder);
    }

    public static BoneSucceedComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned before being passed to the factories that depend on them. Moving the
     * model or presenter factory call above its inputs would pass null fields. No dependency is
     * resolved here; all lookups are deferred until the first get().
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model factory takes providers for the HTTP client manager, Gson and Application, and
        // DoubleCheck makes the resulting model a single instance for this component.
        this.modelProvider =
                DoubleCheck.provider(
                        BoneSucceedModelFactory.create(
                                appConfigProvider, gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Argument order must match the presenter factory: model, view, error handler,
        // application, image loader, integration config.
        this.presenterProvider =
                DoubleCheck.provider(
                        BoneSucceedPresenterFactory.create(
                                (Provider) modelProvider,
                                viewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * Example: injecting activity A and then activity B through the same component gives both the
     * presenter created during A's injection.
     */
    @Override
    public void inject(BoneSucceedActivity activity) {
        injectBoneSucceedActivity(activity);
    }

    @CanIgnoreReturnValue
    private BoneSucceedActivity injectBoneSucceedActivity(BoneSucceedActivity instance) {
        // The first call here triggers creation of the model and presenter and the AppComponent
        // lookups. A null service from the AppComponent fails here with a NullPointerException.
        ActivityPresenterBinder.bindPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Collects the inputs for build(). Repeated calls overwrite earlier values, and null arguments
     * are rejected immediately.
     */
    private static final class Builder implements BoneSucceedComponent.Builder {
        private BoneSucceedContract.View2 view;

        private AppComponent appComponent;

        /**
         * Chains through the component's Builder interface by delegating to putAppComponent.
         */
        @Override
        public BoneSucceedComponent.Builder appComponent(AppComponent appComponent) {
            return putAppComponent(appComponent);

        }

        /**
         * Delegates to putView, so the same null rejection applies.
         */
        @Override
        public BoneSucceedComponent.Builder boneSucceedModule(BoneSucceedContract.View2 view) {
            return putView(view);
        }

        /**
         * Checks the AppComponent first, so when both inputs are missing the error names
         * AppComponent. Each call returns a separate component with separate cached model and
         * presenter.
         */
        @Override
        public BoneSucceedComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(BoneSucceedContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerBoneSucceedComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for null, leaving the earlier
         * value unchanged.
         */
        public Builder putView(BoneSucceedContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder putAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each get() re-reads application() from the AppComponent instead of holding a copy.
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

        /**
         * A null ImageLoader from the AppComponent becomes a NullPointerException with this
         * message rather than being passed on.
         */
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
         * Supplies the AppComponent's IntegrationConfig to the presenter factory.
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
     * Supplies the HttpClientManager that the model factory receives as its first argument.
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
         * Like the other AppComponent-backed providers, this is re-evaluated on every get(), and a
         * null result throws.
         */
        public RxErrorHandler provideErrorHandler() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
