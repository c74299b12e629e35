/*
 * Drives login by SMS code. On start it reads the mobile number and a return route from the
 * intent, attaches the secure number keyboard to the code field, and has the presenter run a
 * 60-second countdown whose ticks arrive in startCountdown. Once the countdown label shows the
 * get-again text, tapping it asks the presenter for an image code. showImgCode then either sends
 * the login code at once or opens an image-code dialog, whose confirm and refresh actions go back
 * through the presenter. Dismissing that dialog, or hideLoading, restarts the countdown. A
 * complete code entry calls loginWithCode, and onLoginSuccess stores the user, sets up push and
 * chat, and closes the screen.
 */
package com.prilevex.my.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.chat.ChatHelper;
import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.jpush.JpushUtils;
import com.prilevex.commonsdk.model.UserBean;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.model.ImgCodeBean;
import com.prilevex.my.model.UserInfoBean;
import com.prilevex.my.mvp.contract.LoginContract;
import com.prilevex.my.mvp.component.DaggerCodeVerifyComponent;
import com.prilevex.my.mvp.presenter.CodeVerifyPresenter;
import com.prilevex.my.mvp.ui.dialog.AuthCodeDialog;
import com.prilevex.my.mvp.ui.widget.CodeInputEditText;

@Route(path = "/my/CodeVerifyActivity")
public class CodeVerifyActivity extends DbActivity<CodeVerifyPresenter> implements LoginContract.LoginView {

    @BindView(R.id.my_ac_code_verify_edit_text)
    CodeInputEditText mEditText;

    @BindView(R.id.my_ac_code_verify_count_down)
    TextView mTvCountDown;

    @BindView(R.id.my_ac_code_verify_tip)
    TextView mTip;

    @BindView(R.id.my_ac_code_verify_send_remind)
    TextView mSendRemind;

    @BindView(R.id.my_ac_code_verify_key_board)
    DBSafeNumberKeyboard mKeyboard;

    /**
     * Current image-code dialog, or null when none exists; showError and showImgCodeDialog both
     * depend on this null state, which dismissImgCodeDialog restores.
     */
    AuthCodeDialog imgCodeDialog;

    /**
     * Route to open when backing out of this screen; null or empty means a plain back.
     */
    String routerActivityFromLogin;
    /**
     * Mobile number taken from the intent extras; every presenter request on this screen is made
     * with it.
     */
    String loginMobile;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerCodeVerifyComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_code_verify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getExtras() must be non-null here, so the launching intent has to carry extras or this
        // line throws.
        this.loginMobile = getIntent().getExtras().getString("LoginMobile");
        this.routerActivityFromLogin = getIntent().getExtras().getString("RouterActivityFromLogin");

        mEditText.setPoint("input_dl_dxyzm");

        DBSafeNumberKeyboard.attachEditText(mKeyboard, mEditText.getEditText(), 4);

        setupInputListener();

        showTips();

        // Starting at 60 keeps the retry label locked until the presenter has ticked down to 0.
        presenter.startCountdown(60L);
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @OnClick(R.id.my_ac_code_verify_count_down)
    public void onViewClick(View view) {
        // Acts only when the label shows the get-again text, that is after a countdown reached 0;
        // taps while seconds are showing are ignored.
        if (view.getId() == R.id.my_ac_code_verify_count_down
                && isCountDownFinished()) {
            PointReporter.reportPoint("dl", "click_dl_cqhq");
            presenter.getImageCode(loginMobile);
        }
    }

    /**
     * open == 0 means no image code is needed, so the login code is sent directly. open == 1
     * opens the image-code dialog. Any other value does nothing.
     */
    @Override
    public void showImgCode(ImgCodeBean imgCodeBean) {
        // After a refresh, an open value of 1 returns here and only swaps the image in the already
        // showing dialog.
        if (imgCodeBean.getOpen() == 0) {
            presenter.sendLoginCode(loginMobile);
        } else if (imgCodeBean.getOpen() == 1) {
            showImgCodeDialog(imgCodeBean.getImage());
        }
    }

    @Override
    public void hideLoading() {
        // Restarts the 60-second countdown when the presenter ends a request, so the retry label
        // is locked again.
        presenter.startCountdown(60L);
    }

    @Override
    public void onLoginSuccess(UserInfoBean userBean) {
        // registerOrLogin true means a new account was made, so the toast reads registration
        // success instead of login success.
        showMessage2(userBean.registerOrLogin ? "注册成功" : "登录成功");

        // The user name, id, both tokens and the mobile number are saved before the push alias,
        // push binding and chat login run.
        UserStore.getInstance().saveUser(
                getApplicationContext(),
                new UserBean(userBean.userName, userBean.userId, userBean.accessToken, userBean.refreshToken, loginMobile));

        JpushUtils.setAlias(userBean.userId);
        presenter.bindJpushRegisterId(JpushUtils.getRegistrationID());

        ChatHelper.login(getApplicationContext());

        new SyncEvent(1).eventPost();

        finish();
    }

