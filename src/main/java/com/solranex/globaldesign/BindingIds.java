/*
 * Supplies the int ids that the data bindings compare against when a watched object reports a
 * change or when a variable is set. The first group holds fixed literals. A few of them have role
 * names: FIELD_ALL, FIELD_ADAPTER, FIELD_CALLBACK, FIELD_VIEW_MODEL and the seven cell ids. The
 * rest are named after their own value. The second group copies each id of the same name from BR.
 * CalendarBindingImpl and MonthBindingImpl match incoming field ids against the FIELD_ group to
 * choose which dirty bits to set. Nothing here holds state or logic; every member is a static int.
 */
package com.solranex.globaldesign;

public class BindingIds {

    /**
     * The onFieldChange handlers compare against this value. A match means the whole watched
     * object changed. For example, CalendarBindingImpl then sets dirty bit 0x1, and each of
     * MonthBindingImpl's cell handlers sets its own cell bit.
     */
    public static final int FIELD_ALL = 0;
    /**
     * CalendarBindingImpl matches this id on its watched CalendarView and sets dirty bit 0x2.
     * Because 0x2 falls inside the mask 0x7, the next executeBindings calls getAdapter again and
     * hands the result to the RecyclerView.
     */
    public static final int FIELD_ADAPTER = 13;
    /**
     * FIELD_14 and every other number-named constant hold exactly the literal their name shows.
     * Unlike the named ids further down, they are not read from BR, so they keep their value if
     * BR's numbering changes.
     */
    public static final int FIELD_14 = 14;
    public static final int FIELD_24 = 24;
    public static final int FIELD_108 = 108;
    public static final int FIELD_111 = 111;
    public static final int FIELD_114 = 114;
    public static final int FIELD_115 = 115;
    public static final int FIELD_123 = 123;
    public static final int FIELD_127 = 127;
    public static final int FIELD_131 = 131;
    public static final int FIELD_138 = 138;
    /**
     * MonthBindingImpl turns a month-row change carrying this id into dirty bit 0x8000. That bit
     * matches the mask 0x18800, so the row's getCallback is read again and passed to all seven
     * cell bindings.
     */
    public static final int FIELD_CALLBACK = 147;
    public static final int FIELD_155 = 155;
    public static final int FIELD_162 = 162;
    public static final int FIELD_164 = 164;
    public static final int FIELD_165 = 165;
    public static final int FIELD_168 = 168;
    public static final int FIELD_174 = 174;
    public static final int FIELD_184 = 184;
    public static final int FIELD_190 = 190;
    public static final int FIELD_194 = 194;
    public static final int FIELD_221 = 221;
    public static final int FIELD_240 = 240;
    public static final int FIELD_248 = 248;
    /**
     * This is the variable id that setVariable accepts in both CalendarBindingImpl and
     * MonthBindingImpl. Passing 283 reaches setCalendar or setMonth; any other id returns false.
     * Both setters also announce 283 through notifyPropertyChanged.
     */
    public static final int FIELD_VIEW_MODEL = 283;
    /**
     * FIELD_FIRST_CELL through FIELD_SEVENTH_CELL run from 287 to 293.
     * MonthBindingImpl.onMonthChanged maps them, in that order, to dirty bits 0x8, 0x4, 0x2, 0x1,
     * 0x4000, 0x2000 and 0x1000. A change to one cell property therefore refreshes a single
     * included cell binding.
     */
    public static final int FIELD_FIRST_CELL = 287;
    public static final int FIELD_SECOND_CELL = 288;
    public static final int FIELD_THIRD_CELL = 289;
    public static final int FIELD_FOURTH_CELL = 290;
    public static final int FIELD_FIFTH_CELL = 291;
    public static final int FIELD_SIXTH_CELL = 292;
    public static final int FIELD_SEVENTH_CELL = 293;
    public static final int FIELD_296 = 296;
    public static final int FIELD_324 = 324;
    public static final int FIELD_365 = 365;
    public static final int FIELD_378 = 378;
    public static final int FIELD_381 = 381;
    public static final int FIELD_382 = 382;
    public static final int FIELD_402 = 402;
    public static final int FIELD_403 = 403;
    public static final int FIELD_404 = 404;
    public static final int FIELD_405 = 405;
    public static final int FIELD_462 = 462;
    public static final int FIELD_478 = 478;
    public static final int FIELD_479 = 479;
    public static final int FIELD_520 = 520;
    public static final int FIELD_521 = 521;
    public static final int FIELD_523 = 523;
    public static final int FIELD_526 = 526;
    public static final int FIELD_531 = 531;
    public static final int FIELD_533 = 533;
    public static final int FIELD_534 = 534;
    public static final int FIELD_536 = 536;
    public static final int FIELD_537 = 537;
    public static final int FIELD_538 = 538;
    public static final int FIELD_539 = 539;
    public static final int FIELD_541 = 541;
    public static final int FIELD_542 = 542;
    public static final int FIELD_543 = 543;
    public static final int FIELD_544 = 544;
    public static final int FIELD_554 = 554;
    public static final int FIELD_555 = 555;
    public static final int FIELD_556 = 556;
    public static final int FIELD_557 = 557;
    public static final int FIELD_559 = 559;
    public static final int FIELD_566 = 566;
    public static final int FIELD_567 = 567;
    public static final int FIELD_592 = 592;
    public static final int FIELD_602 = 602;
    public static final int FIELD_604 = 604;
    public static final int FIELD_611 = 611;
    public static final int FIELD_613 = 613;
    public static final int FIELD_628 = 628;
    public static final int FIELD_638 = 638;
    public static final int FIELD_639 = 639;
    public static final int FIELD_668 = 668;
    public static final int FIELD_673 = 673;
    public static final int FIELD_674 = 674;
    public static final int FIELD_701 = 701;
    public static final int FIELD_715 = 715;
    public static final int FIELD_721 = 721;
    public static final int FIELD_774 = 774;
    public static final int FIELD_813 = 813;
    public static final int FIELD_835 = 835;
    public static final int FIELD_836 = 836;
    public static final int FIELD_839 = 839;
    public static final int FIELD_841 = 841;
    public static final int FIELD_880 = 880;
    public static final int FIELD_952 = 952;
    public static final int FIELD_963 = 963;
    public static final int FIELD_964 = 964;
    public static final int FIELD_1023 = 1023;
    public static final int FIELD_1043 = 1043;
    public static final int FIELD_1050 = 1050;
    public static final int FIELD_1093 = 1093;
    public static final int FIELD_1102 = 1102;
    public static final int FIELD_1140 = 1140;
    public static final int FIELD_1156 = 1156;
    public static final int FIELD_1162 = 1162;
    public static final int FIELD_1179 = 1179;
    public static final int FIELD_1182 = 1182;
    public static final int FIELD_1183 = 1183;
    public static final int FIELD_1213 = 1213;
    public static final int FIELD_1214 = 1214;
    public static final int FIELD_1234 = 1234;
    public static final int FIELD_1236 = 1236;
    public static final int FIELD_1237 = 1237;
    public static final int FIELD_1240 = 1240;
    public static final int FIELD_1241 = 1241;
    public static final int FIELD_1274 = 1274;
    public static final int FIELD_1283 = 1283;
    public static final int FIELD_1290 = 1290;
    public static final int FIELD_1352 = 1352;
    public static final int FIELD_1359 = 1359;
    public static final int FIELD_1360 = 1360;
    public static final int FIELD_1377 = 1377;
    public static final int FIELD_1392 = 1392;
    public static final int FIELD_1393 = 1393;
    public static final int FIELD_1394 = 1394;
    public static final int FIELD_1395 = 1395;
    public static final int FIELD_1396 = 1396;
    public static final int FIELD_1397 = 1397;
    public static final int FIELD_1398 = 1398;
    public static final int FIELD_1400 = 1400;

