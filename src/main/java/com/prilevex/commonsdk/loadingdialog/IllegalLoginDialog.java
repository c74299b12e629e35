/*
 * Full-screen modal dialog for the illegal-login case, offering to go to the home screen or to log
 * in again. The constructor applies the style and turns off cancel on outside touch. It then
 * builds the view and window layout through initData, which reads the protected hooks setLayoutID
 * and setGravity. Back and key presses are swallowed, so the dialog closes only through its two
 * buttons. Each button routes through Navigator and then dismisses.
 */
package com.prilevex.commonsdk.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.prilevex.commonsdk.R;
import com.prilevex.commonsdk.util.Navigator;

/**
 *
 * <br>类描述: 非法登陆，重新登陆时的弹框
 */
public class IllegalLoginDialog extends Dialog implements View.OnClickListener {
    public Context context;
    private View mRootView;

    public IllegalLoginDialog(@NonNull Context context) {
        this(context, R.style.public_dialog_illegal_login);
    }

    public IllegalLoginDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The given context is kept for the Navigator calls in onClick.
        this.context = context;
        setCanceledOnTouchOutside(false);
        initData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_dialog_illgal_cancel) {
            //  跳转到首页
            Navigator.navigate(context, "/app/MainActivity");
        } else if (v.getId() == R.id.public_dialog_illgal_login_again) {
            // 跳转到登陆页面
            Navigator.navigate(context, "/my/RegisterWithLoginActivity");
        }
        // Dismissing after navigating closes the dialog whichever button was pressed.
        dismiss();
    }

    protected int setLayoutID() {
        return R.layout.public_dialog_illgal_login;
    }

    protected void initData() {
        initView();
        setDialogLayout();
    }

    private void setDialogLayout() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            //设置位置
            layoutParams.gravity = setGravity();
            dialogWindow.setAttributes(layoutParams);
        }
    }

    private void initView() {
        // Inflated with a null parent, so the root's own layout params are dropped;
        // setDialogLayout sizes the window instead.
        mRootView = LayoutInflater.from(getContext()).inflate(setLayoutID(), null);
        mRootView.findViewById(R.id.public_dialog_illgal_cancel).setOnClickListener(this);
        mRootView.findViewById(R.id.public_dialog_illgal_login_again).setOnClickListener(this);
        setContentView(mRootView);
    }

    protected int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true consumes every key event, including Back, which onBackPressed also leaves
        // empty.
        return true;
    }
}
