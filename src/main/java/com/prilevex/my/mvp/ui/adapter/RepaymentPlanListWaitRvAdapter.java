/*
 * Binds each unpaid repayment bill to a list row and lets the user select a run of bills from the
 * first period up to a chosen one. Rows are built like the settled list, with spanned period and
 * amount text and an inflated detail block. Each row also gets a state label from bindState and a
 * selection icon that follows isSelect. Tapping a row runs showOnly to expand just that bill.
 * Tapping the icon either selects every bill up to that period through selectUpTo, or clears that
 * bill and later ones through deselectFrom. Selected bill ids are written to
 * fragment.activity.selectedBillIds, so selection is tracked both on the beans and in that shared
 * collection.
 */
package com.prilevex.my.mvp.ui.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.my.R;
import com.prilevex.my.model.RepayPlanInfoBean;
import com.prilevex.my.mvp.ui.fragment.RepaymentPlanListFragment;

import java.util.List;

public class RepaymentPlanListWaitRvAdapter extends BaseQuickAdapter<RepayPlanInfoBean.RepayPlanInfoWaitRepayBean, BaseViewHolder> {

    /**
     * Used at bind for its context and inside the selection methods to reach
     * activity.selectedBillIds.
     */
    RepaymentPlanListFragment fragment;
    private final Resources resources;


    /**
     * The fragment must be non-null because its resources are read at once and cached for colors
     * and drawables.
     */
    public RepaymentPlanListWaitRvAdapter(int layoutResId, @Nullable List<RepayPlanInfoBean.RepayPlanInfoWaitRepayBean> data, RepaymentPlanListFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
        resources = fragment.getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, RepayPlanInfoBean.RepayPlanInfoWaitRepayBean item) {
        bindItemView(helper, item);
    }

    /**
     * Every view in the row is reset from the bean because holders are reused across bills.
     */
    protected void bindItemView(BaseViewHolder helper, RepayPlanInfoBean.RepayPlanInfoWaitRepayBean wbean) {

        View view = helper.getView(R.id.my_fg_repayment_plan_iv_select);
        view.setVisibility(View.VISIBLE);
        helper.setText(R.id.my_fg_repayment_plan_tv_staged, formatStagedText(wbean.getBillNper(), wbean.getNper()));
        helper.setText(R.id.my_fg_repayment_plan_tv_money, formatMoneyText(wbean.getBillAmount()));
        helper.setText(R.id.my_fg_repayment_plan_tv_date, "还款日 " + wbean.getGmtExpire());
        // A state code that bindState does not list leaves whatever label the recycled view
        // already held.
        bindState(helper, R.id.my_fg_repayment_plan_tv_state, wbean.getBillState());

        RelativeLayout relativeLayout = helper.getView(R.id.my_fg_repayment_plan_container);
        // Clearing first keeps a recycled row from stacking one detail block per bind.
        if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
        }
        View container = View.inflate(fragment.getContext(), R.layout.my_item_adapter_fg_repayment_plan_container, null);
        relativeLayout.addView(container);

        // INVISIBLE hides the copy but keeps its space in the block's layout, unlike GONE in the
        // settled list.
        container.findViewById(R.id.my_fg_repayment_plan_iv_select_copy).setVisibility(View.INVISIBLE);
        ((TextView) container.findViewById(R.id.my_fg_repayment_plan_tv_principal)).setText("本金(元):" + wbean.getBillCapitalAmount());
        ((TextView) container.findViewById(R.id.my_fg_repayment_plan_tv_interest)).setText("利息(元):" + wbean.getBillRateAmount());
        ((TextView) container.findViewById(R.id.my_fg_repayment_plan_tv_overdue)).setText("逾期费(元):" + wbean.getOverdueAmount());

        // Only the bean last passed to showOnly has isShow set, so at most one block is open after
        // a tap.
        relativeLayout.setVisibility(wbean.isShow ? View.VISIBLE : View.GONE);

        ImageView iv = helper.getView(R.id.my_fg_repayment_plan_iv_select);
        // The icon image is chosen from isSelect on every bind, so it reflects the last selection
        // pass.
        iv.setImageDrawable(wbean.isSelect ? resources.getDrawable(R.drawable.my_fg_repayment_plan_selectable_submit) : resources.getDrawable(R.drawable.my_fg_repayment_plan_unselectable_submit));

