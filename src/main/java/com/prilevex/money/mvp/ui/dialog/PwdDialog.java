/*
 * Shows a bottom-anchored password dialog. A custom number keyboard types into a password field,
 * and each time the field reaches six characters the text goes to a caller-supplied listener.
 * Callers open it through showDialog, which stores the listener and a type before showing it. The
 * type only chooses which analytics point the forgot-password link reports. The generated binding
 * fills the view fields, and initView then links the keyboard to the field and installs the length
 * watcher.
 */
package com.prilevex.money.mvp.ui.dialog;

import com.prilevex.commonres.dialog.BaseFragmentDialog;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.money.R;
import com.prilevex.money.R2;
import com.prilevex.money.widget.PasswordEditText;

public class PwdDialog extends BaseFragmentDialog {


    @BindView(R2.id.money_num)
    DBSafeNumberKeyboard moneyNum;
    @BindView(R2.id.money_et_pwd)
    PasswordEditText moneyEtPwd;
    @BindView(R2.id.money_remenber)
    TextView moneyRemenber;
    @BindView(R2.id.money_back)
    ImageView moneyBack;
    @BindView(R2.id.error)
    TextView error;
    /**
     * Set only by showDialog, and the text watcher calls it without a check, so the dialog must be
     * opened through showDialog.
     */
    PasswordListener listener;
    /**
     * A value of 1 makes the forgot-password click report the "jq" point; any other value reports
     * "hk".
     */
    int type;

    /**
     * Makes the error label visible with the given text; nothing in this class hides it again, so
     * it stays until the dialog is rebuilt.
     */
    public void showError(String s) {
        error.setVisibility(View.VISIBLE);
        error.setText(s);
    }


    @OnClick({R2.id.money_back, R2.id.money_remenber})
    public void onViewClicked(View view) {

        // The back icon closes the dialog, while the forgot-password link reports a point and
        // opens the reset screen without dismissing, so the dialog is still there on return.
        if (view.getId() == R.id.money_back) {
            dismiss();
        } else if (view.getId() == R.id.money_remenber) {
            if (type == 1) {
                PointReporter.reportPoint("jq", "click_jq_wjmm");
            } else {
                PointReporter.reportPoint("hk", "click_hk_wjmm");
            }
            Navigator.navigate(getActivity(), "/my/ForgetPasswordActivity");
        }
    }

    public void showDialog(PasswordListener listener, FragmentManager myfragmentManager, int type) {
        // Both fields are assigned before show so they are already set when input can start
        // arriving.
        this.listener = listener;
        this.type = type;
        show(myfragmentManager, "pwd");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.money_keyboard_pay;
    }

    @Override
    protected void initView() {

        // Routes key presses from the on-screen keypad into the password field instead of the
        // system keyboard.
        DBSafeNumberKeyboard.attachEditText(moneyNum, moneyEtPwd);

        moneyEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Checked on every change, so typing six digits calls inputFinish once; deleting
                // one digit and typing another calls it again with the new six-digit text.
                if(moneyEtPwd.length() == 6){
                    listener.inputFinish(moneyEtPwd.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        // Touches outside do not cancel, so the back icon is the only in-dialog way to close.
        return false;
    }

    public interface PasswordListener {
        void inputFinish(String password);
    }
}
