/*
 * Builds the dependencies for UpdatePayPwdActivity. A Builder collects an AppComponent and a
 * ResetPwdView, initialize wires a provider for each dependency, and inject hands the activity an
 * UpdatePayPwdPresenter. The nested provider classes each read one app-wide object from the
 * AppComponent when asked, while the model and presenter are assembled here from those objects.
 * Both the model and the presenter are wrapped in DoubleCheck, so each component instance creates
 * at most one of each and reuses it for every later inject call.
 */
package com.prilevex.my.mvp.component;

import android.app.Application;

import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.ResetPwdContract.ResetPwdView;
import com.prilevex.my.mvp.model.UpdatePayPwdModel;
import com.prilevex.my.mvp.model.UpdatePayPwdModelFactory;
import com.prilevex.my.mvp.presenter.UpdatePayPwdPresenter;
import com.prilevex.my.mvp.presenter.UpdatePayPwdPresenterFactory;
import com.prilevex.my.mvp.ui.activity.UpdatePayPwdActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUpdatePayPwdComponent implements UpdatePayPwdComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<UpdatePayPwdModel> modelProvider;

  private Provider<ResetPwdView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<UpdatePayPwdPresenter> presenterProvider;

  private DaggerUpdatePayPwdComponent(Builder builder) {

    initialize(builder);
  }

  public static UpdatePayPwdComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The model factory takes the repository, Gson and application providers,
   * and the presenter factory takes modelProvider and viewProvider, so moving an assignment below
   * the line that uses it would pass null into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider keeps the first UpdatePayPwdModel the factory makes, so the presenter
    // and any later get() share that one instance.
    this.modelProvider = DoubleCheck.provider(UpdatePayPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is the fixed object given to the builder, and InstanceFactory returns that same
    // object on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter is cached the same way, so every inject call on this component binds the same
    // UpdatePayPwdPresenter. applicationProvider is shared between the model factory and this one.
    this.presenterProvider = DoubleCheck.provider(UpdatePayPwdPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(UpdatePayPwdActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private UpdatePayPwdActivity injectActivity(UpdatePayPwdActivity instance) {
    // The first get() here is what creates the model and presenter; later calls reuse them. The
    // presenter is then passed with the activity to ActivityPresenterBinder.bindPresenter.
    ActivityPresenterBinder.bindPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null with a NullPointerException from Preconditions. build throws
   * IllegalStateException naming the missing type if either value was never set, so a component
   * cannot exist without both.
   */
  private static final class Builder implements UpdatePayPwdComponent.Builder {
    private ResetPwdView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Despite its name, module supplies the view that later becomes viewProvider.
     */
    @Override
    public Builder module(ResetPwdView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UpdatePayPwdComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ResetPwdView.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdatePayPwdComponent(this);
    }
  }

  /**
   * Each provider class below keeps the AppComponent and calls its accessor on every get(), with
   * no caching of its own. A null result fails at once with a NullPointerException carrying the
   * given message instead of reaching a factory.
   */
  private static class RepositoryManagerProvider implements Provider<HttpClientManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      return Preconditions.checkNotNull(appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The IntegrationConfig from the AppComponent is exposed under the name appManagerProvider and
   * is the last argument to the presenter factory.
   */
  private static class AppManagerProvider implements Provider<IntegrationConfig> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationConfig get() {
      return Preconditions.checkNotNull(appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
