/*
 * Sets the package-private gson and application fields of an H5AuthModel directly from the same
 * package, overwriting any earlier value.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class H5AuthModelInjector {

    public static void injectGson(H5AuthModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(H5AuthModel instance, Application application) {
        instance.application = application;
    }

}
