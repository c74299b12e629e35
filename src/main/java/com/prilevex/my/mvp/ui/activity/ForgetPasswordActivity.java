/*
 * Drives the recovery of a forgotten pay password by SMS code, then hands off to the
 * update-password screen. initData asks the presenter whether an image code is required, and the
 * answer comes back through onImgCodeStatus. If one is required, the image is shown in a dialog,
 * checked through checkImgCode, and onImgCodeChecked then sends the SMS; otherwise the SMS is sent
 * directly. hideLoading starts a 60-second countdown that startCountdown renders on a label, which
 * also works as the resend button. When the code input is complete it is verified, and
 * onSmsCodeVerified moves on to the update page.
 */
package com.prilevex.my.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.mvp.contract.ForgetPwdContract;
import com.prilevex.my.mvp.component.DaggerForgetPasswordComponent;
import com.prilevex.my.mvp.presenter.ForgetPasswordPresenter;
import com.prilevex.my.mvp.ui.dialog.AuthCodeDialog;
import com.prilevex.my.mvp.ui.widget.CodeInputEditText;

/**
 * 描述: 设置交易密码之找回交易密码页面
 */
@Route(path = "/my/ForgetPasswordActivity")
public class ForgetPasswordActivity extends DbActivity<ForgetPasswordPresenter> implements ForgetPwdContract.ForgetPwdView {
  @BindView(R.id.my_ac_forget_pwd_edit_text) CodeInputEditText mEditText;
  /**
   * Shows the countdown and also acts as the resend button; isCountDownFinished reads its text as
   * the only record of whether the countdown is over.
   */
  @BindView(R.id.my_ac_forget_pwd_count_down) TextView mTvCountDown;
  @BindView(R.id.my_ac_forget_pwd_tip) TextView mTip;
  @BindView(R.id.my_ac_forget_pwd_send_remind) TextView mSendRemind;
  @BindView(R.id.my_ac_forget_pwd_key_board) DBSafeNumberKeyboard mKeyboard;
  /**
   * Null whenever no image-code dialog exists; showVerifyDialog creates it and dismissCodeDialog
   * clears it.
   */
  AuthCodeDialog codeDialog;
  /**
   * Route this screen was opened from; onBackPressed compares it with the update page's route.
   */
  String fromRoute;

  @Override
  public void injectComponent(@NonNull AppComponent appComponent) {
    DaggerForgetPasswordComponent.builder().setAppComponent(appComponent).setView(this).build().inject(this);
    // Runs after the component is built so the presenter is injected before initData uses it.
    ARouter.getInstance().inject(this);
  }

