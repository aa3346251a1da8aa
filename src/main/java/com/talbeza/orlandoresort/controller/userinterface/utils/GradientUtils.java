/*
 * Builds a linear gradient drawable from the given colors in the given direction, with all corners
 * rounded to the given radius.
 */
package com.talbeza.orlandoresort.controller.userinterface.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Gradient Utils.
 */
public class GradientUtils {

    public static GradientDrawable createGradientDrawable(final GradientDrawable.Orientation orientation,
                                                          final int[] colorList,
                                                          final float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colorList);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The same radius, in pixels, applies to all four corners.
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

}