    @Override
    public void startCountdown(Long time) {
        // At 0 the label shows the get-again text in blue at 16sp on the white shape; any other
        // value shows seconds, e.g. 42 gives "42s", at 14sp on the gray shape. isCountDownFinished
        // relies on this exact text.
        mTvCountDown.setText(time == 0L
                ? getResources().getString(R.string.my_ac_code_verify_get_again)
                : time + "s");
        mTvCountDown.setTextColor(time == 0L
                ? getResources().getColor(R.color.public_blue_text)
                : getResources().getColor(R.color.public_auxiliary_text));
        mTvCountDown.setTextSize(time == 0L ? 16 : 14);
        mTvCountDown.setBackground(time == 0L
                ? getResources().getDrawable(R.drawable.my_count_down_white_bg_shape)
                : getResources().getDrawable(R.drawable.my_count_down_gray_bg_shape));
    }

    @Override
    public void onCodeSent() {
        mTip.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // When a return route was passed, that page is opened first; the activity then finishes
        // with the custom transition.
        if (!TextUtils.isEmpty(routerActivityFromLogin)) {
            Navigator.navigate(this, routerActivityFromLogin);
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.my_anim_activity_enter, R.anim.my_anim_activity_exit);
    }

    @Override
    public void dismissDialog() {
        // Closing the dialog also restarts the countdown, so another retry waits a further 60
        // seconds.
        dismissImgCodeDialog();
        //设置可重新发送倒计时
        presenter.startCountdown(60L);
    }

    @Override
    public void showError(String error) {
        // Errors are shown only inside the image-code dialog; with no dialog the message is
        // dropped.
        if (imgCodeDialog != null) {
            imgCodeDialog.showError(error);
        }
    }

    @Override
    public void showSmsSentMessage(String message) {
        showMessage2(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so it does not outlive this activity's window.
        dismissImgCodeDialog();
    }

    //验证码输入完成时登录
    private void setupInputListener() {
        mEditText.setOnInputListener(new CodeInputEditText.EmptyInputListener() {
            @Override
            public void onInputComplete(String text) {
                // Receives the full typed code and logs in with it and the stored mobile number.
                presenter.loginWithCode(loginMobile, text);
            }
        });
    }

    private void showTips() {
        mTip.setVisibility(View.VISIBLE);
        // The tip and the send reminder both get the mobile number through format strings;
        // onCodeSent later hides the tip.
        mTip.setText(String.format(getResources().getString(R.string.my_ac_code_verify_tips), loginMobile));

        presenter.startDelayedAction(2L);

        mSendRemind.setText(String.format(getResources().getString(R.string.my_ac_code_verify_send_code), loginMobile));
    }

    /**
     * Reads the state from the label text instead of a flag, so changing the text used at 0 in
     * startCountdown changes this result.
     */
    public boolean isCountDownFinished() {
        return getResources().getString(R.string.my_ac_code_verify_get_again)
                .equals(mTvCountDown.getText().toString());
    }

    private void showImgCodeDialog(String image) {
        // If a dialog is already showing, only its image is replaced, so a refresh never stacks a
        // second dialog.
        if (imgCodeDialog != null
                && imgCodeDialog.isShowing()) {
            imgCodeDialog.setCodeImage(image);
            return;
        }

        imgCodeDialog = new AuthCodeDialog(this);
        imgCodeDialog.setCodeImage(image);
        // Soft input mode is set before show so the keyboard comes up with the dialog;
        // onImgCodeDialogShow then calls showKeyboard.
        imgCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        imgCodeDialog.setOnShowListener(this::onImgCodeDialogShow);
        imgCodeDialog.show();
        // Confirm sends the typed image code with the mobile number through sendSmsCode; refresh
        // requests a new image, which comes back through showImgCode.
        imgCodeDialog.setSureListener(this::sendVerifyCode);
        imgCodeDialog.setRefreshListener(this::requestVerifyCode);
    }

    private void onImgCodeDialogShow(DialogInterface dialog) {
        imgCodeDialog.showKeyboard();
    }

    private void sendVerifyCode(String text) {
        presenter.sendSmsCode(loginMobile, text);
    }

    private void requestVerifyCode() {
        presenter.getImageCode(loginMobile);
    }

    private void dismissImgCodeDialog() {
        if (imgCodeDialog == null) {
            return;
        }
        // Nulling the field after dismiss lets showError and showImgCodeDialog see that no dialog
        // exists.
        imgCodeDialog.dismiss();
        imgCodeDialog = null;
    }

    @Override
    protected String getPageName() {
        return "bs_ym_dxyzm";
    }

}
