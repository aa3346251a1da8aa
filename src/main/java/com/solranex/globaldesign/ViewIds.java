package com.solranex.globaldesign;

/**
 * The view ids that the design system's bindings and views look up.
 */
public final class ViewIds {
    public static final int bottomGuideline = R.id.bottomGuideline;
    public static final int cardContentLayout = R.id.cardContentLayout;
    public static final int cardDivider = R.id.cardDivider;
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardImage = R.id.cardImage;
    public static final int cardSubtitle = R.id.cardSubtitle;
    public static final int cardTextLayout = R.id.cardTextLayout;
    public static final int cardTitle = R.id.cardTitle;
    public static final int contentLayout = R.id.contentLayout;
    public static final int endButton = R.id.endButton;
    public static final int endGuideline = R.id.endGuideline;
    public static final int header = R.id.header;
    public static final int icon = R.id.icon;
    public static final int iconView = R.id.iconView;
    public static final int imageTitleText = R.id.imageTitleText;
    public static final int imageValueText = R.id.imageValueText;
    public static final int infoDescription = R.id.infoDescription;
    public static final int infoIcon = R.id.infoIcon;
    public static final int infoImage = R.id.infoImage;
    public static final int infoSubtitle = R.id.infoSubtitle;
    public static final int infoTitle = R.id.infoTitle;
    public static final int inlineError = R.id.inlineError;
    public static final int inputField = R.id.inputField;
    public static final int label = R.id.label;
    public static final int label_icon = R.id.label_icon;
    public static final int label_text = R.id.label_text;
    public static final int leftImage = R.id.leftImage;
    public static final int loader = R.id.loader;
    public static final int rightImage = R.id.rightImage;
    public static final int startButton = R.id.startButton;
    public static final int startGuideline = R.id.startGuideline;
    public static final int subtitleText = R.id.subtitleText;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int title_text = R.id.title_text;
    public static final int topGuideline = R.id.topGuideline;
    public static final int valueText = R.id.valueText;

    private ViewIds() {
    }
}
