/*
 * Supplies a FragmentPagerAdapter with pages from a fixed list of fragments and optional titles,
 * built only through the static create factory. The page count and each page come straight from
 * the fragment list, and titles come from the title list at the same position.
 */
package com.fenvifen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    private List<String> titles;

    private BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public static BaseFragmentPagerAdapter create(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        return new BaseFragmentPagerAdapter(fm, fragments, titles);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With a null title list the superclass default title is used. A non-null list shorter
        // than the fragment list throws IndexOutOfBoundsException for the later positions.
        if (titles != null) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }
}
