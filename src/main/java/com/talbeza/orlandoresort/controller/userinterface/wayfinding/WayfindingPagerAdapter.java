package com.talbeza.orlandoresort.controller.userinterface.wayfinding;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solranex.coredatalayer.model.wayfinding.Path;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Serves one pager page per Path in the list, each as a fragment built from that path serialized
 * to JSON. Live fragments are kept by position as weak references. Each page created or destroyed
 * is also recorded in or removed from the JazzyViewPager's per-position objects, so
 * instantiateItem and destroyItem keep both in step. Neither method checks the pager for null, so
 * it must still be set whenever the pager adds or removes pages.
 */
public class WayfindingPagerAdapter extends FragmentStatePagerAdapter {

    private JazzyViewPager viewPager;

    /**
     * Weak references keep this map from holding fragments alive. Entries are dropped in
     * destroyItem.
     */
    private final SparseArray<WeakReference<Fragment>> fragments;

    /**
     * The list is kept as passed in, so getCount reflects its current size on each call.
     */
    private final List<Path> wayfindingItems;

    public WayfindingPagerAdapter(JazzyViewPager viewPager, FragmentManager fm, List<Path> wayfindingItems) {
        super(fm);

        this.viewPager = viewPager;
        this.fragments = new SparseArray<WeakReference<Fragment>>();
        this.wayfindingItems = wayfindingItems;
    }

    public void clearViewPager() {
        this.viewPager = null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        timber.log.Timber.d("destroyItem: position = %s", position);
        // Both the local map and the pager forget this position before the base class removes the
        // fragment.
        this.fragments.remove(position);
        this.viewPager.removeObjectForPosition(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return this.wayfindingItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        timber.log.Timber.d("getItem: position = %s", position);

        final Path wayItem = this.wayfindingItems.get(position);
        // A new Gson instance is created on each call, and the page fragment receives the Path as
        // a JSON string.
        final String serializedWayItem = new com.google.gson.Gson().toJson(wayItem);

        // The page fragment gets the item as JSON, its 1-based page number and the page count
        return WayfindingFragmentFactory.newInstance(serializedWayItem, position + 1, this.getCount());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        timber.log.Timber.d("instantiateItem: position = %s", position);

        // The base class returns an already known fragment for this position or calls getItem to
        // make one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        this.fragments.put(position, new WeakReference<Fragment>(fragment));
        // The pager gets the same fragment object that was stored in the map for this position.
        this.viewPager.setObjectForPosition(position, fragment);

        return fragment;
    }

}
