/*
 * Stores a given Gson or Application directly in a RegisterWithLoginModel's fields;
 * RegisterWithLoginModelFactory calls both once the model is constructed.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RegisterWithLoginModelMembersInjector {
  public static void injectGson(RegisterWithLoginModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RegisterWithLoginModel instance, Application application) {
    instance.application = application;
  }
}
