package com.prilevex.trial.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prilevex.trial.R;
import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.GoodsCartBean;
import com.prilevex.trial.model.entity.OrderInfo;
import com.prilevex.trial.model.entity.ShoppingId;
import com.prilevex.trial.mvp.imageloader.ImageLoader;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.ui.home.ui.ConfirmOrderActivity;
import com.prilevex.trial.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Flowable;

/**
 * 购物车列表: 勾选商品、合计、全选, 删除、移入收藏和结算勾选的商品
 */
public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.ViewHolder> {
    private final Context context;
    private final List<GoodsCartBean.DataBean> data;
    private final Set<GoodsCartBean.DataBean> selected = new HashSet<>();
    private final TextView tvTotal;
    private final CheckBox checkboxAll;
    private final CheckBox cbAll;

    public ShopCartAdapter(Context context, List<GoodsCartBean.DataBean> data, TextView tvTotal, CheckBox checkboxAll, CheckBox cbAll) {
        this.context = context;
        this.data = data;
        this.tvTotal = tvTotal;
        this.checkboxAll = checkboxAll;
        this.cbAll = cbAll;
        checkboxAll.setOnClickListener(v -> selectAll(checkboxAll.isChecked()));
        cbAll.setOnClickListener(v -> selectAll(cbAll.isChecked()));
        selectAll(true);
    }

    public void selectAll(boolean checked) {
        selected.clear();
        if (checked) selected.addAll(data);
        notifyDataSetChanged();
        syncSelectAllState();
        updateTotalPrice();
    }

    public void updateTotalPrice() {
        BigDecimal total = BigDecimal.ZERO;
        for (GoodsCartBean.DataBean bean : selected) {
            total = total.add(new BigDecimal(bean.getPrice()).multiply(BigDecimal.valueOf(bean.getCount())));
        }
        tvTotal.setText("合计：￥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public void syncSelectAllState() {
        boolean all = !data.isEmpty() && selected.size() == data.size();
        checkboxAll.setChecked(all);
        cbAll.setChecked(all);
    }

    /** 删除勾选的商品, 全部勾选时清空购物车 */
    public void deleteSelectedItems() {
        if (selected.isEmpty()) return;
        Map<String, String> params = Collections.singletonMap("carId", joinCarIds());
        String json = new Gson().toJson(params);
        Flowable<TrialBaseResponse> call = selected.size() == data.size()
                ? ApiAudit.getGankService().allDelete("{}") : ApiAudit.getGankService().singleDelete(json);
        call.compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        TrialBaseResponse.ResultBean result = ((TrialBaseResponse) o).getResult();
                        if (result.getCode() != 1000) ToastUtil.showToast(context, result.getMsg());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                    }
                });
        data.removeAll(selected);
        selected.clear();
        notifyDataSetChanged();
    }

    /** 1 移入收藏, 2 结算 */
    public void actOnSelectedItems(int action) {
        if (selected.isEmpty()) {
            ToastUtil.showToast(context, "请选择商品");
        } else if (action == 1) {
            for (GoodsCartBean.DataBean bean : selected) {
                ApiAudit.getGankService().collection(new Gson().toJson(Collections.singletonMap("goodsSkuId", String.valueOf(bean.getSkuId()))))
                        .compose(ApiTransformers.getApiTransformer())
                        .compose(ApiTransformers.getScheduler())
                        .subscribe(new ApiSubscriber() {
                            @Override
                            public void onNext(Object o) {
                            }

                            @Override
                            protected void onFail(ApiException2 e) {
                            }
                        });
            }
            ToastUtil.showToast(context, "已移入收藏");
        } else {
            ArrayList<OrderInfo> orders = new ArrayList<>();
            ArrayList<ShoppingId> carIds = new ArrayList<>();
            for (GoodsCartBean.DataBean bean : data) {
                if (!selected.contains(bean)) continue;
                orders.add(new OrderInfo(String.valueOf(bean.getGoodsId()), String.valueOf(bean.getSkuId()), String.valueOf(bean.getCount())));
                carIds.add(new ShoppingId(String.valueOf(bean.getCarId())));
            }
            context.startActivity(new Intent(context, ConfirmOrderActivity.class).putExtra("order", orders).putExtra("carId", carIds));
        }
    }

    private String joinCarIds() {
        StringBuilder ids = new StringBuilder();
        for (GoodsCartBean.DataBean bean : selected) {
            ids.append(ids.length() == 0 ? "" : ",").append(bean.getCarId());
        }
        return ids.toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsCartBean.DataBean bean = data.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvPrice.setText("￥" + bean.getPrice());
        holder.tvCount.setText("x" + bean.getCount());
        ImageLoader.getInstance().loadImage(holder.ivGoods, bean.getImage(), null);
        holder.cbSelect.setChecked(selected.contains(bean));
        holder.cbSelect.setOnClickListener(v -> {
            if (holder.cbSelect.isChecked()) selected.add(bean);
            else selected.remove(bean);
            syncSelectAllState();
            updateTotalPrice();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbSelect;
        final ImageView ivGoods;
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cb_select);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
