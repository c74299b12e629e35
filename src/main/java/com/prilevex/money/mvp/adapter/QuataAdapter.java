/*
 * Shows product detail entries from a quota-approval result as name and value rows. It reuses the
 * detail item layout of BoneDetailsAdapter but writes both texts plainly, with no highlighting.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.mvp.bean.AppApplyQuotaSuccessBean;

import java.util.List;

public class QuataAdapter extends BaseQuickAdapter<AppApplyQuotaSuccessBean.ProductDetailBean, BaseViewHolder> {


    public QuataAdapter(int layoutResId, @Nullable List<AppApplyQuotaSuccessBean.ProductDetailBean> data) {
        super(R.layout.money_activity_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppApplyQuotaSuccessBean.ProductDetailBean item) {
        bindProduct(helper, item);
    }

    /**
     * Entry and value are set as given, whatever they contain, unlike the substring-based coloring
     * in BoneDetailsAdapter.
     */
    protected void bindProduct(BaseViewHolder helper, AppApplyQuotaSuccessBean.ProductDetailBean item) {
        helper.setText(R.id.money_name, item.getEntry());
        helper.setText(R.id.money_content, item.getValue());
    }
}
