/*
 * Binds each order in a BaseQuickAdapter list to a summary row. The row shows the icon, title,
 * price and properties of the order's first goods entry, followed by the order's total, item
 * count, formatted creation time and status text. convert passes every row to bindOrder.
 */
package com.prilevex.trial.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.OrderManagementBean;
import com.prilevex.trial.mvp.imageloader.ImageLoader;
import com.prilevex.trial.util.TimeFormatter;

import java.util.List;

public class OrderManagementAdapter extends BaseQuickAdapter<OrderManagementBean.OrderListBean, BaseViewHolder> {

    private Context context;
    public OrderManagementAdapter(int layoutResId, List<OrderManagementBean.OrderListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderManagementBean.OrderListBean orderListBean) {
        bindOrder(baseViewHolder,orderListBean);
    }


    /**
     * Reads goods entry 0 for four fields, so every order needs at least one goods entry or get(0)
     * throws.
     */
    protected void bindOrder(BaseViewHolder holder, OrderManagementBean.OrderListBean bean) {
        ImageView imageView = holder.getView(R.id.img_goodsIcon);
        ImageLoader.getInstance().loadImage(imageView, bean.getGoodsList().get(0).getGoodsIcon(), null);
        holder.setText(R.id.tv_title,bean.getGoodsList().get(0).getTitle());
        holder.setText(R.id.tv_actualAmount,"￥"+bean.getGoodsList().get(0).getActualAmount());
        holder.setText(R.id.tv_propertyValueNames,bean.getGoodsList().get(0).getPropertyValueNames());
        holder.setText(R.id.tv_totalAmount,"￥"+bean.getTotalAmount());
        // For example, a totalCount of 3 renders as "共计3件商品", meaning three items in total.
        holder.setText(R.id.tv_totalCount,"共计"+bean.getTotalCount()+"件商品");
        // TimeFormatter turns the gmtCreate timestamp into display text.
        holder.setText(R.id.tv_gmtCreate, TimeFormatter.formatTimestamp(bean.getGmtCreate()));
        holder.setText(R.id.tv_statusDesc,bean.getStatusDesc());
    }
}
