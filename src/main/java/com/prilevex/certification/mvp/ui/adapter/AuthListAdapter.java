/*
 * Renders certification groups, each row holding a header and a nested list of that group's items.
 * bindGroup writes the group name and a progress/number counter. It then builds a fresh
 * AuthItemAdapter over the group's item list for the row's inner RecyclerView. A tap on an inner
 * item is forwarded to the AuthItemClickListener passed to the constructor.
 */
package com.prilevex.certification.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilevex.certification.R;
import com.prilevex.certification.model.AuthGroupBean;
import com.prilevex.certification.model.AuthItemBean;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;

import java.util.List;

public class AuthListAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * May be null, in which case inner taps are ignored.
     */
    private AuthItemClickListener itemClickListener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindGroup(baseViewHolder, (AuthGroupBean) o);
    }

    public AuthListAdapter(int layoutResId, @Nullable List<AuthGroupBean> data, Context context, AuthItemClickListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickListener=listener;
    }

    protected void bindGroup(BaseViewHolder holder, final AuthGroupBean group) {

        holder.setText(R.id.tv_group_name, group.getGroupName());
        // Shows, for example, "2/5" when progress is 2 and number is 5. The two values are joined
        // as text, not divided.
        holder.setText(R.id.tv_progress, group.getProgress() + "/" + group.getNumber());

        // A null item list stops after the header texts; the nested RecyclerView's adapter
        // is cleared.
        if (null==group.getAuthConfigList()){
            ((RecyclerView) holder.getView(R.id.rv_auth_item)).setAdapter(null);
            return;
        }

        // A new inner adapter and layout manager are made on every bind, so a recycled row
        // replaces the previous group's items.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_auth_item);
        AuthItemAdapter adapter = new AuthItemAdapter(R.layout.certification_item_auth, group.getAuthConfigList(), context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (itemClickListener!=null){
                    // The position is looked up in the group captured for this bind, so the
                    // listener gets the item shown in the tapped inner row.
                    itemClickListener.onAuthItemClick(group.getAuthConfigList().get(i));
                }
            }
        });
    }

    /**
     * item点击回调
     */
    public interface AuthItemClickListener{
        /**
         * Receives the tapped item itself, not its position.
         */
        void onAuthItemClick(AuthItemBean item);
    }
}
