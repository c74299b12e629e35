/*
 * Renders bank rows. The bank name goes in tv_bank_name, coloured blue when the bean's select flag
 * is set and in the ordinary text colour otherwise.
 */
package com.prilevex.certification.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.prilevex.certification.R;
import com.prilevex.certification.model.BankBean;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;

import java.util.List;

public class ChooseBankAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The list is raw, so every row object is cast to BankBean here.
        bindItem(baseViewHolder, (BankBean) o);
    }

    public ChooseBankAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, BankBean bean) {
        holder.setText(R.id.tv_bank_name, bean.getBankName());
        TextView textView = (TextView) holder.getView(R.id.tv_bank_name);
        // Both branches set a colour, so a recycled row never keeps the previous bank's highlight.
        if (bean.isSelect()){
            textView.setTextColor(mContext.getResources().getColor(R.color.public_blue_text));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.public_important_text));
        }
    }
}
