/*
 * Supplies the two pages of the itinerary pager: a map page and a list page, chosen through a
 * fixed table that maps positions to tab ids. getItem builds a new fragment for each tab id, and
 * the map page gets a query from the data layer when one is present. instantiateItem and
 * destroyItem keep the pager's per-position object registry in step with the fragments that the
 * state adapter creates and drops. Both of those methods use the viewPager field, which
 * clearViewPager sets to null.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talbeza.orlandoresort.controller.userinterface.explore.map.ExploreMapFragment;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;
import com.solranex.coredatalayer.CoreDataLayer;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ItineraryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab ids are separate from positions, so callers should ask getPositionForTabId for a tab's
     * position rather than assume it.
     */
    static final int TAB_MAP = 1000;
    static final int TAB_LIST = 1001;

    private CoreDataLayer coreDataLayer;
    private JazzyViewPager viewPager;

    /**
     * Keyed by position. The references are weak, so an entry here does not keep a destroyed
     * fragment alive.
     */
    private final SparseArray<WeakReference<Fragment>> fragments;
    private final SparseIntArray tabIds;


    public ItineraryPagerAdapter(CoreDataLayer coreDataLayer, JazzyViewPager viewPager, FragmentManager fm) {
        super(fm);
        this.coreDataLayer = coreDataLayer;
        this.viewPager = viewPager;

        fragments = new SparseArray<>();

        // The keys are appended in ascending order, so each index equals its position: TAB_MAP
        // sits at 0 and TAB_LIST at 1.
        tabIds = new SparseIntArray(2);
        tabIds.append(0, TAB_MAP);
        tabIds.append(1, TAB_LIST);
    }


    public void clearViewPager() {
        viewPager = null;
    }


    public int getTabIdForPosition(int position) {
        // Any position other than 0 or 1 returns -1, which matches no case in getItem, so getItem
        // returns null.
        return tabIds.get(position, -1);
    }


    @Override
    public void destroyItem(ViewGroup container,
                            int position,
                            Object object) {
        Timber.d("destroyItem() called with: position = [" + position + "]");
        fragments.remove(position);

        // Removes the page from the pager's registry to mirror the put done in instantiateItem.
        viewPager.removeObjectForPosition(position);
        super.destroyItem(container, position, object);
    }


    public int getPositionForTabId(int tabId) {
        // Returns the index, which equals the position because of the ordered appends; for
        // example, TAB_LIST gives 1 and an unknown id gives -1.
        return tabIds.indexOfValue(tabId);
    }


    @Override
    public int getCount() {
        return tabIds.size();
    }


    @Override
    public Fragment getItem(int position) {
        Timber.d("getItem() called with: position = [" + position + "]");
        // The query stays null when there is no data layer. A null passes through the
        // SimpleSQLiteQuery cast below without error.
        androidx.sqlite.db.SupportSQLiteQuery mapQuery = null;
        if (coreDataLayer != null) {
            mapQuery = coreDataLayer.buildFlagQuery(true);
        }
        int tabId = getTabIdForPosition(position);
        switch (tabId) {
            case TAB_MAP:
                return ExploreMapFragment.create((androidx.sqlite.db.SimpleSQLiteQuery) mapQuery, 22, null);
            case TAB_LIST:
                return MyItineraryListFragment.newInstance();
        }
        return null;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Timber.d("instantiateItem() called with: position = [" + position + "]");
        // The superclass either returns a fragment restored from saved state or calls getItem. The
        // result is registered under its position both here and with the pager.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        viewPager.setObjectForPosition(position, fragment);
        return fragment;
    }
}
