package com.prilevex.my.listener;

import android.support.design.widget.TabLayout;

/**
 * TabLayout选中监听的空实现, 只需重写用到的方法
 */
public class TabSelectedAdapter implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
