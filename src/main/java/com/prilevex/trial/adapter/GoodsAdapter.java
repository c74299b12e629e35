package com.prilevex.trial.adapter;

import android.content.Context;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.GoodsBean;
import com.prilevex.trial.mvp.imageloader.ImageLoader;

import java.util.List;

/**
 * 分类下的商品: 图片、名称、价格
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.GoodsListBean, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, List<GoodsBean.GoodsListBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean.GoodsListBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_price, "￥" + bean.getPrice());
        ImageLoader.getInstance().loadImage(holder.getView(R.id.iv_goods), bean.getImage(), null);
    }
}
