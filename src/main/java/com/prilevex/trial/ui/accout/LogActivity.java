/*
 * Login screen that signs in with a phone number and an SMS code. Clicks on the get-code, submit
 * and protocol views all go through OnClick, which reads the trimmed phone number, validates it
 * and passes requests to the LoginPresenter returned by createPresenter. onLoginSuccess and
 * onCodeError handle the results. A successful login stores the user in the application and its
 * token, phone and id in preferences, posts UpdateUserEvent on the bus, and closes the screen.
 */
package com.prilevex.trial.ui.accout;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.core.AppConstants;
import com.prilevex.commonsdk.model.User;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.trial.R;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.mvp.cache.Preferences;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.rxbus.UpdateUserEvent;
import com.prilevex.trial.ui.accout.login.LoginPresenter;
import com.prilevex.trial.util.PhoneUtils;
import com.prilevex.trial.util.PrefsHelper;
import com.prilevex.trial.util.ToastUtil;
import com.prilevex.trial.ui.anim.CountdownHelper;
import com.prilevex.commonres.view.ClearEditText;
import com.prilevex.commonres.view.NoDoubleClickButton;

/**
 * LoginActivty
 */

public class LogActivity extends AuditBaseActivity{

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_tobu)
    LinearLayout llTobu;
    @BindView(R.id.btn_login_submit)
    NoDoubleClickButton btnLoginSubmit;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.toolbar_action_text)
    TextView toolbarActionText;
    /**
     * Last trimmed phone number read in OnClick; sendVerifyCode depends on it being set just
     * before it runs.
     */
    String phone;


    /**
     * The return type is Object, so each use casts the result of getPresenter back to
     * LoginPresenter.
     */
    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_log;
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {

        toolbarTitle.setText("登录");
        // The toolbar's navigation button only finishes the activity and sets no result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_get_code,R.id.btn_login_submit,R.id.tv_protocol})
    public void OnClick(View view){
        // Read on every click, including the protocol link, which does not use it.
        phone = etPhone.getText().toString().trim();
        //获取验证码
        if (view.getId() == R.id.btn_get_code){
            // An empty number stops here, before the format check, so PhoneUtils never receives an
            // empty string.
            if (TextUtils.isEmpty(phone)){
                getToastView().showToast("手机号或验证码不能为空！");
               return;
            }
            if (!PhoneUtils.isPhoneNumber(phone)){
                getToastView().showToast("请输入正确的手机号码");
                return;
            }
           sendVerifyCode();

        }
        else if (view.getId() == R.id.btn_login_submit){
            // Submitting also needs a non-empty code; the code is sent untrimmed, unlike the phone
            // number.
            if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(etPhoneCode.getText().toString())){
                getToastView().showToast("手机号或验证码不能为空！");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(phone)){
                getToastView().showToast("请输入正确的手机号码");
                return;
            }
            ((LoginPresenter)getPresenter()).login(phone,etPhoneCode.getText().toString());
        }else if (view.getId() == R.id.tv_protocol){
            Bundle bundle = new Bundle();
            bundle.putString("url", AppConstants.PROTOCOL_URL);
            // Opens the protocol page by its route path and passes the page address under the url
            // key.
            Navigator.navigate(LogActivity.this,"/h5/WebViewActivity",bundle);
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendVerifyCode() {
      ((LoginPresenter)getPresenter()).sendSmsCode(phone);
    }

    public void onLoginSuccess(User user, String msg) {

        ToastUtil.showToast(LogActivity.this, msg);
        // A null user still shows the message but saves nothing and leaves the screen open.
        if (user != null) {
            CommonApplication.getInstance().setUser(user);
            Preferences.getInstance(CommonApplication.getInstance()).put("token", user.getToken());
            Preferences.getInstance(CommonApplication.getInstance()).put("phone", user.getMobile());
            Preferences.getInstance(CommonApplication.getInstance()).put("userId", user.getUserId());
            PrefsHelper.saveBoolean(activity, "ALIAS_STATE", true);
            RxBus.getInstance().post(new UpdateUserEvent());
            finish();
        }
    }

    public void onCodeError(String msg) {

        ToastUtil.showToast(LogActivity.this,msg);
        // The get-code button's countdown starts here, on the code-error path, and not in
        // sendVerifyCode.
        CountdownHelper.startCountdown(btnGetCode);
    }

    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    /**
     * Opens this screen from the given Activity through ActivityNavigator.
     */
    public static void start(Activity activity){
        ActivityNavigator.with(activity).to(LogActivity.class).launch();
    }
}
