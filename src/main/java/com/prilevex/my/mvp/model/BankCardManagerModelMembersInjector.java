/*
 * Writes the package-private gson and application fields of an already built BankCardManagerModel,
 * which it can reach only because it shares that class's package.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class BankCardManagerModelMembersInjector {

    public static void injectGson(BankCardManagerModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(BankCardManagerModel instance, Application application) {
        instance.application = application;
    }
}
