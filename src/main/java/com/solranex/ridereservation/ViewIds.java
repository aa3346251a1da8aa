package com.solranex.ridereservation;

/**
 * View and menu item ids of this module's layouts and menus, under the names the code uses.
 */
public final class ViewIds {
    public static final int frame = R.id.frame;
    public static final int FRAGMENT_CONTAINER = frame;
    public static final int loading = R.id.loading;
    public static final int container = R.id.fragment_container_disclaimer;
    public static final int frameLayout = R.id.frame_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int swipeRefresh = R.id.swipe_refresh;
    public static final int addRiderButton = R.id.add_rider_button;
    public static final int addRiderMenuItem = R.id.add;
    public static final int MENU_HOME = android.R.id.home;
    public static final int leftIcon = R.id.left_icon;
    public static final int icon = R.id.icon;
    public static final int nameEditText = R.id.name_edit_text;
    public static final int contentLayout = R.id.content_layout;
    public static final int headerImage = R.id.header_image;
    public static final int logoImage = R.id.logo_image;
    public static final int startGuideline = R.id.start_guideline;
    public static final int containerLayout = R.id.container_layout;
    public static final int endGuideline = R.id.end_guideline;
    public static final int bottomGuideline = R.id.bottom_guideline;
    public static final int guideline_start = R.id.guideline_start;
    public static final int guideline_end = R.id.guideline_end;
    public static final int firstGuideline = R.id.first_guideline;
    public static final int secondGuideline = R.id.second_guideline;
    public static final int headerLayout = R.id.header_layout;
    public static final int detailsLayout = R.id.details_layout;
    public static final int divider = R.id.divider;
    public static final int secondIcon = R.id.second_icon;
    public static final int thirdIcon = R.id.third_icon;
    public static final int fourthIcon = R.id.fourth_icon;
    public static final int guideline = R.id.guideline;
    public static final int barrier = R.id.barrier;

    private ViewIds() {
    }
}
