package com.talbeza.orlandoresort.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * A ViewPager that can fade the pages in and out while they scroll. Adapters register the object
 * of each position with setObjectForPosition so the pager can find the page views.
 */
public class JazzyViewPager extends ViewPager {

    /** The only transition effect: pages slide as in a plain ViewPager. */
    public static final int EFFECT_STANDARD = 0;

    private final HashMap<Integer, Object> objects = new HashMap<>();
    private int transitionEffect = EFFECT_STANDARD;
    private boolean fadeEnabled;

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(int effect) {
        this.transitionEffect = effect;
    }

    public int getTransitionEffect() {
        return transitionEffect;
    }

    public void setFadeEnabled(boolean enabled) {
        this.fadeEnabled = enabled;
    }

    public boolean getFadeEnabled() {
        return fadeEnabled;
    }

    public void setObjectForPosition(int position, Object object) {
        objects.put(position, object);
    }

    /**
     * Forgets the object of a page the adapter destroyed.
     */
    public void removeObjectForPosition(int position) {
        objects.remove(position);
    }

    /**
     * The view of the page at the position: the object itself, or the view of a fragment.
     */
    public View findViewFromObject(int position) {
        Object object = objects.get(position);
        if (object instanceof Fragment) {
            return ((Fragment) object).getView();
        }
        return object instanceof View ? (View) object : null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (fadeEnabled) {
            View left = findViewFromObject(position);
            View right = findViewFromObject(position + 1);
            if (left != null) {
                left.setAlpha(1 - offset);
            }
            if (right != null) {
                right.setAlpha(offset);
            }
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }
}
