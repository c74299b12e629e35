/*
 * Shows help-and-about entries from the loan home data as images only. Each row binds by loading
 * the entry's image URL into its single ImageView with Glide, and no text or click handling is set
 * here.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.mvp.bean.AppLoanHomeBean;

import java.util.List;

public class BoneBottomAdapter extends BaseQuickAdapter<AppLoanHomeBean.HelpAndAboutBean, BaseViewHolder> {


    public BoneBottomAdapter(int layoutResId, @Nullable List<AppLoanHomeBean.HelpAndAboutBean> data) {
        super(R.layout.money_fragment_bone_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppLoanHomeBean.HelpAndAboutBean item) {
        loadImage(helper, item);
    }

    /**
     * Glide is given the adapter's context and the view found by id in the row, so each rebind of
     * a recycled row starts a load for the item now bound to it.
     */
    protected void loadImage(BaseViewHolder helper, AppLoanHomeBean.HelpAndAboutBean item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getImageUrl()).into(iv);
    }
}
