/*
 * Static setters that write the gson and application fields of a BoneSucceedModel through
 * package-private access.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class BoneSucceedModel_MembersInjector {
  public static void injectGson(BoneSucceedModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BoneSucceedModel instance, Application application) {
    instance.application = application;
  }
}
