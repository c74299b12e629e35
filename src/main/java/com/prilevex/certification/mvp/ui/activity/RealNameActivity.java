/*
 * Runs real-name verification. The user captures the front and back of an ID card, the name and ID
 * number fields fill in from the recognised front, and submit sends them with the product code to
 * the presenter. Card images come back through showIdCardInfo or, at start, from the cached state
 * passed to showAuthCache; both paths store URLs in imagePaths and recompute the submit button's
 * styling. When openCamera launches FaceActivity, a successful return with request code 273 starts
 * ocrVerifier, whose success sends the images and delta data to presenter.verifyFace. A face
 * failure is shown in a FaceFailedDialog, and dismissLoading posts a page event and closes the
 * page.
 */
package com.prilevex.certification.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.certification.R;
import com.prilevex.certification.R2;
import com.prilevex.certification.verify.idcard.FaceVerifier;
import com.prilevex.certification.sdk.idcard.FaceVerifyCallback;
import com.prilevex.certification.model.AuthCacheBean;
import com.prilevex.certification.model.FaceResultBean;
import com.prilevex.certification.model.IDCardBean;
import com.prilevex.certification.mvp.contract.IdCardContract;
import com.prilevex.certification.mvp.component.DaggerRealNameComponent;
import com.prilevex.certification.mvp.presenter.RealNamePresenter;
import com.prilevex.certification.mvp.ui.dialog.FaceFailedDialog;
import com.prilevex.certification.verify.VerifyCallback;
import com.prilevex.certification.verify.VerifyManager;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.imageloader.config.ImageRequestBuilder;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.ClickUtils;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.utils.PgyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：实名认证
 */
@Route(path = "/certification/RealNameActivity")
public class RealNameActivity extends DbActivity<RealNamePresenter> implements IdCardContract.View2 {
	@BindView(R2.id.iv_card_front)
	ImageView cardFront;
	@BindView(R2.id.iv_card_back)
	ImageView cardBack;
	@BindView(R2.id.iv_front_watermark)
	ImageView watermakeFront;
	@BindView(R2.id.iv_back_watermark)
	ImageView watermakeBack;
	@BindView(R2.id.et_name)
	EditText etName;
	@BindView(R2.id.et_number)
	EditText etNumber;
	@BindView(R2.id.btn_submit)
	NoDoubleClickButton btnSubmit;

	/**
	 * Index 0 holds the front image URL and index 1 the back; submit proceeds only when both are
	 * non-empty.
	 */
	private String[] imagePaths = new String[2];
	private String productCode;
	private String authCode;

	/**
	 * Receives every onActivityResult call and is started only after FaceActivity returns OK with
	 * request code 273.
	 */
	private VerifyManager ocrVerifier;
	/**
	 * Its front and back captures each report one image URL, which goes to
	 * presenter.loadIdCardInfo.
	 */
	private FaceVerifier faceVerifier;

	RxPermissions rxPermissions;

	@Override
	public void setupComponent(@NonNull AppComponent appComponent) {
		DaggerRealNameComponent.builder()
				.appComponent(appComponent)
				.viewModule(this)
				.build()
				.inject(this);
	}

	@Override
	protected Map getPointParams() {
		// Point parameters for this page: the authCode from the intent as pagecode, and a fixed
		// state of APP.
		Map map = new HashMap<>();
		map.put("pagecode", authCode);
		map.put("state", "APP");
		return map;
	}

	@Override
	public int getLayoutId(@Nullable Bundle savedInstanceState) {
		return R.layout.certification_activity_real_name;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// Extras must be present, because the next lines read from the bundle directly.
		Bundle bundle = getIntent().getExtras();
		productCode = bundle.getString("productCode");
		authCode = bundle.getString("authCode");

		// Both verifiers are built here, before loadAuthCache, so they exist before any click or
		// activity result reaches them.
		faceVerifier = new FaceVerifier(this).withType("FACE_PLUS").setCallback(new FaceVerifyCallback() {
			@Override
			public void onSuccess(String imgUrl) {
				presenter.loadIdCardInfo(imgUrl);
			}

			@Override
			public void onError(Exception e) {
				showMessage2(e.getMessage());
			}
		});
		ocrVerifier = new VerifyManager(this).withType("FACE_PLUS").setCallback(new VerifyCallback() {
			@Override
			public void onSuccess(List<String> imgUrls, String deltaData) {
				// The name and number are read when the callback fires, so edits made after the
				// card scan are what get verified.
				String name = etName.getText().toString().trim();
				String citizenId = etNumber.getText().toString().trim();
				presenter.verifyFace(productCode, name, citizenId, imgUrls, deltaData);
			}

			@Override
			public void onError(Exception e) {
				showMessage2(e.getMessage());
			}
		});

		// Restores earlier capture results, which arrive through showAuthCache.
		presenter.loadAuthCache();
	}

	@Override
	public RxPermissions getRxPermissions() {
		return rxPermissions;
	}

	@Override
	public void showAuthCache(AuthCacheBean bean) {
		// A null cache leaves the page untouched; otherwise each side is filled only from
		// non-empty values, so a cache holding just a front image still leaves submit unstyled.
		if (bean == null) {
			return;
		}

		if (bean.getFrontResult() != null) {
			if (StringUtils.isNotEmpty(bean.getFrontResult().getImgUrl())) {
				imagePaths[0] = bean.getFrontResult().getImgUrl();
				PgyUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageRequestBuilder.builder()
						.url(imagePaths[0])
						.imageView(cardFront)
						.build());
				watermakeFront.setVisibility(View.VISIBLE);
			}

			if (StringUtils.isNotEmpty(bean.getFrontResult().getName())) {
				etName.setText(bean.getFrontResult().getName());
			}

			if (StringUtils.isNotEmpty(bean.getFrontResult().getCitizenId())) {
				etNumber.setText(bean.getFrontResult().getCitizenId());
			}
		}

