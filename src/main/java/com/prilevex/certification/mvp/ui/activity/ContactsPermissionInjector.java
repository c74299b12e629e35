/*
 * Assigns the given RxPermissions to a ContactsActivity's rxPermissions field in one static call.
 */
package com.prilevex.certification.mvp.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ContactsPermissionInjector {
    public static void injectPermissions(ContactsActivity target, RxPermissions rxPermissions) {
        target.rxPermissions = rxPermissions;
    }
}
