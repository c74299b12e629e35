/*
 * Feeds a ViewPager from a fixed list of AgentFragment pages, one page per list entry, each titled
 * by its getFragmentType value.
 */
package com.prilevex.my.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilevex.my.mvp.ui.fragment.AgentFragment;

import java.util.List;

public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

    List<? extends AgentFragment> fragments;

    /**
     * The list is kept without copying, so changes the caller makes to it later are seen here too.
     */
    public SampleFragmentPagerAdapter(FragmentManager fm, List<? extends AgentFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getFragmentType();
    }
}
