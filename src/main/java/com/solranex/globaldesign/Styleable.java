package com.solranex.globaldesign;

/**
 * The attribute arrays of the design system's views and the indexes into them.
 */
public final class Styleable {
    public static final int[] ComponentTheme = R.styleable.ComponentTheme;
    public static final int ComponentTheme_buttonResource = R.styleable.ComponentTheme_buttonResource;
    public static final int[] FavoriteToggleButton = R.styleable.FavoriteToggleButton;
    public static final int FavoriteToggleButton_checkedDescriptionFormat = R.styleable.FavoriteToggleButton_checkedDescriptionFormat;
    public static final int FavoriteToggleButton_uncheckedDescriptionFormat = R.styleable.FavoriteToggleButton_uncheckedDescriptionFormat;
    public static final int[] UPRBannerView = R.styleable.UPRBannerView;
    public static final int bannerTitle = R.styleable.UPRBannerView_bannerTitle;
    public static final int backgroundColor = R.styleable.UPRBannerView_backgroundColor;
    public static final int bannerDrawable = R.styleable.UPRBannerView_bannerDrawable;
    public static final int titleColor = R.styleable.UPRBannerView_titleColor;
    public static final int bannerPadding = R.styleable.UPRBannerView_bannerPadding;
    public static final int[] UPRBubbleView = R.styleable.UPRBubbleView;
    public static final int bubbleHeader = R.styleable.UPRBubbleView_bubbleHeader;
    public static final int bubbleBody = R.styleable.UPRBubbleView_bubbleBody;
    public static final int bubbleFooter = R.styleable.UPRBubbleView_bubbleFooter;
    public static final int bubbleTextColor = R.styleable.UPRBubbleView_bubbleTextColor;
    public static final int bubbleBackgroundColor = R.styleable.UPRBubbleView_bubbleBackgroundColor;
    public static final int[] UPRCountDownProgressView = R.styleable.UPRCountDownProgressView;
    public static final int UPRCountDownProgressView_lowColor = R.styleable.UPRCountDownProgressView_lowColor;
    public static final int UPRCountDownProgressView_maxValue = R.styleable.UPRCountDownProgressView_maxValue;
    public static final int UPRCountDownProgressView_normalColor = R.styleable.UPRCountDownProgressView_normalColor;
    public static final int[] UPRErrorMessageView = R.styleable.UPRErrorMessageView;
    public static final int UPRErrorMessageView_messageContentDescription = R.styleable.UPRErrorMessageView_messageContentDescription;
    public static final int UPRErrorMessageView_messageText = R.styleable.UPRErrorMessageView_messageText;
    public static final int UPRErrorMessageView_titleContentDescription = R.styleable.UPRErrorMessageView_titleContentDescription;
    public static final int UPRErrorMessageView_titleText = R.styleable.UPRErrorMessageView_titleText;
    public static final int[] UPRGDSButton = R.styleable.UPRGDSButton;
    public static final int UPRGDSButton_gdsButtonStyle = R.styleable.UPRGDSButton_gdsButtonStyle;
    public static final int[] UPRNoPermissionMessageView = R.styleable.UPRNoPermissionMessageView;
    public static final int UPRNoPermissionMessageView_errorContentDescription = R.styleable.UPRNoPermissionMessageView_errorContentDescription;
    public static final int UPRNoPermissionMessageView_errorText = R.styleable.UPRNoPermissionMessageView_errorText;
    public static final int UPRNoPermissionMessageView_iconColor = R.styleable.UPRNoPermissionMessageView_iconColor;
    public static final int UPRNoPermissionMessageView_iconContentDescription = R.styleable.UPRNoPermissionMessageView_iconContentDescription;
    public static final int UPRNoPermissionMessageView_iconDrawable = R.styleable.UPRNoPermissionMessageView_iconDrawable;
    public static final int UPRNoPermissionMessageView_titleContentDescription = R.styleable.UPRNoPermissionMessageView_titleContentDescription;
    public static final int UPRNoPermissionMessageView_titleText = R.styleable.UPRNoPermissionMessageView_titleText;
    public static final int[] UPRRoundedCornerButton = R.styleable.UPRRoundedCornerButton;
    public static final int UPRRoundedCornerButton_iconPosition = R.styleable.UPRRoundedCornerButton_iconPosition;
    public static final int[] UPRSuccessMessageView = R.styleable.UPRSuccessMessageView;
    public static final int UPRSuccessMessageView_bodyContentDescription = R.styleable.UPRSuccessMessageView_bodyContentDescription;
    public static final int UPRSuccessMessageView_bodyText = R.styleable.UPRSuccessMessageView_bodyText;
    public static final int UPRSuccessMessageView_image = R.styleable.UPRSuccessMessageView_image;
    public static final int UPRSuccessMessageView_infoContentDescription = R.styleable.UPRSuccessMessageView_infoContentDescription;
    public static final int UPRSuccessMessageView_infoText = R.styleable.UPRSuccessMessageView_infoText;
    public static final int UPRSuccessMessageView_titleContentDescription = R.styleable.UPRSuccessMessageView_titleContentDescription;
    public static final int UPRSuccessMessageView_titleText = R.styleable.UPRSuccessMessageView_titleText;
    public static final int[] UPRTextViewWithDrawable = R.styleable.UPRTextViewWithDrawable;
    public static final int UPRTextViewWithDrawable_drawablePosition = R.styleable.UPRTextViewWithDrawable_drawablePosition;
    public static final int UPRTextViewWithDrawable_imageResource = R.styleable.UPRTextViewWithDrawable_imageResource;
    public static final int UPRTextViewWithDrawable_imageUrl = R.styleable.UPRTextViewWithDrawable_imageUrl;
    public static final int UPRTextViewWithDrawable_itemColor = R.styleable.UPRTextViewWithDrawable_itemColor;
    public static final int UPRTextViewWithDrawable_itemText = R.styleable.UPRTextViewWithDrawable_itemText;
    public static final int UPRTextViewWithDrawable_itemTextFontColor = R.styleable.UPRTextViewWithDrawable_itemTextFontColor;
    public static final int[] UPRTicketStyleLinearLayout = R.styleable.UPRTicketStyleLinearLayout;
    public static final int UPRTicketStyleLinearLayout_ticketStyleColor = R.styleable.UPRTicketStyleLinearLayout_ticketStyleColor;
    public static final int[] UPRViewPagerWithTabs = R.styleable.UPRViewPagerWithTabs;
    public static final int weightOne = R.styleable.UPRViewPagerWithTabs_weightOne;
    public static final int weightTwo = R.styleable.UPRViewPagerWithTabs_weightTwo;
    public static final int weightThree = R.styleable.UPRViewPagerWithTabs_weightThree;
    public static final int weightFour = R.styleable.UPRViewPagerWithTabs_weightFour;
    public static final int weightFive = R.styleable.UPRViewPagerWithTabs_weightFive;
    public static final int weightSix = R.styleable.UPRViewPagerWithTabs_weightSix;
    public static final int[] UniversalSeekBar = R.styleable.UniversalSeekBar;
    public static final int UniversalSeekBar_labelTextColor = R.styleable.UniversalSeekBar_labelTextColor;
    public static final int UniversalSeekBar_labelTextSize = R.styleable.UniversalSeekBar_labelTextSize;
    public static final int[] header = R.styleable.header;
    public static final int header_text = R.styleable.header_android_text;
    public static final int header_textColor = R.styleable.header_android_textColor;
    public static final int header_contentDescription = R.styleable.header_android_contentDescription;
    public static final int[] infoImage = R.styleable.infoImage;
    public static final int infoImage_src = R.styleable.infoImage_android_src;
    public static final int infoImage_title = R.styleable.infoImage_infoTitle;
    public static final int infoImage_message = R.styleable.infoImage_infoMessage;
    public static final int[] inlineError = R.styleable.inlineError;
    public static final int inlineError_text = R.styleable.inlineError_android_text;
    public static final int inlineError_textColor = R.styleable.inlineError_android_textColor;
    public static final int inlineError_contentDescription = R.styleable.inlineError_android_contentDescription;
    public static final int inlineError_visibility = R.styleable.inlineError_android_visibility;
    public static final int[] inputField = R.styleable.inputField;
    public static final int inputField_inputType = R.styleable.inputField_android_inputType;
    public static final int inputField_maxLength = R.styleable.inputField_android_maxLength;
    public static final int inputField_hint = R.styleable.inputField_android_hint;
    public static final int inputField_contentDescription = R.styleable.inputField_android_contentDescription;

    private Styleable() {
    }
}
