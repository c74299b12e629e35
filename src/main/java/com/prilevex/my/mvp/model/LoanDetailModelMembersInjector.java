/*
 * Assigns gson and application on an existing LoanDetailModel by direct access to its
 * package-private fields.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class LoanDetailModelMembersInjector {

    public static void injectGson(LoanDetailModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(LoanDetailModel instance, Application application) {
        instance.application = application;
    }
}
