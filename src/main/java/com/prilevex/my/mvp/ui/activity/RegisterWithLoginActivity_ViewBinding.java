/*
 * Binds the registration activity's annotated view fields by id. Clicks on the submit button, the
 * protocol text and the root layout all go to its onClick. Each listener is a
 * DebouncingOnClickListener, which ignores rapid repeat taps. The clicked views are kept so unbind
 * can detach their listeners. unbind clears every field and throws if called a second time.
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
import com.prilevex.my.mvp.ui.widget.FormatMobileEditText;

public class RegisterWithLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null here is how a repeated unbind is detected.
     */
    private RegisterWithLoginActivity target;

    /**
     * These three view references exist only so unbind can remove their click listeners.
     */
    private View submitView;
    private View protocolView;
    private View rootView;

    @UiThread
    public RegisterWithLoginActivity_ViewBinding(final RegisterWithLoginActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is absent from the layout. The quoted description
        // names the field in that error.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.my_ac_register_login_et_mobile, "field 'mEditText'", FormatMobileEditText.class);
        target.mMobileUnderLine = Utils.findRequiredView(source, R.id.my_ac_register_login_et_mobile_underline, "field 'mMobileUnderLine'");
        // One view serves both as the mSubmit field and as a click source, so it is looked up once
        // and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.my_ac_register_login_tv_submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.my_ac_register_login_tv_submit, "field 'mSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_ac_register_login_protocol, "field 'mProtocol' and method 'onClick'");
        target.mProtocol = Utils.castView(view, R.id.my_ac_register_login_protocol, "field 'mProtocol'", TextView.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.my_ac_register_login_keyboard, "field 'mKeyboard'", DBSafeNumberKeyboard.class);
        // The root layout has no field. It is bound only so its clicks reach onClick.
        view = Utils.findRequiredView(source, R.id.my_ac_register_login_ll_root, "method 'onClick'");
        rootView = view;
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
        RegisterWithLoginActivity target = this.target;
        // A second unbind fails at once instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mMobileUnderLine = null;
        target.mSubmit = null;
        target.mProtocol = null;
        target.mKeyboard = null;

        // Detaching the listeners stops late clicks from calling onClick on an activity whose view
        // fields are now null.
        submitView.setOnClickListener(null);
        submitView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
