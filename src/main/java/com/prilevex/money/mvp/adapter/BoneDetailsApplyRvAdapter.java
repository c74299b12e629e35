/*
 * Shows authorization groups as a two-level list. Each group row displays its name and hosts a
 * nested four-column grid backed by a new BoneDetailsApplyAdapter over that group's config list. A
 * tap on a nested cell passes the tapped config item to the listener set through
 * setOnChildItemListener, which must be set before any cell is tapped.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.mvp.bean.AppProductDetailBean;

import java.util.List;

public class BoneDetailsApplyRvAdapter extends BaseQuickAdapter<AppProductDetailBean.AuthListBean, BaseViewHolder> {

    /**
     * One listener receives the cell taps of every group, because each child adapter built in
     * bindAuthGroup calls it.
     */
    public OnChildItemClickListener itemClickListener;

    public interface OnChildItemClickListener {
        void click(AppProductDetailBean.AuthListBean.AuthConfigListBean bean);
    }

    public BoneDetailsApplyRvAdapter(int layoutResId, @Nullable List<AppProductDetailBean.AuthListBean> data) {
        super(R.layout.money_activity_details_apply_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppProductDetailBean.AuthListBean item) {
        bindAuthGroup(helper, item);
    }

    public void setOnChildItemListener(OnChildItemClickListener li) {
        itemClickListener = li;
    }

    protected void bindAuthGroup(BaseViewHolder helper, AppProductDetailBean.AuthListBean item) {
        // A fresh child adapter and grid layout manager are built on every bind, so a recycled row
        // shows the current group's items and not those of a previous group.
        BoneDetailsApplyAdapter adapter = new BoneDetailsApplyAdapter(0, item.getAuthConfigList());
        helper.setText(R.id.title, item.getGroupName());
        RecyclerView recyclerView = helper.getView(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem is called on the child adapter with the cell's position within its own
                // group, which yields the config bean that is passed on.
                AppProductDetailBean.AuthListBean.AuthConfigListBean bean =
                        (AppProductDetailBean.AuthListBean.AuthConfigListBean) adapter.getItem(position);
                itemClickListener.click(bean);
            }
        });
    }
}
