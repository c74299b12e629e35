/*
 * Runs a loan confirmation screen. The presenter's confirmBorrow response fills the rate, fee,
 * period, bank card, coupon and amount views, and a seek bar then moves the amount in steps of 100
 * between the offered minimum and maximum. Each amount change recomputes the arrival amount
 * (amount minus service fee plus coupon) and re-marks which coupons that amount meets. Dialogs
 * pick the period and bank card, and a separate coupon screen sends its choice back as an EventBus
 * event. The confirm button checks the coupon limit, the pay-password state and the student prompt
 * before it collects a password and posts the loan map through the presenter.
 */
package com.prilevex.money.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.DInTextView;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.location.LocationInfo;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.DeviceUtils2;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.SpHelper;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.R;
import com.prilevex.money.R2;
import com.prilevex.money.util.TextFormatter;
import com.prilevex.money.mvp.contract.BorrowContract;
import com.prilevex.money.mvp.bean.AppConfirmBorrowBean;
import com.prilevex.money.mvp.bean.AppConfirmRepayBean;
import com.prilevex.money.mvp.bean.AppTentativeBean;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;
import com.prilevex.money.mvp.component.DaggerAffirmBoneComponent;
import com.prilevex.money.mvp.presenter.AffirmBonePresenter;
import com.prilevex.money.mvp.ui.dialog.BoneDialog;
import com.prilevex.money.mvp.ui.dialog.ChoiceBankDialog;
import com.prilevex.money.mvp.ui.dialog.DeadlineDialog;
import com.prilevex.money.mvp.ui.dialog.MyDialog;
import com.prilevex.money.mvp.ui.dialog.ProtocolDialog;
import com.prilevex.money.mvp.ui.dialog.PwdDialog;
import com.prilevex.money.mvp.ui.dialog.RepayBoneDialog;
import com.prilevex.money.receive.DiscountCouponActivityEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through this router path. initData reads productName and productId from the intent
 * extras, so callers must supply both.
 */
@Route(path = "/money/AffirmBoneActivity")
public class AffirmBoneActivity extends DbActivity<AffirmBonePresenter> implements BorrowContract.View2 {

    Integer maxSeekValue = 10000;
    /**
     * Minimum amount counted in hundreds. The seek listener turns progress plus this value into
     * the amount text.
     */
    Integer minSeekValue = 0;
    Integer extraAmount = 0;
    private int serviceFeeValue;
    @BindView(R2.id.moeny_affirm)
    NoDoubleClickButton moenyAffirm;
    @BindView(R2.id.money_checkbox)
    CheckBox moneyCheckbox;
    @BindView(R2.id.money_title)
    CustomTitle moneyTitle;
    @BindView(R2.id.tv_money)
    DInTextView tvMoney;
    @BindView(R2.id.money_seekbar)
    SeekBar moneySeekbar;
    @BindView(R2.id.money_money)
    TextView moneyMoney;
    @BindView(R2.id.money_plan)
    TextView moneyPlan;
    @BindView(R2.id.dayRate)
    TextView dayRate;
    @BindView(R2.id.serviceFee)
    TextView serviceFee;
    @BindView(R2.id.auNper)
    TextView auNper;
    @BindView(R2.id.bankName)
    TextView bankName;
    @BindView(R2.id.couponNum)
    TextView couponNum;
    @BindView(R2.id.arrivalAmount)
    TextView arrivalAmount;
    @BindView(R2.id.protocol)
    TextView protocol;
    /**
     * Latest password dialog. showErrorMessage sends password error messages to it.
     */
    private PwdDialog pwdDialog;
    /**
     * Sent as selectNper; each load sets it to the offered period, and the deadline dialog to the
     * one picked.
     */
    private String selectedNper = "3";
    /**
     * Coupons from the last borrow load. It is null until that load, which refreshCouponState
     * checks for, and each amount change rewrites every coupon's isCanUse flag.
     */
    private List<AppConfirmBorrowBean.CouponListBean> coupons;
    /**
     * Id of the coupon chosen on the coupon screen, sent as couponId. Each borrow load resets it
     * to 0.
     */
    private int couponId = 0;
    private int couponAmount = 0;
    /**
     * Smallest amount the chosen coupon allows. Confirm is refused and the coupon label shows a
     * warning while the amount is below it.
     */
    private int couponLimitAmount;
    /**
     * Daily rate, sent as text with the repayment plan request.
     */
    double dayRateValue;
    /**
     * Periods offered by the deadline dialog, taken from the borrow response.
     */
    private List<String> nperList;
    /**
     * Card groups for the bank dialog. It stays null until the loadBankCard response arrives.
     */
    private List<List<AppUserBankCardBean.UserBankCardListBean>> bankCardLists;
    /**
     * Card sent as bankId. Each borrow load sets it to the response's default card, and a pick in
     * the bank dialog replaces it.
     */
    private String bankCardId;
    /**
     * Position of selectedNper in nperList. It is handed back to the deadline dialog so the dialog
     * opens on the current choice.
     */
    public int selectedIndex = 0;
    /**
     * Position of the chosen card, handed back to the bank dialog.
     */
    private int bankIndex;
    private String productId;
    /**
     * Last borrow response. Confirm and protocol clicks read it, so they need a load to have
     * arrived.
     */
    private AppConfirmBorrowBean borrowBean;
    /**
     * True until the first refreshCouponState call whose amount meets the limit. That call leaves
     * the label as the borrow load set it, and later calls rewrite it.
     */
    private boolean couponInitialized = true;


