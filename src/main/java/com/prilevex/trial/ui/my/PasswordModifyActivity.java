/*
 * Sets the payment password. When the PasswordView reports that input is complete, its text goes
 * to PasswordModifyPresenter.setPayPassword. onPasswordSet receives the result code, and only code
 * 1000 shows the success toast and closes the screen. The view's other callbacks either close the
 * screen or show a toast for the forgotten-password action. Views are assigned by
 * PasswordModifyActivity_ViewBinding before initData uses them.
 */
package com.prilevex.trial.ui.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.prilevex.trial.R;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.ui.my.presenter.PasswordModifyPresenter;
import com.prilevex.trial.view.PasswordView;
import com.prilevex.trial.widget.OnPasswordInputFinish;

public class PasswordModifyActivity extends AuditBaseActivity {
    @BindView(R.id.pwd_view)
    PasswordView pwdView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The cast to PasswordModifyPresenter in the input-finished callback relies on this returning
     * that type.
     */
    public Object newPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_modify;
    }

    @Override
    public void initData(Bundle state) {
        initToolbar();
        // The listener is set after the toolbar so it is in place before the user can type. The
        // input-finished callback reads the current password text at the moment input completes.
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                ((PasswordModifyPresenter) getPresenter()).setPayPassword(pwdView.getStrPassword());
            }

            // outfo leaves without saving, simply by finishing the activity.
            @Override
            public void outfo() {
                finish();
            }

            // The forgotten-password action only shows a short toast and starts nothing else.
            @Override
            public void forgetPwd() {
                Toast.makeText(PasswordModifyActivity.this, "忘记密码", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void initToolbar() {

        toolbarTitle.setText("支付密码设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // 1000 marks a successfully saved password
    public void onPasswordSet(int responseAuditMessage){
        // Any other code is ignored, so the screen stays open with no message and the user can
        // enter the password again.
        if (responseAuditMessage==1000) {
            getToastView().showToast("密码设置成功");
            finish();
        }
    }

    public PasswordModifyPresenter createPresenter() {
        return new PasswordModifyPresenter();
    }
}
