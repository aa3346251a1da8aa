/*
 * Turns a menu layout label and an available width into one pixel size for an image, using a fixed
 * ratio for each label.
 */
package com.talbeza.orlandoresort.model.gamification;

import timber.log.Timber;

public final class ImageSizeCalculator
{
    public static int calculateMenuImageSize(String menuType, int width, int padding, int margin)
    {
        int imageSize;

        // menuType must not be null, since a switch on a null String throws. Multiplying before
        // dividing keeps integer precision: Hero with width 1080, padding 32 and margin 16 gives
        // 1032*136/343 = 409.
        switch (menuType)
        {
            case "Hero (2x1)":
                imageSize = (width-padding-margin) * 136/343;
                break;
            case "BIO (1x1)":
                imageSize = width;
                break;
            case "Square (1x1)":
                imageSize = (width/2-padding-margin/2) * 64/83;
                break;
            case "Tall (1x2)":
                imageSize = (width/2-padding-margin/2) * 8/5;
                break;
            case "Full (2x2)":
                imageSize = width/2;
                break;
            default:
                imageSize = width;
                Timber.d("Gamification: Image menu doesn't have a menuType. Image should be" +
                        " of type: SQUARE, HERO, FULL, TALL.");
        }
        return imageSize;
    }
}
