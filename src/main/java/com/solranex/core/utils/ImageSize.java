/*
 * Lists five image size tiers, each carrying the name returned by getSizeName, for example
 * "XSmall" for IMAGE_SIZE_EXTRA_SMALL.
 */
package com.solranex.core.utils;

public enum ImageSize {
    IMAGE_SIZE_EXTRA_SMALL("XSmall"),
    IMAGE_SIZE_SMALL("Small"),
    IMAGE_SIZE_MEDIUM("Medium"),
    IMAGE_SIZE_LARGE("Large"),
    IMAGE_SIZE_EXTRA_LARGE("XLarge");

    ImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    private final String imageSize;

    public final String getSizeName() {
        return imageSize;
    }

}
