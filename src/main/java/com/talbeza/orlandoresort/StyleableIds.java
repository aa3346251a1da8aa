package com.talbeza.orlandoresort;

import com.talbeza.hollywoodresort.R;

/**
 * The attribute arrays of the app's own views; each view reads the values by their index in the
 * array (values/shell_attrs.xml).
 */
public final class StyleableIds {
    public static final int[] floatingActionButtonAttrs = R.styleable.UniversalFloatingActionButton;

    private StyleableIds() {
    }
}
