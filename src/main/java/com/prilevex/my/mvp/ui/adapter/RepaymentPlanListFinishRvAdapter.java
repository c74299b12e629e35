/*
 * Binds each settled repayment bill to one list row. The period and amount are built as spanned
 * text in two sizes and colors, and the date and state use one muted color. A detail block with
 * principal, interest and overdue fee is inflated into the row's container. Tapping a row runs
 * expandItem, which sets isShow on that bill alone and rebinds every row, so at most one block is
 * open after a tap. Resources are read from the fragment once in the constructor, but the fragment
 * itself is needed for inflation on every bind until releaseFragment clears it.
 */
package com.prilevex.my.mvp.ui.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.my.R;
import com.prilevex.my.model.RepayPlanInfoBean;
import com.prilevex.my.mvp.ui.fragment.RepaymentPlanListFragment;

import java.util.List;

public class RepaymentPlanListFinishRvAdapter extends BaseQuickAdapter<RepayPlanInfoBean.RepayPlanInfoFinishRepayBean, BaseViewHolder> {

    /**
     * Needed at every bind for its context, and set to null by releaseFragment.
     */
    RepaymentPlanListFragment fragment;
    private final Resources resources;


    /**
     * The fragment must be non-null here because its resources are read at once; every color used
     * in later binds comes from this cached Resources.
     */
    public RepaymentPlanListFinishRvAdapter(int layoutResId, @Nullable List<RepayPlanInfoBean.RepayPlanInfoFinishRepayBean> data, RepaymentPlanListFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
        resources = fragment.getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, RepayPlanInfoBean.RepayPlanInfoFinishRepayBean item) {
        bindItemView(helper, item);
    }

    /**
     * The whole row is rebuilt from the bean each time because BaseQuickAdapter reuses holders,
     * and any view not reset here would keep another bill's state.
     */
    protected void bindItemView(BaseViewHolder helper, RepayPlanInfoBean.RepayPlanInfoFinishRepayBean fbean) {
        // The selection icon is hidden for every settled row.
        View view = helper.getView(R.id.my_fg_repayment_plan_iv_select);
        view.setVisibility(View.GONE);
        helper.setText(R.id.my_fg_repayment_plan_tv_staged, formatStagedText(fbean.getBillNper(), fbean.getNper()));
        helper.setText(R.id.my_fg_repayment_plan_tv_money, formatMoneyText(fbean.getBillAmount()));
        helper.setText(R.id.my_fg_repayment_plan_tv_date, "还款日 " + fbean.getGmtExpire());
        ((TextView) helper.getView(R.id.my_fg_repayment_plan_tv_date)).setTextColor(resources.getColor(R.color.public_auxiliary_text));
        helper.setText(R.id.my_fg_repayment_plan_tv_state, "已结清");
        ((TextView) helper.getView(R.id.my_fg_repayment_plan_tv_state)).setTextColor(resources.getColor(R.color.public_auxiliary_text));

        RelativeLayout relativeLayout = helper.getView(R.id.my_fg_repayment_plan_container);
        // A recycled holder still carries the block inflated for its previous bill; without
        // clearing it, each rebind would stack one more copy.
        if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
        }
        // Inflated with a null parent and then added, so the root's own layout width and height
        // attributes are not applied and a fresh view is created on every bind.
        View container = View.inflate(fragment.getContext(), R.layout.my_item_adapter_fg_repayment_plan_container, null);
        relativeLayout.addView(container);

        // The copy of the selection icon inside the block is hidden as well, like the icon in the
        // row header.
        container.findViewById(R.id.my_fg_repayment_plan_iv_select_copy).setVisibility(View.GONE);
        ((TextView) container.findViewById(R.id.my_fg_repayment_plan_tv_principal)).setText("本金(元):" +fbean.getBillCapitalAmount());
        ((TextView) container.findViewById(R.id.my_fg_repayment_plan_tv_interest)).setText("利息(元):" + fbean.getBillRateAmount());
        ((TextView) container.findViewById(R.id.my_fg_repayment_plan_tv_overdue)).setText("逾期费(元):" + fbean.getOverdueAmount());

        // The flag lives on the bean rather than the view, so the open row stays open across
        // scrolling and rebinding.
        relativeLayout.setVisibility(fbean.isShow ? View.VISIBLE : View.GONE);

        // A new listener is set on each bind so it captures the bean now shown in this recycled
        // row.
        helper.getView(R.id.my_fg_repayment_plan_rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandItem(fbean);
            }
        });
    }


    // Shows the details of the given item only and collapses all others
    private void expandItem(RepayPlanInfoBean.RepayPlanInfoFinishRepayBean bean) {
        for (RepayPlanInfoBean.RepayPlanInfoFinishRepayBean item : getData()) {
            item.isShow = false;
        }
        // Tapping the row that is already open leaves it open; there is no toggle back to closed.
        // The notify call then rebinds every row so the visibility check in bindItemView applies
        // the new flags.
        bean.isShow = true;
        notifyDataSetChanged();
    }


    /**
     * Example: currentNper "3" and sumNper "12" give "3/12期"; "3" is 18dp in the important color,
     * "/" at index 1 is 18dp in the auxiliary color, and "12期" is 13dp auxiliary. The offsets come
     * from currentNper's length, so a null currentNper fails on length().
     */
    private Spanned formatStagedText(String currentNper, String sumNper) {
        SpannableString stringBuffer = new SpannableString((String.format("%s/%s期", currentNper, sumNper)));
        // The true flag makes 18 a size in dp rather than pixels.
        stringBuffer.setSpan(new AbsoluteSizeSpan(18, true), 0, currentNper.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ForegroundColorSpan(resources.getColor(R.color.public_important_text)), 0, currentNper.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new AbsoluteSizeSpan(18, true), currentNper.length(), currentNper.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ForegroundColorSpan(resources.getColor(R.color.public_auxiliary_text)), currentNper.length(), currentNper.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new AbsoluteSizeSpan(13, true), currentNper.length() + 1, stringBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuffer.setSpan(new ForegroundColorSpan(resources.getColor(R.color.public_auxiliary_text)), currentNper.length() + 1, stringBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuffer;
    }

    /**
     * Example: "250.00" gives "250.00 元"; the first six characters are 18dp in the important color
     * and " 元" is 13dp auxiliary. A null money fails on length().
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
     * Replaces the list through the base adapter; the isShow flags on the new beans decide which
     * row starts expanded.
     */
    public void refreshData(List<RepayPlanInfoBean.RepayPlanInfoFinishRepayBean> data) {
        setNewData(data);
    }


    /**
     * Binding after this call would fail at fragment.getContext(), so call it only once the list
     * is no longer shown; the cached resources stay usable.
     */
    public void releaseFragment() {
        if (fragment != null) {
            fragment = null;
        }
    }
}
