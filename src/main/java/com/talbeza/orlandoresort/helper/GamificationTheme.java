/*
 * Builds a full set of ARGB color ints and two strings from a TriviaTheme once, in the
 * constructor, and exposes them through getters; nothing changes after construction. Most colors
 * are parsed directly from the theme's hex strings, two are made half-translucent by inserting an
 * alpha byte, and two are fixed constants that ignore the theme.
 */
package com.talbeza.orlandoresort.helper;

import android.graphics.Color;

import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaTheme;

/**
 * Contains the various theme colors for a gamification area
 */
public class GamificationTheme {
    /**
     * Each color field holds a packed ARGB int as returned by Color.parseColor.
     */
    private final int primaryColor;
    private final int secondaryColor;
    private final int tertiaryColor;
    private final String name;
    private final int accentColor;
    private final int accentTranslucentColor;
    private final int highlightColor;
    private final int highlightAltColor;
    private final int textColor;
    private final int buttonColor;
    private final int buttonTextColor;
    private final int linkColor;
    private final int dividerColor;
    private final int progressColor;
    private final String fontName;
    private final int gradientStartColor;
    private final int iconColor;
    private final int borderColor;
    private final int backgroundColor;
    private final int surfaceColor;
    private final int transparentColor;
    private final int mutedColor;
    private final int statusColor;

    /**
     * Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
     * anything it cannot parse. One malformed hex string in the theme therefore makes the whole
     * constructor fail, and no partial theme is produced.
     */
    public GamificationTheme(TriviaTheme theme) {
        // map properties into more appropriate names
        primaryColor = Color.parseColor(theme.getAlertBackgroundHexColor());
        secondaryColor = Color.parseColor(theme.getAlertTextHexColor());
        tertiaryColor = Color.parseColor(theme.getBackgroundHexColor());
        // name takes the background image URL string, not a color.
        name = theme.getBackgroundImageUrl();
        accentColor = Color.parseColor(theme.getHighlightHexColor());
        // This uses the same highlight hex as accentColor but with half alpha; for example,
        // "#112233" gives "#80112233".
        accentTranslucentColor = toTranslucentColor(theme.getHighlightHexColor());
        highlightColor = Color.parseColor(theme.getLeaderboardPrimaryHexColor());
        highlightAltColor = Color.parseColor(theme.getPrimaryHexColor());
        textColor = Color.parseColor(theme.getPrimaryTextHexColor());
        buttonColor = Color.parseColor(theme.getQuestionActionTextHexColor());
        buttonTextColor = Color.parseColor(theme.getQuestionSecondaryTextHexColor());
        linkColor = Color.parseColor(theme.getQuestionTextHexColor());
        dividerColor = Color.parseColor(theme.getSecondaryHexColor());
        progressColor = Color.parseColor(theme.getTitleBarHexColor());
        // fontName takes the title bar text string.
        fontName = theme.getTitleBarText();
        // The source is the primary hex, the same one highlightAltColor parses, with alpha
        // inserted.
        gradientStartColor = toTranslucentAccentColor(theme.getPrimaryHexColor());
        iconColor = Color.parseColor(theme.getAnswerTextHexColor());
        borderColor = Color.parseColor(theme.getCorrectAnswerHexColor());
        backgroundColor = Color.parseColor(theme.getDividerHexColor());
        surfaceColor = Color.parseColor(theme.getTriviaHomeScoreBackgroundHexColor());
        // This fixed eight-digit value has an alpha byte of 00, so the color is fully transparent
        // whatever the theme.
        transparentColor = Color.parseColor("#00000000");
        // A fixed constant that is not read from the theme.
        mutedColor = Color.parseColor("#597E84");
        statusColor = Color.parseColor(theme.getIncorrectAnswerHexColor());
    }

    // inserts a 50% alpha ("80") after the leading '#'
    private int toTranslucentColor(String color) {
        // Expects a six-digit #RRGGBB input, so "#112233" becomes "#80112233". An input that
        // already carries alpha grows to ten digits and parseColor rejects it, and an empty string
        // fails in substring.
        return Color.parseColor(color.substring(0,1) + "80" + color.substring(1));
    }
    /**
     * Applies the same transformation as toTranslucentColor and is used only for
     * gradientStartColor.
     */
    private int toTranslucentAccentColor(String color) {
        return Color.parseColor(color.substring(0,1) + "80" + color.substring(1));
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getTertiaryColor() {
        return tertiaryColor;
    }

    public int getTransparentColor() {
        return this.transparentColor;
    }

    public int getSurfaceColor() {
        return this.surfaceColor;
    }

    public String getName() {
        return name;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getMutedColor() {
        return mutedColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getAccentTranslucentColor() {
        return accentTranslucentColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public int getHighlightAltColor() {
        return highlightAltColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public int getLinkColor() {
        return linkColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getGradientStartColor() {
        return gradientStartColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public String getFontName() {
        return fontName;
    }

    public int getStatusColor() {
        return statusColor;
    }
}
