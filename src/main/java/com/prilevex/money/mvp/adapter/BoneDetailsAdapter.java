/*
 * Lists product detail entries as name and value rows. convert hands each item to bindDetail,
 * which colors part or all of the value with the auxiliary color when a substring test on the
 * entry name marks it as an installment or service fee line.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.util.TextFormatter;
import com.prilevex.money.mvp.bean.AppProductDetailBean;

import java.util.List;

public class BoneDetailsAdapter extends BaseQuickAdapter<AppProductDetailBean.ProductDetailBean, BaseViewHolder> {


    public BoneDetailsAdapter(int layoutResId, @Nullable List<AppProductDetailBean.ProductDetailBean> data) {
        super(R.layout.money_activity_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppProductDetailBean.ProductDetailBean item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder helper, AppProductDetailBean.ProductDetailBean item) {
        helper.setText(R.id.money_name, item.getEntry());
        // The installment test runs first, so an entry containing both words takes this branch.
        // Here the range 2 to length minus 1 is colored: for a value of length 8 that is 2 to 7,
        // leaving the first two characters and the last one plain.
        if (item.getEntry().contains("分期")) {
            helper.setText(R.id.money_content, TextFormatter.highlightText(mContext, item.getValue(),
                    R.color.public_auxiliary_color, 2, item.getValue().length() - 1));
        } else if (item.getEntry().contains("服务费")) {
            // Service fee values are colored from 0 to their full length, which is the whole
            // value.
            helper.setText(R.id.money_content, TextFormatter.highlightText(mContext, item.getValue(),
                    R.color.public_auxiliary_color, 0, item.getValue().length()));
        } else {
            helper.setText(R.id.money_content, item.getValue());
        }
    }
}
