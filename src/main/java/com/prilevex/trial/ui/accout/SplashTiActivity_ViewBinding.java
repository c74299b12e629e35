/*
 * Binds SplashTiActivity's two view fields, a TextView and a LinearLayout, from a source view;
 * unbind nulls them and throws if it is called a second time.
 */
package com.prilevex.trial.ui.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class SplashTiActivity_ViewBinding implements Unbinder {
  private SplashTiActivity target;

  @UiThread
  public SplashTiActivity_ViewBinding(SplashTiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.tvSplashSecond = Utils.findRequiredViewAsType(source, R.id.tv_splash_second, "field 'tvSplashSecond'", TextView.class);
    target.allSplashButton = Utils.findRequiredViewAsType(source, R.id.all_splash_button, "field 'allSplashButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashTiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSplashSecond = null;
    target.allSplashButton = null;
  }
}
