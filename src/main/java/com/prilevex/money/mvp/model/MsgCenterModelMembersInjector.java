/*
 * Writes Gson and Application into a MsgCenterModel's fields by direct assignment, storing the
 * passed value even when it is null.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MsgCenterModelMembersInjector {
  public static void injectGson(MsgCenterModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MsgCenterModel instance, Application application) {
    instance.application = application;
  }
}
