/*
 * Binds a bank card in two steps checked by an SMS code. The user picks a bank in
 * BankCardListActivity, whose result lands in onActivityResult; fills holder, ID number, card
 * number and phone; then taps the SMS button, which validates and calls the presenter's
 * authBankCard. onAddCardResult stores the returned bankId and starts a countdown on the SMS
 * button. Submit sends that bankId with the typed code through checkBankCard, and
 * onCheckCardResult either finishes with a BankCardEvent or first offers to set a payment
 * password.
 */
package com.prilevex.trial.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilevex.trial.R;
import com.prilevex.trial.R2;
import com.prilevex.trial.ui.anim.CountdownHelper;
import com.prilevex.trial.util.PhoneUtils;
import com.prilevex.trial.util.ToastUtil;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.AddBankCardBean;
import com.prilevex.trial.model.CheckCardBean;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.rxbus.BankCardEvent;
import com.prilevex.trial.ui.my.presenter.AddBankCardPresenter;
import com.prilevex.commonres.dialog.MyDialog;

public class AddBankCardActivity extends AuditBaseActivity<AddBankCardPresenter> {

    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R2.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.ac_bind_bank_card_close_tip)
    ImageView acBindBankCardCloseTip;
    @BindView(R2.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R2.id.rl_add_yhk)
    RelativeLayout rlAddYhk;
    @BindView(R2.id.et_card_number)
    EditText etCardNumber;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_sms)
    EditText etSms;
    @BindView(R2.id.tv_sms)
    TextView tvSms;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.ac_bind_bank_card_tv_protocol)
    TextView acBindBankCardTvProtocol;
    @BindView(R2.id.et_id_card)
    EditText etidcard;
    @BindView(R2.id.et_name)
    EditText etname;
    //预留手机号
    private String phone;
    private String bankCode;
    //银行卡号
    private String cardNumber;
    private String idCard;
    //持卡人
    private String holderName;

    //所属银行
    private String bankName;
    /**
     * Null until a successful onAddCardResult, and submit is refused while it is empty, which
     * forces the SMS step to come first.
     */
    private String bankId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        toolbarTitle.setText("银行卡绑定");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R2.id.tv_sms, R2.id.tv_submit, R2.id.rl_add_yhk})
    public void OnClick(View view) {
        // Read on every click, even for the bank picker row, so each branch works with the current
        // input values.
        phone = etPhone.getText().toString().trim();
        cardNumber = etCardNumber.getText().toString().trim();
        idCard = etidcard.getText().toString().trim();
        holderName = etname.getText().toString().trim();
        if (view.getId() == R.id.tv_sms) {
            // bankName is set only from the picker result, so this check blocks the request until
            // a bank is chosen; bankCode is not checked but arrives together with bankName.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(holderName) || TextUtils.isEmpty(bankName)) {
                getToastView().showToast("持卡人、所属银行、银行卡号、预留手机号、银行卡不能为空！");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(phone)) {
                getToastView().showToast("请输入正确的手机号码");
                return;
            }
            getPresenter().authBankCard(bankCode, bankName, cardNumber, idCard, phone, holderName);
        } else if (view.getId() == R.id.tv_submit) {
            if (TextUtils.isEmpty(bankId)) {
                getToastView().showToast("请先完成获取验证码操作!");
                return;
            }
            if (TextUtils.isEmpty(etSms.getText().toString())) {
                getToastView().showToast("短信验证不能为空!");
                return;
            }
            // Only bankId and the code are sent, so edits to the card fields after the code was
            // requested are not part of this request.
            getPresenter().checkBankCard(bankId, etSms.getText().toString());
        } else if (view.getId() == R.id.rl_add_yhk) {
            // Request code 1 is the one onActivityResult matches to read the chosen bank.
            ActivityNavigator.with(this)
                    .to(BankCardListActivity.class)
                    .requestCode(1)
                    .launch();
        }
    }


    public void onCheckCardResult(CheckCardBean data, String hint) {
        if (data != null) {
            // "1" here leads to the password dialog instead of finishing directly.
            if (data.getAllowPayPwd().equals("1")) {
                showSetPasswordDialog();
            } else {
                getToastView().showToast("恭喜你绑卡完成!");
                // The event is posted before finish so RxBus subscribers can refresh their card
                // lists.
                RxBus.getInstance().post(new BankCardEvent());
                finish();
            }
        } else {
            getToastView().showToast(hint);
        }
    }

    private void showSetPasswordDialog() {
        MyDialog dialog = new MyDialog();
        dialog.setTv_content("支付密码尚未设置,请先完成设置支付密码");
        dialog.setTv_no("取消");
        dialog.setTv_yes("支付密码设置");
        dialog.show(getSupportFragmentManager(), "SettingActivity");
        // The confirm path finishes without posting a BankCardEvent, unlike cancel and the direct
        // success path.
        dialog.setAffirmCallBack(() -> goToPasswordModify());
        dialog.setCancelCallBack(new MyDialog.CancelCallBack() {
            @Override
            public void cancel() {
                RxBus.getInstance().post(new BankCardEvent());
                finish();
            }
        });
    }

    private void goToPasswordModify() {
        ActivityNavigator.with(this).to(PasswordModifyActivity.class).launch();
        // Finishing after the launch means leaving the password screen does not return to this
        // form.
        finish();
    }

    public void onAddCardResult(AddBankCardBean data, String hint) {
        if (data != null) {
            // Storing bankId unlocks submit; the countdown runs on the same button used to request
            // the code.
            bankId = data.getBankId();
            ToastUtil.showToast(this, hint);
            CountdownHelper.startCountdown(tvSms);
        } else {
            getToastView().showToast(hint);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code and result code must be 1; any other result leaves the chosen bank
        // unchanged.
        if (requestCode == 1 && resultCode == 1) {
            bankName = data.getStringExtra("bankName");
            bankCode = data.getStringExtra("bankCode");
            tvBankCard.setText(bankName);
        }
    }

}
