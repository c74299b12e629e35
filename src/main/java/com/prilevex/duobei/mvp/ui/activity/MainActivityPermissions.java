/*
 * Lets code outside MainActivity set its package-private rxPermissions field, which
 * getRxPermissions then returns.
 */
package com.prilevex.duobei.mvp.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class MainActivityPermissions {
  public static void setRxPermissions(MainActivity target,
      RxPermissions rxPermissions) {
    target.rxPermissions = rxPermissions;
  }
}
