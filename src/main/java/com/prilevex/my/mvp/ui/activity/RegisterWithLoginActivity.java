/*
 * Collects a mobile number through a custom numeric keyboard and starts the SMS-code step for it.
 * The field's validity listener stores a Boolean in the submit button's tag. Click handling reads
 * that tag before asking the presenter for an image captcha. The presenter answers through
 * showImgCode. If the captcha is off, the SMS is requested directly. Otherwise an AuthCodeDialog
 * collects the captcha, and its confirm and refresh callbacks call back into the presenter. Any
 * call to hideLoading closes the dialog and opens the code verification page, which is what moves
 * the flow forward.
 */
package com.prilevex.my.mvp.ui.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.core.AppConstants;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.model.ImgCodeBean;
import com.prilevex.my.mvp.contract.ImgCodeContract;
import com.prilevex.my.mvp.component.DaggerRegisterWithLoginComponent;
import com.prilevex.my.mvp.presenter.RegisterWithLoginPresenter;
import com.prilevex.my.mvp.ui.dialog.AuthCodeDialog;
import com.prilevex.my.mvp.ui.widget.FormatMobileEditText;

/**
 * 注册(没有账户登录）
 */
@Route(path = "/my/RegisterWithLoginActivity")
public class RegisterWithLoginActivity extends DbActivity<RegisterWithLoginPresenter> implements ImgCodeContract.ImgCodeView {
    @BindView(R.id.my_ac_register_login_et_mobile)
    FormatMobileEditText mEditText;
    @BindView(R.id.my_ac_register_login_et_mobile_underline)
    View mMobileUnderLine;
    @BindView(R.id.my_ac_register_login_tv_submit)
    TextView mSubmit;
    @BindView(R.id.my_ac_register_login_protocol)
    TextView mProtocol;
    @BindView(R.id.my_ac_register_login_keyboard)
    DBSafeNumberKeyboard mKeyboard;

    /**
     * Captcha dialog, or null when none is open. dismissDialog clears it, and showDialog reuses it
     * only while it is still showing.
     */
    AuthCodeDialog dialog;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module argument and injects it.
        // presenter is only set after this runs.
        DaggerRegisterWithLoginComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_register_with_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Gives the field a reporting point key, passed to the widget as is.
        mEditText.setPoint("input_dl_sjh");
        initProtocolText();
        // Ties the custom keyboard to the mobile field so digits are typed through it.
        DBSafeNumberKeyboard.attachEditText(mKeyboard, mEditText);
        // Must run during setup so the submit tag holds a Boolean before any click, because
        // isMobileLegal casts that tag.
        initSubmitButton();
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @OnClick({R.id.my_ac_register_login_ll_root, R.id.my_ac_register_login_tv_submit, R.id.my_ac_register_login_protocol})
    public void onClick(View view) {
        // Clicks on the root layout also arrive here. They match neither branch, so they do
        // nothing.
        if (view.getId() == R.id.my_ac_register_login_tv_submit) {
            // The point is reported before validation, so taps with an invalid number are counted
            // too.
            PointReporter.reportPoint("dl" , "click_dl_hqyzm");
            if (!isMobileLegal()) {
                ToastUtils.showToast(getApplicationContext(), "请输入正确的手机号码");
                return;
            }
            // Starts the captcha step. The reply arrives later through showImgCode.
            presenter.loadImgCode(this.mEditText.getMobile());
        } else if (view.getId() == R.id.my_ac_register_login_protocol) {
            Bundle bundle = new Bundle();
            bundle.putString("url", AppConstants.protocolUrl);
            Navigator.navigate(this, "/h5/WebViewActivity", bundle);
        }
    }

    @Override
    public void showImgCode(ImgCodeBean imgCodeBean) {
        // open values other than 0 and 1 match no branch, so the user stays on this screen with no
        // dialog.
        if (imgCodeBean.getOpen() == 0) {
            //不显示点视图
            presenter.resendSmsCode(mEditText.getMobile());
        } else if (imgCodeBean.getOpen() == 1) {
            //显示点视图
            showDialog(imgCodeBean.getImage());
        }
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed first so it is closed before goToCodeVerify finishes this
        // activity.
        dismissDialog();
        goToCodeVerify();
    }

