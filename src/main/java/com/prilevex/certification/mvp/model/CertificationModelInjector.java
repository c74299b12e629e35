/*
 * Writes the package-private gson and application fields of a CertificationModel directly from the
 * same package, replacing any earlier value.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CertificationModelInjector {

    public static void injectGson(CertificationModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(CertificationModel instance, Application application) {
        instance.application = application;
    }

}
