/*
 * Sets a RepayFeedbackModel's Gson and Application fields by plain assignment, keeping null if
 * null is passed.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RepayFeedbackModelMembersInjector {
  public static void injectGson(RepayFeedbackModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RepayFeedbackModel instance, Application application) {
    instance.application = application;
  }
}
