/*
 * Connects ActViewHolder's rvGoods field to the RecyclerView with id rv_bannergoods inside the
 * holder's item view, and clears it again on unbind. If that id is missing or has another view
 * type, findRequiredViewAsType fails when the holder is built.
 */
package com.prilevex.trial.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class HomeRecycleAdapter$ActViewHolder_ViewBinding implements Unbinder {
  private HomeRecycleAdapter.ActViewHolder target;

  @UiThread
  public HomeRecycleAdapter$ActViewHolder_ViewBinding(HomeRecycleAdapter.ActViewHolder target,
      View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_bannergoods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleAdapter.ActViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
  }
}
