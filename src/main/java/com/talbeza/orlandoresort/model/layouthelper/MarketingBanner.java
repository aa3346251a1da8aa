/*
 * Holds a marketing message with optional background and side images and a two-colour gradient,
 * turning the raw strings it receives into ready-to-use values. The constructor routes image URLs
 * and colours through the public setters. These setters record whether each image exists and parse
 * colour strings into packed ints. Setting the primary colour before the secondary matters,
 * because an empty or unparseable secondary falls back to the current primary.
 */
package com.talbeza.orlandoresort.model.layouthelper;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

import timber.log.Timber;

public class MarketingBanner implements Serializable
{
    //***************************************
    // Instance Variables
    //***************************************
    private String marketingText;
    private String bgImageURL;
    private String bgImagePosition;
    private String foregroundSideImageUrl;
    /**
     * True once a non-empty background URL has been given to setBgImageUrl; hasForegroundSideImage
     * works the same way for the side image.
     */
    private boolean hasBackgroundImage;
    private boolean hasForegroundSideImage;
    /**
     * Packed ARGB int from Color.parseColor, or 0 when no usable colour was given.
     */
    private int gradientPrimaryColor;
    private int gradientSecondaryColor;

    //***************************************
    // Constructors
    //***************************************
    public MarketingBanner( String message, String primaryColor, String secondaryColor,
                            String backgroundImageUrl, String imagePosition, String sideImageUrl)
    {
        this.marketingText = message;
        this.setBgImageUrl(backgroundImageUrl);
        // Any value other than right, in any letter case, becomes left, so the stored position is
        // always one of the two. imagePosition must not be null, or equalsIgnoreCase throws.
        this.bgImagePosition = (imagePosition.equalsIgnoreCase("right")) ? "right" : "left";
        this.setForegroundSideImageUrl(sideImageUrl);
        // Primary is set first so that the secondary's fallback copies the parsed primary rather
        // than the default 0.
        this.setGradientPrimaryColor(primaryColor);
        this.setGradientSecondaryColor(secondaryColor);
    }

    //***************************************
    // Public Methods
    //***************************************
    public String getBgImagePosition()
    {
        return bgImagePosition;
    }

    public String getBgImageUrl()
    {
        return bgImageURL;
    }

    public String getForegroundSideImageUrl()
    {
        return foregroundSideImageUrl;
    }

    public int getGradientPrimaryColor()
    {
        return gradientPrimaryColor;
    }

    public int getGradientSecondaryColor()
    {
        return gradientSecondaryColor;
    }

    public String getMarketingText()
    {
        return marketingText;
    }

    public boolean hasBackgroundImage()
    {
        return hasBackgroundImage;
    }

    public boolean hasForegroundSideImage()
    {
        return hasForegroundSideImage;
    }

    public void setBgImageUrl(String bgImageURL)
    {
        this.bgImageURL = bgImageURL;
        // The flag is only ever raised here; a later empty URL leaves it as it was.
        if (!TextUtils.isEmpty(bgImageURL))
        {
            hasBackgroundImage = true;
        }
    }

    public void setForegroundSideImageUrl(String foregroundSideImageUrl)
    {
        this.foregroundSideImageUrl = foregroundSideImageUrl;
        if (!TextUtils.isEmpty(foregroundSideImageUrl))
        {
            hasForegroundSideImage = true;
        }
    }

    public void setGradientPrimaryColor(String gradientPrimaryColor)
    {
        try
        {
            // Null or empty gives 0. Otherwise Color.parseColor reads forms such as #RRGGBB, so
            // #FF0000 becomes 0xFFFF0000.
            this.gradientPrimaryColor = (TextUtils.isEmpty(gradientPrimaryColor)) ?
                                            0 :
                                            Color.parseColor(gradientPrimaryColor);
        }
        catch (IllegalArgumentException e)
        {
            // An unparseable string is logged and treated like an empty one, so construction
            // carries on.
            Timber.e(e);
            this.gradientPrimaryColor = 0;
        }
    }

    public void setGradientSecondaryColor(String gradientSecondaryColor)
    {
        try
        {
            // With no usable secondary, both ends take the primary value, so a single given colour
            // yields matching gradient ends.
            this.gradientSecondaryColor = TextUtils.isEmpty(gradientSecondaryColor) ?
                                              gradientPrimaryColor :
                                              Color.parseColor(gradientSecondaryColor);
        }
        catch (IllegalArgumentException e)
        {
            Timber.e(e);
            this.gradientSecondaryColor = gradientPrimaryColor;
        }
    }
}
