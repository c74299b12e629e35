/*
 * Produces and binds the presenter for the relationship screen, using the shared AppComponent and
 * a RelationShipContract view. builder() gives a builder that needs both inputs before build()
 * will run initialize. initialize turns AppComponent accessors into adapter providers, feeds them
 * into a cached model provider, and then feeds the model, view and adapters into a cached
 * presenter provider. inject asks for the presenter, which creates it the first time, and binds it
 * to the activity. Each component instance owns one model and one presenter.
 */
package com.prilevex.certification.mvp.component;

import android.app.Application;

import com.prilevex.certification.mvp.contract.RelationShipContract;
import com.prilevex.certification.mvp.model.RelationShipModel;
import com.prilevex.certification.mvp.model.RelationShipModelFactory;
import com.prilevex.certification.mvp.presenter.RelationShipPresenter;
import com.prilevex.certification.mvp.presenter.RelationShipPresenterFactory;
import com.prilevex.certification.mvp.ui.activity.RelationShipActivity;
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

public final class DaggerRelationShipComponent implements RelationShipComponent {
    /**
     * DoubleCheck-wrapped, so this component creates at most one model.
     */
    private Provider<RelationShipModel> relationShipModelProvider;
    /**
     * Also DoubleCheck-wrapped, so every inject on this component binds the same presenter.
     */
    private Provider<RelationShipPresenter> relationShipPresenterProvider;
    private Provider<RelationShipContract.View2> relationShipViewProvider;
    /**
     * Despite its name, it supplies HttpClientManager. This and the other five adapter fields call
     * AppComponent on every get().
     */
    private AppManagerFactory appManagerProvider;
    private GsonFactory gsonProvider;
    private ApplicationFactory applicationProvider;
    private ErrorHandlerFactory errorHandlerProvider;
    private ImageLoaderFactory imageLoaderProvider;
    private IntegrationConfigFactory integrationConfigProvider;

    private DaggerRelationShipComponent(Builder builder) {
        initialize(builder);
    }

    public static RelationShipComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appManagerProvider = new AppManagerFactory(builder.appComponent);
        this.gsonProvider = new GsonFactory(builder.appComponent);
        this.applicationProvider = new ApplicationFactory(builder.appComponent);
        // Placed after the three adapters it consumes, since the factory takes their present
        // values. Moving it up would pass nulls.
        this.relationShipModelProvider = DoubleCheck.provider(RelationShipModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
        this.relationShipViewProvider = InstanceFactory.create(builder.viewModule);
        this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
        this.integrationConfigProvider = new IntegrationConfigFactory(builder.appComponent);
        // Must come after every provider it takes. The presenter is not constructed until the
        // first get().
        this.relationShipPresenterProvider = DoubleCheck.provider(RelationShipPresenterFactory.create((Provider) relationShipModelProvider, relationShipViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, integrationConfigProvider));
    }

    @Override
    public void inject(RelationShipActivity relationShipActivity) {
        injectRelationShipActivity(relationShipActivity);
    }

    @CanIgnoreReturnValue
    private RelationShipActivity injectRelationShipActivity(RelationShipActivity instance) {
        // The first call constructs the presenter. Later calls on this component reuse that one
        // object, even for a new activity instance.
        ActivityPresenterBinder.bindPresenter(instance, relationShipPresenterProvider.get());
        return instance;
    }

    /**
     * Both setters reject null with NullPointerException. Calling one twice replaces the earlier
     * value.
     */
    private static final class Builder implements RelationShipComponent.Builder {
        private RelationShipContract.View2 viewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public RelationShipComponent build() {
            // The AppComponent check runs before the view check, so a builder missing both reports
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (viewModule == null) {
                throw new IllegalStateException(RelationShipContract.View2.class.getCanonicalName() + " must be set");
            }
            // initialize reads the builder's fields once, and the component keeps no link to the
            // builder.
            return new DaggerRelationShipComponent(this);
        }

        @Override
        public Builder viewModule(RelationShipContract.View2 view) {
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
            // Not cached here; each call returns whatever AppComponent gives, and null is turned
            // into a NullPointerException with this message.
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