		if (bean.getBackResult() != null) {
			if (StringUtils.isNotEmpty(bean.getBackResult().getImgUrl())) {
				imagePaths[1] = bean.getBackResult().getImgUrl();
				PgyUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageRequestBuilder.builder()
						.url(imagePaths[1])
						.imageView(cardBack)
						.build());
				watermakeBack.setVisibility(View.VISIBLE);
			}
		}

		// Same rule as in showIdCardInfo; for example, with only imagePaths[0] set this gives
		// false.
		boolean hasValue = StringUtils.isNotEmpty(imagePaths[0]) && StringUtils.isNotEmpty(imagePaths[1]);
		btnSubmit.isShadow(hasValue);
	}

	@Override
	public void showIdCardInfo(IDCardBean vo) {
		// Any side other than "0", such as "1", is treated as the back; only the front fills the
		// name and number fields, overwriting whatever the user typed.
		if ("0".equals(vo.getSide())) {
			imagePaths[0] = vo.getImgUrl();
			PgyUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageRequestBuilder.builder()
					.url(imagePaths[0])
					.imageView(cardFront)
					.build());
			watermakeFront.setVisibility(View.VISIBLE);

			etName.setText(vo.getName());
			etNumber.setText(vo.getCitizenId());
		} else {
			imagePaths[1] = vo.getImgUrl();
			PgyUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageRequestBuilder.builder()
					.url(imagePaths[1])
					.imageView(cardBack)
					.build());
			watermakeBack.setVisibility(View.VISIBLE);
		}

		boolean hasValue = StringUtils.isNotEmpty(imagePaths[0]) && StringUtils.isNotEmpty(imagePaths[1]);
		btnSubmit.isShadow(hasValue);
	}

	@OnClick({R2.id.iv_card_front, R2.id.iv_card_back, R2.id.iv_edit, R2.id.btn_submit})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.iv_card_front) {
			// The point is reported and capture started only when ClickUtils.isFastClick returns
			// true.
			if (ClickUtils.isFastClick()) {
				PointReporter.reportPoint("rz", "click_rz_smrz_rx");
				faceVerifier.verifyFront();
			}
		} else if (id == R.id.iv_card_back) {
			if (ClickUtils.isFastClick()) {
				PointReporter.reportPoint("rz", "click_rz_smrz_gh");
				faceVerifier.verifyBack();
			}
		} else if (id == R.id.iv_edit) {
			PointReporter.reportPoint("rz", "click_rz_smrz_xm");
			// Enabling the field, making it focusable and requesting focus lets the user type in
			// it; the cursor goes to the end and the soft keyboard is asked to show.
			etName.setEnabled(true);
			etName.setFocusable(true);
			etName.requestFocus();
			etName.setSelection(etName.getText().length());
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etName, 0);
		} else if (id == R.id.btn_submit) {
			// The point is reported before validation, so failed attempts count too. Checks run
			// front image, back image, name, number, and stop at the first missing one.
			PointReporter.reportPoint("rz", "click_rz_smrz_tj");
			String name = etName.getText().toString().trim();
			String number = etNumber.getText().toString().trim();
			if (StringUtils.isEmpty(imagePaths[0])) {
				showMessage2("请上传身份证人像面照片");
				return;
			}
			if (StringUtils.isEmpty(imagePaths[1])) {
				showMessage2("请上传身份证国徽面照片");
				return;
			}
			if (StringUtils.isEmpty(name)) {
				showMessage2("姓名不能为空");
				return;
			}
			if (StringUtils.isEmpty(number)) {
				showMessage2("身份证号码不能为空");
				return;
			}

			// Only the product code, name and number are passed here.
			presenter.submitRealName(productCode, name, number);
		}
	}

	@Override
	public void openCamera() {
		// 273 is the request code checked again in onFaceResult
		Navigator.navigate(this, "/certification/FaceActivity", 273);
	}

	@Override
	public void dismissLoading() {
		// Posts a PageEvent with code 1, then closes the page.
		new PageEvent(1).eventPost();
		finishPage();
	}

	@Override
	public void showFaceResult(FaceResultBean vo) {
		FaceFailedDialog dialog = new FaceFailedDialog();
		dialog.setTitleAndContent(vo.getTitle(), vo.getContent());
		dialog.show(getSupportFragmentManager(), "FaceFailedDialog");
	}

	@Override
	public void showMessage2(@NonNull String message) {
		ToastUtils.showToast(getApplicationContext(), message);
	}

	@Override
	public void showError(String message) {
		ToastUtils.showToast(getApplicationContext(), message);
	}

	public void finishPage() {
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared after super.onDestroy so the destroyed page holds no permission helper.
		rxPermissions = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Every result goes to both verifiers first and is then checked here for the FaceActivity
		// return, in that order.
		faceVerifier.onActivityResult(requestCode, resultCode, data);
		ocrVerifier.onActivityResult(requestCode, resultCode, data);

		onFaceResult(requestCode, resultCode, data);
	}

	private void onFaceResult(int requestCode, int resultCode, Intent data) {
		// All three conditions must hold: RESULT_OK, non-null data and request code 273. A
		// FaceActivity that returns RESULT_CANCELED starts nothing.
		if (resultCode == Activity.RESULT_OK && data != null && requestCode == 273) {
			ocrVerifier.start();
		}
	}

	@Override
	public Activity getHostActivity() {
		return this;
	}

	@Override
	protected String getPageName() {
		return "bs_ym_rzxy";
	}
}
