/*
 * Assigns gson and application directly on a BindBankCardModel after its constructor has run,
 * relying on both fields being package-private.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class BindBankCardModelMembersInjector {

    public static void injectGson(BindBankCardModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(BindBankCardModel instance, Application application) {
        instance.application = application;
    }
}
