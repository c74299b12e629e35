/*
 * Binds AffirmBoneActivity to its layout through ButterKnife. The constructor finds each required
 * view by id, stores it in the activity's field, and gives six clickable views a debouncing
 * listener that forwards to onViewClicked. unbind reverses all of this, and a second call throws.
 */
package com.prilevex.money.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.DInTextView;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.prilevex.money.R;

public class AffirmBoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private AffirmBoneActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View moenyAffirmView;

  private View moneyPlanView;

  private View protocolView;

  private View repayNumView;

  private View discountView;

  private View bankView;

  /**
   * Utils.findRequiredView throws if an id is missing from source. The layout must therefore hold
   * all fourteen bound fields and the three click-only views.
   */
  @UiThread
  public AffirmBoneActivity_ViewBinding(AffirmBoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.moeny_affirm, "field 'moenyAffirm' and method 'onViewClicked'");
    // castView checks that the found view has the field's type before it is assigned.
    target.moenyAffirm = Utils.castView(view, R.id.moeny_affirm, "field 'moenyAffirm'", NoDoubleClickButton.class);
    moenyAffirmView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before doClick passes the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moneyCheckbox = Utils.findRequiredViewAsType(source, R.id.money_checkbox, "field 'moneyCheckbox'", CheckBox.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", CustomTitle.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", DInTextView.class);
    target.moneySeekbar = Utils.findRequiredViewAsType(source, R.id.money_seekbar, "field 'moneySeekbar'", SeekBar.class);
    target.moneyMoney = Utils.findRequiredViewAsType(source, R.id.money_money, "field 'moneyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_plan, "field 'moneyPlan' and method 'onViewClicked'");
    target.moneyPlan = Utils.castView(view, R.id.money_plan, "field 'moneyPlan'", TextView.class);
    moneyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dayRate = Utils.findRequiredViewAsType(source, R.id.dayRate, "field 'dayRate'", TextView.class);
    target.serviceFee = Utils.findRequiredViewAsType(source, R.id.serviceFee, "field 'serviceFee'", TextView.class);
    target.auNper = Utils.findRequiredViewAsType(source, R.id.auNper, "field 'auNper'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.couponNum, "field 'couponNum'", TextView.class);
    target.arrivalAmount = Utils.findRequiredViewAsType(source, R.id.arrivalAmount, "field 'arrivalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onViewClicked'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for clicks only; no activity field holds these three views.
    view = Utils.findRequiredView(source, R.id.money_repayNum, "method 'onViewClicked'");
    repayNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_discount, "method 'onViewClicked'");
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_bank, "method 'onViewClicked'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The null check makes a second unbind throw. Clearing target before the other work marks this
   * binding as spent.
   */
  @Override
  @CallSuper
  public void unbind() {
    AffirmBoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity no longer holds the views.
    target.moenyAffirm = null;
    target.moneyCheckbox = null;
    target.moneyTitle = null;
    target.tvMoney = null;
    target.moneySeekbar = null;
    target.moneyMoney = null;
    target.moneyPlan = null;
    target.dayRate = null;
    target.serviceFee = null;
    target.auNper = null;
    target.bankName = null;
    target.couponNum = null;
    target.arrivalAmount = null;
    target.protocol = null;

    // Removes each listener so the views no longer refer to the activity through this binding.
    moenyAffirmView.setOnClickListener(null);
    moenyAffirmView = null;
    moneyPlanView.setOnClickListener(null);
    moneyPlanView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    repayNumView.setOnClickListener(null);
    repayNumView = null;
    discountView.setOnClickListener(null);
    discountView = null;
    bankView.setOnClickListener(null);
    bankView = null;
  }
}