  @Override
  public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.my_activity_forget_password;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The origin route arrives as an intent extra and is kept for back navigation.
    fromRoute = getIntent().getExtras().getString("RouterActivityFromUpdatePayPwd");
    DBSafeNumberKeyboard.attachEditText(mKeyboard, mEditText.getEditText(), 4);
    setupInputListener();
    showTipsAndRemind();
    // Starts the send flow; the reply arrives in onImgCodeStatus, which picks the image-code path
    // or a direct SMS.
    presenter.loadImgCodeOpenState();
  }

  @Override
  public void showMessage2(@NonNull String message) {
    ToastUtils.showToast(getApplicationContext(), message);
  }

  @OnClick({R.id.my_ac_forget_pwd_count_down})
  public void onViewClick(View view) {
    // Taps count only once the label shows the retry text, so tapping during the countdown does
    // nothing.
    if (view.getId() == R.id.my_ac_forget_pwd_count_down &&
        isCountDownFinished()) {
      presenter.loadImgCodeOpenState();
    }
  }

  /**
   * The presenter's hideLoading callback is used as the trigger for the resend countdown, not to
   * hide a loader.
   */
  @Override public void hideLoading() {
    // 开始 60 秒倒计时
    presenter.startCountdown(60L);
  }

  @Override
  public void onSmsCodeVerified() {
    Bundle bundle = new Bundle();
    // Opens the update page in "new" mode and finishes this one, so Back from there does not come
    // back here.
    bundle.putString("UpdatePayPwdType", "new");
    Navigator.navigate(this, "/my/UpdatePayPwdActivity", bundle);
    finish();
    overridePendingTransition(R.anim.my_anim_activity_enter, R.anim.my_anim_activity_exit);
  }

  @Override public void hideTip() {
    mTip.setVisibility(View.GONE);
  }

  /**
   * A countdown of 0 shows the retry text in blue at 16 with a white background; any other value,
   * for example 45, shows "45s" in the auxiliary colour at 14 with a grey background.
   */
  @Override public void startCountdown(long countdown) {
    mTvCountDown.setText(
        countdown == 0 ? getResources().getString(R.string.my_ac_code_verify_get_again) : countdown +
            "s");
    mTvCountDown.setTextColor(countdown == 0 ? getResources().getColor(R.color.public_blue_text) :
        getResources().getColor(R.color.public_auxiliary_text));
    mTvCountDown.setTextSize(countdown == 0 ? 16 : 14);
    mTvCountDown.setBackground(countdown == 0 ?
        getResources().getDrawable(R.drawable.my_count_down_white_bg_shape) :
        getResources().getDrawable(R.drawable.my_count_down_gray_bg_shape));
  }

  @Override public void showImgCode(String codeImageUrl) {
    showVerifyDialog(codeImageUrl);
  }

  /**
   * Closes the dialog before requesting the SMS, so the next dialog is built fresh.
   */
  @Override public void onImgCodeChecked() {
    dismissCodeDialog();
    presenter.sendSmsCode();
  }

  @Override public void showImgCodeError(String message) {
    // If the dialog has already been dismissed, the error message is dropped.
    if (codeDialog != null) {
      codeDialog.showError(message);
    }
  }

  @Override public void onImgCodeStatus(String imgCodeOpen) {
    // Only the exact string "true" needs an image code; null or any other value sends the SMS
    // directly.
    if ("true".equals(imgCodeOpen)) {
      presenter.loadImgCode();
      return;
    }
    presenter.sendSmsCode();
  }

  @Override
  public void onBackPressed() {
    // When opened from the update page, Back reopens it in "native" mode before this screen
    // closes.
    if ("/my/UpdatePayPwdActivity".equals(fromRoute)) {
      Bundle bundle = new Bundle();
      bundle.putString("UpdatePayPwdType", "native");
      Navigator.navigate(this, "/my/UpdatePayPwdActivity", bundle);
    }
    super.onBackPressed();
    overridePendingTransition(R.anim.my_anim_activity_enter, R.anim.my_anim_activity_exit);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Dismisses any open dialog so it does not outlive the activity's window.
    dismissCodeDialog();
  }

  /**
   * 描述：init imageCodeEditText
   */
  private void setupInputListener() {
    mEditText.setOnInputListener(new CodeInputEditText.EmptyInputListener() {
      @Override public void onInputComplete(String codeString) {
        // Fires once the code input is full; a successful check calls back onSmsCodeVerified.
        presenter.checkVerifyCode(codeString);
      }
    });
  }

  /**
   * 描述：show the tips
   */
  private void showTipsAndRemind() {
    mTip.setVisibility(View.VISIBLE);
    mTip.setText(String.format(getResources().getString(R.string.my_ac_forget_pwd_tips),
        getMobileNumber()));
    presenter.delayAction(2L);
    // send remind
    mSendRemind.setText(
        String.format(getResources().getString(R.string.my_ac_forget_pwd_send_code),
            getMobileNumber()));
  }

  private String getMobileNumber() {
    // The phone number comes from the stored user and is used in both the tip and the send
    // reminder.
    return UserStore.getInstance().getUser().getMobile();
  }

  /**
   * 描述：判断倒计时是否结束
   */
  public boolean isCountDownFinished() {
    // This only works if startCountdown writes exactly this resource string when the count is 0.
    return getResources().getString(R.string.my_ac_code_verify_get_again)
        .equals(mTvCountDown.getText().toString());
  }

  /**
   * 描述：show verification code dialog
   */
  private void showVerifyDialog(String codeImageUrl) {
    // A refresh while the dialog is open only swaps the image and keeps what the user has typed.
    if (codeDialog != null && codeDialog.isShowing()) {
      codeDialog.setCodeImage(codeImageUrl);
      return;
    }
    codeDialog = new AuthCodeDialog(this);
    codeDialog.setCodeImage(codeImageUrl);
    codeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    // The show listener is registered before show() so it fires for this showing and opens the
    // keyboard.
    codeDialog.setOnShowListener(dialog -> onDialogShow(dialog));
    codeDialog.show();
    codeDialog.setSureListener(codeString -> submitDialogInput(codeString));
    // Refresh asks for a new image, which comes back through showImgCode into the already open
    // dialog.
    codeDialog.setRefreshListener(() -> onDialogCancel());
  }

  private void onDialogShow(DialogInterface dialog) {
    // 键盘弹出
    codeDialog.showKeyboard();
  }

  private void submitDialogInput(String codeString) {
    presenter.checkImgCode(codeString);
  }

  private void onDialogCancel() {
    presenter.loadImgCode();
  }

  // ---------------------------------- Tool method  ---------------------------------

  /**
   * 描述：dismiss verify code dialog if need
   */
  private void dismissCodeDialog() {
    if (codeDialog == null) {
      return;
    }
    codeDialog.dismiss();
    // Clearing the reference makes the next showVerifyDialog build a new dialog.
    codeDialog = null;
  }

  @Override protected String getPageName() {
    return "bs_ym_mjmm";
  }
}
