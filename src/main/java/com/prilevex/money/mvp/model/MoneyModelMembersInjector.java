/*
 * Assigns Gson and Application directly to a MoneyModel's fields, which keeps whatever value is
 * passed, including null.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MoneyModelMembersInjector {
  public static void injectGson(MoneyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MoneyModel instance, Application application) {
    instance.application = application;
  }
}
