/*
 * Shows the user's saved goods with per-item checkboxes, a select-all box, a delete button and a
 * buy button. Loading goes through MyFavoritesPresenter, whose result arrives in showFavorites,
 * and the adapter and the select-all box keep each other in step through two listeners. Delete
 * sends either the single id "clean" when select-all is ticked, or the ids of the selected items.
 * Buy turns the selected items into one-unit orders for ConfirmOrderActivity. Pull-to-refresh and
 * load-more only end their indicators after a short delay.
 */
package com.prilevex.trial.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.duobei.R;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.FavoritesListBean;
import com.prilevex.trial.model.entity.OrderInfo;
import com.prilevex.trial.ui.home.ui.ConfirmOrderActivity;
import com.prilevex.trial.ui.home.ui.MainActivity;
import com.prilevex.trial.ui.my.adapter.MyFavoriteAdapter;
import com.prilevex.trial.ui.my.presenter.MyFavoritesPresenter;
import com.prilevex.trial.util.ToastUtil;
import com.prilevex.trial.widget.refresh.EasyRefreshLayout;
import com.prilevex.trial.widget.refresh.LoadModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
@Route(path = "/trial/MyFavoriteActivity")
public class MyFavoriteActivity extends AuditBaseActivity {

    @BindView(com.prilevex.trial.R.id.rv)
    RecyclerView rv;
    /**
     * Reassigned to the adapter's selection when buying; it does not hold the loaded list.
     */
    ArrayList<FavoritesListBean> favorites = new ArrayList<>();
    @BindView(com.prilevex.trial.R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(com.prilevex.trial.R.id.button)
    Button button;
    @BindView(com.prilevex.trial.R.id.button2)
    Button button2;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(com.prilevex.trial.R.id.textView)
    TextView textView;
    @BindView(com.prilevex.trial.R.id.textView2)
    TextView textView2;
    MyFavoriteAdapter adapter;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.prilevex.trial.R.layout.activity_my_favorite;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
        // The adapter must exist before the load starts, since showFavorites adds straight into
        // it.
        initRefresh();
        ((MyFavoritesPresenter) getPresenter()).loadFavorites();

    }

    /**
     * 收藏列表
     */
    public void showFavorites(List<FavoritesListBean> favorites) {
        // An empty result shows the empty page with its shop-now button; any rows hide it.
        updateEmptyView(favorites.size() > 0);
        adapter.addData(favorites);
    }

    /**
     * 根据是否有数据切换空页面
     */
    private void updateEmptyView(Boolean hadData) {
        // my_default_page is looked up each time rather than bound, and toggled between GONE and
        // VISIBLE.
        findViewById(com.prilevex.trial.R.id.my_default_page).setVisibility(hadData ? View.GONE : View.VISIBLE);
        if (!hadData) {
            textView.setText("您还未收藏任何商品");
            textView2.setText("世界上最尴尬的事情，莫过于有钱花不出去");
            btnAdd.setText("立即选购");
            // The shop-now button opens the main screen and closes this one.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.launch(MyFavoriteActivity.this);
                    finish();
                }
            });
        }
    }

    /**
     * 初始化RecyclerView列表
     */
    private void initAdapter() {
        adapter = new MyFavoriteAdapter(0, null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Two-way link: the adapter reports whether every item is checked, and a click on the box
        // pushes its new state to every item.
        adapter.setOnCheckAllChangeListener(this::setCheckAll);
        checkBox.setOnClickListener(this::onCheckAllClicked);

    }

    private void setCheckAll(Boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    private void onCheckAllClicked(View view) {
        adapter.setAllChecked(checkBox.isChecked());
    }

    /**
     * 刷新组件
     */
    private void initRefresh() {
        //设置模式
        easylayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, 5);
        //添加事件监听
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // No data is fetched here; the load-more indicator is closed after 500 ms, and the
                // refresh indicator below after 1000 ms.
                new Handler().postDelayed(this::loadMoreComplete, 500);
            }

            private void loadMoreComplete() {
                easylayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(this::refreshComplete, 1000);
            }

            private void refreshComplete() {
                easylayout.refreshComplete();
            }
        });

    }

    @OnClick({com.prilevex.trial.R.id.button, com.prilevex.trial.R.id.button2, com.prilevex.trial.R.id.back_left})
    public void onViewClicked(View view) {
        if (view.getId() == com.prilevex.trial.R.id.button) {
            if (adapter == null){
                return;
            }
            adapter.prepareDelete();
            // With select-all ticked, the whole list is removed by the single marker "clean" and
            // then reloaded. Otherwise each selected item's favoritesId is sent as a string, e.g.
            // ids 7 and 9 become {"7","9"}.
            if (checkBox.isChecked()) {
                ((MyFavoritesPresenter) getPresenter()).deleteFavorites(new String[]{"clean"});
                ((MyFavoritesPresenter) getPresenter()).loadFavorites();
            } else {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                    ids.add(((FavoritesListBean) adapter.getSelectedItems().get(i)).getFavoritesId() + "");
                }
                ((MyFavoritesPresenter) getPresenter()).deleteFavorites(ids.toArray(new String[ids.size()]));
            }
            // The box stays ticked only if all remaining items are checked and at least one
            // exists, so an emptied list clears it.
            checkBox.setChecked(adapter.isAllChecked() && adapter.getData().size() > 0);

        } else if (view.getId() == com.prilevex.trial.R.id.button2) {
            if (adapter == null){
                return;
            }
            adapter.prepareOrder();
            favorites = adapter.getSelectedItems();
            if (favorites.size() != 0) {
                List<OrderInfo> orderInfos = new ArrayList<>();
                for (FavoritesListBean favlistbean : favorites) {
                    // Each selected item becomes one order line with its goodsId, its skuId and a
                    // quantity of "1".
                    orderInfos.add(new OrderInfo(favlistbean.getGoodsId() + "", favlistbean.getSkuId() + "", "1"));
                }
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                // The List is cast to Serializable for the extra, which holds because it is an
                // ArrayList.
                intent.putExtra("order", (Serializable) orderInfos);
                startActivity(intent);
            } else {
                // With nothing selected, only a toast is shown and no order screen opens.
                ToastUtil.showToast(this, "无购买请选择！");
            }
        }else if (view.getId() == com.prilevex.trial.R.id.back_left){
            this.onBackPressed();
            finish();
        }
    }

    public MyFavoritesPresenter newPresenter() {
        return new MyFavoritesPresenter();
    }

}