    // The ids by name, as the bindings and observables read them.
    public static final int _all = BR._all;
    /**
     * Each line below copies one BR id. Its value is whatever BR defines for that name, so a named
     * id here can equal or differ from a FIELD_ literal above, and nothing in this class checks
     * either way.
     */
    public static final int actionCallback = BR.actionCallback;
    public static final int actionEnabled = BR.actionEnabled;
    public static final int additionalInfo = BR.additionalInfo;
    public static final int available = BR.available;
    public static final int backgroundColorInt = BR.backgroundColorInt;
    public static final int bannerConfig = BR.bannerConfig;
    public static final int baseObservable = BR.baseObservable;
    public static final int binder = BR.binder;
    public static final int bodyText = BR.bodyText;
    public static final int bottomPadding = BR.bottomPadding;
    public static final int bubbleConfig = BR.bubbleConfig;
    public static final int buttonStyle = BR.buttonStyle;
    public static final int buttonWidth = BR.buttonWidth;
    /**
     * This is not the same constant as FIELD_CALLBACK. That one is the literal 147, while this one
     * holds BR.callback's value; MonthBindingImpl compares against the literal.
     */
    public static final int callback = BR.callback;
    public static final int caption = BR.caption;
    public static final int checked = BR.checked;
    public static final int child = BR.child;
    public static final int clickable = BR.clickable;
    public static final int columnCount = BR.columnCount;
    public static final int cornerRadius = BR.cornerRadius;
    public static final int ctaLabel = BR.ctaLabel;
    public static final int ctaUrl = BR.ctaUrl;
    public static final int currentMonth = BR.currentMonth;
    public static final int dayText = BR.dayText;
    public static final int description = BR.description;
    public static final int disabled = BR.disabled;
    public static final int displayName = BR.displayName;
    public static final int dividersEnabled = BR.dividersEnabled;
    public static final int drawablePosition = BR.drawablePosition;
    public static final int enabled = BR.enabled;
    public static final int errorDesc = BR.errorDesc;
    public static final int errorRetryText = BR.errorRetryText;
    public static final int errorTitle = BR.errorTitle;
    public static final int favoriteDrawableRes = BR.favoriteDrawableRes;
    public static final int favoritesChecked = BR.favoritesChecked;
    public static final int gridHelper = BR.gridHelper;
    public static final int hasImage = BR.hasImage;
    public static final int highlighted = BR.highlighted;
    public static final int horizontalAlignment = BR.horizontalAlignment;
    public static final int horizontalBias = BR.horizontalBias;
    public static final int horizontalGravity = BR.horizontalGravity;
    public static final int horizontalTextAlignment = BR.horizontalTextAlignment;
    public static final int icon = BR.icon;
    public static final int imageContentDescription = BR.imageContentDescription;
    public static final int imageDrawable = BR.imageDrawable;
    public static final int imagePaddingBottom = BR.imagePaddingBottom;
    public static final int imagePaddingLeft = BR.imagePaddingLeft;
    public static final int imagePaddingRight = BR.imagePaddingRight;
    public static final int imagePaddingTop = BR.imagePaddingTop;
    /**
     * imageURL and imageUrl are two separate constants. Each copies the BR id with exactly its own
     * spelling, so using the wrong letter case gives a different id.
     */
    public static final int imageURL = BR.imageURL;
    public static final int imageUrl = BR.imageUrl;
    public static final int inRange = BR.inRange;
    public static final int item = BR.item;
    public static final int itemCallback = BR.itemCallback;
    public static final int itemCallbackBinding = BR.itemCallbackBinding;
    public static final int itemColor = BR.itemColor;
    public static final int label = BR.label;
    public static final int layoutWidth = BR.layoutWidth;
    public static final int left = BR.left;
    public static final int leftPadding = BR.leftPadding;
    public static final int listBinding = BR.listBinding;
    public static final int listener = BR.listener;
    public static final int loadingMessage = BR.loadingMessage;
    public static final int model = BR.model;
    public static final int month = BR.month;
    public static final int monthHeader = BR.monthHeader;
    public static final int orientation = BR.orientation;
    public static final int paddingBottom = BR.paddingBottom;
    public static final int paddingEnd = BR.paddingEnd;
    public static final int paddingLeft = BR.paddingLeft;
    public static final int paddingRight = BR.paddingRight;
    public static final int paddingStart = BR.paddingStart;
    public static final int paddingTop = BR.paddingTop;
    public static final int percent = BR.percent;
    public static final int placeholder = BR.placeholder;
    public static final int quantity = BR.quantity;
    public static final int rating = BR.rating;
    public static final int right = BR.right;
    public static final int rightDrawableResId = BR.rightDrawableResId;
    public static final int rightPadding = BR.rightPadding;
    public static final int showContainer = BR.showContainer;
    public static final int single = BR.single;
    public static final int sortOrder = BR.sortOrder;
    public static final int strokeColorInt = BR.strokeColorInt;
    public static final int strokeWidth = BR.strokeWidth;
    public static final int swimlane = BR.swimlane;
    public static final int swimlaneListener = BR.swimlaneListener;
    public static final int text = BR.text;
    public static final int textColor = BR.textColor;
    public static final int textColorValue = BR.textColorValue;
    public static final int textFontColor = BR.textFontColor;
    public static final int textSize = BR.textSize;
    public static final int title = BR.title;
    public static final int topPadding = BR.topPadding;
    public static final int verticalBias = BR.verticalBias;
    public static final int verticalGravity = BR.verticalGravity;
    public static final int verticalTextAlignment = BR.verticalTextAlignment;
    /**
     * This is also separate from FIELD_VIEW_MODEL. The calendar and month setVariable methods test
     * for the literal 283, so passing this id there succeeds only when BR.viewModel also equals
     * 283.
     */
    public static final int viewModel = BR.viewModel;
    public static final int visible = BR.visible;
}
