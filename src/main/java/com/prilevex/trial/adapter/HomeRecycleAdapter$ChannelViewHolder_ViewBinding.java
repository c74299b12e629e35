/*
 * Connects ChannelViewHolder's rvChannel field to the RecyclerView with id rv_channel inside the
 * holder's item view, and clears it on unbind. If that id is missing or has another view type,
 * findRequiredViewAsType fails when the holder is built.
 */
package com.prilevex.trial.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class HomeRecycleAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  private HomeRecycleAdapter.ChannelViewHolder target;

  @UiThread
  public HomeRecycleAdapter$ChannelViewHolder_ViewBinding(HomeRecycleAdapter.ChannelViewHolder target,
      View source) {
    this.target = target;

    target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleAdapter.ChannelViewHolder target = this.target;
    // After the first unbind target is null, so any later unbind on this object throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChannel = null;
  }
}
