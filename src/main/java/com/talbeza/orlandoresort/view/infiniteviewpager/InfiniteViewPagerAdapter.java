/*
 * Holds the pager's fragments in a mutable LinkedList that InfiniteJazzyViewPager reads, rotates
 * in place and writes back; getCount and getItem read straight from it. A two-item input gets
 * cloned copies appended, making four pages, so that rotation, which needs more than two, can run.
 * realCount keeps the caller's original size.
 */
package com.talbeza.orlandoresort.view.infiniteviewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter for the on boarding carousel view pager.
 */
public class InfiniteViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> pagerFragments;
    private int realCount;


    public InfiniteViewPagerAdapter(FragmentManager fm, List<InfinitePagerFragment> items) {
        super(fm);
        initializeFragment(items);
    }

    private List<Fragment> duplicateFragmentForInfiniteScroll(List<InfinitePagerFragment> items) {
        // Clones are added so the same fragment instance never sits in the list twice.
        List<Fragment> res = new LinkedList<>();
        for (InfinitePagerFragment f: items) {
            res.add(f.clone());
        }
        return res;
    }

    private void initializeFragment(List<InfinitePagerFragment> items) {
        // The caller's list is copied, so later rotations do not reorder it.
        pagerFragments = new LinkedList<>(items);
        realCount = items.size();
        // Only exactly two items are expanded: [A,B] becomes [A,B,A',B'], while one item or three
        // or more stay as given.
        if (realCount == 2) {
            pagerFragments.addAll(duplicateFragmentForInfiniteScroll(items));
        }
    }

    @Override
    public int getCount() {
        if (pagerFragments != null) {
            return pagerFragments.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // An index at or past the end yields null instead of throwing.
        if (pagerFragments != null && pagerFragments.size() > position) {
            return pagerFragments.get(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every fragment is reported as moved, so each notifyDataSetChanged recreates all pages;
        // after a rotation every index can hold a different fragment.
        return POSITION_NONE;
    }

    public List<Fragment> getPagerFragments() {
        // This is the live list: changes callers make show up in getCount and getItem at once.
        return pagerFragments;
    }

    public int getRealCount() {
        return realCount;
    }

    public void setPagerFragments(List<Fragment> pagerFragments) {
        // Callers must follow this with notifyDataSetChanged, as getNewCurrentPosition does.
        this.pagerFragments = pagerFragments;
    }
}
