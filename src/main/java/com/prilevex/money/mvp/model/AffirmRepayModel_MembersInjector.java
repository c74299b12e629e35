/*
 * Static setters that write the gson and application fields of an AffirmRepayModel through
 * package-private access.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class AffirmRepayModel_MembersInjector {
  public static void injectGson(AffirmRepayModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AffirmRepayModel instance, Application application) {
    instance.application = application;
  }
}
