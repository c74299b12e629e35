/*
 * Lists protocol entries for a dialog, showing only each entry's key in the money_know text view.
 * No click handling is bound here.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.mvp.bean.AppConfirmBorrowBean;

import java.util.List;

public class ProtocolAdapter extends BaseQuickAdapter<AppConfirmBorrowBean.ProtocolBean, BaseViewHolder> {
    public ProtocolAdapter(int layoutResId, @Nullable List<AppConfirmBorrowBean.ProtocolBean> data) {
        super(R.layout.money_protocol_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppConfirmBorrowBean.ProtocolBean item) {
        bindProtocol(helper, item);
    }

    /**
     * The key is the only field read from the bean, so each row is a single line of text.
     */
    protected void bindProtocol(BaseViewHolder helper, AppConfirmBorrowBean.ProtocolBean item) {
        helper.setText(R.id.money_know, item.getKey());
    }
}
