/*
 * Static setters that write the gson and application fields of an AffirmBoneModel through
 * package-private access.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class AffirmBoneModel_MembersInjector {
  public static void injectGson(AffirmBoneModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AffirmBoneModel instance, Application application) {
    instance.application = application;
  }
}
