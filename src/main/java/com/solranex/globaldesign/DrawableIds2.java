package com.solranex.globaldesign;

/**
 * The drawables of the design system.
 */
public final class DrawableIds2 {
    public static final int ENABLED_DRAWABLE = R.drawable.gds_enabled_cell_background;
    public static final int DISABLED_DRAWABLE = R.drawable.gds_disabled_cell_background;
    public static final int GRID_DIVIDER = R.drawable.gds_grid_divider;
    public static final int divider = R.drawable.gds_list_divider;
    public static final int infoDialogIcon = R.drawable.gds_ic_info;
    public static final int loaderAnimation = R.drawable.gds_loader;

    private DrawableIds2() {
    }
}
