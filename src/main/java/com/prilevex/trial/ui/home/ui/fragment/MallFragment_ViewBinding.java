/*
 * Assigns four views from MallFragment's layout to its fields by id and nulls them again on
 * unbind. Binding throws an exception naming the field if an id is missing or the view has the
 * wrong type.
 */
package com.prilevex.trial.ui.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, so any later unbind throws at the check below.
   */
  private MallFragment target;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.ivHomeSeach = Utils.findRequiredViewAsType(source, R.id.iv_home_seach, "field 'ivHomeSeach'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvHomeList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvHomeList'", RecyclerView.class);
    target.ibTop = Utils.findRequiredViewAsType(source, R.id.ib_top, "field 'ibTop'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeSeach = null;
    target.llSearch = null;
    target.rvHomeList = null;
    target.ibTop = null;
  }
}
