/*
 * Collects a new pay password twice and submits it through the presenter once local checks pass.
 * The page is reached with a bank id and verify code, and the submit button's styled state follows
 * whether both fields are non-empty. Text and focus events from the two fields arrive through the
 * bindings, and the eye icon toggles masking on both fields together. A confirmation from the
 * presenter ends the page through onConfirmed. Pressing back never closes the page directly; it
 * opens a dialog, and only the dialog's cancel choice finishes it.
 */
package com.prilevex.certification.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.certification.R;
import com.prilevex.certification.R2;
import com.prilevex.certification.mvp.contract.ConfirmContract;
import com.prilevex.certification.mvp.component.DaggerPayPasswordSettingComponent;
import com.prilevex.certification.mvp.presenter.PayPasswordSettingPresenter;
import com.prilevex.commonres.dialog.MyDialog;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.ClearEditText;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.frameo.di.component.AppComponent;

/**
 * 功能：设置交易密码页面
 */
@Route(path = "/certification/PayPasswordSettingActivity")
public class PayPasswordSettingActivity extends DbActivity<PayPasswordSettingPresenter> implements ConfirmContract.View2 {
	@BindView(R2.id.custom_title)
	CustomTitle customTitle;
	@BindView(R2.id.et_password)
	ClearEditText etPassword;
	@BindView(R2.id.et_password_again)
	ClearEditText etPasswordAgain;
	@BindView(R2.id.iv_eye)
	ImageView ivEye;
	@BindView(R2.id.btn_submit)
	NoDoubleClickButton submit;

	/**
	 * Filled from the launching intent's extras in initData.
	 */
	private String bankId;
	private String verifyCode;

	/**
	 * Starts true because both fields begin masked; each eye click flips it and picks the icon and
	 * transformation from the new value.
	 */
	private boolean passwordHidden = true;

	@Override
	public void setupComponent(@NonNull AppComponent appComponent) {
		DaggerPayPasswordSettingComponent.builder()
				.appComponent(appComponent)
				.viewModule(this)
				.build()
				.inject(this);
	}

	@Override
	public int getLayoutId(@Nullable Bundle savedInstanceState) {
		return R.layout.certification_activity_pay_password_setting;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// The route must pass extras: getExtras returns null for an intent without any, and the
		// next line reads from the bundle directly.
		Bundle bundle = getIntent().getExtras();
		bankId = bundle.getString("bankId");
		verifyCode = bundle.getString("verifyCode");
	}

	@OnTextChanged({R2.id.et_password, R2.id.et_password_again})
	void onTextChanged(CharSequence text) {
		String password = etPassword.getText().toString().trim();
		String passwordAgain = etPasswordAgain.getText().toString().trim();
		boolean hasValue = StringUtils.isNotEmpty(password) && StringUtils.isNotEmpty(passwordAgain);
		submit.isShadow(hasValue);
	}

	@OnFocusChange({R2.id.et_password, R2.id.et_password_again})
	void onFocusChange(View v, boolean hasFocus) {
		((ClearEditText) v).onFocusChange(v, hasFocus);
		// A point is reported only on gaining focus, with a different code for each field.
		if (hasFocus) {
			if (v.getId() == R.id.et_password) {
				PointReporter.reportPoint("rz", "input_rz_yhkrz_zfmm");
			} else if (v.getId() == R.id.et_password_again) {
				PointReporter.reportPoint("rz", "input_rz_yhkrz_zfmmqr");
			}
		}
	}

	@OnClick({R2.id.iv_eye, R2.id.btn_submit})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.iv_eye) {
			// Both fields switch together, so they always share one masking state.
			if (passwordHidden) {
				passwordHidden = false;
				ivEye.setImageResource(R.drawable.certification_ic_eye_show);
				etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				passwordHidden = true;
				ivEye.setImageResource(R.drawable.certification_ic_eye_hide);
				etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
				etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}

			// Swapping the transformation re-sets the text, so the cursor is moved back to the
			// end; the length check skips empty fields.
			if (etPassword.getText().toString().length() > 0) {
				etPassword.setSelection(etPassword.getText().toString().length());
			}
			if (etPasswordAgain.getText().toString().length() > 0) {
				etPasswordAgain.setSelection(etPasswordAgain.getText().toString().length());
			}
		} else if (id == R.id.btn_submit) {
			String password = etPassword.getText().toString().trim();
			String passwordAgain = etPasswordAgain.getText().toString().trim();
			// Checks run in order: first field, second field, then match; the first failure shows
			// a toast and stops, so only one message appears per click.
			if (StringUtils.isEmpty(password)) {
				showMessage2("请输入支付密码");
				return;
			}
			if (StringUtils.isEmpty(passwordAgain)) {
				showMessage2("请输入确认支付密码");
				return;
			}
			if (!StringUtils.equalsSafe(password, passwordAgain)) {
				showMessage2("支付密码不一致，请重新输入");
				return;
			}
			// On this path the page closes only when the presenter reports success through
			// onConfirmed.
			presenter.setPayPassword(password, passwordAgain);
		}
	}

	@Override
	public void onConfirmed() {
		// Posts a PageEvent with code 3, then closes the page.
		new PageEvent(3).eventPost();
		finishPage();
	}

	@Override
	public void showMessage2(@NonNull String message) {
		ToastUtils.showToast(getApplicationContext(), message);
	}

	public void finishPage() {
		this.finish();
	}

	@Override
	public void onBackPressed() {
		// The dialog's yes button (affirm) keeps the user on the page by only dismissing, while
		// the no button (cancel) dismisses and then finishes. super.onBackPressed is never called,
		// so back alone cannot close the page.
		MyDialog dialog = new MyDialog();
		dialog.setTv_content("未设置支付密码将无法完成借款 是否放弃设置？");
		dialog.setTv_no("以后再说");
		dialog.setTv_yes("继续设置");
		dialog.setAffirmCallBack(new MyDialog.AffirmCallBack() {
			@Override
			public void affirm() {
				dialog.dismiss();
			}
		});
		dialog.setCancelCallBack(new MyDialog.CancelCallBack() {
			@Override
			public void cancel() {
				dialog.dismiss();

				finishPage();
			}
		});
		dialog.show(getSupportFragmentManager(), "PayPasswordSettingActivity");
	}
}
