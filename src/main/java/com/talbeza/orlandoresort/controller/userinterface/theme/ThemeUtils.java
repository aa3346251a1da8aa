/*
 * Resolves theme attributes and maps a numeric theme index to a flag and to a style resource.
 * resolveColorAttr builds on resolveAttrData: it treats the attribute's raw data as a color
 * resource id, and a zero result means nothing resolved, so the caller's fallback is returned.
 * Both index mappers recognize only index 1, and any other index gives 0.
 */
package com.talbeza.orlandoresort.controller.userinterface.theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;

/**
 * Theme Utils.
 */
public class ThemeUtils {

    /**
     * resolveColorAttr
     * @param context Context
     * @param attribute int
     * @param fallback int
     * @return int
     */
    @ColorInt
    public static int resolveColorAttr(@NonNull Context context, int attribute, int fallback) {
        int styleAttr = resolveAttrData(context, attribute);
        return (styleAttr != 0) ? ContextCompat.getColor(context, styleAttr) : fallback;
    }

    /**
     * resolveAttrData
     * @param context Context
     * @param attribute int
     * @return int
     */
    public static int resolveAttrData(@NonNull Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is false, so typedValue.data holds the attribute's unresolved value, which
        // for an attribute pointing at a color resource is that resource id; if the attribute is
        // absent from the theme, data keeps its initial 0.
        context.getTheme().resolveAttribute(attribute, typedValue, false);
        return typedValue.data;
    }

    /**
     * themeIndexToFlag
     * @param currentTheme int
     * @return int
     */
    public static int themeIndexToFlag(int currentTheme) {
        int currentThemeFlag;
        switch (currentTheme) {
            // Index 1 maps to flag 1, and every other index, negatives included, maps to 0.
            case 1:
                currentThemeFlag = 1;
                break;
            default:
                currentThemeFlag = 0;
        }
        return currentThemeFlag;
    }

    /**
     * getThemeStyleRes
     * @param currentTheme int
     * @return int
     */
    @StyleRes
    public static int getThemeStyleRes(int currentTheme) {
        int currentThemeId;
        switch (currentTheme) {
            case 1:
                currentThemeId = R.style.UniversalHHNTheme;
                break;
            default:
                // A return of 0 names no style resource, so only index 1 yields a usable theme.
                currentThemeId = 0;
        }
        return currentThemeId;
    }
}
