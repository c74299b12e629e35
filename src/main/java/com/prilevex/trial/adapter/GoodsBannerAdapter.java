package com.prilevex.trial.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.MallBean;

import java.util.List;

/**
 * 首页商品版块: 标题和版块图片
 */
public class GoodsBannerAdapter extends BaseQuickAdapter<MallBean.BannerGoodsListBean, BaseViewHolder> {
    private final Context context;

    public GoodsBannerAdapter(int layoutResId, List<MallBean.BannerGoodsListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MallBean.BannerGoodsListBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        RecyclerView rvHead = holder.getView(R.id.rv_head);
        rvHead.setLayoutManager(new LinearLayoutManager(context));
        rvHead.setAdapter(new GoodsHeadAdapter(R.layout.item_goods_head, bean.getBannerList(), context));
    }
}
