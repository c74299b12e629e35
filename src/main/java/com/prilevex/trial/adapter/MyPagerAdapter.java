/*
 * Serves pages to a ViewPager from a list of fragments: getItem returns the fragment at the given
 * index and getCount returns the list's size.
 */
package com.prilevex.trial.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;

    protected MyPagerAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
