/*
 * Feeds a FragmentPagerAdapter from two parallel lists, one of pages and one of titles, and tracks
 * which page fragments exist right now. The pager calls instantiateItem and destroyItem as pages
 * come and go, and those two calls keep the position map up to date. getRegisteredFragment lets
 * the host read that map.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the add-item screen with their tab titles, given in the same order. Pages that the
 * pager has created are remembered by position until destroyed.
 */
public class AddItemPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count comes from this list. titleList must be at least as long, or getPageTitle
     * throws for the later positions.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    /**
     * Both lists are kept by reference and not copied, so the owner's later changes to them show
     * up here.
     */
    public AddItemPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    /**
     * The pager may hand back a fragment restored by the FragmentManager rather than the one in
     * the list, so the instance it returns is the one remembered.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed first, so from this call on getRegisteredFragment returns null for
        // this position.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Null when the page at that position is not created.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
