package com.prilevex.trial.adapter;

import android.content.Context;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.MallBean;
import com.prilevex.trial.mvp.imageloader.ImageLoader;

import java.util.List;

/**
 * 首页分类频道: 图标和名称
 */
public class ChannelAdapter extends BaseQuickAdapter<MallBean.CategoryListBean, BaseViewHolder> {

    public ChannelAdapter(int layoutResId, List<MallBean.CategoryListBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MallBean.CategoryListBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        ImageLoader.getInstance().loadImage(holder.getView(R.id.iv_icon), bean.getIcon(), null);
    }
}
