/*
 * Runs the change-pay-password flow on one input field driven by a safe number keyboard. The step
 * lives in two places: the hint shown in mTvInput and the tag on mEditText. The old-password hint
 * means verify the old password. The new-password hint with a null tag means add a password. The
 * new-password hint with a non-null tag means update, using the tag as the first argument.
 * initData reads the "UpdatePayPwdType" extra, and "new" starts at the add step while any other
 * value starts at the old-password step. showError moves to the new-password step and stores its
 * message as the tag. Back from that step returns to the old-password step, and the forget link
 * leaves for ForgetPasswordActivity.
 */
package com.prilevex.my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.commonres.view.UpdatePayPasswordEditText;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.R2;
import com.prilevex.my.aspect.AspectBindingHolder;
import com.prilevex.my.mvp.contract.ResetPwdContract;
import com.prilevex.my.mvp.component.DaggerUpdatePayPwdComponent;
import com.prilevex.my.mvp.presenter.UpdatePayPwdPresenter;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/my/UpdatePayPwdActivity")
public class UpdatePayPwdActivity extends DbActivity<UpdatePayPwdPresenter>
        implements ResetPwdContract.ResetPwdView {

    /**
     * Set once by the static initializer and shared by every instance. onViewClick needs it
     * non-null.
     */
    private static JoinPoint.StaticPart onViewClickStaticPart = null;

    @BindView(R2.id.my_ac_update_pay_pwd_et)
    UpdatePayPasswordEditText mEditText;
    @BindView(R2.id.my_ac_update_pay_pwd_key_board)
    DBSafeNumberKeyboard mKeyboard;
    @BindView(R2.id.my_ac_update_pay_pwd_forget)
    TextView mForgetPwd;
    @BindView(R2.id.my_ac_update_pay_pwd_tv_input)
    TextView mTvInput;
    @BindView(R2.id.my_ac_update_pay_tv_tips)
    TextView mTvTips;

    /**
     * Only the value "new" is checked, in initView. Every other value, including null, leads to
     * the old-password step.
     */
    String updateType;// 修改支付密码来源

    @Deprecated
    String[] tipTexts = new String[2];
    /**
     * Index 0 holds the old-password hint and index 1 the new-password hint. isNativeMode compares
     * the shown hint with the resource behind index 0.
     */
    String[] inputHints = new String[2];

    static {
        initStaticParts();
    }

    // join point metadata for the click-debounce advice woven into onViewClick
    private static void initStaticParts() {
        Factory factory = new Factory("UpdatePayPwdActivity.java", UpdatePayPwdActivity.class);
        onViewClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClick", "com.prilevex.my.mvp.ui.activity.UpdatePayPwdActivity",
                        "android.view.View", "view", "", "void"), 85);
    }

    @Override
    protected String getPageName() {
        return "bs_ym_zfmmxg";
    }


    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerUpdatePayPwdComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_update_pay_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // SettingActivity passes "native".
        updateType = getIntent().getExtras().getString("UpdatePayPwdType");
        // initView loads the hints before the first reset writes one into mTvInput, so this call
        // has to come before any step check.
        initView();
        DBSafeNumberKeyboard.attachEditText(mKeyboard, mEditText);
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @OnClick({R2.id.my_ac_update_pay_pwd_forget})
    public void onViewClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickStaticPart, this, this, view);
        // Same pattern as in SettingActivity. The clicked view becomes the join point's only
        // argument, and the around step debounces it per view.
        onViewClickAround(this, view, joinPoint, AspectBindingHolder.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // ignores a repeated click on the same view within 500 ms
    private static final void onViewClickAround(UpdatePayPwdActivity activity, View view, JoinPoint joinPoint,
            AspectBindingHolder aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            Object tag = clickedView.getTag(clickedView.getId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // A repeat click on the same view within 500 ms of the last stored time is dropped,
            // and the time is still refreshed.
            if (timeInMillis - lastClickTime > 500L) {
                onViewClickBody(activity, view, proceedingJoinPoint);
            }
            clickedView.setTag(clickedView.getId(), Long.valueOf(timeInMillis));
        }
    }

    private static final void onViewClickBody(UpdatePayPwdActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.my_ac_update_pay_pwd_forget) {
            Bundle args = new Bundle();
            // Tells the forget-password screen which route it came from. The finish that follows
            // removes this screen from the back stack.
            args.putString("RouterActivityFromUpdatePayPwd", "/my/UpdatePayPwdActivity");
            Navigator.navigate(activity, "/my/ForgetPasswordActivity", args);
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // At the old-password step, back leaves the screen. At the add step, where the tag is
        // null, back also leaves. At the update step, where the tag is set, back returns to the
        // old-password step.
        if (isNativeMode()) {
            super.onBackPressed();
        } else {
            if (mEditText.getTag() == null) {
                super.onBackPressed();
            } else {
                resetToNativeState();
            }
        }
    }

    @Override
    public void showError(String message) {
        // The message becomes the tag. For example, showError("abc") switches to the new-password
        // hint with tag "abc", and a full entry of "123456" then calls updatePayPwd("abc",
        // "123456"). A null message leads to the add step instead.
        resetInput(message);
    }

    @Override
    public void showSuccess(String message) {
        // A null or empty message leaves the current tip unchanged.
        if (!TextUtils.isEmpty(message)) {
            mTvTips.setText(message);
        }
    }

    @Override
    public void hideLoading() {
        // The toast is shown before finish closes the screen.
        showMessage2("支付密码修改成功");
        // 返回修改支付密码之前的界面
        finish();
    }

    @Override
    public void showCountdown(String message) {
        if (!TextUtils.isEmpty(message)) {
            mTvTips.setText(message);
        }
    }

    private void initView() {
        loadTipTexts();
        // "new" starts at the add step: resetInput(null) shows the new-password hint and clears
        // the tag. Every other value shows the old-password hint.
        if ("new".equals(updateType)) {
            resetInput(null);
        } else {
            resetToNativeState();
        }
        // Fires when the field is full, and the step at that moment decides which presenter call
        // is made.
        mEditText.setOnPasswordFullListener(password -> submitPassword(password));
    }

    /**
     * 提交支付密码<br>
     * 1、校验原支付密码本身的正确性<br>
     * 2、找回支付密码后，添加新的支付密码 <br>
     * 3、重置支付密码时，修改支付密码<br>
     *
     * @param password 支付密码
     */
    private void submitPassword(String password) {
        // The step comes from the visible hint and the field's tag. Old-password hint: verify the
        // old password. Tag null: add the new password. Tag set: update using the tag as the first
        // argument.
        if (isNativeMode()) {
            presenter.verifyOldPayPwd(password);
        } else if (mEditText.getTag() == null) {
            presenter.addPayPwd(password);
        } else {
            // The cast holds because tags are only set to Strings here. The empty-string tag from
            // the old-password step never reaches this branch, because isNativeMode is checked
            // first.
            presenter.updatePayPwd(((String) mEditText.getTag()), password);
        }
    }

    private void resetInput(String message) {
        // The forget link is shown only at the old-password step.
        mForgetPwd.setVisibility(View.GONE);
        // A null message means the add-password step; a non-null one means the update step.
        mEditText.setTag(message);
        // Clears any digits already entered, so the next full entry starts fresh.
        mEditText.setText("");
        mTvInput.setText(inputHints[1]);
        mTvTips.setText("");
    }

    private void resetToNativeState() {
        mForgetPwd.setVisibility(View.VISIBLE);
        // Any non-null tag keeps the old-password step separate from the add-password step in
        // onBackPressed.
        mEditText.setTag("");
        mEditText.setText("");
        // Setting this hint is what makes isNativeMode true again.
        mTvInput.setText(inputHints[0]);
        mTvTips.setText("");
    }

    private boolean isNativeMode() {
        // The step is detected by comparing the displayed text with a string resource. mTvInput
        // must therefore be set only from inputHints for submitPassword and onBackPressed to pick
        // the right branch.
        return mTvInput.getText().toString().equals(getResources().getString(R.string.my_ac_update_pay_pwd_input_native));
    }

    private void loadTipTexts() {
        // Fills the hints that resetInput and resetToNativeState read, so it runs first in
        // initView.
        inputHints[0] = getResources().getString(R.string.my_ac_update_pay_pwd_input_native);
        inputHints[1] = getResources().getString(R.string.my_ac_update_pay_pwd_input_new);
        tipTexts[0] = getResources().getString(R.string.my_ac_update_pay_pwd_forget_tip);
        tipTexts[1] = getResources().getString(R.string.my_ac_update_pay_pwd_set_tip);
    }
}
