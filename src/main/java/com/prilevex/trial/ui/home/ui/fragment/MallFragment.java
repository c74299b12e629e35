/*
 * Builds the mall home page. initData starts the presenter load and wires the search bar and the
 * cart button, and the loaded MallBean comes back through showMallData to fill a single list. The
 * cart button opens ShoppingCartActivity only when CommonApplication.isAliasRegistered returns
 * true, and opens LogActivity otherwise.
 */
package com.prilevex.trial.ui.home.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.trial.R;
import com.prilevex.trial.adapter.HomeRecycleAdapter;
import com.prilevex.trial.bas.BaseFragment;
import com.prilevex.trial.model.MallBean;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.ui.accout.LogActivity;
import com.prilevex.trial.ui.home.presenter.MallPresenter;
import com.prilevex.trial.ui.home.ui.SearchActivity;
import com.prilevex.trial.ui.home.ui.ShoppingCartActivity;

public class MallFragment extends BaseFragment {
    @BindView(R.id.iv_home_seach)
    ImageView ivHomeSeach;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_home_list)
    RecyclerView rvHomeList;
    @BindView(R.id.ib_top)
    ImageButton ibTop;

    /**
     * Replaced on every showMallData call that receives non-null data.
     */
    private HomeRecycleAdapter adapter;

    @Override
    public Object createPresenter() {
        return createMallPresenter();
    }

    /**
     * The load is started before the listeners are set, and its result arrives later through
     * showMallData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((MallPresenter) initPresenter()).loadMall();
        //跳转搜索界面
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.with(getActivity()).to(SearchActivity.class).launch();
            }
        });
        //跳转购物车
        ibTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonApplication.isAliasRegistered()) {
                    ActivityNavigator.with(getActivity()).to(ShoppingCartActivity.class).launch();
                } else {
                    LogActivity.start(getActivity());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    /**
     * 商城列表
     */
    public void showMallData(MallBean mallBean) {
        // Null data leaves the previous adapter and list untouched.
        if (mallBean != null) {
            adapter = new HomeRecycleAdapter(activity, mallBean);
            // A span count of 1 with orientation 1 (VERTICAL) gives a single-column vertical list.
            rvHomeList.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
            rvHomeList.setAdapter(adapter);
        }
    }

    public MallPresenter createMallPresenter() {
        return new MallPresenter();
    }

    /**
     * Takes no arguments and sets none, unlike GoodsFragment.newInstance.
     */
    public static MallFragment newInstance(){
        return new MallFragment();
    }
}
