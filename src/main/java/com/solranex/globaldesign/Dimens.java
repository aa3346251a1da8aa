package com.solranex.globaldesign;

/**
 * The dimension resources of the design system.
 */
public final class Dimens {
    public static final int cornerRadius = R.dimen.gds_corner_radius;
    public static final int paddingSmall = R.dimen.gds_padding_small;
    public static final int paddingMedium = R.dimen.gds_padding_medium;
    public static final int paddingVertical = R.dimen.gds_padding_vertical;
    public static final int iconSize = R.dimen.gds_icon_size;
    public static final int iconPadding = R.dimen.gds_icon_padding;
    public static final int strokeWidth = R.dimen.gds_stroke_width;
    public static final int cardCornerRadius = R.dimen.gds_card_corner_radius;
    public static final int cardElevation = R.dimen.gds_card_elevation;
    public static final int bubbleStrokeWidth = R.dimen.gds_bubble_stroke_width;
    public static final int loadingSize = R.dimen.gds_loading_size;
    public static final int defaultItemSpacing = R.dimen.gds_default_item_spacing;
    public static final int defaultGridSpacing = R.dimen.gds_default_grid_spacing;
    public static final int inputFieldCornerRadius = R.dimen.gds_input_field_corner_radius;
    public static final int inputFieldStrokeWidth = R.dimen.gds_input_field_stroke_width;
    public static final int inputFieldErrorStrokeWidth = R.dimen.gds_input_field_error_stroke_width;
    public static final int seek_bar_label_text_size = R.dimen.seek_bar_label_text_size;

    private Dimens() {
    }
}