    @Override
    public void showError(String resultEntity) {
        // Errors are shown only inside the captcha dialog. With no dialog open, they are dropped.
        if (this.dialog != null) {
            this.dialog.showError(resultEntity);
        }
    }

    @Override
    public void showSmsSent(String msg) {
        showMessage2(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any captcha dialog still open when the activity goes away.
        dismissDialog();
    }

    /**
     * If the dialog is already visible, only its image is replaced, for example after the refresh
     * callback reloads it. Input and listeners are kept. Otherwise a new dialog is built. Its soft
     * input mode asks for the keyboard, and onDialogShown calls showKeyboard once it appears.
     */
    private void showDialog(String imageBase64) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setCodeImage(imageBase64);
            return;
        }
        this.dialog = new AuthCodeDialog(this);
        this.dialog.setCodeImage(imageBase64);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setOnShowListener(this::onDialogShown);
        this.dialog.show();
        dialog.setSureListener(this::onCaptchaInput);
        this.dialog.setRefreshListener(this::requestCaptcha);
    }

    @Override
    protected String getPageName() {
        return "bs_ym_sjhsr";
    }

    private void onDialogShown(DialogInterface dialog) {
        this.dialog.showKeyboard();
    }

    /**
     * Confirm callback. It sends the typed captcha together with the number currently in the
     * field.
     */
    private void onCaptchaInput(String captcha) {
        presenter.sendSmsCode(mEditText.getMobile(), captcha);
    }

    /**
     * Refresh callback. It requests a new image for the same number. Because the dialog is
     * showing, showImgCode replaces the image in place.
     */
    private void requestCaptcha() {
        presenter.loadImgCode(mEditText.getMobile());
    }

    private void initSubmitButton() {
        // Starts as false, so submit stays rejected until the field reports a valid number.
        this.mSubmit.setTag(false);
        final Drawable clickableBg = getResources().getDrawable(R.drawable.public_bg_submit_clickable);
        final Drawable unclickableBg = getResources().getDrawable(R.drawable.public_bg_submit_unclickable);
        mEditText.setOnLegalMobileListener(new FormatMobileEditText.LegalMobileListener() {
            @Override
            public void onMobileValidityChanged(boolean valid) {
                // Background and tag change together, so the button's look always matches what
                // isMobileLegal returns.
                mSubmit.setBackground(valid ? clickableBg : unclickableBg);
                mSubmit.setTag(valid);
            }

            @Override
            public void onEmptyStateChanged(boolean empty) {
                // The underline is the divider colour while the field is empty and the main colour
                // once text is entered.
                mMobileUnderLine.setBackgroundColor(empty ? getResources().getColor(R.color.public_division_bg) : getResources().getColor(R.color.public_main_color));
            }
        });
    }

    private void goToCodeVerify() {
        Bundle bundle = new Bundle();
        // The next page receives the number and this route as extras.
        bundle.putString("LoginMobile", mEditText.getMobile());
        bundle.putString("RouterActivityFromLogin", "/my/RegisterWithLoginActivity");
        Navigator.navigate(this, "/my/CodeVerifyActivity", bundle);
        // Finishing removes this screen, so Back from verification does not return here.
        finish();
    }

    private boolean isMobileLegal() {
        // Unboxes the Boolean that initSubmitButton and the validity listener keep in the tag.
        return (boolean) mSubmit.getTag();
    }

    private void initProtocolText() {
        String textToSpan = getResources().getString(R.string.my_ac_register_login_pre_agree);
        // Builds prefix text followed by the protocol title wrapped in a font tag. The colour is
        // the resource's int value, written in decimal by %s.
        String textFormat = String.format("%s<font color='%s'>%s</font>",
                textToSpan,
                getResources().getColor(R.color.public_main_color),
                getResources().getString(R.string.my_ac_register_login_protocol));
        mProtocol.setText(Html.fromHtml(textFormat));
    }

    private void dismissDialog() {
        // The null check lets both hideLoading and onDestroy call this. Clearing the field makes
        // the next showDialog build a new dialog.
        if (dialog == null) return;
        dialog.dismiss();
        dialog = null;
    }
}
