/*
 * Binds MainActivity's pager, bottom navigation bar and root layout from the inflated view in the
 * constructor, and clears them in unbind(). No click listeners are installed, so unbind() only
 * nulls the three fields. Calling unbind() a second time throws IllegalStateException because
 * target is already null.
 */
package com.prilevex.trial.ui.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.prilevex.trial.R;
import com.prilevex.trial.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.viewpagerOne = Utils.findRequiredViewAsType(source, R.id.viewpager_one, "field 'viewpagerOne'", NoScrollViewPager.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes a repeated unbind() fail.
        this.target = null;

        target.viewpagerOne = null;
        target.bottomNavigationBar = null;
        target.activityMain = null;
    }
}
