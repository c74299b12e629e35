package com.prilevex.trial.widget;

/**
 * 密码输入框的回调: 输满、关闭、忘记密码
 */
public interface OnPasswordInputFinish {
    void inputFinish();

    void outfo();

    void forgetPwd();
}
