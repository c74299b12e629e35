/*
 * Lists repayment coupons with two layouts keyed by item type: type 1 uses the normal coupon
 * layout and type 0 the gray one. Each bind shows the amount, a name with a kind prefix colored by
 * item type, a minimum-spend line and the valid time.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseMultiItemQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.util.TextFormatter;
import com.prilevex.money.mvp.bean.AppConfirmRepayBean;

import java.util.List;

public class DiscountAdapter extends BaseMultiItemQuickAdapter<AppConfirmRepayBean.CouponListBean, BaseViewHolder> {
    public DiscountAdapter(@Nullable List<AppConfirmRepayBean.CouponListBean> data) {
        super(data);
        addItemType(1, R.layout.money_activity_discount_coupon_item);
        addItemType(0, R.layout.money_activity_discount_coupon_gray_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppConfirmRepayBean.CouponListBean item) {
        bindCoupon(helper, item);
    }

    protected void bindCoupon(BaseViewHolder helper, AppConfirmRepayBean.CouponListBean item) {
        helper.setText(R.id.money, "" + item.getAmount());

        // Coupon type 2 is labeled as a repayment coupon and every other type as a borrowing
        // coupon. Both prefixes are five characters long, so the range 0 to 5 colors exactly the
        // bracketed prefix.
        if (item.getCouponType() == 2) {
            String text = "[还款券]" + item.getCouponName();
            helper.setText(R.id.couponName, TextFormatter.highlightText(mContext,
                    text, getCouponColor(item.getItemType()), 0, 5));

        } else {
            String text = "[借款券]" + item.getCouponName();
            helper.setText(R.id.couponName, TextFormatter.highlightText(mContext,
                    text, getCouponColor(item.getItemType()), 0, 5));
        }
        // A limit of 100 gives 满100元可用, while a zero or negative limit shows 无限制.
        if (item.getLimitAmount() > 0) {
            helper.setText(R.id.limitAmount, "满" + item.getLimitAmount() + "元可用");
        } else {
            helper.setText(R.id.limitAmount, "无限制");
        }

        helper.setText(R.id.validTime, item.getValidTime());

    }

    /**
     * Returns a color resource id, not a color value: item type 1 gets the coupon text color and
     * any other type the hint color.
     */
    public int getCouponColor(int itemType) {
        if (itemType == 1) {
            return R.color.public_coupon_text;
        }
        return R.color.public_hint_text;
    }
}
