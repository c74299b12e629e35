/*
 * Fills the loan detail screen: a header with product, amount and a status coloured by code, a
 * key/value list, and a bill plan list. Each list is rebuilt from scratch on every call. Clicking
 * the bill header toggles the bill list, and the label text itself serves as the shown or hidden
 * state. Clicking the protocol link opens a dialog over the current protocolList, and its item
 * clicks route to a web view. release unbinds the views and drops the activity, so no other method
 * may be called after it.
 */
package com.prilevex.my.mvp.ui.holder;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.my.R;
import com.prilevex.my.model.LoanDetailBean;
import com.prilevex.my.mvp.ui.activity.LoanDetailActivity;
import com.prilevex.my.mvp.ui.dialog.ProtocolListDialog;

import java.util.List;

public class LoanDetailViewHolder {

    @BindView(R.id.my_ac_loan_detail_product_name)
    TextView mProductName;
    @BindView(R.id.my_ac_loan_detail_loan_amount)
    TextView mAmount;
    @BindView(R.id.my_ac_loan_detail_loan_state)
    TextView mState;
    @BindView(R.id.my_ac_loan_detail_bill_main_root)
    LinearLayout mMainRoot;
    @BindView(R.id.my_ac_loan_detail_bill_main_container)
    LinearLayout mMainContainer;
    @BindView(R.id.my_loan_detail_bill_plan_rl_root)
    RelativeLayout mBillPlanRlRoot;
    @BindView(R.id.my_loan_detail_bill_plan_underline)
    View mBillPlanUnderline;
    @BindView(R.id.my_ac_loan_detail_bill_plan_container)
    LinearLayout mBillListContainer;
    @BindView(R.id.my_ac_loan_detail_show_bill)
    TextView mTvBillShow;
    @BindView(R.id.my_ac_loan_detail_bill_arrow)
    LinearLayout mLLBillArrow;

    private Unbinder unbinder;
    /**
     * Used for inflation, resources, the fragment manager and navigation; nulled by release.
     */
    private LoanDetailActivity activity;

    private ProtocolListDialog protocolDialog;

    /**
     * Null until setProtocols is called; the dialog is handed whatever list is current at click
     * time.
     */
    List<LoanDetailBean.LoanDetailProtocolBean> protocolList;

    public LoanDetailViewHolder(View view, LoanDetailActivity activity) {
        unbinder = ButterKnife.bind(this, view);
        this.activity = activity;
        this.protocolList = null;
    }

    @OnClick({R.id.my_ac_loan_detail_bill_root, R.id.my_ac_loan_detail_click_protocol})
    public void onClick(View v) {
        if (v.getId() == R.id.my_ac_loan_detail_bill_root) {
            toggleBills();
        } else if (v.getId() == R.id.my_ac_loan_detail_click_protocol) {
            // A new dialog is built on each click, with item clicks routed to openWebView.
            protocolDialog = new ProtocolListDialog().setProtocols(protocolList)
                    .setItemClickListener(this::openWebView);
            protocolDialog.show(activity.getSupportFragmentManager(), "ProtocolListDialog");
        }
    }

    /**
     * Passes the URL under the key "url" to the web view route.
     */
    private void openWebView(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Navigator.navigate(activity, "/h5/WebViewActivity", bundle);
    }

    public void showBorrowInfo(LoanDetailBean.LoanDetailBorrowBean bean) {
        mProductName.setText(bean.getKey());
        mAmount.setText(bean.getValue());
        // getStatus must not be null, since switching on a null string throws
        // NullPointerException.
        mState.setTextColor(getStateColor(bean.getStatus()));
        mState.setText(bean.getText());
    }

    public void showBorrowList(List<LoanDetailBean.LoanDetailBorrowBean> list) {
        mMainRoot.setVisibility(View.VISIBLE);
        // Removing old rows first makes a repeat call replace the list instead of appending to it.
        if (mMainContainer.getChildCount() > 0) {
            mMainContainer.removeAllViews();
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(activity, R.layout.my_activity_loan_detail_main, null);
            TextView key = (TextView) view.findViewById(R.id.my_activity_loan_detail_main_key);
            TextView value = (TextView) view.findViewById(R.id.my_activity_loan_detail_main_value);
            View underline = view.findViewById(R.id.my_activity_loan_detail_main_underline);
            key.setText(list.get(i).getKey());
            value.setText(list.get(i).getValue());
            // Every row but the last shows a divider; with three entries, rows 0 and 1 show it and
            // row 2 hides it.
            underline.setVisibility(i == size - 1 ? View.GONE : View.VISIBLE);
            mMainContainer.addView(view);
        }
    }

