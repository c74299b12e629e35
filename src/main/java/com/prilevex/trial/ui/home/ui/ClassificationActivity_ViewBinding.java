/*
 * Connects ClassificationActivity's view fields to the views in its inflated layout and later
 * disconnects them. The constructor looks up each view by id and stores it in the matching field.
 * unbind drops the target and nulls the same six fields.
 */
package com.prilevex.trial.ui.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;
import com.prilevex.trial.widget.refresh.EasyRefreshLayout;

public class ClassificationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared.
     */
    private ClassificationActivity target;

    @UiThread
    public ClassificationActivity_ViewBinding(ClassificationActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
        target.toolbarActionText = Utils.findRequiredViewAsType(source, R.id.toolbar_action_text, "field 'toolbarActionText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
        target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field cleared before the views are nulled, so a second call
        // finds null and throws instead of running twice.
        ClassificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to views it no longer
        // uses.
        target.toolbarTitle = null;
        target.toolbarClose = null;
        target.toolbarActionText = null;
        target.toolbar = null;
        target.rvClassification = null;
        target.easyRefreshLayout = null;
    }
}
