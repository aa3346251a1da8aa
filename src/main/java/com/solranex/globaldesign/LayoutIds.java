package com.solranex.globaldesign;

/**
 * The layouts of the design system, by the names its classes give them.
 */
public final class LayoutIds {
    public static final int LAYOUT_ITEM_DATE_CELL = R.layout.item_date_cell;
    public static final int CALENDAR_ERROR_STATE = R.layout.item_calendar_error;
    public static final int CALENDAR_LOADING_STATE = R.layout.item_calendar_loading;
    public static final int CARD_ITEM_5 = R.layout.upr_empty_card_view;
    public static final int IMAGE_TEXT_ITEM = R.layout.upr_success_message_view;
    public static final int ITEM_ACTION_CARD_HORIZONTAL_LIST = R.layout.item_action_card_horizontal_list;
    public static final int ITEM_BODY_TEXT = R.layout.item_body_text;
    public static final int ITEM_HEADLINE_TEXT = R.layout.item_headline_text;
    public static final int ITEM_TITLE_TEXT = R.layout.item_title_text;
    public static final int actionCardView = R.layout.upr_action_card_view;
    public static final int alertView = R.layout.upr_gds_alert_view;
    public static final int bannerView = R.layout.upr_banner_view;
    public static final int buttonItem = R.layout.item_upr_gds_button;
    public static final int checkBox = R.layout.item_checkbox_textview;
    public static final int gdsAdaptiveImage = R.layout.item_gds_adaptive_image;
    public static final int guideline_layout = R.layout.upr_bubble_view;
    public static final int image_button = R.layout.upr_quantity_picker;
    public static final int image_text = R.layout.upr_no_permission_message_view;
    public static final int itemListViewComponent = R.layout.item_list_view_component;
    public static final int item_quantity_picker_with_recycler_view = R.layout.item_quantity_picker_with_recycler;
    public static final int item_swim_lane_container = R.layout.item_swimlane_container;
    public static final int label_item = R.layout.upr_event_material_card_view;
    public static final int listItem = R.layout.item_upr_gds_list_view;
    public static final int monthHeader = R.layout.item_month_header;
    public static final int monthRow = R.layout.item_month_row;
    public static final int productCardView = R.layout.item_product_card;
    public static final int progress = R.layout.upr_count_down_progress_view;
    public static final int quickLink = R.layout.item_quick_link;
    public static final int textPair = R.layout.upr_error_message_view;
    public static final int textViewWithDrawable = R.layout.upr_textview_with_drawable;
    public static final int universalEditText = R.layout.universal_edit_text;
    public static final int universal_seek_bar = R.layout.universal_seek_bar;
    public static final int upr_event_card_item_horizontal = R.layout.item_upr_event_horizontal_material_card_view;
    public static final int upr_event_card_item_vertical = R.layout.item_upr_event_vertical_material_card_view;
    public static final int upr_loading = R.layout.item_loading;
    public static final int upr_poi_card_item_horizontal = R.layout.item_upr_horizontal_poi_material_card_view;
    public static final int upr_poi_card_item_vertical = R.layout.item_upr_vertical_poi_material_card_view;
    public static final int upr_swimlane_footer = R.layout.footer_swimlane;
    public static final int viewPagerWithTabs = R.layout.item_view_pager_with_tabs;
    public static final int view_pager_tab = R.layout.view_pager_tab;
    public static final int weightOne = R.layout.upr_gds_text_weight_1;
    public static final int weightTwo = R.layout.upr_gds_text_weight_2;
    public static final int weightThree = R.layout.upr_gds_text_weight_3;
    public static final int weightFour = R.layout.upr_gds_text_weight_4;
    public static final int weightFive = R.layout.upr_gds_text_weight_5;
    public static final int weightSix = R.layout.upr_gds_text_weight_6;

    private LayoutIds() {
    }
}
