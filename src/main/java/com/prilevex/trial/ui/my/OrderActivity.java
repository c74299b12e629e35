package com.prilevex.trial.ui.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.prilevex.trial.R;
import com.prilevex.trial.adapter.FragmentAdapter;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.ui.home.ui.fragment.OrderManagementFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: 全部、待付款、待发货、待收货、退货五个标签, "subscript" 为打开时选中的标签
 */
public class OrderActivity extends AuditBaseActivity {
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "退货"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的订单");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        for (String title : TITLES) {
            fragments.add(OrderManagementFragment.newInstance(title));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        TabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
        String subscript = getIntent().getStringExtra("subscript");
        viewPager.setCurrentItem(TextUtils.isEmpty(subscript) ? 0 : Integer.parseInt(subscript));
    }
}
