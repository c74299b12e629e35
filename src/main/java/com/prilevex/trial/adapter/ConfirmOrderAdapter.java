package com.prilevex.trial.adapter;

import android.content.Context;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.ConfirmOrderBean;
import com.prilevex.trial.mvp.imageloader.ImageLoader;

import java.util.List;

/**
 * 确认订单中的商品
 */
public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.GoodsInfoBean, BaseViewHolder> {

    public ConfirmOrderAdapter(int layoutResId, List<ConfirmOrderBean.GoodsInfoBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfirmOrderBean.GoodsInfoBean bean) {
        ImageLoader.getInstance().loadImage(holder.getView(R.id.img_goodsIcon), bean.getGoodsIcon(), null);
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_propertyValueNames, bean.getPropertyValueNames());
        holder.setText(R.id.tv_price, "￥" + bean.getPrice());
        holder.setText(R.id.tv_count, "x" + bean.getCount());
    }
}
