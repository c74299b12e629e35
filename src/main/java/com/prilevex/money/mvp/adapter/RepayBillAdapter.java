/*
 * Lists repayment bill lines as plain strings, one text view per row. The strings are shown
 * exactly as supplied, so any formatting has to happen before they reach the adapter.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;

import java.util.List;

public class RepayBillAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public RepayBillAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.money_activity_affirm_repay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindBill(helper, item);
    }

    protected void bindBill(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_bill, s);
    }
}
