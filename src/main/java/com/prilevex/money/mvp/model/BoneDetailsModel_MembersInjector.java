/*
 * Static setters that write the gson and application fields of a BoneDetailsModel through
 * package-private access.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class BoneDetailsModel_MembersInjector {
  public static void injectGson(BoneDetailsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BoneDetailsModel instance, Application application) {
    instance.application = application;
  }
}
