/*
 * Builds the certification graph from an AppComponent and an AuthGroupContract.View2, then binds
 * the resulting presenter into a CertificationFragment. Construction goes through the Builder,
 * which refuses null or missing inputs. Next, initialize assigns every provider once, and
 * injectCertificationFragment reads the presenter from that wiring. Six forwarding providers query
 * AppComponent on every get. The model and presenter providers sit behind DoubleCheck, so each is
 * built at most once for this component.
 */
package com.prilevex.certification.mvp.component;

import android.app.Application;

import com.prilevex.certification.mvp.contract.AuthGroupContract;
import com.prilevex.certification.mvp.model.CertificationModel;
import com.prilevex.certification.mvp.model.CertificationModelFactory;
import com.prilevex.certification.mvp.presenter.CertificationPresenter;
import com.prilevex.certification.mvp.presenter.CertificationPresenter_Factory;
import com.prilevex.certification.mvp.ui.fragment.CertificationFragment;
import com.prilevex.commonsdk.base.FragmentPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCertificationComponent implements CertificationComponent {
  private IntegrationHelperProvider integrationHelperProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * After its first get this returns one CertificationModel, produced by CertificationModelFactory
   * from the HttpClientManager, Gson and Application providers.
   */
  private Provider<CertificationModel> certificationModelProvider;

  /**
   * Holds the view given to module(). Although named after the module, it yields that
   * AuthGroupContract.View2 object on every get.
   */
  private Provider<AuthGroupContract.View2> certificationModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private IntegrationProvider integrationProvider;

  /**
   * Cached presenter: repeated inject calls on one component all receive the same
   * CertificationPresenter.
   */
  private Provider<CertificationPresenter> certificationPresenterProvider;

  private DaggerCertificationComponent(Builder builder) {
    initialize(builder);
  }

  public static CertificationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each field is set before it is passed to a factory. The model provider must exist before the
   * presenter factory, which takes it as its first argument, and the application provider is
   * shared by both factories.
   */
  private void initialize(final Builder builder) {
    this.integrationHelperProvider = new IntegrationHelperProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.certificationModelProvider =
        DoubleCheck.provider(
            CertificationModelFactory.create(
                integrationHelperProvider, gsonProvider, applicationProvider));
    // The view was already null-checked by the builder, so wrapping it here cannot meet a missing
    // value.
    this.certificationModuleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.certificationPresenterProvider =
        DoubleCheck.provider(
            CertificationPresenter_Factory.create(
                (Provider) certificationModelProvider,
                certificationModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                integrationProvider));
  }

  @Override
  public void inject(CertificationFragment activity) {
    injectCertificationFragment(activity);
  }

  /**
   * Fetches the cached presenter, creating it and its model on first use, and hands it to
   * FragmentPresenterBinder. A second fragment injected through the same component receives that
   * same presenter.
   */
  @CanIgnoreReturnValue
  private CertificationFragment injectCertificationFragment(CertificationFragment instance) {
    FragmentPresenterBinder.bindPresenter(instance, certificationPresenterProvider.get());
    return instance;
  }

  /**
   * Accumulates the AppComponent and view. The setters can be called in either order, and calling
   * one twice keeps the later value.
   */
  private static final class Builder implements CertificationComponent.Builder {
    private AppComponent appComponent;

    private AuthGroupContract.View2 module;

    @Override
    public CertificationComponent.Builder module(AuthGroupContract.View2 module) {
      // Null is rejected immediately with a NullPointerException, so build only ever sees a set
      // value or none.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public CertificationComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CertificationComponent build() {
      // AppComponent is checked before the view. If neither was supplied, the error names only
      // com.prilevex.frameo.di.component.AppComponent. If only the view is missing, the message
      // becomes "com.prilevex.certification.mvp.contract.AuthGroupContract.View2 must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            AuthGroupContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertificationComponent(this);
    }
  }

  /**
   * Forwarding provider with no cache: each get calls AppComponent.application() again. A null
   * there becomes a NullPointerException carrying the text below. The model and presenter
   * factories both receive this provider.
   */
  private static class ApplicationProvider implements Provider {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the model factory, asking AppComponent for its HttpClientManager on every get.
   */
  private static class IntegrationHelperProvider implements Provider {
    private final AppComponent appComponent;

    IntegrationHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientManager get() {
      return Preconditions.checkNotNull(
          appComponent.httpClientManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the presenter factory, and does not store the ImageLoader between calls.
   */
  private static class ImageLoaderProvider implements Provider {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IntegrationProvider implements Provider {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntegrationConfig get() {
      return Preconditions.checkNotNull(
          appComponent.integrationConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
