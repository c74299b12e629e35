package com.prilevex.trial.ui.my.adapter;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.MyBankCardListBean;

import java.util.List;

/**
 * 我的银行卡, 条目布局固定为 item_my_bank_card
 */
public class MyBankCardAdapter extends BaseQuickAdapter<MyBankCardListBean.BankCardListBean, BaseViewHolder> {

    public MyBankCardAdapter(int layoutResId, List<MyBankCardListBean.BankCardListBean> data) {
        super(R.layout.item_my_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBankCardListBean.BankCardListBean bean) {
        String number = bean.getCardNumber();
        holder.setText(R.id.tv_bank_name, bean.getBankName());
        holder.setText(R.id.tv_card_number, "**** **** **** " + number.substring(Math.max(0, number.length() - 4)));
        holder.setVisible(R.id.tv_default, "1".equals(bean.getIsDefault()));
        holder.addOnClickListener(R.id.imageView3, R.id.ck_wb);
    }
}
