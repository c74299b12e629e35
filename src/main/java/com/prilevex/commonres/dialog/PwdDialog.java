package com.prilevex.commonres.dialog;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.prilevex.commonres.R;
import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.commonres.view.UpdatePayPasswordEditText;

/**
 * 支付密码弹框: 安全键盘输入 6 位密码, 输满回调; 可点击忘记密码
 */
public class PwdDialog extends BaseFragmentDialog {
    private OnForgetClickListener onForgetClickListener;
    private OnPasswordListener onPasswordListener;

    public interface OnForgetClickListener {
        void onClick();
    }

    public interface OnPasswordListener {
        void onPassword(String password);
    }

    public PwdDialog() {
    }

    public PwdDialog(Activity activity) {
    }

    public PwdDialog setOnClickListener(OnForgetClickListener listener) {
        this.onForgetClickListener = listener;
        return this;
    }

    public void show(OnPasswordListener listener, FragmentManager fragmentManager) {
        this.onPasswordListener = listener;
        show(fragmentManager, "PwdDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_dialog_pwd;
    }

    @Override
    protected void initView() {
        UpdatePayPasswordEditText editText = rootView.findViewById(R.id.public_pwd_et);
        DBSafeNumberKeyboard.attachEditText((DBSafeNumberKeyboard) rootView.findViewById(R.id.public_pwd_keyboard), editText);
        editText.setOnPasswordFullListener(new UpdatePayPasswordEditText.OnPasswordFullListener() {
            @Override
            public void onPasswordFull(String password) {
                if (onPasswordListener != null) {
                    onPasswordListener.onPassword(password);
                }
            }
        });
        rootView.findViewById(R.id.public_pwd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.public_pwd_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onForgetClickListener != null) {
                    onForgetClickListener.onClick();
                }
            }
        });
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
