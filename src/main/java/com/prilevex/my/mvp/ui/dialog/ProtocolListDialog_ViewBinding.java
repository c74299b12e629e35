/*
 * Connects ProtocolListDialog's RecyclerView field and cancel button to its layout. The
 * constructor assigns recyclerView and forwards cancel clicks to onViewClick. unbind may run only
 * once; it nulls the field and removes the listener.
 */
package com.prilevex.my.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class ProtocolListDialog_ViewBinding implements Unbinder {
  private ProtocolListDialog target;

  private View cancelView;

  @UiThread
  public ProtocolListDialog_ViewBinding(final ProtocolListDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_dialog_protocol_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Also throws when the cancel id is absent; the string names the binding in that message.
    view = Utils.findRequiredView(source, R.id.my_dialog_protocol_list_cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared before the dialog's recyclerView is nulled through
    // it.
    ProtocolListDialog target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the reference to the dialog held by the forwarding listener.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
