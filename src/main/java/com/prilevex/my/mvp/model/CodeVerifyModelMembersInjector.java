package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Direct assignment, so CodeVerifyModel's fields must remain package-visible.
 */
public final class CodeVerifyModelMembersInjector {

    public static void injectGson(CodeVerifyModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(CodeVerifyModel instance, Application application) {
        instance.application = application;
    }
}
