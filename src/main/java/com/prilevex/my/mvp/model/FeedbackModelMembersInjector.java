/*
 * Fills gson and application on a constructed FeedbackModel by direct assignment to its
 * package-private fields.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class FeedbackModelMembersInjector {

    public static void injectGson(FeedbackModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(FeedbackModel instance, Application application) {
        instance.application = application;
    }
}
