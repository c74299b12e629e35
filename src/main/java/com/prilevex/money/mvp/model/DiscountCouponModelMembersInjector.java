/*
 * Writes Gson and Application straight into a DiscountCouponModel's fields, storing whatever is
 * passed, null included, with no other checks.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class DiscountCouponModelMembersInjector {
  public static void injectGson(DiscountCouponModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DiscountCouponModel instance, Application application) {
    instance.application = application;
  }
}
