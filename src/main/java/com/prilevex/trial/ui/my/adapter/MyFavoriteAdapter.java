package com.prilevex.trial.ui.my.adapter;

import android.widget.CheckBox;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.FavoritesListBean;
import com.prilevex.trial.mvp.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的收藏, 条目布局固定为 item_my_favorite; 可勾选, 全选状态变化时通知
 */
public class MyFavoriteAdapter extends BaseQuickAdapter<FavoritesListBean, BaseViewHolder> {
    private final Set<FavoritesListBean> checked = new HashSet<>();
    private ArrayList<FavoritesListBean> selectedItems = new ArrayList<>();
    private OnCheckAllChangeListener onCheckAllChangeListener;

    public interface OnCheckAllChangeListener {
        void onCheckAllChange(Boolean isAllChecked);
    }

    public MyFavoriteAdapter(int layoutResId, List<FavoritesListBean> data) {
        super(R.layout.item_my_favorite, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FavoritesListBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_price, "￥" + bean.getPrice());
        ImageLoader.getInstance().loadImage(holder.getView(R.id.iv_goods), bean.getImage(), null);
        CheckBox cb = holder.getView(R.id.cb_select);
        cb.setChecked(checked.contains(bean));
        cb.setOnClickListener(v -> {
            if (cb.isChecked()) checked.add(bean);
            else checked.remove(bean);
            notifyCheckAll();
        });
    }

    public void setOnCheckAllChangeListener(OnCheckAllChangeListener listener) {
        this.onCheckAllChangeListener = listener;
    }

    public void setAllChecked(boolean allChecked) {
        checked.clear();
        if (allChecked) checked.addAll(getData());
        notifyDataSetChanged();
    }

    public boolean isAllChecked() {
        return !getData().isEmpty() && checked.containsAll(getData());
    }

    /** 取出勾选的条目并从列表移除 */
    public void prepareDelete() {
        prepareOrder();
        getData().removeAll(selectedItems);
        checked.clear();
        notifyDataSetChanged();
    }

    /** 取出勾选的条目, 按列表顺序 */
    public void prepareOrder() {
        selectedItems = new ArrayList<>();
        for (FavoritesListBean bean : getData()) {
            if (checked.contains(bean)) selectedItems.add(bean);
        }
    }

    /** 最近一次 prepareDelete/prepareOrder 取出的条目 */
    public ArrayList<FavoritesListBean> getSelectedItems() {
        return selectedItems;
    }

    private void notifyCheckAll() {
        if (onCheckAllChangeListener != null) onCheckAllChangeListener.onCheckAllChange(isAllChecked());
    }
}
