/*
 * Builds a DiscountCouponModel with its three dependencies. The HTTP client manager is passed to
 * the constructor, and then Gson and the Application are written into fields through
 * DiscountCouponModelMembersInjector. Each get() call reads all three providers again and returns
 * a new model. create() only stores the providers, and the static newInstance() does the wiring so
 * callers can use it without a factory object.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountCouponModelFactory implements Factory {
  /**
   * The providers are stored unresolved, so no dependency is fetched until get() or newInstance()
   * runs.
   */
  private final Provider<HttpClientManager> serviceProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DiscountCouponModelFactory(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiscountCouponModel get() {
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static DiscountCouponModel newInstance(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The constructor runs first and the field writes come after it, so the gson and application
    // fields stay null until both injector calls have returned.
    DiscountCouponModel instance = new DiscountCouponModel(serviceProvider.get());
    DiscountCouponModelMembersInjector.injectGson(instance, gsonProvider.get());
    DiscountCouponModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DiscountCouponModelFactory create(Provider<HttpClientManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DiscountCouponModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }
}
