package com.prilevex.trial.view;

import android.content.Context;

import com.prilevex.trial.widget.OnPasswordInputFinish;

/**
 * 支付时输入支付密码: 输满 6 位回调 onSure, 取消回调 onGbi
 */
public class PayPasswordView extends PasswordView {

    public interface onSureBackListener {
        void onSure(String payPassword);

        void onGbi();
    }

    public PayPasswordView(Context context) {
        super(context);
    }

    public void setListener(final onSureBackListener listener) {
        setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                listener.onSure(getStrPassword());
            }

            @Override
            public void outfo() {
                listener.onGbi();
            }

            @Override
            public void forgetPwd() {
                listener.onGbi();
            }
        });
    }
}
