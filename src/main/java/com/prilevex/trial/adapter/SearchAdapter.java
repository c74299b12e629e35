/*
 * Feeds a list of strings to a BaseQuickAdapter. convert routes each row to bindSearchItem, which
 * writes nothing to the row, so each row shows its layout as inflated.
 */
package com.prilevex.trial.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SearchAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        bindSearchItem(baseViewHolder,s);
    }

    protected void bindSearchItem(BaseViewHolder holder,String str){

    }

}
