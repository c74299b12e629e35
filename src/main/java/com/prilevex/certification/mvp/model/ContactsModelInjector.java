/*
 * Sets the package-private gson and application fields of a ContactsModel directly from the same
 * package, overwriting any earlier value.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ContactsModelInjector {

    public static void injectGson(ContactsModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ContactsModel instance, Application application) {
        instance.application = application;
    }

}
