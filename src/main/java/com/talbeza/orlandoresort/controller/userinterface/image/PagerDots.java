/*
 * Inflates pager dot views and picks their background drawable from an active flag and a coloring
 * scheme number.
 */
package com.talbeza.orlandoresort.controller.userinterface.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbeza.hollywoodresort.R;

/**
 * A factory for creating the views that serve as pager "dots".
 */
public class PagerDots {

    public static View createDot(ViewGroup parent, boolean active, int dotColoring) {
        // attachToRoot is false, so the caller must add the returned dot to the parent itself.
        View dot = LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_dot, parent, false);
        dot.setBackgroundResource(PagerDots.getDotDrawable(active, dotColoring));
        return dot;
    }


    public static int getDotDrawable(boolean active, int dotColoring) {
        // Schemes 0, 2 and any unlisted value give the same white opaque or translucent pair; only
        // scheme 1 switches to blue for active and gray for inactive.
        switch (dotColoring) {
            case 0:
                return active ? R.drawable.shape_pager_dot_white_opaque : R.drawable.shape_pager_dot_white_translucent;

            case 1:
                return active ? R.drawable.shape_pager_dot_blue : R.drawable.shape_pager_dot_gray;

            case 2:
            default:
                return active ? R.drawable.shape_pager_dot_white_opaque : R.drawable.shape_pager_dot_white_translucent;
        }
    }

}
