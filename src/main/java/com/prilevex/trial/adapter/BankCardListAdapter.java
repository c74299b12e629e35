package com.prilevex.trial.adapter;

import android.content.Context;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.CardListBean;

import java.util.List;

/**
 * 可选择的银行
 */
public class BankCardListAdapter extends BaseQuickAdapter<CardListBean.BankListBean, BaseViewHolder> {

    public BankCardListAdapter(int layoutResId, List<CardListBean.BankListBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardListBean.BankListBean bean) {
        holder.setText(R.id.tv_bank_name, bean.getBankName());
    }
}
