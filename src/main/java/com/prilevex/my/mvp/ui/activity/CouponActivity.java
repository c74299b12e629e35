/*
 * Shows the user's coupons. initData asks the presenter for the list, and the presenter answers
 * through showCouponList or showEmpty. A null or empty list shows the no-data layout; otherwise
 * that layout is hidden and a vertical list is built over the coupons.
 */
package com.prilevex.my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.model.CouponListBean;
import com.prilevex.my.mvp.contract.CouponContract;
import com.prilevex.my.mvp.component.DaggerCouponComponent;
import com.prilevex.my.mvp.presenter.CouponPresenter;
import com.prilevex.my.mvp.ui.adapter.CouponRvAdapter;

@Route(path = "/my/CouponActivity")
public class CouponActivity extends DbActivity<CouponPresenter> implements CouponContract.CouponView {

    @BindView(R.id.my_ac_coupon_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_ac_coupon_ll_no_data)
    LinearLayout mNoDataRoot;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerCouponComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.getCouponList();
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @Override
    public void showCouponList(CouponListBean couponListBean) {
        // Null and zero-size lists take the same path as showEmpty and leave the recycler view
        // untouched.
        if (couponListBean.getCouponList() == null
                || couponListBean.getCouponList().size() == 0) {
            showEmpty();
            return;
        }
        mNoDataRoot.setVisibility(View.GONE);

        setupRecyclerView(couponListBean);
    }

    @Override
    public void showEmpty() {
        // Only shows the no-data layout; the recycler view keeps whatever it held.
        mNoDataRoot.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerView(CouponListBean couponListBean) {
        // The layout manager and adapter are made anew on each call, so a later result replaces
        // the list instead of adding to it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new CouponRvAdapter(R.layout.my_item_activity_coupon,
                getResources(),
                couponListBean.getCouponList()));
    }

    @Override
    protected String getPageName() {
        return "bs_ym_wdyhq";
    }

}
