/*
 * Screen for binding a bank card: initData reads productCode, authCode and onlyBindCard from the
 * intent and asks the presenter for cached auth data, which showAuthCache uses to prefill name,
 * bank, card number and phone. A bank is picked from a dialog filled by showBankList. Tapping
 * get-code validates bank, card number and phone and calls presenter.bindCard, and showBindResult
 * stores the returned bankId and starts a 60-second countdown. Submit requires that stored bankId
 * and calls verifyBindCard; showBindConfirmed may open pay-password setup, posts PageEvent(2) and
 * closes the screen. The fields bankBean and bindCardResult carry state between these callbacks,
 * so get-code must succeed before submit.
 */
package com.prilevex.certification.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.certification.model.AuthCacheBean;
import com.prilevex.certification.model.BankBean;
import com.prilevex.certification.model.BankBeanList;
import com.prilevex.certification.model.BankCacheBean;
import com.prilevex.certification.model.BindCardResultBean;
import com.prilevex.certification.mvp.contract.BindCardContract;
import com.prilevex.certification.mvp.component.DaggerBindCardComponent;
import com.prilevex.certification.mvp.presenter.BindCardPresenter;
import com.prilevex.certification.mvp.ui.dialog.ChooseBankDialog;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.prilevex.commonres.view.NoDoubleClickTextView;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.core.AppConstants;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.duobei.R;
import com.prilevex.frameo.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/certification/BindCardActivity")
public class BindCardActivity extends DbActivity<BindCardPresenter> implements BindCardContract.View2 {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_card_number)
    LinearLayout llCardNumber;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_verified_code)
    NoDoubleClickTextView tvGetCode;
    @BindView(R.id.et_verifid_code)
    EditText etVerifidCode;
    @BindView(R.id.btn_submit)
    NoDoubleClickButton submit;
    @BindView(R.id.custom_title)
    CustomTitle title;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_tips_bottom)
    LinearLayout llTipsBottom;
    /**
     * Set only by showAuthCache; stays null when no bank cache arrives.
     */
    private BankCacheBean bankCacheBean;
    private String productCode;
    private String authCode;
    /**
     * Chooses the page name, hides the bottom tips and makes getPointParams return null when true.
     */
    private boolean onlyBindCard;

    /**
     * Currently chosen bank. It is set from the cache only when both name and code are present, or
     * from the dialog, and it is passed back to the dialog as the preselection.
     */
    private BankBean bankBean;
    /**
     * Result of the last successful bindCard; its bankId is what unlocks submit.
     */
    private BindCardResultBean bindCardResult;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as both module source and injection target.
        DaggerBindCardComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);


    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return com.prilevex.certification.R.layout.certification_activity_bind_card;
    }

    @Override
    protected String getPageName() {
        // Two page codes, picked by mode: bind-only versus full certification.
        if (onlyBindCard) {
            return "bs_ym_yhktjy";
        }
        return "bs_ym_rzxy";
    }

    @Override
    protected Map getPointParams() {
        // The map is built in both modes, but the bind-only branch below returns null instead of
        // it.
        Map map = new HashMap();
        map.put("pagecode", authCode);
        map.put("state", "APP");
        if (onlyBindCard) {
            return null;
        }
        return map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Launch must supply extras; getExtras returns null otherwise and the next line would
        // throw.
        Bundle bundle = getIntent().getExtras();
        productCode = bundle.getString("productCode");
        authCode = bundle.getString("authCode");
        // Defaults to false, which means the full certification flow with bottom tips shown.
        onlyBindCard = bundle.getBoolean("onlyBindCard", false);
        if (onlyBindCard) {
            llTipsBottom.setVisibility(View.GONE);
        } else {
            llTipsBottom.setVisibility(View.VISIBLE);
        }
        // The answer arrives in showAuthCache.
        presenter.loadAuthCache();

    }


    @OnClick({R.id.iv_close, R.id.ll_bank, R.id.ll_card_number, R.id.ll_phone, R.id.tv_get_verified_code, R.id.btn_submit, R.id.tv_agreement})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == com.prilevex.certification.R.id.iv_close) {
            // Closing only hides the top tips row; nothing else is reset.
            llTips.setVisibility(View.GONE);
        } else if (i == com.prilevex.certification.R.id.ll_bank) {
            PointReporter.reportPoint("rz", "click_rz_yhkrz_yh");
            // The loaded list comes back through showBankList.
            presenter.loadBankList();

        } else if (i == com.prilevex.certification.R.id.ll_card_number) {
            // The input stays hidden until its row is tapped or the cache fills it; tapping
            // reveals it and moves focus there.
            if (!etCardNumber.isShown()) {
                etCardNumber.setVisibility(View.VISIBLE);
                etCardNumber.setFocusable(true);
                etCardNumber.requestFocus();
            }

        } else if (i == com.prilevex.certification.R.id.ll_phone) {
            if (!etPhone.isShown()) {
                etPhone.setVisibility(View.VISIBLE);
                etPhone.setFocusable(true);
                etPhone.requestFocus();
            }

        } else if (i == com.prilevex.certification.R.id.tv_get_verified_code) {
            PointReporter.reportPoint("rz", "click_rz_yhkrz_yzm");
            String name = tvName.getText().toString().trim();
            String cardNumber = etCardNumber.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Both start empty, so with no bank chosen the check below stops with a message.
            String bankName = "";
            String bankCode = "";
            if (bankBean != null) {
                bankName = bankBean.getBankName();
                bankCode = bankBean.getBankCode();
            }
            // Stops only when both name and code are empty; a bank with just one of them passes.
            if (StringUtils.isEmpty(bankName) && StringUtils.isEmpty(bankCode)) {
                showMessage2("请选择需要绑定银行卡的所属银行");
                return;
            }
            // Card number and phone are checked only for being non-empty, not for format.
            if (StringUtils.isEmpty(cardNumber)) {
                showMessage2("请填写银行卡卡号");
                return;
            }
            if (StringUtils.isEmpty(phone)) {
                showMessage2("请填写银行卡预留手机号");
                return;
            }
            // The name comes from tvName, which only the cache fills, and is sent without a check.
            presenter.bindCard(productCode, cardNumber, phone, bankCode, bankName, name);

        } else if (i == com.prilevex.certification.R.id.btn_submit) {
            PointReporter.reportPoint("rz", "click_rz_yhkrz_tj");
            // Submit needs a prior successful get-code; a missing result or empty bankId stops
            // here.
            if (bindCardResult == null || StringUtils.isEmpty(bindCardResult.getBankId())) {
                showMessage2("请先获取验证码");
                return;
            }
            String bankId = bindCardResult.getBankId();
            String verificationCode = etVerifidCode.getText().toString().trim();
            String cardNumber = etCardNumber.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String bankCode = "";
            if (bankBean != null) {
                bankCode = bankBean.getBankCode();
            }
            // bankCode falls back to an empty string when no bank is chosen.
            presenter.verifyBindCard(verificationCode, bankId, cardNumber, phone, bankCode);

        } else if (i == com.prilevex.certification.R.id.tv_agreement) {
            Bundle bundle1 = new Bundle();
            // The agreement opens in the web view route with the URL from AppConstants.
            bundle1.putString("url", AppConstants.agreementUrl);
            Navigator.navigate(this, "/h5/WebViewActivity", bundle1);

        }
    }

    @OnFocusChange({R.id.et_card_number, R.id.et_phone, R.id.et_verifid_code})
    void onFocusChange(View view, boolean hasFocus) {
        // On gaining focus, a point matching the field is reported and the field is made visible.
        if (hasFocus) {
            if (view.getId() == com.prilevex.certification.R.id.et_card_number) {
                PointReporter.reportPoint("rz", "input_rz_yhkrz_kh");
            } else if (view.getId() == com.prilevex.certification.R.id.et_phone) {
                PointReporter.reportPoint("rz", "input_rz_yhkrz_sjh");
            } else if (view.getId() == com.prilevex.certification.R.id.et_verifid_code) {
                PointReporter.reportPoint("rz", "input_rz_yhkrz_yzm");
            }
            view.setVisibility(View.VISIBLE);
        } else {
            // The verification code field is never hidden on focus loss.
            if (view.getId() == com.prilevex.certification.R.id.et_verifid_code) {
                return;
            }
            // The cast holds because only the card number and phone fields reach this branch. For
            // example, if the card row is tapped and left empty while focus moves on, the field
            // collapses back to GONE.
            String content = ((EditText) view).getText().toString().trim();
            if (content.length() == 0) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @OnTextChanged({R.id.tv_name, R.id.tv_bank, R.id.et_card_number, R.id.et_phone, R.id.et_verifid_code})
    void onTextChanged(CharSequence s) {
        // Recomputed from all five fields on any change, regardless of which one fired.
        String name = tvName.getText().toString().trim();
        String bank = tvBank.getText().toString().trim();
        String cardNumber = etCardNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String verificationCode = etVerifidCode.getText().toString().trim();
        // True only when all five are non-empty; for example, everything filled but an empty code
        // gives false.
        boolean isShadow = StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(bank)
                && StringUtils.isNotEmpty(cardNumber) && StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(verificationCode);
        submit.isShadow(isShadow);
    }


    @Override
    public void showAuthCache(AuthCacheBean authCache) {
        // Without cache or bank result nothing is prefilled and bankCacheBean keeps its old value.
        if (authCache == null || authCache.getBankResult() == null) {
            return;
        }
        bankCacheBean = authCache.getBankResult();
        if (StringUtils.isNotEmpty(bankCacheBean.getRealName())) {
            tvName.setText(bankCacheBean.getRealName());
        }
        // The bank is prefilled only when both name and code exist, so bankBean is never
        // half-filled from the cache.
        if (StringUtils.isNotEmpty(bankCacheBean.getBankName()) && StringUtils.isNotEmpty(bankCacheBean.getBankCode())) {
            tvBank.setText(bankCacheBean.getBankName());
            tvBank.setVisibility(View.VISIBLE);
            bankBean = new BankBean(bankCacheBean.getBankCode(), bankCacheBean.getBankName());
        }
        if (StringUtils.isNotEmpty(bankCacheBean.getCardNumber())) {
            etCardNumber.setText(bankCacheBean.getCardNumber());
            etCardNumber.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(bankCacheBean.getMobile())) {
            etPhone.setText(bankCacheBean.getMobile());
            etPhone.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showBankList(BankBeanList bankBeanList) {
        // An empty list shows no dialog and no message.
        if (bankBeanList == null || bankBeanList.getBankList().size() == 0) {
            return;
        }
        ChooseBankDialog chooseBankDialog = ChooseBankDialog.getInstance();
        chooseBankDialog.setData(bankBeanList.getBankList(), bankBean);
        chooseBankDialog.setSelectListener(new ChooseBankDialog.OnBankSelectedListener<BankBean>() {
            @Override
            public void onSelected(BankBean selectedItem) {
                // A null selection keeps the previously chosen bank.
                if (selectedItem == null) {
                    return;
                }
                bankBean = selectedItem;
                tvBank.setText(bankBean.getBankName());
                tvBank.setVisibility(View.VISIBLE);
            }
        });
        // Shows the dialog only if it is not already showing, so repeated taps do not stack it.
        if (chooseBankDialog.getDialog() == null || !chooseBankDialog.getDialog().isShowing()) {
            chooseBankDialog.show(getSupportFragmentManager(), "ChooseBankDialog");
        }
    }

    @Override
    public void showBindResult(BindCardResultBean bindCardResult) {
        if (bindCardResult == null) {
            return;
        }
        // Storing the result is what lets the submit branch pass its bankId check.
        this.bindCardResult = bindCardResult;
        // Each tick reaches showCountdown with the remaining seconds.
        presenter.startCountdown(60);

    }

    @Override
    public void showBindConfirmed(BindCardResultBean bindCardResult) {
        if (bindCardResult == null) {
            return;
        }
        // Only an allow flag equal to "1" opens pay-password setup; the event and finish happen in
        // either case.
        if (StringUtils.equalsSafe(bindCardResult.getAllowPayPwd(), "1")) {

            Navigator.navigate(this, "/certification/PayPasswordSettingActivity");
        }
        new PageEvent(2).eventPost();
        finishPage();
    }

    @Override
    public void showLoading() {
        // Disables get-code and greys it; hideLoading reverses both.
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(getResources().getColor(com.prilevex.certification.R.color.public_hint_text));

    }

    @Override
    public void showCountdown(long currentCountdown) {
        // For example, 42 is shown as "剩余42秒".
        tvGetCode.setText("剩余" + currentCountdown + "秒");
    }


    @Override
    public void hideLoading() {
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(com.prilevex.certification.R.color.public_blue_text));
        // Restoring the label replaces any countdown text left on the view.
        tvGetCode.setText(getResources().getString(com.prilevex.certification.R.string.certification_bac_get_verified_code));

    }

    @Override
    public void showMessage2(@NonNull String message) {

        // Uses the application context rather than this activity for the toast.
        ToastUtils.showToast(getApplicationContext(), message);
    }

    /**
     * Public wrapper around finish(), called after binding is confirmed.
     */
    public void finishPage() {
        finish();
    }


}
