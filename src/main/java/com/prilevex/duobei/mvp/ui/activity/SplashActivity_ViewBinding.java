/*
 * Looks up SplashActivity's advert image, countdown label and advert container in a root view,
 * assigns them to its fields, and sends clicks on the image and label to onViewClicked. It keeps
 * its own references to the two clickable views so unbind can detach their listeners after
 * clearing the activity's fields. unbind may run once; a second call finds target null and throws.
 */
package com.prilevex.duobei.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.duobei.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View pictureView;

  private View countDownView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so if the id is missing the message
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    pictureView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This target is the constructor parameter captured by the listener, not the field that
        // unbind sets to null.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdvertise = Utils.findRequiredViewAsType(source, R.id.ll_advertise, "field 'llAdvertise'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvCountDown = null;
    target.llAdvertise = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    pictureView.setOnClickListener(null);
    pictureView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
  }
}
