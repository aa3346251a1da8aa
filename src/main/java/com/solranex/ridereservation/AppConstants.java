package com.solranex.ridereservation;

/**
 * Colours and styles shared by the reservation and wallet screens.
 */
public final class AppConstants {
    /** Reservation status colours, used in (background, text) pairs. */
    public static final int statusAccepted = R.color.rr_status_accepted;
    public static final int statusInProgress = R.color.rr_status_in_progress;
    public static final int statusExpired = R.color.rr_status_expired;
    public static final int statusReracked = R.color.rr_status_reracked;
    public static final int statusPreEntry = R.color.rr_status_pre_entry;
    public static final int statusNeutral = R.color.rr_status_neutral;
    public static final int statusContrast = R.color.rr_status_contrast;

    public static final int defaultTextColor = R.color.default_color;
    public static final int linkFailColor = R.color.holo_red_dark;
    public static final int lotteryHeaderBackground = R.color.rr_lottery_header_background;
    public static final int noticeHeaderBackground = R.color.rr_notice_header_background;
    public static final int lotteryTextBackground = R.color.rr_lottery_text_background;
    public static final int lotteryTextColor = R.color.rr_lottery_text;
    public static final int LOTTERY_BANNER_COLOR = R.color.lottery_message;
    public static final int RESERVATION_HEADER_COLOR_HEX = R.color.rr_reservation_header;
    public static final int BANNER_STYLE = R.color.banner_background;
    /** A card without a colour of its own. */
    public static final int DEFAULT_RESOURCE_ID = 0;

    private AppConstants() {
    }
}
