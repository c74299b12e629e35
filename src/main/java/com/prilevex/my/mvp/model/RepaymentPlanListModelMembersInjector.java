/*
 * Assigns a given Gson or Application straight to a RepaymentPlanListModel's fields;
 * RepaymentPlanListModelFactory calls both after constructing the model.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RepaymentPlanListModelMembersInjector {
  public static void injectGson(RepaymentPlanListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RepaymentPlanListModel instance, Application application) {
    instance.application = application;
  }
}
