/*
 * Fills the gson and application fields of a constructed SettingModel by direct assignment to its
 * package-private fields.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SettingModelMembersInjector {

    public static void injectGson(SettingModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(SettingModel instance, Application application) {
        instance.application = application;
    }
}
