/*
 * Sets the gson or application field of a MineModel to a given value; MineModelFactory uses both
 * right after construction.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MineModelMembersInjector {
  public static void injectGson(MineModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MineModel instance, Application application) {
    instance.application = application;
  }
}
