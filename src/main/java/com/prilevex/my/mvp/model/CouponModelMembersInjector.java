/*
 * Sets the two package-private fields of a CouponModel that already exists; it is called once per
 * field right after construction.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CouponModelMembersInjector {

    public static void injectGson(CouponModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(CouponModel instance, Application application) {
        instance.application = application;
    }
}
