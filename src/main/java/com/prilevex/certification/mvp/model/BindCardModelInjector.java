/*
 * Sets the package-private gson and application fields of a BindCardModel directly from the same
 * package, overwriting any earlier value.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class BindCardModelInjector {

    public static void injectGson(BindCardModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(BindCardModel instance, Application application) {
        instance.application = application;
    }

}
