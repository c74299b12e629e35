/*
 * Gives a constructed ForgetPasswordModel its gson and application by writing the package-private
 * fields from inside the same package.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ForgetPasswordModelMembersInjector {

    public static void injectGson(ForgetPasswordModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ForgetPasswordModel instance, Application application) {
        instance.application = application;
    }
}
