/*
 * Writes SplashModel's package-private fields directly; SplashModelFactory calls both after
 * constructing the model.
 */
package com.prilevex.duobei.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SplashModelInjector {

  public static void injectGson(SplashModel model, Gson gson) {
    model.gson = gson;
  }

  public static void injectApplication(SplashModel model, Application application) {
    model.application = application;
  }
}
