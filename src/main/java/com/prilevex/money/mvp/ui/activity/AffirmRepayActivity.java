/*
 * Runs the repayment confirmation screen: ids read from the intent are used to fetch the bill, and
 * showConfirmRepay fills the form, the coupon list and the default bank card. A text watcher keeps
 * the typed amount a number with at most two decimals and no larger than the amount due, and
 * refreshes the coupon label and each coupon's usable flag. A chosen coupon comes back through an
 * EventBus event and a chosen card through ChoiceBankDialog. The confirm button checks the amount,
 * then a password dialog passes the password to submitRepay; the presenter's success opens a web
 * page and closes the screen.
 */
package com.prilevex.money.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.DInEditTextView;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.core.AppConstants;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.R;
import com.prilevex.money.R2;
import com.prilevex.money.util.TextFormatter;
import com.prilevex.money.mvp.contract.RepayContract;
import com.prilevex.money.mvp.adapter.RepayBillAdapter;
import com.prilevex.money.mvp.component.DaggerAffirmRepayComponent;
import com.prilevex.money.mvp.bean.AppConfirmRepayBean;
import com.prilevex.money.mvp.bean.AppSubmitRepayBean;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;
import com.prilevex.money.mvp.presenter.AffirmRepayPresenter;
import com.prilevex.money.mvp.ui.dialog.ChoiceBankDialog;
import com.prilevex.money.mvp.ui.dialog.PwdDialog;
import com.prilevex.money.receive.DiscountCouponActivityEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/money/AffirmRepayActivity")
public class AffirmRepayActivity extends DbActivity<AffirmRepayPresenter> implements RepayContract.View2 {

    @BindView(R2.id.money_title)
    CustomTitle moneyTitle;
    @BindView(R2.id.repayAmount)
    DInEditTextView repayAmount;
    @BindView(R2.id.money_repayNum)
    TextView moneyRepayNum;
    @BindView(R2.id.oughtMoney)
    TextView oughtMoney;
    @BindView(R2.id.money_textview45)
    TextView moneyBank;
    @BindView(R2.id.showNper)
    TextView showNper;
    @BindView(R2.id.nperList)
    RecyclerView nperList;
    @BindView(R2.id.money_discount)
    TextView moneyDiscount;

    @BindView(R2.id.couponNum)
    TextView couponNum;

    @BindView(R2.id.money_textview51)
    TextView moneyTextview51;
    @BindView(R2.id.money_money)
    TextView moneyMoney;
    @BindView(R2.id.bankName)
    NoDoubleClickButton bankName;
    @BindView(R2.id.edit)
    ImageView edit;
    @BindView(R2.id.money_affirm)
    NoDoubleClickButton money_affirm;

    /**
     * Id of the card to pay with, kept as text. It is empty until showConfirmRepay copies the
     * bill's default card, and is replaced when a non-Alipay card is picked in showBankCards.
     */
    String cardId = "";

    private PwdDialog pwdDialog;

    /**
     * Coupon delivered by onCouponSelected. Null means no coupon, which submitRepay sends as
     * coupon id 0 and a discount of 0.
     */
    private AppConfirmRepayBean.CouponListBean selectedCoupon;

    /**
     * Coupon list from the bill, also handed to the coupon page. Its canUse flags are rewritten on
     * amount changes and whenever the coupon page is opened.
     */
    private List<AppConfirmRepayBean.CouponListBean> coupons;

    private String borrowId, billIds, productId;

    /**
     * Bill returned through showConfirmRepay. It is null until then, so afterTextChanged and
     * onViewClicked check it before acting.
     */
    private AppConfirmRepayBean confirmRepayBean;

    private double actualAmount;

    /**
     * Position in the card list that ChoiceBankDialog preselects. It changes only when a
     * non-Alipay card is chosen.
     */
    public int choiceIndex = 0;

    /**
     * Builds the Dagger component with this activity given to the module and injects it. This
     * supplies the presenter used by readIntentExtras, the click handler and submitRepay.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAffirmRepayComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .affirmRepayModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.money_activity_affirm_repay;
    }

    @Override
    protected String getPageName() {
        return "bs_ym_qrhky";
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Makes the first call of updateCouponDisplay that reaches its threshold-met branch leave the
     * coupon label untouched. Only that branch clears it.
     */
    private boolean firstLoad = true;

