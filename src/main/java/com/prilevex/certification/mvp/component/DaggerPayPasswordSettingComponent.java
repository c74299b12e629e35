/*
 * Assembles the presenter for the pay password setting screen from the shared AppComponent and a
 * ConfirmContract view. builder() hands out a builder that must receive both inputs; build() then
 * calls initialize. initialize links adapter providers over AppComponent into a cached model
 * provider and a cached presenter provider. inject binds the presenter to the activity, so the
 * presenter is created when inject first runs. The cached objects belong to one component
 * instance, and a second component builds its own.
 */
package com.prilevex.certification.mvp.component;

import android.app.Application;

import com.prilevex.certification.mvp.contract.ConfirmContract;
import com.prilevex.certification.mvp.model.PayPasswordSettingModel;
import com.prilevex.certification.mvp.model.PayPasswordSettingModelFactory;
import com.prilevex.certification.mvp.presenter.PayPasswordSettingPresenter;
import com.prilevex.certification.mvp.presenter.PayPasswordSettingPresenterFactory;
import com.prilevex.certification.mvp.ui.activity.PayPasswordSettingActivity;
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

public final class DaggerPayPasswordSettingComponent implements PayPasswordSettingComponent {
    /**
     * Holds the ConfirmContract view given to the builder; it is the only per-screen input, and
     * everything else comes from AppComponent.
     */
    private Provider<ConfirmContract.View2> payPasswordSettingViewProvider;
    private AppManagerFactory appManagerProvider;
    private GsonFactory gsonProvider;
    private ApplicationFactory applicationProvider;
    /**
     * DoubleCheck-wrapped, so at most one model exists per component instance.
     */
    private Provider<PayPasswordSettingModel> payPasswordSettingModelProvider;
    private ErrorHandlerFactory errorHandlerProvider;
    private ImageLoaderFactory imageLoaderProvider;
    private IntegrationConfigFactory integrationConfigProvider;
    /**
     * Also DoubleCheck-wrapped, so repeated inject calls share one presenter.
     */
    private Provider<PayPasswordSettingPresenter> payPasswordSettingPresenterProvider;

    private DaggerPayPasswordSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static PayPasswordSettingComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // These adapter providers do no work yet; they only call AppComponent when get() is
        // invoked.
        this.appManagerProvider = new AppManagerFactory(builder.appComponent);
        this.gsonProvider = new GsonFactory(builder.appComponent);
        this.applicationProvider = new ApplicationFactory(builder.appComponent);
        // The factory captures the three adapter fields by value, which is why they are assigned
        // on the lines above. Reordering would give it null providers.
        this.payPasswordSettingModelProvider = DoubleCheck.provider(PayPasswordSettingModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
        this.payPasswordSettingViewProvider = InstanceFactory.create(builder.viewModule);
        this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
        this.integrationConfigProvider = new IntegrationConfigFactory(builder.appComponent);
        // Depends on the model and view providers plus four adapters, so it is assigned after all
        // of them. The presenter is built lazily on its first get().
        this.payPasswordSettingPresenterProvider = DoubleCheck.provider(PayPasswordSettingPresenterFactory.create((Provider) payPasswordSettingModelProvider, payPasswordSettingViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, integrationConfigProvider));
    }

    @Override
    public void inject(PayPasswordSettingActivity payPasswordSettingActivity) {
        injectPayPasswordSettingActivity(payPasswordSettingActivity);
    }

    @CanIgnoreReturnValue
    private PayPasswordSettingActivity injectPayPasswordSettingActivity(PayPasswordSettingActivity instance) {
        // Calling get() here is what creates the presenter the first time. Later inject calls
        // reuse it.
        ActivityPresenterBinder.bindPresenter(instance, payPasswordSettingPresenterProvider.get());
        return instance;
    }

    /**
     * Gathers the AppComponent and view. Both setters throw NullPointerException on null, and
     * setting one twice overwrites the earlier value.
     */
    private static final class Builder implements PayPasswordSettingComponent.Builder {
        private ConfirmContract.View2 viewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public PayPasswordSettingComponent build() {
            // Because this check runs first, a builder missing both inputs reports AppComponent in
            // the error message.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (viewModule == null) {
                // A builder that set only appComponent stops here with an IllegalStateException
                // naming ConfirmContract.View2.
                throw new IllegalStateException(ConfirmContract.View2.class.getCanonicalName() + " must be set");
            }
            // The new component copies what it needs from this builder during initialize and keeps
            // no reference to the builder.
            return new DaggerPayPasswordSettingComponent(this);
        }

        @Override
        public Builder viewModule(ConfirmContract.View2 view) {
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
            // Fetched from AppComponent on every call, with no caching here. A null answer raises
            // NullPointerException with the given message.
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
