/*
 * Writes gson and application straight into a ForgetPayPwdToUpdateModel; both fields are
 * package-private, so this class must stay in the model's package.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ForgetPayPwdToUpdateModelMembersInjector {

    public static void injectGson(ForgetPayPwdToUpdateModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ForgetPayPwdToUpdateModel instance, Application application) {
        instance.application = application;
    }
}
