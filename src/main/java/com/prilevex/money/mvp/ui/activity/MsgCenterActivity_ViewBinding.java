/*
 * Looks up the message center's title, list, image and text views by id in a source view and
 * stores them in the activity's fields. unbind clears those fields again. The constructor is
 * marked for the UI thread, and unbind may run only once per binding.
 */
package com.prilevex.money.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.money.R;

/**
 * 消息中心
 */
public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type. The quoted field name goes into the
    // error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTitle.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvMsg = null;
    target.iv = null;
    target.tv = null;
  }
}
