package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.UploadPhotoContract;
import com.prilevex.my.mvp.model.FeedbackModel;
import com.prilevex.my.mvp.model.FeedbackModelFactory;
import com.prilevex.my.mvp.presenter.FeedbackPresenter;
import com.prilevex.my.mvp.presenter.FeedbackPresenterFactory;
import com.prilevex.my.mvp.ui.activity.FeedbackActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Component that builds the feedback screen's presenter and injects it into {@link FeedbackActivity}.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
    private IntegrationManagerProvider integrationManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<FeedbackModel> feedbackModelProvider;
    private Provider<UploadPhotoContract.UploadPhotoView> feedbackViewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private IntegrationConfigProvider integrationConfigProvider;
    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    /**
     * Private, so the only way in is Builder.build, which guarantees that appComponent and view
     * are set.
     */
    private DaggerFeedbackComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The Builder class is private, so callers see only the FeedbackComponentBuilder interface.
     */
    public static FeedbackComponentBuilder builder() {
        return new Builder();
    }

    /**
     * The presenter factory takes the provider fields as they stand at this point, so every
     * provider it uses must be assigned first. Reordering would pass null. No AppComponent method
     * runs until the first get.
     */
    private void initialize(final Builder builder) {
        this.integrationManagerProvider =
                new IntegrationManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck memoizes the model, so one FeedbackModel exists per component.
        this.feedbackModelProvider =
                DoubleCheck.provider(
                        FeedbackModelFactory.create(
                                integrationManagerProvider, gsonProvider, applicationProvider));
        // Returns the same view object on every get.
        this.feedbackViewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.integrationConfigProvider = new IntegrationConfigProvider(builder.appComponent);
        // DoubleCheck memoizes the presenter, so it is built once, on first get, and later calls
        // from any thread return it.
        this.feedbackPresenterProvider =
                DoubleCheck.provider(
                        FeedbackPresenterFactory.create(
                                (Provider) feedbackModelProvider,
                                feedbackViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                integrationConfigProvider));
    }

    @Override
    public void inject(FeedbackActivity activity) {
        injectActivity(activity);
    }

    @CanIgnoreReturnValue
    private FeedbackActivity injectActivity(FeedbackActivity instance) {
        // A null returned by any AppComponent accessor appears here as a NullPointerException, not
        // in build().
        ActivityPresenterBinder.bindPresenter(instance, feedbackPresenterProvider.get());
        return instance;
    }

    /**
     * The public interface setters delegate to assignView and assignAppComponent, which reject
     * null immediately. A repeated call overwrites the earlier value.
     */
    private static final class Builder implements FeedbackComponentBuilder {
        private AppComponent appComponent;

        private UploadPhotoContract.UploadPhotoView view;

        @Override
        public FeedbackComponentBuilder setAppComponent(
                AppComponent
                        appComponent) {
            return assignAppComponent(appComponent);
        }

        @Override
        public FeedbackComponentBuilder setView(UploadPhotoContract.UploadPhotoView view) {
            return assignView(view);
        }

        @Override
        public FeedbackComponent build() {
            // Catches a builder on which a setter was never called. The message names the missing
            // type.
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        UploadPhotoContract.UploadPhotoView.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
        }

        public Builder assignView(UploadPhotoContract.UploadPhotoView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder assignAppComponent(
                AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Not cached: every get asks the AppComponent again for integrationConfig().
     */
    private static class IntegrationConfigProvider implements Provider {
        private final AppComponent appComponent;

        IntegrationConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public IntegrationConfig provide() {
            // A null from the AppComponent becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(
                    appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Not cached: every get asks again for imageLoader() and rejects null.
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
     * Not cached: every get asks again for rxErrorHandler() and rejects null.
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
     * Not cached: every get asks again for application() and rejects null.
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
     * Not cached: every get asks again for gson() and rejects null.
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
     * Not cached: every get asks again for httpClientManager() and rejects null.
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
