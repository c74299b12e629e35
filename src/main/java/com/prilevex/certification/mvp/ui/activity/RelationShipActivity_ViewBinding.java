/*
 * Connects RelationShipActivity's rvLableList field to the rv_lable_list view of a layout, and
 * clears it again on unbind.
 */
package com.prilevex.certification.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.certification.R;

public class RelationShipActivity_ViewBinding implements Unbinder {
  private RelationShipActivity target;

  @UiThread
  public RelationShipActivity_ViewBinding(RelationShipActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a RecyclerView, naming the field in the message.
    target.rvLableList = Utils.findRequiredViewAsType(source, R.id.rv_lable_list, "field 'rvLableList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationShipActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLableList = null;
  }
}
