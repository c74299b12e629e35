package com.prilevex.trial.adapter;

import android.content.Context;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.SearchListBean;
import com.prilevex.trial.mvp.imageloader.ImageLoader;

import java.util.List;

/**
 * 搜索到的商品: 图片、名称、价格
 */
public class CommodityAdapter extends BaseQuickAdapter<SearchListBean.GoodsBean, BaseViewHolder> {

    public CommodityAdapter(int layoutResId, List<SearchListBean.GoodsBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchListBean.GoodsBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_price, "￥" + bean.getPrice());
        ImageLoader.getInstance().loadImage(holder.getView(R.id.iv_goods), bean.getImage(), null);
    }
}
