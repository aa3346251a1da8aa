package com.solranex.ridereservation;

/**
 * List spacings of this module, and the text colours of the lottery and notice texts.
 */
public final class Dimens {
    public static final int spacing = R.dimen.rr_spacing;
    public static final int SPACING = spacing;
    public static final int edgeSpacing = R.dimen.rr_edge_spacing;
    public static final int EDGE_SPACING = edgeSpacing;
    public static final int ITEM_TOP_SPACING = R.dimen.rr_item_top_spacing;
    public static final int ITEM_BOTTOM_SPACING = R.dimen.rr_item_bottom_spacing;
    public static final int LOTTERY_TOP_SPACING = R.dimen.rr_lottery_top_spacing;
    public static final int ITEM_VIEW_HORIZONTAL_SPACING = R.dimen.rr_item_view_horizontal_spacing;
    public static final int ITEM_VIEW_VERTICAL_SPACING = R.dimen.rr_item_view_vertical_spacing;
    public static final int lotteryHeaderTextColor = R.color.rr_lottery_header_text;
    public static final int noticeHeaderTextColor = R.color.rr_notice_header_text;
    public static final int descriptionTextColor = R.color.rr_description_text;
    public static final int lotteryTextColor = R.color.rr_lottery_text;

    private Dimens() {
    }
}
