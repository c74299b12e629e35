/*
 * Screen for entering a new pay password with a secure number keyboard. Once the password field is
 * full, the password goes to the presenter. Success arrives through hideLoading, which shows a
 * toast and closes the screen, and failure text is shown in the tip view. Back can reopen the
 * route this screen was started from.
 */
package com.prilevex.my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.commonres.view.UpdatePayPasswordEditText;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.mvp.contract.ForgetPayPwdToUpdateContract;
import com.prilevex.my.mvp.component.DaggerForgetPayPwdToUpdateComponent;
import com.prilevex.my.mvp.presenter.ForgetPayPwdToUpdatePresenter;

/**
 * 描述: 设置交易密码页面
 */
@Deprecated
@Route(path = "/my/ForgetPayPwdToUpdateActivity") public class ForgetPayPwdToUpdateActivity
    extends DbActivity<ForgetPayPwdToUpdatePresenter> implements ForgetPayPwdToUpdateContract.ForgetPayPwdToUpdateView {
  @BindView(R.id.my_ac_forget_pay_pwd_update_et) UpdatePayPasswordEditText mEditText;
  @BindView(R.id.my_ac_forget_pay_pwd_update_key_board) DBSafeNumberKeyboard mKeyboard;
  @BindView(R.id.my_ac_forget_pay_pwd_update_tv_tip) TextView mTvTips;
  /**
   * Route passed in by the caller; empty or missing means Back does nothing extra.
   */
  String sourceRoute;

  @Override
  public void injectComponent(@NonNull AppComponent appComponent) {
    DaggerForgetPayPwdToUpdateComponent.builder().setAppComponent(appComponent).setView(this).build().inject(this);
    ARouter.getInstance().inject(this);
  }

  @Override
  public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.my_activity_forget_pay_pwd_to_update;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Reads the origin route from the intent extras for use by onBackPressed.
    sourceRoute = getIntent().getExtras().getString("RouterActivityFromForgetPwd");

    // 初始化 输入框的核心键盘
    DBSafeNumberKeyboard.attachEditText(mKeyboard, mEditText);

    setupPasswordListener();
  }

  @Override
  public void showMessage2(@NonNull String message) {
    ToastUtils.showToast(getApplicationContext(), message);
  }

  @Override
  public void onBackPressed() {
    // Navigates to the stored origin route before the normal back handling closes this screen.
    if (!TextUtils.isEmpty(sourceRoute)) {
      Navigator.navigate(this, sourceRoute);
    }
    super.onBackPressed();
    overridePendingTransition(R.anim.my_anim_activity_enter, R.anim.my_anim_activity_exit);
  }

  /**
   * The presenter signals a successful update through hideLoading, so this shows the success toast
   * and closes.
   */
  @Override
  public void hideLoading() {
    showMessage2("支付密码修改成功");
    finish();
  }

  @Override
  public void showFailureTip(String message) {
    // Empty or null messages leave the current tip text unchanged.
    if (!TextUtils.isEmpty(message)) {
      mTvTips.setText(message);
    }
  }

  /**
   * 描述： 密码输入监听
   */
  private void setupPasswordListener() {
    // Called with the full password only once every digit has been entered.
    mEditText.setOnPasswordFullListener(this::submitPassword);
  }

  private void submitPassword(String password) {
    presenter.updatePayPwd(password);
  }

  @Override protected String getPageName() {
    return "bs_ym_zfmmxg";
  }
}
