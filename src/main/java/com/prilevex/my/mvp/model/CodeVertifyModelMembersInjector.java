package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Direct assignment, so CodeVertifyModel's fields must remain package-visible.
 */
public final class CodeVertifyModelMembersInjector {

    public static void injectGson(CodeVertifyModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(CodeVertifyModel instance, Application application) {
        instance.application = application;
    }
}
