/*
 * Binds CodeVerifyActivity's views by id and wires the countdown label's click to onViewClick
 * through a debouncing listener, which drops rapid repeat taps. The constructor fills the
 * activity's fields, and unbind clears those fields and the listener.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.my.R;
import com.prilevex.my.mvp.ui.widget.CodeInputEditText;

public class CodeVerifyActivity_ViewBinding implements Unbinder {
    private CodeVerifyActivity target;

    private View countDownView;

    @UiThread
    public CodeVerifyActivity_ViewBinding(final CodeVerifyActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when an id is missing from the layout, so every bound view has to
        // exist there.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.my_ac_code_verify_edit_text, "field 'mEditText'", CodeInputEditText.class);
        view = Utils.findRequiredView(source, R.id.my_ac_code_verify_count_down, "field 'mTvCountDown' and method 'onViewClick'");
        target.mTvCountDown = Utils.castView(view, R.id.my_ac_code_verify_count_down, "field 'mTvCountDown'", TextView.class);
        // Kept so unbind can detach the click listener afterwards.
        countDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTip = Utils.findRequiredViewAsType(source, R.id.my_ac_code_verify_tip, "field 'mTip'", TextView.class);
        target.mSendRemind = Utils.findRequiredViewAsType(source, R.id.my_ac_code_verify_send_remind, "field 'mSendRemind'", TextView.class);
        target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.my_ac_code_verify_key_board, "field 'mKeyboard'", DBSafeNumberKeyboard.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeVerifyActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mTvCountDown = null;
        target.mTip = null;
        target.mSendRemind = null;
        target.mKeyboard = null;

        // Removing the listener drops the view's reference to the activity.
        countDownView.setOnClickListener(null);
        countDownView = null;
    }
}
