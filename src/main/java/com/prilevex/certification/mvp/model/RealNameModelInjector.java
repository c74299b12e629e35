/*
 * Sets the gson and application fields directly on an already built RealNameModel, after its
 * constructor has run.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public  final class RealNameModelInjector {
    public static void injectGson(RealNameModel instance, Gson gson) {
        instance.gson = gson;
    }
    public static void injectApplication(RealNameModel instance, Application application) {
        instance.application = application;
    }
}
