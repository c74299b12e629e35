/*
 * The fragment-side variant: it uses FragmentPresenterBinder rather than the activity binder, and
 * its Builder takes a RepaymentPlanListContract.RepaymentPlanListView. The six nested wrappers
 * defer every AppComponent accessor until a get call reaches them. DoubleCheck holds the model and
 * presenter to one instance per component. build rejects missing inputs before the private
 * constructor runs initialize, which must assign the model provider before the presenter provider
 * that receives it.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.FragmentPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.RepaymentPlanListContract;
import com.prilevex.my.mvp.model.RepaymentPlanListModel;
import com.prilevex.my.mvp.model.RepaymentPlanListModelFactory;
import com.prilevex.my.mvp.presenter.RepaymentPlanListPresenter;
import com.prilevex.my.mvp.presenter.RepaymentPlanListPresenterFactory;
import com.prilevex.my.mvp.ui.fragment.RepaymentPlanListFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for RepaymentPlanListFragment. It takes the AppComponent and a RepaymentPlanListView,
 * builds the model and presenter from them, and hands the presenter to the fragment on inject.
 */
@SuppressWarnings("ALL")
public final class DaggerRepaymentPlanListComponent implements RepaymentPlanListComponent {
    /**
     * Like the other wrapper fields, it keeps the Builder's AppComponent and asks it again on
     * every get; the wrapper itself caches nothing.
     */
    private ServiceManagerProvider serviceManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Memoized by DoubleCheck, so the list model is built at most once per component, from the
     * HTTP manager, Gson and Application wrappers.
     */
    private Provider<RepaymentPlanListModel> model;

    /**
     * Holds the RepaymentPlanListView passed to Builder.module; InstanceFactory returns that exact
     * object on every get.
     */
    private Provider<RepaymentPlanListContract.RepaymentPlanListView> module;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Lazily built and then cached: the first get creates the presenter and every later get,
     * including those from later inject calls, returns it.
     */
    private Provider<RepaymentPlanListPresenter> presenter;

    /**
     * Reachable only through Builder.build, so both builder fields are known to be non-null when
     * initialize reads them.
     */
    private DaggerRepaymentPlanListComponent(Builder builder) {

        initialize(builder);

    }

    /**
     * A new Builder per call; appComponent and module must both be supplied before build.
     */
    public static RepaymentPlanListComponent.Builder builder() {
        return new Builder();
    }


    /**
     * Only provider objects are created here; AppComponent accessors first run when a get reaches
     * them, usually through presenter.get() during injectFragment.
     */
    private void initialize(final Builder builder) {
        this.serviceManagerProvider = new ServiceManagerProvider(builder.applicationComponent);
        this.gsonProvider = new GsonProvider(builder.applicationComponent);
        this.applicationProvider = new ApplicationProvider(builder.applicationComponent);
        // Assigned before the presenter provider because the presenter factory captures the model
        // field's current value; swapping the two would hand it null.
        this.model =
                DoubleCheck.provider(RepaymentPlanListModelFactory.create(
                        serviceManagerProvider, gsonProvider, applicationProvider));
        // build has already ensured the view is non-null, so InstanceFactory's null check is
        // satisfied.
        this.module =
                InstanceFactory.create(builder.module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.applicationComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.applicationComponent);
        this.appManagerProvider = new AppManagerProvider(builder.applicationComponent);
        // applicationProvider is the same wrapper the model received; its get still queries the
        // AppComponent every time.
        this.presenter =
                DoubleCheck.provider(
                        RepaymentPlanListPresenterFactory.create((Provider) model,
                                module,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * Interface entry point; it forwards to injectFragment and drops its return value.
     */
    @Override
    public void inject(RepaymentPlanListFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * The first call creates the presenter through DoubleCheck and later calls reuse it, so every
     * fragment injected by one component is bound to the same presenter.
     */
    @CanIgnoreReturnValue
    private RepaymentPlanListFragment injectFragment(RepaymentPlanListFragment instance) {
        FragmentPresenterBinder.bindPresenter(instance, presenter.get());
        return instance;
    }

    /**
     * Keeps the two required inputs until build. Both start null, and calling a setter again
     * overwrites the previous value.
     */
    private static final class Builder implements RepaymentPlanListComponent.Builder {
        private AppComponent applicationComponent;

        private RepaymentPlanListContract.RepaymentPlanListView module;

        //AppComponent 传入
        @Override
        public RepaymentPlanListComponent.Builder appComponent(AppComponent appComponent) {
            return setApplicationComponent(appComponent);
        }

        //module 传入
        @Override
        public RepaymentPlanListComponent.Builder module(RepaymentPlanListContract.RepaymentPlanListView module) {
            return setModule(module);
        }

        /**
         * Checks run AppComponent first. For example, builder().module(view).build() throws
         * "com.prilevex.frameo.di.component.AppComponent must be set", while
         * builder().appComponent(c).build() names the RepaymentPlanListView class instead.
         */
        @Override
        public RepaymentPlanListComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(RepaymentPlanListContract.RepaymentPlanListView.class.getCanonicalName() + " must be set");
            }
            return new DaggerRepaymentPlanListComponent(this);
        }

        /**
         * A null argument throws NullPointerException right here, so only a setter that was never
         * called leads to build's IllegalStateException.
         */
        public Builder setModule(RepaymentPlanListContract.RepaymentPlanListView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setApplicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    //http
    private static class ServiceManagerProvider implements Provider<HttpClientManager> {
        private final AppComponent component;

        @Override
        public  HttpClientManager get() {
            return provideServiceManager();
        }

        ServiceManagerProvider(AppComponent component) {
            this.component = component;
        }

        /**
         * Asks the AppComponent for the HTTP client manager on each get; a null result throws
         * NullPointerException with the message below.
         */
        public HttpClientManager provideServiceManager() {
            return Preconditions.checkNotNull(
                    component.httpClientManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    //gson
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        @Override
        public  Gson get() {
            return provideGson();
        }

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        /**
         * Same fail-fast pattern for Gson: a new accessor call per get, and a null result is
         * refused.
         */
        public  Gson provideGson() {
            return Preconditions.checkNotNull(
                    component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    //app
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        @Override
        public  Application get() {
            return provideApplication();
        }

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        /**
         * Shared by the model and the presenter factory; each get returns whatever
         * AppComponent.application() gives, provided it is non-null.
         */
        public  Application provideApplication() {
            return Preconditions.checkNotNull(
                    component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    //rx
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        @Override
        public  RxErrorHandler get() {
            return provideRxErrorHandler();
        }

        RxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        public  RxErrorHandler provideRxErrorHandler() {
            return Preconditions.checkNotNull(
                    component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    //image
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        @Override
        public  ImageLoader get() {
            return provideImageLoader();
        }


        ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        public  ImageLoader provideImageLoader() {
            return Preconditions.checkNotNull(
                    component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    //app
    private static class AppManagerProvider implements Provider<IntegrationConfig> {
        private final AppComponent component;

        @Override
        public  IntegrationConfig get() {
            return provideAppManager();
        }


        AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        /**
         * Feeds the presenter factory's final argument from AppComponent.integrationConfig(),
         * failing with NullPointerException when that returns null.
         */
        public  IntegrationConfig provideAppManager() {
            return Preconditions.checkNotNull(
                    component.integrationConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
