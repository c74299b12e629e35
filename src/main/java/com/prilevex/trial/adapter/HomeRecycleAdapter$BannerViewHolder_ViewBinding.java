/*
 * Connects BannerViewHolder's banner1 field to the Banner view with id banner_1 inside the
 * holder's item view, and clears it on unbind. If that id is missing or is not a Banner,
 * findRequiredViewAsType fails when the holder is built.
 */
package com.prilevex.trial.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;
import com.youth.banner.Banner;

public class HomeRecycleAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeRecycleAdapter.BannerViewHolder target;

  @UiThread
  public HomeRecycleAdapter$BannerViewHolder_ViewBinding(HomeRecycleAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner_1, "field 'banner1'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleAdapter.BannerViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner1 = null;
  }
}
