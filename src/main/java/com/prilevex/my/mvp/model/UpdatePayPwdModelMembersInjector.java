/*
 * Assigns gson and application directly on an UpdatePayPwdModel, which requires its
 * package-private fields and this shared package.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class UpdatePayPwdModelMembersInjector {

    public static void injectGson(UpdatePayPwdModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(UpdatePayPwdModel instance, Application application) {
        instance.application = application;
    }
}
