/*
 * Wires the bone-details screen to its presenter. A Builder collects an AppComponent and a
 * ProductDetailContract.View2 and checks that both are present. The constructor then turns them
 * into a chain of providers: six thin providers read shared services out of the AppComponent, the
 * model is built from three of them, and the presenter is built from the model, the view and four
 * of them. The model and the presenter are each created at most once per component, and inject
 * hands that one presenter to a BoneDetailsActivity.
 */
package com.prilevex.money.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.money.mvp.contract.ProductDetailContract;
import com.prilevex.money.mvp.model.BoneDetailsModel;
import com.prilevex.money.mvp.model.BoneDetailsModelFactory;
import com.prilevex.money.mvp.presenter.BoneDetailsPresenter;
import com.prilevex.money.mvp.presenter.BoneDetailsPresenterFactory;
import com.prilevex.money.mvp.ui.activity.BoneDetailsActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerBoneDetailsComponent  implements BoneDetailsComponent {
    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private GsonProvider gsonProvider;

    private AppConfigProvider appConfigProvider;

    /**
     * Caches its result: the first get() builds the BoneDetailsModel from the HTTP client manager,
     * Gson and Application providers, and later calls return that same instance.
     */
    private Provider<BoneDetailsModel> modelProvider;

    /**
     * Always returns the View2 given to the builder; it is never rebuilt.
     */
    private Provider<ProductDetailContract.View2> viewProvider;

    /**
     * Cached like modelProvider, so every inject on this component receives the same presenter.
     */
    private Provider<BoneDetailsPresenter> presenterProvider;

    /**
     * Reachable only through Builder.build(), which has already rejected a missing AppComponent or
     * view, so initialize reads both fields without checks.
     */
    private DaggerBoneDetailsComponent(Builder builder) {
        initialize(builder);
    }

    public static BoneDetailsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters wherever a provider is passed on. The three model inputs must exist before the
     * model factory call, and all six presenter inputs must exist before the presenter factory
     * call; otherwise null would be handed to the factories. Nothing here calls get(), so no
     * AppComponent lookup or object construction happens yet.
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck.provider guards creation with a lock and caches the first result, so the
        // model is created lazily and at most once even if several threads ask for it.
        this.modelProvider = DoubleCheck.provider(BoneDetailsModelFactory.create(appConfigProvider, gsonProvider, applicationProvider));
        // builder.view is non-null here because build() checked it.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory receives providers rather than objects, so the model and services
        // are resolved only when presenterProvider.get() first runs, during inject.
        this.presenterProvider =
                DoubleCheck.provider(
                        BoneDetailsPresenterFactory.create(
                                (Provider) modelProvider,
                                viewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * Calling inject twice, even on two different activities, binds the same presenter instance
     * both times, because presenterProvider keeps its first result.
     */
    @Override
    public void inject(BoneDetailsActivity activity) {
        injectBoneDetailsActivity(activity);
    }

    @CanIgnoreReturnValue
    private BoneDetailsActivity injectBoneDetailsActivity(BoneDetailsActivity instance) {
        // This get() is where the model, the view and the AppComponent services are first fetched.
        // A null from any AppComponent method surfaces here as a NullPointerException.
        ActivityPresenterBinder.bindPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs. Setters may be called in any order and more than once; the
     * last value set wins.
     */
    private static final class Builder implements BoneDetailsComponent.Builder {
        private ProductDetailContract.View2 view;

        private AppComponent appComponent;

        @Override
        public BoneDetailsComponent.Builder appComponent(AppComponent appComponent) {
            return putAppComponent(appComponent);

        }

        @Override
        public BoneDetailsComponent.Builder boneDetailsModule(ProductDetailContract.View2 view) {
            return putView(view);
        }

        /**
         * Example: builder().appComponent(c).build() with no view throws IllegalStateException
         * naming ProductDetailContract.View2. Supplying both inputs returns a new component with
         * its own cached model and presenter.
         */
        @Override
        public BoneDetailsComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ProductDetailContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerBoneDetailsComponent(this);
        }

        /**
         * Throws NullPointerException at once on null, so a null view never reaches build().
         */
        public Builder putView(ProductDetailContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder putAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Asks the AppComponent again on every get(); it does no caching of its own.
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
            // checkNotNull turns a null from appComponent.application() into a
            // NullPointerException carrying this message.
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

    /**
     * Supplies the AppComponent's IntegrationConfig, which is the presenter factory's last
     * argument.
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
     * Supplies the AppComponent's HttpClientManager, the first input to the model factory.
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

    /**
     * Supplies the RxErrorHandler, which only the presenter factory uses.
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
}
