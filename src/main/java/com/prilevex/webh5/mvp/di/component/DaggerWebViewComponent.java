package com.prilevex.webh5.mvp.di.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.webh5.mvp.contract.WebViewContract;
import com.prilevex.webh5.mvp.model.WebViewModelFactory;
import com.prilevex.webh5.mvp.presenter.WebViewPresenter;
import com.prilevex.webh5.mvp.presenter.WebViewPresenterFactory;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style component for WebViewActivity; every dependency but the view is read from AppComponent.
 */
@SuppressWarnings("ALL")
public final class DaggerWebViewComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";
    private final Provider<WebViewPresenter> webViewPresenterProvider;

    private DaggerWebViewComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NON_NULL);
        Provider<HttpClientManager> httpClientManagerProvider = () -> Preconditions.checkNotNull(appComponent.httpClientManager(), NON_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NON_NULL);
        Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL);
        Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NON_NULL);
        Provider<IntegrationConfig> integrationConfigProvider = () -> Preconditions.checkNotNull(appComponent.integrationConfig(), NON_NULL);
        this.webViewPresenterProvider = DoubleCheck.provider(WebViewPresenterFactory.create(
                (Provider) DoubleCheck.provider(WebViewModelFactory.create(httpClientManagerProvider, gsonProvider, applicationProvider)),
                InstanceFactory.create(builder.view), rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, integrationConfigProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WebViewActivity activity) {
        ActivityPresenterBinder.bindPresenter(activity, webViewPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WebViewContract.WebViewContractView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder webViewModule(WebViewContract.WebViewContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerWebViewComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(WebViewContract.WebViewContractView.class.getCanonicalName() + " must be set");
            }
            return new DaggerWebViewComponent(this);
        }
    }
}
