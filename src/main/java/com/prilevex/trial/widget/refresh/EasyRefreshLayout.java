package com.prilevex.trial.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新与上拉加载更多
 */
public class EasyRefreshLayout extends SwipeRefreshLayout {
    private final List<EasyEvent> events = new ArrayList<>();
    private LoadModel loadModel = LoadModel.NONE;
    private int advanceCount;
    private boolean loadingMore;

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this::notifyRefreshing);
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    /** 显示刷新并回调 onRefreshing; 在下一帧执行, 之后添加的监听也能收到 */
    public void autoRefresh() {
        post(() -> {
            setRefreshing(true);
            notifyRefreshing();
        });
    }

    private void notifyRefreshing() {
        for (EasyEvent event : events) event.onRefreshing();
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void setLoadMoreModel(LoadModel model) {
        setLoadMoreModel(model, 0);
    }

    public void setLoadMoreModel(LoadModel model, int advanceCount) {
        this.loadModel = model;
        this.advanceCount = advanceCount;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        checkLoadMore(rv);
                    }
                });
            }
        }
    }

    private void checkLoadMore(RecyclerView rv) {
        if (loadModel == LoadModel.NONE || loadingMore || isRefreshing()
                || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
        if (last >= rv.getAdapter().getItemCount() - 1 - advanceCount) {
            loadingMore = true;
            for (EasyEvent event : events) event.onLoadMore();
        }
    }
}
