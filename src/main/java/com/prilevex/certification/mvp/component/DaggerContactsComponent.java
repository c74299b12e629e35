/*
 * Assembles the contacts screen from an AppComponent and an UrgentContactsContract.View2. It gives
 * a ContactsActivity both a presenter and an RxPermissions object. The Builder validates the
 * inputs, and initialize wires every provider once in the constructor. injectContactsActivity then
 * binds the presenter first and injects permissions second. Forwarding providers query
 * AppComponent on each get. The model, presenter and RxPermissions providers are wrapped in
 * DoubleCheck, so each object is made once per component.
 */
package com.prilevex.certification.mvp.component;

import android.app.Application;

import com.prilevex.certification.mvp.contract.UrgentContactsContract;
import com.prilevex.certification.mvp.permission.ContactsPermissionFactory;
import com.prilevex.certification.mvp.model.ContactsModel;
import com.prilevex.certification.mvp.model.ContactsModelFactory;
import com.prilevex.certification.mvp.presenter.ContactsPresenter;
import com.prilevex.certification.mvp.presenter.ContactsPresenter_Factory;
import com.prilevex.certification.mvp.ui.activity.ContactsActivity;
import com.prilevex.certification.mvp.ui.activity.ContactsPermissionInjector;
import com.prilevex.commonsdk.base.ActivityPresenterBinder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerContactsComponent implements ContactsComponent {
  private IntegrationHelperProvider integrationHelperProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * First get makes a ContactsModel through ContactsModelFactory using the HttpClientManager, Gson
   * and Application providers, and every later get reuses that instance.
   */
  private Provider<ContactsModel> contactsModelProvider;

  /**
   * Yields the builder's view object on every get. Both the presenter factory and the permission
   * factory read from it.
   */
  private Provider<UrgentContactsContract.View2> contactsModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private IntegrationProvider integrationProvider;

  /**
   * Cached so that every inject through this component binds the same ContactsPresenter.
   */
  private Provider<ContactsPresenter> contactsPresenterProvider;

  /**
   * Also cached, so repeated injections share one RxPermissions. Its factory receives only the
   * view provider, not anything from AppComponent.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerContactsComponent(Builder builder) {
    initialize(builder);
  }

  public static ContactsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled before any factory that takes them. contactsModuleProvider must be set
   * before both the presenter and permission factories, and applicationProvider before the model
   * and presenter factories. Reordering so a factory reads an unassigned field would pass it null.
   */
  private void initialize(final Builder builder) {
    this.integrationHelperProvider = new IntegrationHelperProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.contactsModelProvider =
        DoubleCheck.provider(
            ContactsModelFactory.create(
                integrationHelperProvider, gsonProvider, applicationProvider));
    // Safe from a null instance because build refuses to proceed without a view.
    this.contactsModuleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.contactsPresenterProvider =
        DoubleCheck.provider(
            ContactsPresenter_Factory.create(
                (Provider) contactsModelProvider,
                contactsModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                integrationProvider));
    this.rxPermissionsProvider =
        DoubleCheck.provider(ContactsPermissionFactory.create(contactsModuleProvider));
  }

  @Override
  public void inject(ContactsActivity activity) {
    injectContactsActivity(activity);
  }

  /**
   * Binds the presenter through ActivityPresenterBinder, then hands the activity the RxPermissions
   * object through ContactsPermissionInjector. The first call creates the presenter, its model and
   * the permissions object. A second activity injected by the same component receives those same
   * instances.
   */
  @CanIgnoreReturnValue
  private ContactsActivity injectContactsActivity(ContactsActivity instance) {
    ActivityPresenterBinder.bindPresenter(instance, contactsPresenterProvider.get());
    ContactsPermissionInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Holds the AppComponent and view until build. The setters work in any order, and the last value
   * passed wins.
   */
  private static final class Builder implements ContactsComponent.Builder {
    private AppComponent appComponent;

    private UrgentContactsContract.View2 module;

    @Override
    public ContactsComponent.Builder module(UrgentContactsContract.View2 module) {
      // Null is rejected here with a NullPointerException, so build only distinguishes set from
      // never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ContactsComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ContactsComponent build() {
      // The AppComponent check comes first. With neither input supplied, the exception mentions
      // only com.prilevex.frameo.di.component.AppComponent. With only the view missing, the
      // message reads "com.prilevex.certification.mvp.contract.UrgentContactsContract.View2 must
      // be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            UrgentContactsContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsComponent(this);
    }
  }

  /**
   * Caches nothing: each get asks AppComponent.application() anew. A null result throws
   * NullPointerException with the message below instead of reaching the model or presenter.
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
   * Supplies the HttpClientManager that only the model factory consumes, asking AppComponent on
   * every call.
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

  /**
   * Feeds the presenter factory alone, and each get re-reads AppComponent.integrationConfig().
   */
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

  /**
   * Used only by the presenter factory. A null from AppComponent.rxErrorHandler() ends in a
   * NullPointerException with the shared message.
   */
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
