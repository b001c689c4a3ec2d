/*
 * Serves a fixed list of fragments to a ViewPager, with an optional list of page titles.
 */
package com.melrotix.hongma.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    /**
     * Without titles, getPageTitle falls back to the base class.
     */
    public MyFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    public MyFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Titles are used only when a non-empty list was given, and that list must cover every
     * fragment position or get throws; otherwise the base class title is returned.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null && mTitles.size() != 0)
            return mTitles.get(position);

        return super.getPageTitle(position);
    }
}
