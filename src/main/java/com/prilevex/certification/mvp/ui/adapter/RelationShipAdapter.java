/*
 * Renders relationship label rows, showing the label name and making the iv_select mark visible
 * only when the bean's select flag is set.
 */
package com.prilevex.certification.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.prilevex.certification.R;
import com.prilevex.certification.model.RelationShipBean;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;

import java.util.List;

public class RelationShipAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (RelationShipBean) o);
    }

    public RelationShipAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, final RelationShipBean relationShip) {
        holder.setText(R.id.tv_lable, relationShip.getLabelName());
        // The activity sets the flags before handing the list in or back through setNewData, so
        // this line only mirrors them.
        holder.setVisible(R.id.iv_select,relationShip.isSelect());
    }
}
