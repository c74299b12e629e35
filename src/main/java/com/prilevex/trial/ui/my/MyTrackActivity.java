package com.prilevex.trial.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.FootprintListBean;
import com.prilevex.trial.mvp.imageloader.ImageLoader;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.ui.home.ui.GoodsDetailsActivity;
import com.prilevex.trial.ui.my.presenter.MyFootprintPresenter;
import com.prilevex.trial.util.TimeFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的足迹: 浏览过的商品, 可删除勾选的或清空
 */
public class MyTrackActivity extends AuditBaseActivity {
    private final List<FootprintListBean.ListBean> footprints = new ArrayList<>();
    private final Set<FootprintListBean.ListBean> checked = new HashSet<>();
    private BaseQuickAdapter<FootprintListBean.ListBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_track;
    }

    @Override
    public MyFootprintPresenter createPresenter() {
        return new MyFootprintPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的足迹");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        TextView clear = findViewById(R.id.toolbar_action_text);
        clear.setText("清空");
        clear.setOnClickListener(v -> {
            ((MyFootprintPresenter) getPresenter()).deleteFootprints("clean");
            footprints.clear();
            checked.clear();
            adapter.notifyDataSetChanged();
        });
        adapter = new BaseQuickAdapter<FootprintListBean.ListBean, BaseViewHolder>(R.layout.item_footprint, footprints) {
            @Override
            protected void convert(BaseViewHolder holder, FootprintListBean.ListBean bean) {
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_price, "￥" + bean.getPrice());
                holder.setText(R.id.tv_gmtCreate, TimeFormatter.formatTimestamp(bean.getGmtCreate()));
                ImageLoader.getInstance().loadImage(holder.getView(R.id.iv_goods), bean.getImage(), null);
                CheckBox cb = holder.getView(R.id.cb_select);
                cb.setChecked(checked.contains(bean));
                cb.setOnClickListener(v -> {
                    if (cb.isChecked()) checked.add(bean);
                    else checked.remove(bean);
                });
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> ActivityNavigator.with(this)
                .putString("goodsId", String.valueOf(footprints.get(position).getGoodsId()))
                .to(GoodsDetailsActivity.class).launch());
        View empty = getLayoutInflater().inflate(R.layout.my_default_page, null);
        ((TextView) empty.findViewById(R.id.textView)).setText("暂无浏览记录");
        empty.findViewById(R.id.btn_add).setVisibility(View.GONE);
        adapter.setEmptyView(empty);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        findViewById(R.id.btn_delete).setOnClickListener(v -> deleteChecked());
        ((MyFootprintPresenter) getPresenter()).loadFootprints();
    }

    private void deleteChecked() {
        List<String> ids = new ArrayList<>();
        for (FootprintListBean.ListBean bean : checked) {
            ids.add(String.valueOf(bean.getFootprintId()));
        }
        if (ids.isEmpty()) {
            getToastView().showToast("请选择要删除的足迹");
            return;
        }
        ((MyFootprintPresenter) getPresenter()).deleteFootprints(ids.toArray(new String[0]));
        footprints.removeAll(checked);
        checked.clear();
        adapter.notifyDataSetChanged();
    }

    public void showFootprints(FootprintListBean bean) {
        footprints.clear();
        if (bean != null) footprints.addAll(bean.getList());
        adapter.notifyDataSetChanged();
    }
}
