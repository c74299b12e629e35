/*
 * Performs the view lookups for MineViewHolder. The constructor resolves each of the thirteen ids
 * in the source view and stores the result directly in the holder's package-private fields, and
 * unbind() sets them back to null. findRequiredViewAsType also checks the view's class, while the
 * two divider fields use findRequiredView because they are declared as plain View. The binding
 * holds the holder until unbind, which may succeed only once.
 */
package com.prilevex.my.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class MineViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private MineViewHolder target;

  /**
   * Must run on the UI thread. A missing id, or a view whose class does not match the field type,
   * makes the lookup throw, so the layout and the holder's field types have to agree.
   */
  @UiThread
  public MineViewHolder_ViewBinding(MineViewHolder target, View source) {
    this.target = target;

    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_header_iv_setting, "field 'mSettingBtn'", ImageView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_header_iv_avatar, "field 'mHeadImg'", ImageView.class);
    target.mAlias = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_header_tv_name, "field 'mAlias'", TextView.class);
    target.mHeadTip = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_header_tv_tip, "field 'mHeadTip'", TextView.class);
    target.mBillPlanContainer = Utils.findRequiredViewAsType(source, R.id.my_bill_plan_more_ll_container, "field 'mBillPlanContainer'", LinearLayout.class);
    target.mBillPlanMoreRoot = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_bill_plan_more_root, "field 'mBillPlanMoreRoot'", LinearLayout.class);
    target.mBillPlanMore = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_bill_plan_more, "field 'mBillPlanMore'", TextView.class);
    target.mBillPlanMarginDivision = Utils.findRequiredView(source, R.id.my_bill_plan_more_top_division, "field 'mBillPlanMarginDivision'");
    target.mBillPlanMoreDivision = Utils.findRequiredView(source, R.id.my_bill_plan_more_below_division, "field 'mBillPlanMoreDivision'");
    target.mBillPlanDetailRoot = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_detail_plan_root, "field 'mBillPlanDetailRoot'", LinearLayout.class);
    target.mRepayPlanRemind = Utils.findRequiredViewAsType(source, R.id.my_need_login_see_mine_repay_plan, "field 'mRepayPlanRemind'", TextView.class);
    target.mCurrentReplyMoney = Utils.findRequiredViewAsType(source, R.id.my_tv_current_reply_money, "field 'mCurrentReplyMoney'", TextView.class);
    target.mCurrentSurplusMoney = Utils.findRequiredViewAsType(source, R.id.my_tv_current_surplus_reply, "field 'mCurrentSurplusMoney'", TextView.class);
  }

  /**
   * Drops the holder's references to its views; after this, any show method on MineViewHolder
   * would find null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineViewHolder target = this.target;
    // A second call throws; MineViewHolder.release nulls its binder so it never gets here twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked released even though the local copy is
    // still used below.
    this.target = null;

    target.mSettingBtn = null;
    target.mHeadImg = null;
    target.mAlias = null;
    target.mHeadTip = null;
    target.mBillPlanContainer = null;
    target.mBillPlanMoreRoot = null;
    target.mBillPlanMore = null;
    target.mBillPlanMarginDivision = null;
    target.mBillPlanMoreDivision = null;
    target.mBillPlanDetailRoot = null;
    target.mRepayPlanRemind = null;
    target.mCurrentReplyMoney = null;
    target.mCurrentSurplusMoney = null;
  }
}
