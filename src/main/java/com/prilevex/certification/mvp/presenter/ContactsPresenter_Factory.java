/*
 * Builds ContactsPresenter instances, typed on UrgentContactsContract, for Dagger's Factory
 * interface from six providers. create wraps the providers, and each get call runs newPresenter
 * and then newInstance. newInstance gives the model and view to the constructor, then passes the
 * four remaining dependencies to ContactsPresenter_MembersInjector to be written into fields.
 * Nothing is cached between calls, so each get returns a new presenter.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.mvp.contract.UrgentContactsContract;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Keeps providers, not values, so dependencies are looked up every time a presenter is built.
 */
public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  /**
   * The model and view providers (this and the next field) supply constructor arguments; the other
   * four supply fields set after construction.
   */
  private final Provider<UrgentContactsContract.Model> modelProvider;

  private final Provider<UrgentContactsContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IntegrationConfig> appManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved while the factory is being
   * created.
   */
  public ContactsPresenter_Factory(
      Provider<UrgentContactsContract.Model> modelProvider,
      Provider<UrgentContactsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ContactsPresenter get() {
    // Forwards to newPresenter so there is one construction path for Dagger and for direct
    // callers.
    return newPresenter();
  }

  public ContactsPresenter newPresenter() {
    return newInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls each provider's get once per presenter, in order: model and view for the constructor,
   * then error handler, application, image loader and app manager. Since the fields are injected
   * after the constructor returns, ContactsPresenter's constructor cannot use those injected
   * values.
   */
  public static ContactsPresenter newInstance(
      Provider<UrgentContactsContract.Model> modelProvider,
      Provider<UrgentContactsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    ContactsPresenter instance = new ContactsPresenter(modelProvider.get(), viewProvider.get());
    ContactsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ContactsPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ContactsPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ContactsPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers only; resolution waits until get.
   */
  public static ContactsPresenter_Factory create(
      Provider<UrgentContactsContract.Model> modelProvider,
      Provider<UrgentContactsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<IntegrationConfig> appManagerProvider) {
    return new ContactsPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
