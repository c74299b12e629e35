/*
 * Sets gson and application on an already built RepaymentPlanModel; this works because the fields
 * are package-private and this class shares the package.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RepaymentPlanModelMembersInjector {

    public static void injectGson(RepaymentPlanModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(RepaymentPlanModel instance, Application application) {
        instance.application = application;
    }
}
