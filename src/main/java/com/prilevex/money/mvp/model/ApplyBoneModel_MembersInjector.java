/*
 * Static setters that write the gson and application fields of an ApplyBoneModel through
 * package-private access.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ApplyBoneModel_MembersInjector {
  public static void injectGson(ApplyBoneModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ApplyBoneModel instance, Application application) {
    instance.application = application;
  }
}
