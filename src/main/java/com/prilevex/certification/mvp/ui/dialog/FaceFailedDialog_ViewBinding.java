/*
 * Connects FaceFailedDialog's title and content text views and sends taps on the close and submit
 * views to onViewClicked. unbind clears the fields and listeners. The two clickable views are
 * stored only here, in closeView and submitView, because unbind needs them to detach the
 * listeners.
 */
package com.prilevex.certification.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.certification.R;

public class FaceFailedDialog_ViewBinding implements Unbinder {
  private FaceFailedDialog target;

  private View closeView;
  private View submitView;

  @UiThread
  public FaceFailedDialog_ViewBinding(final FaceFailedDialog target, View source) {
    this.target = target;

    View view;
    // Both text views are required, and a missing or wrongly typed view fails here, naming the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // A debounced listener, so a quick repeated tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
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
    FaceFailedDialog target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // Each listener is cleared before its view reference is dropped, so the views stop pointing
    // back at the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
