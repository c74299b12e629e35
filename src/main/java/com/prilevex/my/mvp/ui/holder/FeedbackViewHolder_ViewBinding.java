/*
 * Wires the feedback holder to its views: the add control, the three photo image views and the
 * three slot roots as ordered lists, and three delete buttons. All delete clicks go to the
 * holder's onClick, which tells them apart by view id. The delete views are kept here only so
 * unbind can detach their listeners. unbind clears every field and listener and drops the target,
 * so calling it twice throws IllegalStateException.
 */
package com.prilevex.my.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class FeedbackViewHolder_ViewBinding implements Unbinder {
  private FeedbackViewHolder target;

  private View deleteFirstView;

  private View deleteSecondView;

  private View deleteThirdView;

  @UiThread
  public FeedbackViewHolder_ViewBinding(final FeedbackViewHolder target, View source) {
    this.target = target;

    target.mAddRoot = Utils.findRequiredViewAsType(source, R.id.my_ac_feedback_iv_add_root, "field 'mAddRoot'", RelativeLayout.class);
    deleteFirstView = Utils.findRequiredView(source, R.id.my_ac_feedback_delete_photo_first, "method 'onClick'");
    // The debouncing listener ignores clicks on bound views until the main thread has handled the
    // previous one, so a fast double tap calls onClick once.
    deleteFirstView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    deleteSecondView = Utils.findRequiredView(source, R.id.my_ac_feedback_delete_photo_second, "method 'onClick'");
    deleteSecondView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    deleteThirdView = Utils.findRequiredView(source, R.id.my_ac_feedback_delete_photo_third, "method 'onClick'");
    deleteThirdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order sets the slot index used by the holder: first is 0, second 1, third 2. The root
    // list follows the same order, so both lists index the same slot.
    target.mShowPhotoList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.my_ac_feedback_show_photo_first, "field 'mShowPhotoList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.my_ac_feedback_show_photo_second, "field 'mShowPhotoList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.my_ac_feedback_show_photo_third, "field 'mShowPhotoList'", ImageView.class));
    target.mRootList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.my_ac_feedback_photo_root_first, "field 'mRootList'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.my_ac_feedback_photo_root_secord, "field 'mRootList'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.my_ac_feedback_photo_root_third, "field 'mRootList'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddRoot = null;
    target.mShowPhotoList = null;
    target.mRootList = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listeners.
    deleteFirstView.setOnClickListener(null);
    deleteFirstView = null;
    deleteSecondView.setOnClickListener(null);
    deleteSecondView = null;
    deleteThirdView.setOnClickListener(null);
    deleteThirdView = null;
  }
}
