/*
 * Shows a pager of categories plus a drawer on the end side that holds sort options, and turns a
 * picked option into a sort request broadcast to the rest of the app. initData asks the presenter
 * to load tabs, and showTabs fills the ViewPager and TabLayout from a TabBean's category list.
 * initListeners builds the drawer: a list whose header holds three two-column grids, for price,
 * listing time and popularity. A tap in any grid goes to onScreeningSelected, which posts a
 * ScreeningUpdate on RxBus and then toggles the drawer, closing it.
 */
package com.prilevex.trial.ui.home.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.trial.R;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.trial.adapter.SearchAdapter;
import com.prilevex.trial.adapter.SearchListAdapter;
import com.prilevex.trial.adapter.TabAdapter;
import com.prilevex.trial.bas.BaseFragment;
import com.prilevex.trial.model.TabBean;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.rxbus.ScreeningUpdate;
import com.prilevex.trial.ui.home.presenter.RecommendedPresenter;
import com.prilevex.trial.ui.home.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐页面
 */
public class RecommendedFragment extends BaseFragment<RecommendedPresenter> {


    /**
     * The bound views below are assigned by RecommendedFragment_ViewBinding from the inflated
     * layout; they are null before binding and again after unbind.
     */
    @BindView(R.id.iv_home_seach)
    ImageView ivHomeSeach;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.img_lateral_spreads)
    ImageView imgLateralSpreads;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.rv_drawer)
    RecyclerView rvDrawer;

    @BindView(R.id.tv_zz)
    TextView tvZz;
    @BindView(R.id.tv_qd)
    TextView tvQd;

    @BindView(R.id.ll_drawer)
    LinearLayout llDrawer;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private TabAdapter tabAdapter;
    private SearchAdapter searchAdapter;
    private SearchListAdapter searchListAdapter;
    /**
     * The three grids live inside the drawer header view, so they are looked up on that header in
     * initListeners rather than bound with the other views.
     */
    RecyclerView rv_1;
    RecyclerView rv_2;
    RecyclerView rv_3;

    public static RecommendedFragment newInstance() {
        return new RecommendedFragment();
    }


    //价格排序
    List<String> priceOptions = new ArrayList<>();
    //上架时间排序
    List<String> timeOptions = new ArrayList<>();
    //人气排序
    List<String> popularityOptions = new ArrayList<>();


    //抽屉列表数据
    List<String> searchResults = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommended;
    }

    @Override
    public RecommendedPresenter createPresenter() {
        return new RecommendedPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //加载分类
        initPresenter().loadTabs();

        initListeners();
    }

    /**
     * 切换抽屉开关
     */
    private void toggleDrawer() {
        // Only the END drawer is checked. From the menu icon this opens or closes it; after a sort
        // pick the drawer is already open, so the same call closes it.
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        } else {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * 监听事件
     */
    private void initListeners() {
        //横向的线 侧边栏
        imgLateralSpreads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDrawer();
            }
        });
        tvZz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到搜索页面
                ActivityNavigator.with(getActivity()).to(SearchActivity.class).launch();
            }
        });

        // The lists are filled here, before the grid adapters are built over them; a second call
        // to initListeners would append every option again.
        priceOptions.add("从高到低");
        priceOptions.add("从低到高");

        timeOptions.add("最近");
        timeOptions.add("最早");


        popularityOptions.add("从高到低");
        popularityOptions.add("从低到高");


        rvDrawer.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchAdapter = new SearchAdapter(R.layout.item_good, searchResults, getActivity());
        rvDrawer.setAdapter(searchAdapter);
        // Keeps the drawer list from taking focus in touch mode when it is shown.
        rvDrawer.setFocusableInTouchMode(false);


        // Inflated with no parent and then added as the adapter's header, so the three grids
        // scroll together with the drawer list.
        View headerView = View.inflate(getActivity(), R.layout.screening_header_layout, null);
        searchAdapter.addHeaderView(headerView);

        rv_1 = headerView.findViewById(R.id.rv_1);
        rv_2 = headerView.findViewById(R.id.rv_2);
        rv_3 = headerView.findViewById(R.id.rv_3);

        // A span count of 2 places each pair of options side by side on one row.
        rv_1.setLayoutManager(new GridLayoutManager(getActivity(),2));
        searchListAdapter = new SearchListAdapter(R.layout.item_search_list, priceOptions, getActivity());
        rv_1.setAdapter(searchListAdapter);

        rv_2.setLayoutManager(new GridLayoutManager(getActivity(),2));
        SearchListAdapter searchListAdapter2 = new SearchListAdapter(R.layout.item_search_list, timeOptions, getActivity());
        rv_2.setAdapter(searchListAdapter2);

        rv_3.setLayoutManager(new GridLayoutManager(getActivity(),2));
        SearchListAdapter searchListAdapter3 = new SearchListAdapter(R.layout.item_search_list, popularityOptions, getActivity());
        rv_3.setAdapter(searchListAdapter3);

        // Each grid passes its own category label, so one handler serves all three grids.
        searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onScreeningSelected(position, "价格");

            }
        });
        searchListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onScreeningSelected(position, "上架时间");

            }
        });

        searchListAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onScreeningSelected(position, "人气");

            }
        });
    }


    public void onScreeningSelected(int position, String str) {

        // A label that matches no case does nothing and leaves the drawer open; a null label makes
        // the String switch throw NullPointerException.
        switch (str) {
            case "价格":
                // Example: tapping the second cell of the listing-time grid gives position 1 with
                // "上架时间", so ScreeningUpdate(2, "asc") is posted. Any position other than 0 counts
                // as ascending.
                if (position == 0) {
                    RxBus.getInstance().post(new ScreeningUpdate(1, "desc"));
                } else {
                    RxBus.getInstance().post(new ScreeningUpdate(1, "asc"));
                }
                // Closes the drawer, because the tap came from inside the open drawer.
                toggleDrawer();
                break;
            case "上架时间":
                if (position == 0) {
                    RxBus.getInstance().post(new ScreeningUpdate(2, "desc"));
                } else {
                    RxBus.getInstance().post(new ScreeningUpdate(2, "asc"));
                }
                toggleDrawer();
                break;
            case "人气":
                if (position == 0) {
                    RxBus.getInstance().post(new ScreeningUpdate(3, "desc"));
                } else {
                    RxBus.getInstance().post(new ScreeningUpdate(3, "asc"));
                }
                toggleDrawer();
                break;
        }
    }


    public void showTabs(TabBean tabBean) {
        // A null TabBean is ignored, so the pager keeps whatever adapter it already had, or none.
        if (tabBean != null){
        // The child fragment manager ties the tab pages to this fragment's lifecycle instead of
        // the activity's.
        tabAdapter = new TabAdapter(getChildFragmentManager(), tabBean.getCategoryList(), getActivity());
        viewPager.setAdapter(tabAdapter);
        // Called after setAdapter so the TabLayout builds its tabs from the adapter's page titles
        // and stays in step with paging.
        tablayout.setupWithViewPager(viewPager);}
    }
}