    /**
     * Dispatches on the clicked view's id. Every branch except protocol reports a PointReporter
     * point first.
     */
    @OnClick({R2.id.money_discount, R2.id.moeny_affirm, R2.id.money_repayNum, R2.id.money_plan, R2.id.money_bank, R2.id.protocol})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.moeny_affirm) {// 确认借款
            PointReporter.reportPoint("jq", "click_jq_lijk");
            // Refuses confirm when the shown amount is below the chosen coupon's limit. With no
            // coupon the limit is 0, so the check passes for any amount that is not negative.
            if (Double.parseDouble(tvMoney.getText().toString().trim()) < couponLimitAmount) {
                ToastUtils.showToast(this, "优惠券超出使用范围请重新选择");
            } else {
                // Without a pay password, the dialog offers the setting page and confirm stops
                // here, so no loan is sent.
                if (borrowBean.getHasSetPwd() == 0) {
                    new MyDialog().showDialog(getSupportFragmentManager(),
                            "立即设置", "以后再说", "您尚未设置支付密码，完成设置即刻借款。"
                            , () ->
                                    Navigator.navigate(AffirmBoneActivity.this, "/certification/PayPasswordSettingActivity")
                    );
                    return;
                }
                // When the response asks for the student check, a two-button dialog comes first.
                // One button only reports a point; the other goes on to showPwdDialog.
                if (borrowBean.isCheckStudent()) {

                    new MyDialog().showDialogWithCancel(getSupportFragmentManager(),
                            "不是，继续借款",
                            "是，取消借款",
                            "借贷服务不向学生群体提供，请您确认身份",
                            () -> {
                                trackContinueBorrow();
                            },
                            () -> {
                                showPwdDialog();
                            });

                } else {
                    // Otherwise the password dialog opens at once, and the entered password goes
                    // to submitLoan.
                    pwdDialog = new PwdDialog();
                    pwdDialog.showDialog((x) -> {
                        onPayPasswordInput(x);
                    }, getSupportFragmentManager(), 1);
                }
            }

        } else if (view.getId() == R.id.money_repayNum) {
            PointReporter.reportPoint("jq", "click_jq_jkqs");
            // Opens on the current index and period. The callback stores both, so later loans and
            // plan requests use the pick.
            new DeadlineDialog().showDialog(getSupportFragmentManager(), nperList, ((nper, index) -> {
                selectedIndex = index;
                selectedNper = nper;
                auNper.setText(nper + "期");

            }), selectedIndex, selectedNper);
        } else if (view.getId() == R.id.money_discount) {
            PointReporter.reportPoint("jq", "click_jq_yhq");
            // Copies each borrow coupon into the repay coupon type that the coupon screen takes. A
            // coupon is usable only when its limit does not exceed the current amount: limit 1000
            // at amount 800 gives isCanUse 0. The choice returns through onCouponSelected.
            List<AppConfirmRepayBean.CouponListBean> list = new ArrayList<>();
            for (AppConfirmBorrowBean.CouponListBean couponListBean : coupons) {
                AppConfirmRepayBean.CouponListBean couponListBean1 = new AppConfirmRepayBean.CouponListBean();
                couponListBean1.setAmount(couponListBean.getAmount());
                couponListBean1.setValidDays(couponListBean.getValidDays());
                couponListBean1.setCouponName(couponListBean.getCouponName());
                couponListBean1.setValidEndTime(couponListBean.getValidEndTime());
                couponListBean1.setValidStartTime(couponListBean.getValidStartTime());
                couponListBean1.setLimitAmount(couponListBean.getLimitAmount());
                couponListBean1.setCouponId(couponListBean.getCouponId());
                couponListBean1.setAmount(couponListBean.getAmount());
                couponListBean1.setAddTime(couponListBean.getAddTime());
                couponListBean1.setExpiryType(couponListBean.getExpiryType());
                couponListBean1.setValidTime(couponListBean.getValidTime());

                Double d = Double.parseDouble(tvMoney.getText().toString());
                couponListBean1.setIsCanUse(couponListBean.getLimitAmount() > d ? 0 : 1);

                list.add(couponListBean1);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupons", (Serializable) list);
            Navigator.navigate(this, "/money/DiscountCouponActivity", bundle);
        } else if (view.getId() == R.id.money_plan) {
            PointReporter.reportPoint("jq", "click_jq_ckxq");
            // Requests the repayment plan for the shown amount and current period. The answer
            // arrives in showTentative.
            presenter.submitTentative(dayRateValue + "", selectedNper, tvMoney.getText().toString().trim(), productId);

        } else if (view.getId() == R.id.money_bank) {
            PointReporter.reportPoint("jq", "click_jq_yhk");
            // Passes the card groups and the current index. onBankChosen stores the pick.
            new ChoiceBankDialog()
                    .showDialog(getSupportFragmentManager(), bankCardLists, bankIndex, true, "更换银行卡", (x, y) -> {
                        onBankChosen(x, y);
                    });

        } else if (view.getId() == R.id.protocol) {
            new ProtocolDialog()
                    .showDialog(getSupportFragmentManager(), borrowBean.getProtocol(), (x) -> {
                        openH5Page(x);
                    });
        }


    }

    /**
     * Only reports a point; no loan request follows from it.
     */
    private static void trackContinueBorrow() {
        PointReporter.reportPoint("jq", "click_jq_wsxs");
    }

    /**
     * Student-prompt path: reports its own point, then opens a password dialog whose input goes to
     * submitLoan.
     */
    private void showPwdDialog() {

        PointReporter.reportPoint("jq", "click_jq_wbsxs");
        pwdDialog = new PwdDialog();
        pwdDialog.showDialog((x) -> {
            onPayPasswordEntered(x);
        }, getSupportFragmentManager(), 1);
    }

    /**
     * Reports the password input, then submits. Used by the password dialog opened from the
     * student path.
     */
    private void onPayPasswordEntered(String x) {
        PointReporter.reportPoint("jq", "input_jq_zfmm");
        submitLoan(x);
    }


    private void onPayPasswordInput(String x) {
        PointReporter.reportPoint("jq", "input_jq_zfmm");
        submitLoan(x);
    }

    /**
     * The dialog passes the card as Object together with its index, and the cast expects a card
     * bean. Shows the bank name with the tail number, keeps the index for reopening the dialog,
     * and keeps the card id as the bankId to send.
     */
    private void onBankChosen(Object x, int y) {
        AppUserBankCardBean.UserBankCardListBean user = (AppUserBankCardBean.UserBankCardListBean) x;
        bankName.setText(user.getBankName() + "(尾号" + user.getTailCardNo() + ")");
        bankIndex = y;
        bankCardId = user.getUserBankCardId() + "";
    }

    /**
     * Appends amount and period as extra query parameters, so the protocol URL must already carry
     * a query. Amount 800 with period 3 adds &amount=800&nper=3.
     */
    private void openH5Page(Object x) {
        Bundle bundle = new Bundle();
        bundle.putString("url", x
                + "&amount=" + tvMoney.getText().toString().trim() + "&nper=" + selectedNper
        );
        Navigator.navigate(this, "/h5/WebViewActivity", bundle);
    }

    /**
     * Stores the chosen coupon's id, amount and limit, then recomputes arrival. For example,
     * amount 800, fee 20 and a 50 coupon show 830.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponSelected(DiscountCouponActivityEvent event) {
        AppConfirmRepayBean.CouponListBean couponListBean = (AppConfirmRepayBean.CouponListBean) event.getCoupon();
        couponNum.setText("¥" + couponListBean.getAmount());
        couponId = couponListBean.getCouponId();
        couponAmount = couponListBean.getAmount();
        couponLimitAmount = couponListBean.getLimitAmount();
        updateArrivalAmount();

    }


    /**
     * Builds the Dagger component with this activity as the module argument and injects the
     * presenter into it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAffirmBoneComponent.builder().appComponent(appComponent).affirmBoneModule(this).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.money_activity_affirm_bone;
    }

    /**
     * Shows the first-loan dialog only while the stored flag is true, clearing the flag before
     * showing. Then it reads the extras and requests the borrow data and bank cards; the views
     * fill in when those responses arrive.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (SpHelper.getInstance(getApplicationContext()).getBoolean("isFirstLoan", true)) {
            SpHelper.getInstance(getApplicationContext()).putBoolean("isFirstLoan", false);
            new BoneDialog().show(getSupportFragmentManager(), "bone");
        }
        // Matches the button shadow to the checkbox's starting state. The listener keeps them in
        // step afterwards.
        moenyAffirm.isShadow(moneyCheckbox.isChecked());
        moneyCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAgreementChecked(buttonView, isChecked);
        });
        Bundle bundle = getIntent().getExtras();
        moneyTitle.setTitle(bundle.getString("productName"));
        productId = bundle.getString("productId");
        presenter.confirmBorrow(productId);
        presenter.loadBankCard();
        // The end index is the length of the layout's existing text, read before the new text is
        // set. The highlight runs from character 12 to that length.
        protocol.setText(TextFormatter.highlightText(this, "我不是学生且已阅读并同意《星河服务协议》", R.color.public_blue_text, 12, protocol.getText().toString().length()));
        initSeekBar();
    }

    /**
     * Reports the tick and mirrors it in the confirm button's shadow.
     */
    private void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        PointReporter.reportPoint("jq", "click_jq_gxxy");
        moenyAffirm.isShadow(isChecked);
    }

    /**
     * Type 3 reloads the borrow data, which resets the period and coupon. Type 2 reloads only the
     * card list. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthItemEvent(PageEvent event) {
        switch (event.getType()) {
            case 3:
                presenter.confirmBorrow(productId);
                break;
            case 2:

                presenter.loadBankCard();
                break;
        }
    }

    /**
     * Builds the loan request and hands it to the presenter. The map holds the product id read
     * from the intent again, the amount, password, period, the FMAgent.onEvent result as blackBox,
     * the card, the coupon, the location fields and the device and Wi-Fi identifiers.
     */
    private void submitLoan(String x) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", getIntent().getStringExtra("productId"));
        // Sent as the raw view text, without the trim used elsewhere.
        map.put("amount", tvMoney.getText().toString());
        map.put("pwd", x);
        map.put("selectNper", selectedNper);
        map.put("blackBox", FMAgent.onEvent(CommonApplication.getInstance()));
        map.put("bankId", bankCardId);
        map.put("couponId", couponId);
        map.put("latitude", LocationInfo.getLatitude());
        map.put("longitude", LocationInfo.getLongitude());
        map.put("city", LocationInfo.getCity());
        map.put("province", LocationInfo.getProvince());
        map.put("county", LocationInfo.getCounty());
        map.put("address", LocationInfo.getAddress());
        map.put("deviceId", DeviceUtils2.getDeviceId(CommonApplication.getInstance()));
        map.put("wifiName", DeviceUtils2.getSsid(CommonApplication.getInstance()));
        map.put("wifiMac", DeviceUtils2.getBssid(CommonApplication.getInstance()));
        presenter.submitLoan(map);

    }

    /**
     * Each progress change sets the amount text first, because updateArrivalAmount and
     * refreshCouponState both parse it.
     */
    private void initSeekBar() {
        moneySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress counts hundreds above the minimum amount
                if (progress == 0) {
                    // At zero the amount is the minimum: minSeekValue 5 shows 500.
                    tvMoney.setText(minSeekValue + "00");
                } else {
                    // progress + minSeekValue is added as ints before the string join, so progress
                    // 3 with minSeekValue 5 gives 800, not 3500.
                    tvMoney.setText(progress + minSeekValue + "00");
                }
                updateArrivalAmount();
                refreshCouponState();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Reports a point when a drag starts.
                PointReporter.reportPoint("jq", "click_jq_jexz");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Both texts must parse as numbers; serviceFee holds the fee written by showConfirmBorrow.
     * Amount 800, fee 20 and coupon 50 give 830, shown with a ¥ prefix.
     */
    private double updateArrivalAmount() {
        double amount = Double.parseDouble(tvMoney.getText().toString().trim());
        double service = Double.parseDouble(serviceFee.getText().toString().trim());
        double arrival = (amount - service) + couponAmount;
        arrivalAmount.setText("¥" + TextFormatter.formatDecimal(arrival) + " ");
        return arrival;
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Does nothing before the borrow load sets coupons. Below the chosen coupon's limit, the label
     * shows that coupon with a highlighted warning. Otherwise it shows no usable coupons, a count,
     * or the chosen amount.
     */
    private void refreshCouponState() {
        if (coupons == null) return;
        Double amount = Double.parseDouble(tvMoney.getText().toString().trim());

        if (amount < couponLimitAmount) {
            String text = "¥" + couponAmount + "\n超出使用条件请重新选择";
            // Highlights from the first character of the warning to the end of the text.
            SpannableString spannableString = TextFormatter.highlightText(this, text, R.color.public_coupon_text, text.indexOf("超"), text.length());
            couponNum.setText(spannableString);
        } else {
            if (!couponInitialized) {
                int accentColor = getResources().getColor(R.color.public_auxiliary_color);
                int hintColor = getResources().getColor(R.color.public_hint_text);
                // Also resets every coupon's isCanUse for this amount.
                int availableCount = countUsableCoupons(amount);
                if (availableCount == 0) {
                    couponNum.setText("暂无可用");
                    couponNum.setTextColor(hintColor);
                } else {
                    couponNum.setTextColor(accentColor);
                    // couponAmount is 0 until a coupon is chosen, so the label shows the count
                    // instead.
                    if (couponAmount == 0) {
                        couponNum.setText(availableCount + "张可用");
                    } else {
                        couponNum.setText("¥" + couponAmount);
                    }
                }
            }
            // Cleared after the first pass, so that pass keeps the label the borrow load wrote.
            couponInitialized = false;
        }

        // Runs on both branches, so the flags follow the amount even when the label shows the
        // warning.
        for (AppConfirmBorrowBean.CouponListBean couponListBean : coupons) {


            couponListBean.setIsCanUse(couponListBean.getLimitAmount() > amount ? 0 : 1);
        }
    }

    /**
     * Counts coupons whose limit is at most the amount, setting isCanUse on each to match. Limits
     * 500 and 1000 at amount 800 give 1.
     */
    private int countUsableCoupons(Double d) {
        int i = 0;
        for (AppConfirmBorrowBean.CouponListBean couponListBean : coupons) {


            if (d >= couponListBean.getLimitAmount()) {

                couponListBean.setIsCanUse(1);
                i++;
            } else {
                couponListBean.setIsCanUse(0);

            }
        }
        return i;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showConfirmBorrow(AppConfirmBorrowBean confirmBean) {
        borrowBean = confirmBean;
        dayRate.setText(TextFormatter.highlightText(this,
                confirmBean.getShowDayRate(), R.color.public_basic_text, 0, 3));
        serviceFee.setText(confirmBean.getServiceFee() + "");
        auNper.setText(confirmBean.getShowAuNper() + "期");
        // Each load (the first, and the reload once the pay password is set) starts from the
        // offered period and no coupon, as the screen then shows.
        selectedNper = confirmBean.getShowAuNper();
        // Gives -1 if the offered period is not in the list.
        selectedIndex = confirmBean.getAuNper().indexOf(selectedNper);
        // The chained assignment sets all three to 0, so no coupon is chosen after a load.
        couponId = couponAmount = couponLimitAmount = 0;
        bankName.setText(confirmBean.getUserBank().getBankName() + "(尾号" + confirmBean.getUserBank().getTailCardNo() + ")");
        // Shows the response's value without the ¥ prefix that updateArrivalAmount adds.
        arrivalAmount.setText(confirmBean.getArrivalAmount() + " ");
        tvMoney.setText(confirmBean.getMaxAmount() + "");

        // Counts whole steps of 100 between min and max: min 500 and max 3000 give 25. Integer
        // division drops any remainder.
        int i = (confirmBean.getMaxAmount() - confirmBean.getMinAmount()) / 100;

        // Stores the minimum in hundreds for the seek listener: 500 gives 5.
        minSeekValue = confirmBean.getMinAmount() / 100;

        // Puts the bar at its top step, matching the maximum that the amount text shows.
        moneySeekbar.setProgress(i);
        moneySeekbar.setMax(i);

        if (confirmBean.getCouponNum() == 0) {
            couponNum.setTextColor(getResources().getColor(R.color.public_hint_text));
            couponNum.setText("暂无可用");
        } else {
            couponNum.setText(confirmBean.getCouponNum() + "张优惠券");
        }
        maxSeekValue = confirmBean.getMaxAmount() / 100;
        // The default card becomes the bankId until the bank dialog picks another.
        bankCardId = confirmBean.getUserBank().getUserBankCardId() + "";
        nperList = confirmBean.getAuNper();
        dayRateValue = confirmBean.getDayRate();
        coupons = confirmBean.getCouponList();
        serviceFeeValue = confirmBean.getServiceFee();
    }

    @Override
    public void showMessage(String message) {
        // Opens the message as a URL in the web page, then finishes this screen.
        Bundle bundle = new Bundle();
        bundle.putString("url", message);
        Navigator.navigate(this, "/h5/WebViewActivity", bundle);
        finish();
    }

    @Override
    public void showBankCards(AppUserBankCardBean userBankCardBean) {
        // Only stores the groups; the bank label comes from the borrow response or a dialog pick.
        bankCardLists = userBankCardBean.getUserBankCardList();
    }

    @Override
    public void showTentative(AppTentativeBean appTentativeBean) {
        // Shows the plan's bills and formatted total amount in a dialog.
        new RepayBoneDialog()
                .showDialog(getSupportFragmentManager(), appTentativeBean.getBillList(),
                        TextFormatter.formatAmount(String.valueOf(appTentativeBean.getTotalAmount())));
    }

    @Override
    public void showErrorMessage(String message) {
        // Messages containing 错误 go to the password dialog, which must already have been opened;
        // all others become toasts.
        if (message.contains("错误")) {

            pwdDialog.showError(message);
        } else {
            ToastUtils.showToast(this, message);
        }

    }

    @Override
    protected String getPageName() {
        return "bs_ym_qrjky";
    }

    /**
     * Returns true to ask for event-bus use, which onCouponSelected and onAuthItemEvent need.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
