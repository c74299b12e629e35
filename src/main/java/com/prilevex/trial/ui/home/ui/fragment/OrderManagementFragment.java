/*
 * Shows one filtered list of orders in a pull-to-refresh RecyclerView, with the filter chosen by
 * the "title" argument given to newInstance. Each refresh waits one second, clears the shared
 * orderList, asks OrderManagementPresenter for the orders matching the title and ends the refresh
 * indicator. Results come back in through appendOrders or appendOrdersPage. Tapping a row opens
 * OrderDetailsActivity for that order, or LogActivity when the user is not registered.
 */
package com.prilevex.trial.ui.home.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.duobei.R;
import com.prilevex.trial.adapter.OrderManagementAdapter;
import com.prilevex.trial.bas.BaseFragment;
import com.prilevex.trial.model.OrderManagementBean;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.ui.accout.LogActivity;
import com.prilevex.trial.ui.home.presenter.OrderManagementPresenter;
import com.prilevex.trial.ui.my.OrderDetailsActivity;
import com.prilevex.trial.widget.refresh.EasyRefreshLayout;
import com.prilevex.trial.widget.refresh.LoadModel;

import java.util.ArrayList;

public class OrderManagementFragment extends BaseFragment {

    /**
     * Backing list shared with the adapter, which is constructed on this same instance, so rows
     * appear by adding to this list and calling notifyDataSetChanged.
     */
    ArrayList<OrderManagementBean.OrderListBean> orderList = new ArrayList<>();
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    private OrderManagementAdapter adapter;
    private String title;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;


    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshLayout();
    }


    private void initRecyclerView() {
        // Requires the "title" argument that newInstance sets; getArguments() returns null for a
        // fragment created any other way.
        title = getArguments().getString("title");

        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built only once per fragment instance. When the view is created again,
        // the same adapter is attached to the new RecyclerView with its existing rows, and the
        // empty view is set only that first time.
        if (adapter == null) {
            adapter = new OrderManagementAdapter(com.prilevex.trial.R.layout.item_order_management, orderList, getActivity());
            rvOrder.setAdapter(adapter);
            //空页面
            adapter.setEmptyView(com.prilevex.trial.R.layout.my_order_page, (ViewGroup) rvOrder.getParent());
        } else {
            rvOrder.setAdapter(adapter);
        }
        // The listener is set on every call. The row position indexes orderList directly, and the
        // order id is passed as a string, so an id of 57 becomes "57".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (CommonApplication.isAliasRegistered()) {
                //订单详情
                ActivityNavigator.with(OrderManagementFragment.this.getActivity())
                        .putString("orderId", String.valueOf(orderList.get(position).getOrderId()))
                        .putString("title", title)
                        .to(OrderDetailsActivity.class)
                        .launch();
            } else {
                ActivityNavigator.with(OrderManagementFragment.this.getActivity())
                        .to(LogActivity.class)
                        .launch();
            }

        });
    }


    @Override
    public int getLayoutId() {
        return com.prilevex.trial.R.layout.fragment_order_management;
    }

    /**
     * Maps tab labels to the status codes sent to loadOrders: 全部 gives "-1", 待付款 gives "0", 待发货
     * gives "3" and 待收货 gives "4"; 退货 uses a separate refund request. Any other title loads
     * nothing, so the list stays empty. A null title throws NullPointerException in the string
     * switch.
     */
    private void loadOrdersByStatus(String statusName) {
        switch (statusName) {
            case "全部":
                ((OrderManagementPresenter) initPresenter()).loadOrders("-1");
                break;
            case "待付款":
                ((OrderManagementPresenter) initPresenter()).loadOrders("0");
                break;
            case "待发货":
                ((OrderManagementPresenter) initPresenter()).loadOrders("3");
                break;
            case "待收货":
                ((OrderManagementPresenter) initPresenter()).loadOrders("4");
                break;
            case "退货":
                ((OrderManagementPresenter) initPresenter()).loadOrderRefund();
                break;
        }
    }


    private void initRefreshLayout() {
        // autoRefresh starts the first load. onLoadMore is empty and load-more is turned off with
        // LoadModel.NONE, so refreshing is the only way to reload.
        easyRefreshLayout.autoRefresh();
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is cleared before the new request because both append methods
                        // only add rows; without this each refresh would repeat the earlier
                        // orders.
                        orderList.clear();
                        adapter.notifyDataSetChanged();
                        loadOrdersByStatus(title);
                        easyRefreshLayout.refreshComplete();
                    }
                    // 延时1秒
                }, 1000);
            }
        });
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
    }


    /**
     * Adds to the current rows. Both append methods do the same thing, and only onRefreshing
     * empties the list.
     */
    public void appendOrders(OrderManagementBean orderManagementBean) {
        orderList.addAll(orderManagementBean.getOrderList());
        adapter.notifyDataSetChanged();
    }

    public void appendOrdersPage(OrderManagementBean orderManagementBean) {
        orderList.addAll(orderManagementBean.getOrderList());
        adapter.notifyDataSetChanged();
    }


    public static Fragment newInstance(String title) {
        OrderManagementFragment fragment = new OrderManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public OrderManagementPresenter newPresenter() {
        return new OrderManagementPresenter();
    }
}
