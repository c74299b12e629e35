package com.prilevex.money.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.R;
import com.prilevex.money.mvp.adapter.DiscountAdapter;
import com.prilevex.money.mvp.bean.AppConfirmRepayBean;
import com.prilevex.money.mvp.component.DaggerDiscountCouponComponent;
import com.prilevex.money.mvp.contract.DiscountCouponContract;
import com.prilevex.money.mvp.presenter.DiscountCouponPresenter;
import com.prilevex.money.receive.DiscountCouponActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择优惠券: 列出传入的优惠券, 选中可用的一张后通过 EventBus 返回
 */
@Route(path = "/money/DiscountCouponActivity")
public class DiscountCouponActivity extends DbActivity<DiscountCouponPresenter> implements DiscountCouponContract.View2 {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDiscountCouponComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.money_activity_discount_coupon;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DiscountAdapter adapter = new DiscountAdapter((List<AppConfirmRepayBean.CouponListBean>) getIntent().getSerializableExtra("coupons"));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            AppConfirmRepayBean.CouponListBean coupon = adapter.getItem(position);
            if (coupon.getItemType() != 1) return;
            EventBus.getDefault().post(new DiscountCouponActivityEvent(coupon));
            finish();
        });
    }
}
