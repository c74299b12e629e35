/*
 * Binds coupons into rows whose background, unusable mark and text colors switch on whether
 * isCanUse is 1. The name is built as HTML: a usable coupon shows its type label and its name in
 * two colors, and any other coupon shows both in one hint color. The limit line shows a formatted
 * minimum amount when the limit is above zero and a fixed no-limit text otherwise. All drawables,
 * strings and colors are resolved through the Resources passed at construction.
 */
package com.prilevex.my.mvp.ui.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.my.R;
import com.prilevex.my.listener.SampleRvAdapter;
import com.prilevex.my.model.CouponListBean;

import java.util.List;

public class CouponRvAdapter extends SampleRvAdapter<CouponListBean.CouponInfoBean> {
    /**
     * Every color handed to this object here is a color resource id, not an ARGB value, and is
     * resolved at bind time.
     */
    private final Resources resources;

    public CouponRvAdapter(int layoutResId, Resources resources, @Nullable List<CouponListBean
            .CouponInfoBean> data) {
        super(layoutResId, data);
        this.resources = resources;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, CouponListBean.CouponInfoBean item) {
        helper.getView(R.id.my_item_ac_coupon_card_bg)
                .setBackground(item.getIsCanUse() == 1 ?
                        resources.getDrawable(R.drawable.my_ac_coupon_userable_bg) : resources
                        .getDrawable(R.drawable.my_ac_coupon_unuserable_bg));
        helper.getView(R.id.my_item_ac_coupon_unuser_logo)
                .setVisibility(item.getIsCanUse() == 1 ? View.GONE : View.VISIBLE);
        // Any value other than 1 counts as unusable, and the amount, date and limit are all shown
        // in the hint color.
        setAmountColor(helper.getView(R.id.my_item_ac_coupon_amount),
                item.getIsCanUse() == 1 ? couponTextColor : hintTextColor);   //金额颜色
        setAmountColor(helper.getView(R.id.my_item_ac_coupon_date),
                item.getIsCanUse() == 1 ? auxiliaryTextColor : hintTextColor);  //日期颜色
        setAmountColor(helper.getView(R.id.my_item_ac_coupon_limit_amout),
                item.getIsCanUse() == 1 ? auxiliaryTextColor : hintTextColor);  //限制条件颜色
        ((TextView) helper.getView(R.id.my_item_ac_coupon_amount)).setText("" + item.getAmount());
        ((TextView) helper.getView(R.id.my_item_ac_coupon_name)).setText(buildCouponName(item.getIsCanUse(), item
                .getCouponType(), item.getCouponName()));
        ((TextView) helper.getView(R.id.my_item_ac_coupon_date)).setText(item.getValidTime());
        // A limit of zero or below falls through to the no-limit text.
        if (item.getLimitAmount() > 0) {
            ((TextView) helper.getView(R.id.my_item_ac_coupon_limit_amout))
                    .setText(String.format
                            (resources.getString(R.string.my_ac_coupon_repayment_limit_amout), "" +
                                    item.getLimitAmount()));
        } else {
            ((TextView) helper.getView(R.id.my_item_ac_coupon_limit_amout)).setText("无限制");
        }
    }

    /**
     * Despite its name, this also colors the date and limit views; view must be a TextView, and
     * color is a resource id resolved here.
     */
    public void setAmountColor(View view, int color) {
        TextView textView = ((TextView) view);
        textView.setTextColor(resources.getColor(color));
    }

    private Spanned buildCouponName(int canUse, int couponType, String name) {
        Spanned spanned = canUse == 1 ? buildTwoColorText(couponType, name) : buildOneColorText
                (couponType, name);
        return spanned;
    }

    private Spanned buildTwoColorText(int couponType, String name) {
        Spanned spanned;
        String typeStr = "";
        //1 借款券
        //2 还款券
        if (couponType == 1) {
            // Type 1 picks the loan label; every other value, not only 2, picks the repayment
            // label.
            typeStr = resources.getString(R.string.my_ac_coupon_Loan_ticket);
        } else {
            typeStr = resources.getString(R.string.my_ac_coupon_repayment_ticket);
        }
        String htmlStr = String.format("<font color='%s'>%s</font><font color='%s'>%s</font>",//双色字体
                resources.getColor(couponTextColor), typeStr,
                resources.getColor(importantTextColor), name);
        spanned = Html.fromHtml(htmlStr);
        return spanned;
    }

    private Spanned buildOneColorText(int couponType, String name) {
        String typeStr = "";
        if (couponType == 1) {
            typeStr = resources.getString(R.string.my_ac_coupon_Loan_ticket);
        } else {
            typeStr = resources.getString(R.string.my_ac_coupon_repayment_ticket);

        }
        Spanned spanned;
        String htmlStr = String.format("<font color='%s'>%s</font>",//单色字体
                resources.getColor(hintTextColor), String.format("%s%s", typeStr, name));
        spanned = Html.fromHtml(htmlStr);
        return spanned;
    }
}
