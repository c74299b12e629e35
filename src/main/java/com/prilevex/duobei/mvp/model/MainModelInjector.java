/*
 * Assigns MainModel's package-private fields directly; the factory calls both right after
 * constructing the model.
 */
package com.prilevex.duobei.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MainModelInjector {

  public static void injectGson(MainModel model, Gson gson) {
    model.gson = gson;
  }

  public static void injectApplication(MainModel model, Application application) {
    model.application = application;
  }
}
