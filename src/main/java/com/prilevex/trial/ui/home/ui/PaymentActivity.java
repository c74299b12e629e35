/*
 * Shows an order's payment screen. The amount comes from the launching intent; the user picks a
 * bank card in MyBankCard, then enters a pay password in a bottom sheet whose result
 * PaymentPresenter submits. The chosen card comes back through onActivityResult with request and
 * result code 4 and fills bankName and cardId. The pay button will not open the password sheet
 * until bankName is set. onPayResult shows the server's message, closes the sheet and finishes the
 * activity.
 */
package com.prilevex.trial.ui.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.trial.R;
import com.prilevex.trial.R2;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.ui.home.presenter.PaymentPresenter;
import com.prilevex.trial.ui.my.MyBankCard;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.prilevex.trial.view.PayPasswordView;

public class PaymentActivity extends AuditBaseActivity {
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R2.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_tis)
    TextView tvTis;
    @BindView(R2.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R2.id.btn_pay)
    NoDoubleClickButton btnPay;
    /**
     * A new sheet is created on every showPasswordDialog call. onGbi and onPayResult dismiss
     * whichever sheet was created last.
     */
    BottomSheetDialog bottomSheetDialog;

    private String orderId;
    private String money;
    private String bankName;
    private String cardId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // Only money is displayed; orderId is kept for payOrder. A missing money extra would show
        // as "￥null", since concatenating null yields that text.
        orderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");
        tvMoney.setText("￥" + money);

    }

    private void initView() {
        toolbarTitle.setText("付款详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requestCode 4 must match the check in onActivityResult, or the chosen card is
                // never read back.
                ActivityNavigator.with(PaymentActivity.this).to(MyBankCard.class)
                        .putString("type", "bankId").requestCode(4).launch();
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard tests bankName only. cardId is assigned in the same onActivityResult
                // branch that sets bankName.
                if (TextUtils.isEmpty(bankName)) {
                    getToastView().showToast("请选择银行卡!");
                } else {
                    showPasswordDialog();
                }
            }
        });
    }

    /**
     * 弹出密码框
     */
    private void showPasswordDialog() {
        PayPasswordView payPasswordView = new PayPasswordView(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(payPasswordView);
        // Outside taps cannot cancel the sheet. It closes only through onGbi or after a pay
        // result.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();

        payPasswordView.setListener(new PayPasswordView.onSureBackListener() {
            // onSure passes the entered password to the presenter together with the cardId and
            // orderId gathered earlier. The sheet stays open until onPayResult or onGbi.
            @Override
            public void onSure(String payPassword) {
                ((PaymentPresenter) getPresenter()).payOrder(cardId, orderId, payPassword);
            }
            @Override
            public void onGbi() {
                bottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 4. Any other result, such as a cancelled pick, leaves the previous
        // selection untouched.
        if (requestCode == 4 && resultCode == 4) {
            bankName = data.getStringExtra("name");
            cardId = data.getStringExtra("cardId");
            tvTis.setText(bankName);
        }
    }

    /**
     * Every response ends the screen, whatever its message says: the sheet is dismissed and
     * finish() runs unconditionally.
     */
    public void onPayResult(TrialBaseResponse.ResultBean resultBean) {
        getToastView().showToast(resultBean.getMsg());
        bottomSheetDialog.dismiss();
        finish();
    }


    public PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }
}