        // Listeners are reattached on each bind so they capture the bean currently in this row.
        helper.getView(R.id.my_fg_repayment_plan_rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnly(wbean);
            }
        });

        helper.getView(R.id.my_fg_repayment_plan_iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deselectFrom does not refresh the list itself, so the notify call follows it
                // here; selectUpTo refreshes internally.
                if (wbean.isSelect) {
                    deselectFrom(wbean);
                    notifyDataSetChanged();
                } else {
                    // getBillNper must hold a decimal integer, or Integer.valueOf throws
                    // NumberFormatException.
                    selectUpTo(Integer.valueOf(wbean.getBillNper()));
                }
            }
        });
    }


    // Selects every bill up to the given period and deselects the later ones
    private void selectUpTo(int nper) {

        for (RepayPlanInfoBean.RepayPlanInfoWaitRepayBean item : getData()) {
            // Example: with bills for periods 1 to 5 and nper 3, periods 1, 2 and 3 are selected
            // and isSelect is cleared on periods 4 and 5.
            if (Integer.valueOf(item.getBillNper()) <= nper) {
                item.isSelect = true;
                // The id is added for each selected bill on every pass, including bills that were
                // already selected.
                fragment.activity.selectedBillIds.add(item.getBillId());
            } else {
                item.isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    // Deselects the given bill and every selected bill of a later period
    private void deselectFrom(RepayPlanInfoBean.RepayPlanInfoWaitRepayBean bean) {
        for (RepayPlanInfoBean.RepayPlanInfoWaitRepayBean item : getData()) {
            // Example: with periods 2, 3 and 4 selected, tapping period 3 clears 3 and 4 and keeps
            // 2. Periods are compared as integers, so "10" counts as later than "9".
            if (Integer.valueOf(item.getBillNper()) >= Integer.valueOf(bean.getBillNper())) {
                // A bill changes only when its id is in the shared collection, so isSelect is
                // cleared only for bills recorded there.
                if (fragment.activity.selectedBillIds.contains(item.getBillId())) {
                    fragment.activity.selectedBillIds.remove(item.getBillId());
                    item.isSelect = false;
                }
            }
        }
    }

    /**
     * All flags are cleared, the tapped bill is set, and every row is rebound; tapping a row that
     * is already open keeps it open.
     */
    final void showOnly(RepayPlanInfoBean.RepayPlanInfoWaitRepayBean bean) {
        for (RepayPlanInfoBean.RepayPlanInfoWaitRepayBean item : getData()) {
            item.isShow = false;
        }
        bean.isShow = true;
        notifyDataSetChanged();

    }


    /**
     * The bill state code is mapped to a label and color. Codes other than 0, 2, 5 and 6 fall to
     * default and change nothing, and a null code makes the String switch throw
     * NullPointerException.
     */
    private void bindState(BaseViewHolder helper, int viewId, String billState) {
        TextView textView = helper.getView(R.id.my_fg_repayment_plan_tv_state);
        switch (billState) {
            case "2":
                textView.setText("还款中");
                textView.setTextColor(resources.getColor(R.color.public_main_color));
                break;
            case "5":
                textView.setText("逾期");
                textView.setTextColor(resources.getColor(R.color.public_orange_text));
                break;
            case "6":
                textView.setText("严重逾期");
                textView.setTextColor(resources.getColor(R.color.public_coupon_text));
                break;
            case "0":
                textView.setText("待还款");
                textView.setTextColor(resources.getColor(R.color.public_main_color));
                break;
            default:
                break;
        }

    }


    /**
     * Example: "2" and "6" give "2/6期"; "2" is 18dp in the important color, "/" is 18dp auxiliary,
     * and "6期" is 13dp auxiliary. A null currentNper fails on length().
     */
    private Spanned formatStagedText(String currentNper, String sumNper) {
        SpannableString stringBuffer = new SpannableString((String.format("%s/%s期", currentNper, sumNper)));
        stringBuffer.setSpan(new AbsoluteSizeSpan(18, true), 0, currentNper.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ForegroundColorSpan(resources.getColor(R.color.public_important_text)), 0, currentNper.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new AbsoluteSizeSpan(18, true), currentNper.length(), currentNper.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ForegroundColorSpan(resources.getColor(R.color.public_auxiliary_text)), currentNper.length(), currentNper.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new AbsoluteSizeSpan(13, true), currentNper.length() + 1, stringBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ForegroundColorSpan(resources.getColor(R.color.public_auxiliary_text)), currentNper.length() + 1, stringBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuffer;
    }

    /**
     * Example: "1000" gives "1000 元"; the four digits are 18dp in the important color and " 元" is
     * 13dp auxiliary.
     */
    private Spanned formatMoneyText(String money) {
        SpannableString stringBuffer = new SpannableString(String.format("%s 元", money));
        stringBuffer.setSpan(new AbsoluteSizeSpan(18, true), 0, money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ForegroundColorSpan(resources.getColor(R.color.public_important_text)), 0, money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new AbsoluteSizeSpan(13, true), money.length(), stringBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ForegroundColorSpan(resources.getColor(R.color.public_auxiliary_text)), money.length(), stringBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuffer;
    }

    /**
     * Replaces the list through the base adapter; selectedBillIds in the activity is not touched
     * here.
     */
    public void refreshData(List<RepayPlanInfoBean.RepayPlanInfoWaitRepayBean> data) {
        setNewData(data);
    }


    /**
     * Binding or tapping the select icon after this call would fail on the null fragment, while
     * the cached resources stay usable.
     */
    public void releaseFragment() {
        if (fragment != null) {
            fragment = null;
        }
    }
}
