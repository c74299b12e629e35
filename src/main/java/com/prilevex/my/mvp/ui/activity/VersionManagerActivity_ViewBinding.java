/*
 * Binds VersionManagerActivity's two required text views with Butter Knife, with no click
 * listeners. unbind nulls both fields and throws if called again after the target has already been
 * cleared.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class VersionManagerActivity_ViewBinding implements Unbinder {
  private VersionManagerActivity target;

  @UiThread
  public VersionManagerActivity_ViewBinding(VersionManagerActivity target, View source) {
    // Kept so unbind can clear the activity's fields. unbind sets it to null to mark the bindings
    // as cleared.
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.my_ac_version_manager_label, "field 'mLabel'", TextView.class);
    target.mVersionCode = Utils.findRequiredViewAsType(source, R.id.my_ac_version_manager_code, "field 'mVersionCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionManagerActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mVersionCode = null;
  }
}