    /**
     * Runs on the main thread because it writes to a view. The label shows the coupon's face value
     * without checking its threshold; the next amount change and the confirm button do that check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onCouponSelected(DiscountCouponActivityEvent event) {
        selectedCoupon = (AppConfirmRepayBean.CouponListBean) event.getCoupon();
        couponNum.setText("\u00A5" + selectedCoupon.getAmount());

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        moneyTitle.setTitle("确认还钱");
        // The launching intent must carry extras, because getExtras is used without a null check.
        // The ids read there are reused by showBankCards and submitRepay.
        readIntentExtras();
        // 设置还款金额输入框监听
        setRepayAmountWatcher();
    }

    private void setRepayAmountWatcher() {
        repayAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is reset to 0, so later Double.parseDouble calls on the field
                // get a number. That setText re-enters this watcher with the new text.
                if (s.toString().equals("")) {
                    repayAmount.setText("0");
                }
                updateCouponDisplay();
                PointReporter.reportPoint("hk", "input_hk_hkje");
                if (s.toString().contains(".")) {
                    // Cuts input to two decimals. For 12.345 the dot is at index 2 and 6-1-2=3
                    // digits follow, so the text becomes 12.34 and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        repayAmount.setText(s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3));
                        repayAmount.setSelection(repayAmount.getText().length());
                    }
                }
                //判断第一位是否为小数点
                if (s.toString().trim().substring(0).equals(".")) {
                    // Applies only when the whole text is a lone dot. It becomes 0. with the
                    // cursor placed after the dot.
                    repayAmount.setText("0" + s);
                    repayAmount.setSelection(2);
                }

                // A leading zero not followed by a dot is cut back to the zero alone, so 05
                // becomes 0. Typing after a 0 therefore needs a dot, as in 0.5.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        repayAmount.setText(s.subSequence(0, 1));
                        repayAmount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clamp needs the amount due, which comes from the bill, so nothing happens
                // before showConfirmRepay.
                if (confirmRepayBean == null) return;
                //输入金额不可超过应还金额
                Double amount = Double.parseDouble(repayAmount.getText().toString().trim());
                Double repayAmountLimit = Double.parseDouble(confirmRepayBean.getRepayAmount());
                // Input above the amount due is replaced by that amount as formatted by
                // TextFormatter.formatDecimal. For example, with 500 due, typing 600 is swapped
                // for the formatted 500.
                if (amount > repayAmountLimit) {
                    repayAmount.setText(TextFormatter.formatDecimal(repayAmountLimit));

                }
            }
        });
    }

    /**
     * Called on every text change, but does nothing until both the bill's coupon list and a chosen
     * coupon exist. It redraws the coupon label from the typed amount, then rewrites every
     * coupon's canUse flag.
     */
    private void updateCouponDisplay() {
        if (coupons == null || selectedCoupon == null) return;

        Double inputAmount = Double.parseDouble(repayAmount.getText().toString().trim());

        // 输入金额低于已选优惠券的使用门槛：提示重新选择
        if (inputAmount < selectedCoupon.getLimitAmount()) {
            String warningText = "\u00A5" + selectedCoupon.getAmount() + "\n超出使用条件请重新选择";
            int warningStart = warningText.indexOf("超");
            SpannableString spannableString = TextFormatter.highlightText(
                    this, warningText, R.color.public_coupon_text, warningStart, warningText.length());
            couponNum.setText(spannableString);
        } else {
            if (!firstLoad) {
                // 重新统计可用数量
                int primaryColor = getResources().getColor(R.color.public_auxiliary_color);
                int hintColor = getResources().getColor(R.color.public_hint_text);
                // Recounting also sets every canUse flag. The loop at the end sets them again with
                // the same rule and result.
                int usableCount = markUsableCoupons(inputAmount);

                if (usableCount == 0) {
                    couponNum.setText("暂无可用");
                    couponNum.setTextColor(hintColor);
                } else {
                    couponNum.setTextColor(primaryColor);
                    if (selectedCoupon.getAmount() == 0) {
                        // 优惠券面额为0时显示可用数量
                        couponNum.setText(usableCount + "张可用");
                    } else {
                        // 显示已选优惠券面额
                        couponNum.setText("\u00A5" + selectedCoupon.getAmount());
                    }
                }
            }
            // 首次加载由 showConfirmRepay 负责计算，此处跳过
            firstLoad = false;
        }

        // 更新 canUse 态（供 DiscountCouponActivity 展示）
        for (AppConfirmRepayBean.CouponListBean coupon : coupons) {
            // A threshold equal to the amount counts as usable, so a threshold of 100 with 100
            // typed gives 1.
            coupon.setIsCanUse(coupon.getLimitAmount() > inputAmount ? 0 : 1);
        }
    }

