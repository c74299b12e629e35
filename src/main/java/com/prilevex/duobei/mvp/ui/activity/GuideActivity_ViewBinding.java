/*
 * Looks up GuideActivity's viewpager in a root view by R.id.viewpager and assigns it to the field,
 * and clears that field again on unbind.
 */
package com.prilevex.duobei.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.duobei.R;
import com.prilevex.duobei.mvp.ui.view.GuideViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a GuideViewPager, so the field is not left
    // null after construction.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", GuideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is nulled by the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
