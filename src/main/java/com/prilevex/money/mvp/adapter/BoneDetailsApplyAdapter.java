/*
 * Renders one authorization item per grid cell: an icon loaded with Glide, the item's name, and
 * one of two state views picked from its auth state. BoneDetailsApplyRvAdapter creates one of
 * these for each group and listens for its item clicks.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.mvp.bean.AppProductDetailBean;

import java.util.List;

public class BoneDetailsApplyAdapter extends BaseQuickAdapter<AppProductDetailBean.AuthListBean.AuthConfigListBean, BaseViewHolder> {


    public BoneDetailsApplyAdapter(int layoutResId, @Nullable List<AppProductDetailBean.AuthListBean.AuthConfigListBean> data) {
        super(R.layout.money_activity_details_apply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppProductDetailBean.AuthListBean.AuthConfigListBean item) {
        bindAuthConfig(helper, item);
    }

    protected void bindAuthConfig(BaseViewHolder helper, AppProductDetailBean.AuthListBean.AuthConfigListBean item) {
        ImageView iv = helper.getView(R.id.money_icon);
        Glide.with(mContext).load(item.getHeadImg()).into(iv);

        helper.setText(R.id.money_name, item.getAuthName());
        // The two state views are set as opposites, so exactly one is visible: state_1 only for
        // auth state 1, and state_0 for 0 or any other value.
        helper.getView(R.id.state_1).setVisibility(item.getAuthState() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.state_0).setVisibility(item.getAuthState() == 1 ? View.GONE : View.VISIBLE);
    }
}
