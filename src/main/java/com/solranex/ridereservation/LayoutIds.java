package com.solranex.ridereservation;

/**
 * The layouts of this module under the names that the binding classes and screens use for them.
 * Several names can stand for one layout; the binder mapper knows each layout by the first name
 * of its line.
 */
public final class LayoutIds {
    public static final int activity_add_rider = R.layout.activity_add_rider;
    public static final int activity_create_rider_group = R.layout.activity_create_rider_group;
    public static final int CREATE_RIDERS = activity_create_rider_group;
    public static final int activity_disclaimer = R.layout.activity_disclaimer;
    public static final int ACTIVITY_DISCLAIMER = activity_disclaimer;
    public static final int activity_manage_riders = R.layout.activity_manage_riders;
    public static final int activityManageRiders = activity_manage_riders;
    public static final int activity_reservation = R.layout.activity_reservation;
    public static final int RESERVATION_ACTIVITY = activity_reservation;
    public static final int activity_wallet_reservation_detail = R.layout.activity_wallet_reservation_detail;
    public static final int reservationContent = activity_wallet_reservation_detail;
    public static final int fragment_accessibility = R.layout.fragment_accessibility;
    public static final int fragment_add_rider = R.layout.fragment_add_rider;
    public static final int addRiders = fragment_add_rider;
    public static final int fragment_assign_rider_success = R.layout.fragment_assign_rider_success;
    public static final int ADD_RIDERS = fragment_assign_rider_success;
    public static final int fragment_confirm_party_members = R.layout.reservation_list;
    public static final int fragment_confirmation = R.layout.fragment_confirmation;
    public static final int RESERVATION_RECYCLER = fragment_confirmation;
    public static final int fragment_confirmation_success = R.layout.confirmation;
    public static final int fragment_disclaimer = R.layout.fragment_disclaimer;
    public static final int fragmentDisclaimer = fragment_disclaimer;
    public static final int fragment_hour_range = R.layout.fragment_hour_range;
    public static final int RESERVATION_LIST = fragment_hour_range;
    public static final int fragment_lottery_confirmation_success = R.layout.reservation_lottery;
    public static final int fragment_reaffirmation = R.layout.fragment_reaffirmation;
    public static final int LOTTERY_BANNER = fragment_reaffirmation;
    public static final int fragment_select_riders = R.layout.fragment_select_rider;
    public static final int fragment_time_range = R.layout.fragment_time_range;
    public static final int fragment_wallet_card = R.layout.fragment_wallet_card;
    public static final int walletList = fragment_wallet_card;
    public static final int item_accessibility = R.layout.ticket_summary;
    public static final int item_banner = R.layout.banner;
    public static final int item_confirm_cta = R.layout.confirm_cancel;
    public static final int ITEM_CONFIRM_CTA = item_confirm_cta;
    public static final int item_confirm_success_cta = R.layout.ticket_actions;
    public static final int item_confirmation_details = R.layout.confirmation_details;
    public static final int item_confirmation_success = R.layout.ticket_reserved;
    public static final int item_create_rider = R.layout.item_create_rider;
    public static final int CREATE_RIDERS_CARD = item_create_rider;
    public static final int item_cta = R.layout.item_cta;
    public static final int item_cta_time_matrix = R.layout.item_cta_time_matrix;
    public static final int item_detail_error = R.layout.item_details_rr_error_desc_layout;
    public static final int item_detail_place_holder_qr_image = R.layout.item_details_qr_placeholder_layout;
    public static final int item_detail_qr_description = R.layout.item_details_rr_qr_description_laytout;
    public static final int item_detail_qr_image = R.layout.item_details_qr_layout;
    public static final int item_details_counts = R.layout.item_details_ticket_status_layout;
    public static final int item_details_poi_name = R.layout.item_details_rr_station_name_layout;
    public static final int item_details_replacement_cta = R.layout.item_details_rr_replacement_cta_layout;
    public static final int item_details_ticket_style = R.layout.item_details_ticketed_td_layout;
    public static final int item_grey_divider = R.layout.item_grey_divider;
    public static final int itemReservationHeader = item_grey_divider;
    public static final int item_header = R.layout.item_header;
    public static final int item_header_time_matrix = R.layout.item_header_time_matrix;
    public static final int item_image_and_title = R.layout.item_image_and_title;
    public static final int reservation_selection_header = item_image_and_title;
    public static final int item_ineligible_header = R.layout.item_ineligible_header;
    public static final int item_header_checkable = item_ineligible_header;
    public static final int item_lottery_content = R.layout.item_lottery_content;
    public static final int lotteryTextItem = item_lottery_content;
    public static final int item_manage_rider = R.layout.item_manage_rider;
    public static final int itemRider = item_manage_rider;
    public static final int item_non_ticketed_input = R.layout.item_non_ticketed_input;
    public static final int item_ride_selector = item_non_ticketed_input;
    public static final int item_replacement_ride = R.layout.item_details_rr_replacement_ride_layout;
    public static final int item_section_limit_description = R.layout.item_section_limit_description;
    public static final int item_max_rider_count = item_section_limit_description;
    public static final int item_select_riders = R.layout.item_select_riders;
    public static final int item_rider_selection = item_select_riders;
    public static final int item_select_riders_ctas = R.layout.item_select_riders_ctas;
    public static final int item_next_button = item_select_riders_ctas;
    public static final int item_ticket_info = R.layout.item_ticket_info;
    public static final int TICKET_INFO = item_ticket_info;
    public static final int item_time_matrix = R.layout.item_time_matrix;
    public static final int item_label = item_time_matrix;
    public static final int item_timeslots_holder = R.layout.spaced_slots;
    public static final int item_title = R.layout.item_title;
    public static final int itemReservationTitle = item_title;
    public static final int item_unavailable_rider = R.layout.item_unavailable_rider;
    public static final int item_unavailable_riders = item_unavailable_rider;
    public static final int item_wallet_card = R.layout.item_wallet_card;
    public static final int item_wallet_cta = R.layout.item_wallet_empty;
    public static final int item_wallet_error = R.layout.item_wallet_network_error;
    public static final int item_wallet_section_header = R.layout.item_wallet_section_header;
    public static final int rr_toolbar = R.layout.rr_toolbar;
    public static final int rrToolbar = rr_toolbar;

    private LayoutIds() {
    }
}
