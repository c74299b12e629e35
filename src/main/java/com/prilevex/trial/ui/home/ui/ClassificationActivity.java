/*
 * Shows one goods classification: the id from the launching intent's "id" extra is loaded through
 * ClassificationPresenter, and the result arrives in showGoods. initData stores the id first, then
 * sets up the toolbar and the pull-to-refresh layout. Each refresh waits one second, asks the
 * presenter to load the classification, and then ends the refresh indicator. showGoods fills a
 * two-column grid from the first category's goods, and tapping a cell opens GoodsDetailsActivity
 * for that goods id.
 */
package com.prilevex.trial.ui.home.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.trial.R;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.trial.adapter.GoodsAdapter;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.GoodsBean;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.ui.home.presenter.ClassificationPresenter;
import com.prilevex.trial.widget.refresh.EasyRefreshLayout;
import com.prilevex.trial.widget.refresh.LoadModel;

public class ClassificationActivity extends AuditBaseActivity {

    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;
    @BindView(com.prilevex.trial.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.prilevex.trial.R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(com.prilevex.trial.R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(com.prilevex.trial.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.prilevex.trial.R.id.rv_classification)
    RecyclerView rvClassification;

    /**
     * Taken from the "id" extra in initData. It is read again on every refresh, so it must be set
     * before the first refresh runs.
     */
    String classificationId;

    @Override
    public int getLayoutId() {
        return com.prilevex.trial.R.layout.activity_classification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before initRefresh, so the id is already stored when the delayed load reads it.
        classificationId = this.getIntent().getStringExtra("id");
        initToolbar();
        initRefresh();
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Uses only the first category of the bean, so getCategoryList() must hold at least one entry.
     * The title goes to the toolbar, and that category's goods list backs both the adapter and the
     * click lookup.
     */
    public void showGoods(final GoodsBean goods) {
        toolbarTitle.setText(goods.getTitle());
        // A new layout manager and adapter are made on every call, so a reload replaces the grid
        // instead of adding to it.
        rvClassification.setLayoutManager(new GridLayoutManager(this, 2));
        final GoodsAdapter mAdapter = new GoodsAdapter(R.layout.item_classification, goods.getCategoryList().get(0).getGoodsList(), this);
        rvClassification.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same first-category list the adapter shows, so the tapped
                // cell and the id sent line up. For example, a tap on the third cell sends that
                // list's item 2 id, turned into a String, as the "goodsId" extra.
                ActivityNavigator.with(ClassificationActivity.this)
                        .putString("goodsId", String.valueOf(goods.getCategoryList().get(0).getGoodsList().get(position).getGoodsId()))
                        .to(GoodsDetailsActivity.class).launch();

            }
        });
    }

    /**
     * autoRefresh starts a refresh as soon as the screen opens, and the listener added right after
     * it turns each refresh into a presenter load. Load-more is turned off with LoadModel.NONE, so
     * onLoadMore is left empty.
     */
    private void initRefresh() {
        easyRefreshLayout.autoRefresh();
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                // Waits 1000 ms before loading. refreshComplete is called right after
                // loadClassification returns, not when showGoods later gets the data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((ClassificationPresenter) getPresenter()).loadClassification(classificationId);
                        easyRefreshLayout.refreshComplete();
                    }
                }, 1000);
            }
        });
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
    }

    /**
     * getPresenter is cast to ClassificationPresenter on refresh, which holds only because this
     * returns that type.
     */
    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public ClassificationPresenter newPresenter() {
        return new ClassificationPresenter();
    }
}
