/*
 * Sets the package-private gson and application fields of a PayPasswordSettingModel directly from
 * the same package, overwriting any earlier value.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class PayPasswordSettingModelInjector {

    public static void injectGson(PayPasswordSettingModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(PayPasswordSettingModel instance, Application application) {
        instance.application = application;
    }

}
