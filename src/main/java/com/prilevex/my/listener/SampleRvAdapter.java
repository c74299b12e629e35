/*
 * Base class for RecyclerView adapters built on BaseQuickAdapter. convert passes each row straight
 * to the abstract convertItem, which subclasses implement to bind an item to its holder.
 */
package com.prilevex.my.listener;

import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.my.R;

import java.util.List;

public abstract class SampleRvAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * These are color resource ids, not ARGB values; resolve them through a Context before
     * applying them. Being public, static and non-final, a change made by any caller affects every
     * adapter.
     */
    public static int couponTextColor = R.color.public_coupon_text;
    public static int importantTextColor = R.color.public_important_text;
    public static int auxiliaryTextColor = R.color.public_auxiliary_text;
    public static int hintTextColor = R.color.public_hint_text;

    public SampleRvAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convertItem(helper, item);
    }

    protected abstract void convertItem(BaseViewHolder helper, T item);

}
