/*
 * Feeds home cards into a JazzyViewPager as one fragment per card, each created through
 * HomeCardFragment.newInstance. Page creation and destruction are mirrored into the pager's
 * object-per-position map and into a local weak-reference cache, so both follow the fragments the
 * FragmentStatePagerAdapter currently holds.
 */
package com.talbeza.orlandoresort.controller.userinterface.home;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is kept by reference, so getCount and getItem read its current size and entries.
     */
    private final List<HomeCard> items;

    // This will cache the fragment array.
    private final SparseArray<WeakReference<Fragment>> fragments;

    private JazzyViewPager viewPager;

    public HomePagerAdapter(JazzyViewPager viewPager, FragmentManager fm, List<HomeCard> homeCards) {
        super(fm);
        this.viewPager = viewPager;
        this.fragments = new SparseArray<>();
        this.items = homeCards;
    }

    /**
     * Once this runs, any later instantiateItem or destroyItem call dereferences null and throws
     * NullPointerException.
     */
    public void clearViewPager() {
        this.viewPager = null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Timber.d("destroyItem: position = %s", position);
        // Both mappings are removed before the superclass saves and detaches the fragment, so no
        // position keeps pointing at a fragment that is gone.
        fragments.remove(position);
        viewPager.removeObjectForPosition(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        Timber.d("getItem: position = %s", position);
        return HomeCardFragment.newInstance(items.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Timber.d("instantiateItem: position = %s", position);
        // The superclass may hand back a fragment restored from saved state instead of calling
        // getItem, so the result is recorded here in either case.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        viewPager.setObjectForPosition(position, fragment);
        return fragment;
    }
}
