/*
 * Holds a piece of text with a two-colour gradient, parsed from colour strings through its
 * setters. setGradientPrimaryColor also copies its result into the secondary, so setting only the
 * primary gives matching ends. A secondary set afterwards overrides that copy. Call order matters:
 * setting the primary after the secondary discards the secondary.
 */
package com.talbeza.orlandoresort.model.layouthelper;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

import timber.log.Timber;

public class TextGradient implements Serializable
{
    //***************************************
    // Instance Variables
    //***************************************
    private int gradientPrimaryColor;
    private int gradientSecondaryColor;
    private String text;

    //***************************************
    // Public Methods
    //***************************************
    public int getGradientPrimaryColor()
    {
        return gradientPrimaryColor;
    }

    public int getGradientSecondaryColor()
    {
        return gradientSecondaryColor;
    }

    public String getText()
    {
        return text;
    }

    public void setGradientPrimaryColor(String gradientPrimaryColor)
    {
        try
        {
            // Null or empty gives 0, and a string that fails to parse is logged and also gives 0.
            this.gradientPrimaryColor = (TextUtils.isEmpty(gradientPrimaryColor)) ?
                                            0 :
                                            Color.parseColor(gradientPrimaryColor);
        }
        catch (IllegalArgumentException e)
        {
            Timber.e(e);
            this.gradientPrimaryColor = 0;
        }
        // Runs after the try, so the secondary receives the primary whether it was parsed or fell
        // back to 0.
        this.gradientSecondaryColor = this.gradientPrimaryColor;
    }

    public void setGradientSecondaryColor(String gradientSecondaryColor)
    {
        try
        {
            // An empty value falls back to the current primary, so call setGradientPrimaryColor
            // first.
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

    public void setText(String text)
    {
        this.text = text;
    }
}
