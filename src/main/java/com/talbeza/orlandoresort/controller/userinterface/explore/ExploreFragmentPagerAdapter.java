/*
 * Supplies the fragments for a paging view that shows a map page and, for some explore types, a
 * list page too. The constructor maps page positions to page keys from the type; getItem turns a
 * position's key into a new map or list fragment using the stored query for that page.
 * instantiateItem and destroyItem keep weak references to live fragments by position and report
 * each change to the pager, so getFragment can return a page's current fragment.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListFragment;
import com.talbeza.orlandoresort.controller.userinterface.explore.map.ExploreMapFragment;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;

import java.lang.ref.WeakReference;

// Page keys: 1000 = map page, 1001 = list page.
public class ExploreFragmentPagerAdapter extends FragmentPagerAdapter {
    private SupportSQLiteQuery databaseQueryList;
    private SupportSQLiteQuery databaseQueryMap;

    /**
     * Position-to-key table, fixed at construction; its size is the page count.
     */
    private final SparseIntArray pageKeys;
    /**
     * Weak references do not keep a page's fragment alive once the fragment manager drops it.
     */
    private final SparseArray<WeakReference<Fragment>> fragmentRefs;
    private final int exploreType;
    private JazzyViewPager viewPager;

    @SuppressLint("SwitchIntDef")
    public ExploreFragmentPagerAdapter(JazzyViewPager viewPager,
                                       FragmentManager fm,
                                       SupportSQLiteQuery databaseQueryList,
                                       SupportSQLiteQuery databaseQueryMap,
                                       int exploreType) {
        super(fm);

        this.viewPager = viewPager;
        fragmentRefs = new SparseArray<>();
        this.databaseQueryList = databaseQueryList;
        this.databaseQueryMap = databaseQueryMap;
        this.exploreType = exploreType;

        // Types in this list get two pages, map at position 0 and list at position 1; any other
        // type gets only the map page, so getCount returns 1 for it.
        switch (exploreType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 17:
            case 20:
            case 22:
            case 23:
            case 24:
            case 33:
            case 34:
            case 35:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 57: {
                pageKeys = new SparseIntArray(2);
                pageKeys.append(0, 1000);
                pageKeys.append(1, 1001);
                break;
            }
            default: {
                pageKeys = new SparseIntArray(1);
                pageKeys.append(0, 1000);
                break;
            }
        }
    }

    public int getKeyForPosition(int position) {
        // A position outside the table gives -1, and getItem then returns null for it.
        return pageKeys.get(position, -1);
    }

    public int getPositionForKey(int key) {
        // Searches by value and returns -1 for an absent key, for example the list key on a type
        // with only a map page.
        return pageKeys.indexOfValue(key);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        timber.log.Timber.d("destroyItem() called with: container = [" + container + "], position = [" + position + "], object = [" + object + "]");
        // Removing the entry first means getFragment returns null for a page the pager has
        // released.
        fragmentRefs.remove(position);
        viewPager.removeObjectForPosition(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getFragment(int position) {
        final WeakReference<Fragment> ref = fragmentRefs.get(position);
        // Null if the page was never instantiated, was destroyed, or its fragment has been garbage
        // collected.
        return ref != null ? ref.get() : null;
    }

    public void setDatabaseQueryList(SupportSQLiteQuery databaseQuery) {
        timber.log.Timber.d("setDatabaseQueryList() called with: databaseQuery = [" + databaseQuery + "]");
        // Only the stored query changes; getItem reads it when it creates a list fragment, so a
        // fragment that already exists keeps its old query.
        this.databaseQueryList = databaseQuery;
    }

    public void setDatabaseQueryMap(SupportSQLiteQuery databaseQuery) {
        timber.log.Timber.d("setDatabaseQueryMap() called with: databaseQuery = [" + databaseQuery + "]");
        this.databaseQueryMap = databaseQuery;
    }

    @Override
    public int getCount() {
        return pageKeys.size();
    }


    /**
     * FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
     * position, so each call builds a new fragment from the current queries.
     */
    @Override
    public Fragment getItem(int position) {
        timber.log.Timber.d("getItem() called with: position = [" + position + "]");
        final int key = getKeyForPosition(position);

        switch (key) {
            case 1001: {
                return ExploreListFragment.newInstance(databaseQueryList, exploreType, null);
            }
            case 1000: {
                // The map fragment takes a SimpleSQLiteQuery, so a map query of any other class
                // would throw ClassCastException here.
                return ExploreMapFragment.create((androidx.sqlite.db.SimpleSQLiteQuery) databaseQueryMap, exploreType, null);
            }
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        timber.log.Timber.d("instantiateItem() called with: container = [" + container + "], position = [" + position + "]");
        // The superclass returns either a reused fragment or one from getItem; both are recorded,
        // so the weak reference always points at the fragment actually shown.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        viewPager.setObjectForPosition(position, fragment);
        return fragment;
    }
}
