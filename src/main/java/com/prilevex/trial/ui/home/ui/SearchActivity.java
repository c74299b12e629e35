/*
 * Runs product search. On start the presenter loads hot keywords; tapping a keyword, or pressing
 * search with non-empty text, asks the presenter for matching goods. The keyword list and the
 * two-column results grid both sit in a header view added to rvGoods' adapter, so one scrolling
 * list shows them. Presenter callbacks onKeywordsLoaded and onSearchResult change the shared lists
 * hotKeywords and goodsList in place and notify their adapters. Tapping a result opens
 * GoodsDetailsActivity with that item's goodsId.
 */
package com.prilevex.trial.ui.home.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.prilevex.trial.R;
import com.prilevex.trial.R2;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.trial.util.ToastUtil;
import com.prilevex.trial.adapter.CommodityAdapter;
import com.prilevex.trial.adapter.SearchAdapter;
import com.prilevex.trial.adapter.SearchListAdapter;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.SearchBean;
import com.prilevex.trial.model.SearchListBean;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.ui.home.presenter.SearchPresenter;
import com.prilevex.commonres.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AuditBaseActivity {
    @BindView(R2.id.ll_fh)
    LinearLayout llFh;
    @BindView(R2.id.et_search)
    ClearEditText etSearch;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    RecyclerView hotSearchRecycler;
    RecyclerView searchListRecycler;
    LinearLayout searchListLayout;

    private SearchAdapter searchAdapter;
    private SearchListAdapter hotSearchAdapter;
    private CommodityAdapter commodityAdapter;
    /**
     * The adapters are given these exact list objects. The callbacks must change them in place,
     * not reassign them, for notifyDataSetChanged to show the change.
     */
    List<String> hotKeywords = new ArrayList<>();
    List<String> searchResults = new ArrayList<>();
    ArrayList<SearchListBean.GoodsBean> goodsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        //加载热搜关键词
        ((SearchPresenter) getPresenter()).loadKeywords();
    }

    private void initView() {
        llFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //初始化RecyclerView
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        searchAdapter = new SearchAdapter(R.layout.item_good, searchResults, context);
        rvGoods.setAdapter(searchAdapter);
        // Makes the list not focusable in touch mode, so touching it does not move focus into it.
        rvGoods.setFocusableInTouchMode(false);
        //添加headerView
        View headerView = View.inflate(context, R.layout.search_header_layout, null);
        searchAdapter.addHeaderView(headerView);

        searchListLayout = (LinearLayout) headerView.findViewById(R.id.ll_searchlist);
        hotSearchRecycler = (RecyclerView) headerView.findViewById(R.id.rv_hot_search);
        // A grid with one span lays out keywords one per row; the results grid below uses two
        // columns.
        hotSearchRecycler.setLayoutManager(new GridLayoutManager(context, 1));
        hotSearchAdapter = new SearchListAdapter(R.layout.item_search_list, hotKeywords, this);
        hotSearchRecycler.setAdapter(hotSearchAdapter);

        searchListRecycler = (RecyclerView) headerView.findViewById(R.id.rv_search_list);
        searchListRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        commodityAdapter = new CommodityAdapter(R.layout.item_classification, goodsList, this);

        searchListRecycler.setAdapter(commodityAdapter);
        //热搜列表的点击事件
        hotSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SearchPresenter) getPresenter()).loadSearchList(hotKeywords.get(position));
            }
        });
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsList, the list the commodity adapter shows. The numeric id
                // is converted to text because it is passed with putString.
                ActivityNavigator.with(SearchActivity.this)
                        .putString("goodsId", String.valueOf(goodsList.get(position).getGoodsId()))
                        .to(GoodsDetailsActivity.class).launch();
            }
        });
        //搜索按钮点击事件
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty and gets the toast
                // instead of a search.
                String key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showToast(SearchActivity.this, "搜索内容不能为空");
                } else {
                    //加载搜索列表
                    ((SearchPresenter) getPresenter()).loadSearchList(key);
                }
            }
        });
    }

    public void onKeywordsLoaded(SearchBean searchBean) {
        // An empty keyword list is treated as a server failure and leaves the list unchanged. A
        // null list would throw NullPointerException on size().
        if (searchBean.getKeyWords().size() == 0) {
            ToastUtil.showToast(SearchActivity.this, "服务器异常了!");
        } else {
            // Keywords are appended, not replaced. If the load ran twice, the second set would
            // follow the first.
            hotKeywords.addAll(searchBean.getKeyWords());
            hotSearchAdapter.notifyDataSetChanged();
        }
    }

    public void onSearchResult(SearchListBean result) {
        // Hides the header's ll_searchlist section once any result arrives; no code in this class
        // makes it visible again.
        searchListLayout.setVisibility(View.GONE);
        // Each search replaces the earlier results.
        goodsList.clear();
        goodsList.addAll(result.getGoods());
        commodityAdapter.notifyDataSetChanged();
    }


    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }
}