    /**
     * Reads the three ids passed by the caller and asks the presenter for the bill at once. The
     * result arrives in showConfirmRepay.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        borrowId = extras.getString("borrowId");
        billIds = extras.getString("billIds");
        productId = extras.getString("productId");
        presenter.confirmRepay(borrowId, billIds);
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(this, message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showConfirmRepay(AppConfirmRepayBean confirmRepay) {
        this.confirmRepayBean = confirmRepay;
        cardId = "" + confirmRepay.getUserBank().getUserBankCardId();
        this.coupons = confirmRepay.getCouponList();
        // 初始化 canUse 标志，供 DiscountCouponActivity 展示
        Double repayAmount = Double.parseDouble(confirmRepay.getRepayAmount());
        int availableCount = markUsableCoupons(repayAmount);
        showCouponCount(availableCount, true);
        bankName.setText(confirmRepay.getUserBank().getBankName() + "(尾号" + confirmRepay.getUserBank().getTailCardNo() + ")");
        oughtMoney.setText("\u00A5" + TextFormatter.formatAmount(confirmRepay.getRepayAmount()));
        this.repayAmount.setText(confirmRepay.getRepayAmount() + "");
        showNper.setText(confirmRepay.getShowNper() + "");
        // nperList显示
        if (null != confirmRepay.getNperList() && confirmRepay.getNperList().size() > 1) {
            nperList.setLayoutManager(new GridLayoutManager(this, 5));
            nperList.setAdapter(new RepayBillAdapter(0, confirmRepay.getNperList()));
            Drawable drawable = getResources().getDrawable(R.drawable.money_arrows_right);
            showNper.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * 标记可用优惠券并返回可用数量
     */
    private int markUsableCoupons(Double repayAmount) {
        int count = 0;
        for (AppConfirmRepayBean.CouponListBean coupon : coupons) {
            if (repayAmount >= coupon.getLimitAmount()) {
                coupon.setIsCanUse(1);
                count++;
            } else {
                coupon.setIsCanUse(0);
            }
        }
        return count;
    }

    /**
     * A count of zero shows the no-coupon text in the hint color and returns early. With showCount
     * false, the face value of selectedCoupon is read, so a coupon must have been chosen.
     */
    public void showCouponCount(int usableCount, Boolean showCount) {
        int primaryColor = getResources().getColor(R.color.public_auxiliary_color);
        int hintColor = getResources().getColor(R.color.public_hint_text);
        if (usableCount == 0) {
            couponNum.setText("暂无可用");
            couponNum.setTextColor(hintColor);
            return;
        }
        couponNum.setTextColor(primaryColor);
        // showCount=true：显示数量；false：显示已选优惠券面额
        couponNum.setText(showCount ? usableCount + "张可用" : "\u00A5" + selectedCoupon.getAmount());
    }

    @Override
    public void showBankCards(AppUserBankCardBean userBankCards) {
        if (null == userBankCards) {
            return;
        }
        ChoiceBankDialog choiceBankDialog = new ChoiceBankDialog();
        choiceBankDialog.showDialog(getSupportFragmentManager(), userBankCards.getUserBankCardList(), choiceIndex, false, "选择支付方式", new ChoiceBankDialog.BankSelectListener() {
            @Override
            public void affirm(Object o, int i) {
                AppUserBankCardBean.UserBankCardListBean userBankCardListBean = (AppUserBankCardBean.UserBankCardListBean) o;
                if (userBankCardListBean.getAlipay() == 1) {
                    //支付宝支付
                    Bundle bundle = new Bundle();
                    bundle.putString("url", String.format(AppConstants.REPAY_URL, borrowId, billIds, confirmRepayBean.getRepayAmount()));
                    Navigator.navigate(AffirmRepayActivity.this, "/h5/WebViewActivity", bundle);
                } else {
                    choiceIndex = i;
                    bankName.setText(userBankCardListBean.getBankName() + "(尾号" + userBankCardListBean.getTailCardNo() + ")");
                    cardId = "" + userBankCardListBean.getUserBankCardId();
                }
            }
        });
    }

    @Override
    public void showSubmitRepay(AppSubmitRepayBean appSubmitRepayBean) {
        Bundle bundle = new Bundle();
        bundle.putString("url", appSubmitRepayBean.getLinkUrl());
        Navigator.navigate(this, "/h5/WebViewActivity", bundle);
        finish();
    }


    @Override
    public void showMessage(String s) {
        pwdDialog.showError(s);
    }

