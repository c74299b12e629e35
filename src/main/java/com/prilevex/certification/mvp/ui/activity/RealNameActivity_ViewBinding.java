/*
 * Binds RealNameActivity to its layout. The two card images, the submit button and the edit icon
 * get debounced click listeners that all call onViewClicked. The watermark images and the two text
 * fields are only looked up and assigned. The iv_edit view has no field on the activity, so only
 * this class holds it, for unbind. unbind clears the activity fields and listeners once; a second
 * call throws IllegalStateException.
 */
package com.prilevex.certification.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.certification.R;
import com.prilevex.commonres.view.NoDoubleClickButton;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View ivCardFrontView;

  private View ivCardBackView;

  private View ivEditView;

  private View btnSubmitView;

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with a message naming the field and method,
    // rather than later at a click.
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'cardFront' and method 'onViewClicked'");
    target.cardFront = Utils.castView(view, R.id.iv_card_front, "field 'cardFront'", ImageView.class);
    ivCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'cardBack' and method 'onViewClicked'");
    target.cardBack = Utils.castView(view, R.id.iv_card_back, "field 'cardBack'", ImageView.class);
    ivCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views take no events, so no reference to them is kept for unbind.
    target.watermakeFront = Utils.findRequiredViewAsType(source, R.id.iv_front_watermark, "field 'watermakeFront'", ImageView.class);
    target.watermakeBack = Utils.findRequiredViewAsType(source, R.id.iv_back_watermark, "field 'watermakeBack'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", NoDoubleClickButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up without a cast, since only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardFront = null;
    target.cardBack = null;
    target.watermakeFront = null;
    target.watermakeBack = null;
    target.etName = null;
    target.etNumber = null;
    target.btnSubmit = null;

    // Listeners are removed through the stored views because the target fields are already null,
    // and ivEditView has no field at all.
    ivCardFrontView.setOnClickListener(null);
    ivCardFrontView = null;
    ivCardBackView.setOnClickListener(null);
    ivCardBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
