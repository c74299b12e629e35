/*
 * Looks up nineteen views in ShoppingCartActivity's inflated layout and assigns them to the
 * activity's fields, then sets them all back to null on unbind so the activity no longer holds the
 * views. The constructor is annotated for the UI thread and expects a root view that contains
 * every id. Utils.findRequiredViewAsType throws an exception naming the field if an id is missing
 * or the view has a different type.
 */
package com.prilevex.trial.ui.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so it doubles as the already-unbound
   * flag.
   */
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvSm1 = Utils.findRequiredViewAsType(source, R.id.tv_sm1, "field 'tvSm1'", TextView.class);
    target.tvSm2 = Utils.findRequiredViewAsType(source, R.id.tv_sm2, "field 'tvSm2'", TextView.class);
    target.llEmptyCartTobuy = Utils.findRequiredViewAsType(source, R.id.ll_empty_cart_tobuy, "field 'llEmptyCartTobuy'", LinearLayout.class);
    target.llEmptyShopcart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopcart, "field 'llEmptyShopcart'", LinearLayout.class);
    // Both checkboxAll and cbAll are bound. The activity passes both to its cart adapter, and
    // enterEditMode unchecks both.
    target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    target.tvShopcartTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_total, "field 'tvShopcartTotal'", TextView.class);
    target.btnCheckOut = Utils.findRequiredViewAsType(source, R.id.btn_check_out, "field 'btnCheckOut'", Button.class);
    target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", Button.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
    target.toolbarActionText = Utils.findRequiredViewAsType(source, R.id.toolbar_action_text, "field 'toolbarActionText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flDibu = Utils.findRequiredViewAsType(source, R.id.fl_dibu, "field 'flDibu'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivEmpty = null;
    target.tvSm1 = null;
    target.tvSm2 = null;
    target.llEmptyCartTobuy = null;
    target.llEmptyShopcart = null;
    target.checkboxAll = null;
    target.tvShopcartTotal = null;
    target.btnCheckOut = null;
    target.llCheckAll = null;
    target.cbAll = null;
    target.btnDelete = null;
    target.btnCollection = null;
    target.llDelete = null;
    target.toolbarTitle = null;
    target.toolbarClose = null;
    target.toolbarActionText = null;
    target.toolbar = null;
    target.flDibu = null;
  }
}
