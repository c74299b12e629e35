/*
 * Assigns a provided Gson or Application directly to a LoanRecordModel's fields;
 * LoanRecordModelFactory calls both after building the model.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class LoanRecordModelMembersInjector {
  public static void injectGson(LoanRecordModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LoanRecordModel instance, Application application) {
    instance.application = application;
  }
}
