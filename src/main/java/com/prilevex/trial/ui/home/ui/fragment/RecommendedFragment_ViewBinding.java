/*
 * Connects RecommendedFragment's ten view fields to views in an inflated layout, and later
 * disconnects them. The constructor looks up each id in the source view and writes the result into
 * the target's field; unbind reverses this by nulling every field. The fragment's fields are
 * therefore usable only between these two calls.
 */
package com.prilevex.trial.ui.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class RecommendedFragment_ViewBinding implements Unbinder {
  private RecommendedFragment target;

  @UiThread
  public RecommendedFragment_ViewBinding(RecommendedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout without any of these views fails here at binding, not
    // later at first use.
    target.ivHomeSeach = Utils.findRequiredViewAsType(source, R.id.iv_home_seach, "field 'ivHomeSeach'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgLateralSpreads = Utils.findRequiredViewAsType(source, R.id.img_lateral_spreads, "field 'imgLateralSpreads'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rvDrawer = Utils.findRequiredViewAsType(source, R.id.rv_drawer, "field 'rvDrawer'", RecyclerView.class);
    target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", TextView.class);
    target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
    target.llDrawer = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'llDrawer'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedFragment target = this.target;
    // The target reference is cleared before the fields, which makes a second unbind throw instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeSeach = null;
    target.llSearch = null;
    target.imgLateralSpreads = null;
    target.tablayout = null;
    target.viewPager = null;
    target.rvDrawer = null;
    target.tvZz = null;
    target.tvQd = null;
    target.llDrawer = null;
    target.drawerLayout = null;
  }
}
