package com.prilevex.trial.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilevex.trial.model.TabBean;
import com.prilevex.trial.ui.home.ui.fragment.GoodsFragment;

import java.util.List;

/**
 * 推荐页: 每个分类一页商品, 分类名为标题
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<TabBean.CategoryListBean> categories;

    public TabAdapter(FragmentManager fm, List<TabBean.CategoryListBean> categories, Context context) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        return GoodsFragment.newInstance(String.valueOf(categories.get(position).getCategoryId()));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }
}
