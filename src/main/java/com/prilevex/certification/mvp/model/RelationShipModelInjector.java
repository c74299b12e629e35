/*
 * Writes the gson and application fields straight into a RelationShipModel once it has been
 * constructed.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RelationShipModelInjector {
    public static void injectGson(RelationShipModel instance, Gson gson) {
        instance.gson = gson;
    }
    public static void injectApplication(RelationShipModel instance, Application application) {
        instance.application = application;
    }
}
