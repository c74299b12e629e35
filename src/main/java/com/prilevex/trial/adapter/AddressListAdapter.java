package com.prilevex.trial.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.AddressListBean;

import java.util.List;

/**
 * 收货地址: 设为默认、编辑、删除
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.ListBean, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, List<AddressListBean.ListBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListBean.ListBean bean) {
        holder.setText(R.id.tv_consignee, bean.getConsignee() + "  " + bean.getConsigneeMobile());
        holder.setText(R.id.tv_address, bean.getProvince() + bean.getCity() + bean.getRegion() + bean.getDetailAddress());
        CheckBox cbDz = holder.getView(R.id.cb_dz);
        cbDz.setChecked("1".equals(bean.getIsDefault()));
        cbDz.setText(cbDz.isChecked() ? "默认地址" : "设为默认");
        holder.addOnClickListener(R.id.cb_dz, R.id.tv_address_item_edit, R.id.tv_address_item_delete);
    }
}
