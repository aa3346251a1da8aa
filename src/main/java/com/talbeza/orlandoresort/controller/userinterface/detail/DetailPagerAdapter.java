/*
 * Supplies detail fragments to a JazzyViewPager, one page per Uri in the list, with an optional
 * header page in place of the first Uri. Each fragment that the base FragmentStatePagerAdapter
 * instantiates is recorded both in a weak-reference cache and on the pager by position. Both
 * records are dropped when the item is destroyed.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

public class DetailPagerAdapter extends FragmentStatePagerAdapter {

    private JazzyViewPager pager;

    /**
     * Holds weak references so cached fragments can still be garbage-collected. An entry exists
     * only between instantiateItem and destroyItem for the same position.
     */
    private final SparseArray<WeakReference<Fragment>> fragmentCache;
    private final List<Uri> uris;
    private String headerTitle;
    private String headerSubtitle;

    public DetailPagerAdapter(JazzyViewPager pager, FragmentManager fm, List<Uri> uris) {
        super(fm);
        this.pager = pager;
        this.fragmentCache = new SparseArray<>();
        this.uris = uris;
    }

    public DetailPagerAdapter(JazzyViewPager pager, FragmentManager fm, List<Uri> uris, String headerTitle, String headerSubtitle) {
        super(fm);
        this.pager = pager;
        this.fragmentCache = new SparseArray<>();
        this.uris = uris;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
    }

    /**
     * After this call, destroyItem and instantiateItem would dereference a null pager, so it
     * belongs only after the pager has stopped creating and destroying pages.
     */
    public void releasePager() {
        this.pager = null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Timber.d("destroyItem: position = %s", position);
        this.fragmentCache.remove(position);
        this.pager.removeObjectForPosition(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The header page does not add to the count: with a subtitle set there are still
        // uris.size() pages, and uris.get(0) is never shown.
        return this.uris.size();
    }

    @Override
    public Fragment getItem(int position) {
        Timber.d("getItem: position = %s", position);

        // the first page is a header page when a header subtitle is set
        if(position == 0 && headerSubtitle != null)
            return DetailFragmentFactory.newHeaderInstance(headerTitle, headerSubtitle, position, true);

        // Each fragment receives its own position and the total page count.
        return DetailFragmentFactory.newInstance(this.uris.get(position), position, getCount());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Timber.d("instantiateItem: position = %s", position);
        // The base class may hand back an existing or restored fragment without calling getItem,
        // so caching here rather than in getItem covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragmentCache.put(position, new WeakReference<>(fragment));
        this.pager.setObjectForPosition(position, fragment);
        return fragment;
    }
}
