/*
 * Attaches OrderDetailsActivity's annotated fields to the views of a layout and later detaches
 * them, implementing ButterKnife's Unbinder. The constructor finds each view by id in source and
 * stores it in the matching field. unbind later sets every one of those fields back to null. Every
 * lookup is "required", so a layout without one of these ids, or with a view of another type,
 * fails while binding rather than later in initData. Because the activity reads these fields
 * without null checks, binding must finish before initData runs. Nothing may touch the views after
 * unbind.
 */
package com.prilevex.trial.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Runs on the main thread. Each call looks up an id under source and casts the result to the
   * field's type. The quoted text only labels the field in the error raised when the lookup or
   * cast fails.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
    target.toolbarActionText = Utils.findRequiredViewAsType(source, R.id.toolbar_action_text, "field 'toolbarActionText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.imgXq = Utils.findRequiredViewAsType(source, R.id.img_xq, "field 'imgXq'", ImageView.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgGoodsIcon = Utils.findRequiredViewAsType(source, R.id.img_goodsIcon, "field 'imgGoodsIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPropertyValueNames = Utils.findRequiredViewAsType(source, R.id.tv_propertyValueNames, "field 'tvPropertyValueNames'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actualAmount, "field 'tvActualAmount'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvFz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'tvFz'", TextView.class);
    target.tvGmtCreate = Utils.findRequiredViewAsType(source, R.id.tv_gmtCreate, "field 'tvGmtCreate'", TextView.class);
    // The list covers every @BindView field in the activity, including textView13 and the layout
    // containers. Adding a field there needs a matching line here and in unbind.
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.tvreason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvreason'", TextView.class);
    target.llFah = Utils.findRequiredViewAsType(source, R.id.ll_fah, "field 'llFah'", LinearLayout.class);
    target.llChengj = Utils.findRequiredViewAsType(source, R.id.ll_chengj, "field 'llChengj'", LinearLayout.class);
    target.llKd = Utils.findRequiredViewAsType(source, R.id.ll_kd, "field 'llKd'", LinearLayout.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.lladdress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'lladdress'", LinearLayout.class);
    target.llbottom_cd = Utils.findRequiredViewAsType(source, R.id.ll_bottom_cd, "field 'llbottom_cd'", LinearLayout.class);
  }

  /**
   * Releases the views so the activity no longer references them once the layout is gone.
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, so unbind is valid exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference before nulling the fields, so the binding no longer holds the
    // activity even while the fields are reset.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarClose = null;
    target.toolbarActionText = null;
    target.toolbar = null;
    target.tvState = null;
    target.imgXq = null;
    target.rlState = null;
    target.tvConsignee = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.imgGoodsIcon = null;
    target.tvTitle = null;
    target.tvPropertyValueNames = null;
    target.tvNum = null;
    target.tvTotalAmount = null;
    target.tvPreferential = null;
    target.tvActualAmount = null;
    target.tvOrderNo = null;
    target.tvFz = null;
    target.tvGmtCreate = null;
    target.textView13 = null;
    target.tvreason = null;
    target.llFah = null;
    target.llChengj = null;
    target.llKd = null;
    target.llLogistics = null;
    target.lladdress = null;
    target.llbottom_cd = null;
  }
}