    @OnClick({R2.id.showNper, R2.id.couponNum, R2.id.bankName, R2.id.money_affirm})
    public void onViewClicked(View view) {
        // All four views do nothing until showConfirmRepay has stored the bill.
        if (confirmRepayBean == null) return;
        if (view.getId() == R.id.showNper) {
            PointReporter.reportPoint("hk", "click_hk_hkfs");
            if (null != confirmRepayBean.getNperList() && confirmRepayBean.getNperList().size() > 1) {
                nperList.setVisibility(nperList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (nperList.getVisibility() == View.VISIBLE) {
                    Drawable drawable = getResources().getDrawable(R.drawable.money_arrows_bottom);
                    showNper.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.money_arrows_right);
                    showNper.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }


        } else if (view.getId() == R.id.couponNum) {
            PointReporter.reportPoint("hk", "click_hk_yhq");
            // 点开始终刷新 canUse，确保进入时显示最新状态
            Double repayAmount = Double.parseDouble(this.repayAmount.getText().toString().trim());
            for (AppConfirmRepayBean.CouponListBean coupon : coupons) {
                coupon.setIsCanUse(coupon.getLimitAmount() > repayAmount ? 0 : 1);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupons", (Serializable) coupons);
            Navigator.navigate(this, "/money/DiscountCouponActivity", bundle);
        } else if (view.getId() == R.id.bankName) {
            // The card list is fetched on every tap, and the presenter answers through
            // showBankCards.
            presenter.loadBankCard();
        } else if (view.getId() == R.id.money_affirm) {
            PointReporter.reportPoint("hk", "click_hk_lihk");
            //校验最低还款金额
            Double amount = Double.parseDouble(confirmRepayBean.getRepayAmount());//本次账单应还金额
            Double repaymentAmount = Double.parseDouble(repayAmount.getText().toString().trim());//输入的还款金额
            // The text 0 is refused. If more than 100 is due, the minimum is 100, so 300 due with
            // 99.99 typed is refused. Otherwise the whole amount due is required, so 80 due with
            // 50 typed is refused; since the watcher caps input at the amount due, only the exact
            // amount passes.
            if (repayAmount.getText().toString().trim().equals("0")) {
                ToastUtils.showToast(this, "最低还款金额不可为0");
                return;
            }
            if (amount > 100) {
                if (repaymentAmount < 100) {
                    ToastUtils.showToast(this, "最低还款金额不可少于100");
                    return;
                }
            } else {
                if (repaymentAmount < amount) {
                    ToastUtils.showToast(this, "最低还款金额不可少于应还金额");
                    return;
                }
            }
            //校验优惠券
            if (null != selectedCoupon && repaymentAmount < selectedCoupon.getLimitAmount()) {
                ToastUtils.showToast(this, "优惠券超出使用范围请重新选择");
                return;
            }
            // A new dialog is made on each confirm. Its callback passes the entered password to
            // submitRepay, and showMessage reports errors into this instance.
            pwdDialog = new PwdDialog();
            pwdDialog.showDialog(payPwd -> this.submitRepay(payPwd), getSupportFragmentManager(), 0);
        }
    }

    /**
     * Builds the request from the ids, the current card, the coupon and the password, then hands
     * it to the presenter, which answers through showSubmitRepay or showMessage.
     */
    private void submitRepay(String payPwd) {
        PointReporter.reportPoint("hk", "input_hk_zfmm");
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("billIds", billIds);
        map.put("cardId", cardId);
        map.put("couponId", null == selectedCoupon ? 0 : selectedCoupon.getCouponId());
        map.put("borrowId", borrowId);
        map.put("payPwd", payPwd);


        //实际还款金额=还款金额-优惠券金额
        double selectAmount = null == selectedCoupon ? 0 : selectedCoupon.getAmount();
        // Example: 200 typed with a coupon worth 20 gives 180; with no coupon the typed amount is
        // sent unchanged. actualAmount is sent as a double, while repaymentAmount stays the
        // trimmed text.
        actualAmount = Double.parseDouble(repayAmount.getText().toString().trim()) - selectAmount;
        map.put("actualAmount", actualAmount);

        //还款金额
        map.put("repaymentAmount", repayAmount.getText().toString().trim());

        // rebateAmount, repaymentMode and borrowType are fixed values sent with every request.
        map.put("rebateAmount", "0");

        map.put("repaymentMode", "0");
        map.put("borrowType", "1");

        presenter.submitRepay(map);
    }
}
