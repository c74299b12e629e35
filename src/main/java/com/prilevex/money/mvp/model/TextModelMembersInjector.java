/*
 * Assigns Gson and Application into a TextModel's fields directly, storing the passed value
 * unchanged, null included.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class TextModelMembersInjector {
  public static void injectGson(TextModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TextModel instance, Application application) {
    instance.application = application;
  }
}
