/*
 * Static setters that write the Gson and Application fields of WebViewModel directly, which works
 * because both classes share a package and the fields are package-private.
 */
package com.prilevex.webh5.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class WebViewModelMembersInjector {

    public static void injectGson(WebViewModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(WebViewModel instance, Application application) {
        instance.application = application;
    }

}