    public void showBills(List<LoanDetailBean.LoanDetailBillsBean> list) {
        // The container is cleared before the empty check, so an empty list also removes rows from
        // an earlier call and then hides the whole bill section.
        if (mBillListContainer.getChildCount() > 0) {
            mBillListContainer.removeAllViews();
        }
        if (list.size() == 0) {
            mBillPlanRlRoot.setVisibility(View.GONE);
            mBillPlanUnderline.setVisibility(View.GONE);
            return;
        }
        mBillPlanRlRoot.setVisibility(View.VISIBLE);
        mBillPlanUnderline.setVisibility(View.VISIBLE);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(activity, R.layout.my_activity_loan_detail_bill_info, null);
            TextView periods = (TextView) view.findViewById(R.id.my_ac_loan_detail_bill_periods);
            TextView amount = (TextView) view.findViewById(R.id.my_ac_loan_detail_bill_amount);
            TextView date = (TextView) view.findViewById(R.id.my_ac_loan_detail_bill_date);
            // Shows the bill's period out of the total, e.g. period 2 of 12 gives "2/12" followed
            // by the period unit; the amount below gets the currency unit.
            periods.setText(list.get(i).getBillNper() + "/" + list.get(i).getNper() + "期");
            amount.setText(list.get(i).getBillAmount() + "元");
            date.setText(list.get(i).getGmtExpire());
            mBillListContainer.addView(view);
        }
    }

    public void setProtocols(List<LoanDetailBean.LoanDetailProtocolBean> list) {
        protocolList = list;
    }

    /**
     * All three isBillShown reads happen before the label changes, so they see the same prior
     * state. If shown, the list is hidden, the down-to-right rotation plays and the label becomes
     * the show text; otherwise the reverse happens. Changing the label earlier would flip the
     * later choices.
     */
    private void toggleBills() {
        mBillListContainer.setVisibility(isBillShown() ? View.GONE : View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity,
                isBillShown() ? R.anim.public_rotate_down_to_right
                        : R.anim.public_rotate_right_to_down);
        // Inverts the fill-after flag declared by the freshly loaded animation resource.
        animation.setFillAfter(!animation.getFillAfter());
        mLLBillArrow.startAnimation(animation);
        mTvBillShow.setText(isBillShown() ? activity.getResources().getString(R.string.my_ac_loan_detail_bill_show)
                : activity.getResources().getString(R.string.my_ac_loan_detail_bill_close));
    }

    /**
     * The label is the only record of the state: any text other than the show string counts as
     * shown.
     */
    private boolean isBillShown() {
        return !activity.getResources().getString(R.string.my_ac_loan_detail_bill_show)
                .equals(mTvBillShow.getText().toString());
    }

    /**
     * Maps status codes to colours: "1" green, "2" the main colour, "7" the coupon colour, and
     * "0", "3" to "6" or any other value orange.
     */
    private int getStateColor(String status) {
        Resources res = activity.getResources();
        switch (status) {
            case "0":
                return res.getColor(R.color.public_orange_text);
            case "1":
                return res.getColor(R.color.public_green_text);
            case "2":
                return res.getColor(R.color.public_main_color);
            case "3":
                return res.getColor(R.color.public_orange_text);
            case "4":
                return res.getColor(R.color.public_orange_text);
            case "5":
                return res.getColor(R.color.public_orange_text);
            case "6":
                return res.getColor(R.color.public_orange_text);
            case "7":
                return res.getColor(R.color.public_coupon_text);
            default:
                return res.getColor(R.color.public_orange_text);
        }
    }

    /**
     * Clears the activity reference too, so later calls that use it throw NullPointerException.
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (activity != null) {
            activity = null;
        }
    }
}
