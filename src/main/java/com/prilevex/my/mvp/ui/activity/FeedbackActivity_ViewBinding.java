/*
 * Binds the feedback screen's text field, counter and submit button, and routes clicks on both the
 * submit button and the add-image view to onClick through debouncing listeners. Both clicked views
 * are kept so unbind can detach their listeners; unbind also nulls the fields and throws if it is
 * called twice.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View submitView;
    private View addView;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if an id is missing from the layout.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.my_ac_feedback_ev_content, "field 'mEditText'", EditText.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.my_ac_feedback_tv_content_num, "field 'mTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_ac_feedback_tv_submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.my_ac_feedback_tv_submit, "field 'mSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The add-image view has no field, only a click binding, so it is looked up just to attach
        // the listener.
        view = Utils.findRequiredView(source, R.id.my_ac_feedback_iv_add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mTextView = null;
        target.mSubmit = null;

        // Detaching both listeners drops the views' references to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
