package com.solranex.globaldesign;

/**
 * The colour resources of the design system.
 */
public final class Colors {
    public static final int defaultBackground = R.color.gds_default_background;
    public static final int defaultRipple = R.color.gds_default_ripple;
    public static final int defaultText = R.color.gds_default_text;
    public static final int primaryDarkBackground = R.color.gds_primary_dark_background;
    public static final int primaryDarkText = R.color.gds_primary_dark_text;
    public static final int primaryDarkRipple = R.color.gds_primary_dark_ripple;
    public static final int primaryLightBackground = R.color.gds_primary_light_background;
    public static final int primaryLightText = R.color.gds_primary_light_text;
    public static final int primaryLightRipple = R.color.gds_primary_light_ripple;
    public static final int secondaryDarkContent = R.color.gds_secondary_dark_content;
    public static final int secondaryLightContent = R.color.gds_secondary_light_content;
    public static final int tertiaryDarkText = R.color.gds_tertiary_dark_text;
    public static final int tertiaryDarkRipple = R.color.gds_tertiary_dark_ripple;
    public static final int tertiaryLightText = R.color.gds_tertiary_light_text;
    public static final int tertiaryLightRipple = R.color.gds_tertiary_light_ripple;
    public static final int lowEmphasisBackground = R.color.gds_low_emphasis_background;
    public static final int inputFieldStroke = R.color.gds_input_field_stroke;
    public static final int divider = R.color.gds_divider;
    public static final int cardBackground = R.color.gds_card_background;
    public static final int bannerText = R.color.gds_banner_text;
    public static final int defaultBubbleText = R.color.gds_bubble_text;
    public static final int defaultBubbleTextColor = R.color.gds_bubble_text;
    public static final int defaultBubbleBackground = R.color.gds_bubble_background;
    public static final int defaultBubbleBackgroundColor = R.color.gds_bubble_background;
    public static final int defaultItemColor = R.color.gds_item_color;
    public static final int defaultItemTextColor = R.color.gds_item_text;
    public static final int textColorRes = R.color.gds_quick_link_text;
    public static final int backgroundRes = R.color.gds_quick_link_background;
    public static final int listItemRegular = R.color.gds_list_item_regular;
    public static final int listItemProminent = R.color.gds_list_item_prominent;
    public static final int swimlane_footer_text = R.color.gds_swimlane_footer_text;
    public static final int ENABLED_TEXT = R.color.gds_enabled_text;
    public static final int DISABLED_TEXT = R.color.gds_disabled_text;

    private Colors() {
    }
}
