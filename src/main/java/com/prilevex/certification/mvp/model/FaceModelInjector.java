/*
 * Sets the package-private gson and application fields of a FaceModel directly from the same
 * package, overwriting any earlier value.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class FaceModelInjector {

    public static void injectGson(FaceModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(FaceModel instance, Application application) {
        instance.application = application;
    }

}
