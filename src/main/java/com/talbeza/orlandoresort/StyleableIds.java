package com.talbeza.orlandoresort;

import com.talbeza.hollywoodresort.R;

/**
 * The attribute arrays of the app's own views; each view reads the values by their index in the
 * array (values/shell_attrs.xml).
 */
public final class StyleableIds {
    public static final int[] editTextAttrs = R.styleable.UniversalEditText_EditText;
    public static final int[] headerAttrs = R.styleable.UniversalEditText_Header;
    public static final int[] infoAttrs = R.styleable.UniversalEditText_Info;
    public static final int[] inlineErrorAttrs = R.styleable.UniversalEditText_InlineError;
    public static final int[] notchableLinearLayoutAttrs = R.styleable.NotchableLinearLayout;
    public static final int[] attrSet21 = R.styleable.AspectRatioImageView;
    public static final int[] gradientColors = R.styleable.GradientColors;
    public static final int[] ribbonSize = R.styleable.RibbonSize;
    public static final int[] bannerSize = R.styleable.BannerSize;
    public static final int[] vbMapViewAttrs = R.styleable.VBMapView;
    public static final int[] floatingActionButtonAttrs = R.styleable.UniversalFloatingActionButton;

    private StyleableIds() {
    }
}
