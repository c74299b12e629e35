/*
 * Builds a MineModel from three providers. newInstance passes an HttpClientManager to the
 * constructor, then has MineModelMembersInjector set a Gson and an Application on the result.
 * get() and provideInstance() both call newInstance with the providers stored by the constructor,
 * and create is a static wrapper around that constructor.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.frameo.integration.HttpClientManager;
import com.google.gson.Gson;

/**
 * Builds a MineModel from three providers. Both get() and provideInstance() construct a new model on
 * every call and never cache one.
 */
public final class MineModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<HttpClientManager> httpClientManagerProvider;
  /**
   * Supplies the Gson for injectGson; the field only shares its name with the get() method.
   */
  private final javax.inject.Provider<Gson> get;
  private final javax.inject.Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public MineModelFactory(
      javax.inject.Provider<HttpClientManager> httpClientManagerProvider,
      javax.inject.Provider<Gson> get,
      javax.inject.Provider<Application> applicationProvider) {
    this.httpClientManagerProvider = httpClientManagerProvider;
    this.get = get;
    this.applicationProvider = applicationProvider;
  }

  public MineModel provideInstance() {
    return newInstance(httpClientManagerProvider, get, applicationProvider);
  }

  public static MineModel newInstance(
      javax.inject.Provider<HttpClientManager> httpClientManagerProvider,
      javax.inject.Provider<Gson> get,
      javax.inject.Provider<Application> applicationProvider) {
    // Each provider is asked once per call, and the gson and application fields are filled only
    // after the MineModel constructor has returned.
    MineModel instance = new MineModel(httpClientManagerProvider.get());
    MineModelMembersInjector.injectGson(instance, get.get());
    MineModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MineModelFactory create(
      javax.inject.Provider<HttpClientManager> httpClientManagerProvider,
      javax.inject.Provider<Gson> get,
      javax.inject.Provider<Application> applicationProvider) {
    return new MineModelFactory(httpClientManagerProvider, get, applicationProvider);
  }
}
