/*
 * Shows a list of strings, one per row, by writing each string into the row's tv_title view
 * through convert and bindTitle.
 */
package com.prilevex.trial.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SearchListAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        bindTitle(baseViewHolder,s);
    }

    /**
     * convert sends every row here, so a subclass can override this method to bind more than the
     * title text.
     */
    protected void bindTitle(BaseViewHolder holder,String str){
        holder.setText(R.id.tv_title,str);
    }

}
