package com.solranex.globaldesign;

/**
 * The fonts of the six type weights, for the default and the Japanese language.
 */
public final class FontResources {
    public static final int defaultWeight1 = R.font.avenir_next_medium;
    public static final int defaultWeight2 = R.font.avenir_next_medium;
    public static final int defaultWeight3 = R.font.avenir_next_medium;
    public static final int defaultWeight4 = R.font.avenir_next_medium;
    public static final int defaultWeight5 = R.font.avenir_next_medium;
    public static final int defaultWeight6 = R.font.avenir_next_medium;
    public static final int japaneseWeight1 = R.font.tazugane_info_regular;
    public static final int japaneseWeight2 = R.font.tazugane_info_regular;
    public static final int japaneseWeight3 = R.font.tazugane_info_regular;
    public static final int japaneseWeight4 = R.font.tazugane_info_regular;
    public static final int japaneseWeight5 = R.font.tazugane_info_regular;
    public static final int japaneseWeight6 = R.font.tazugane_info_regular;

    private FontResources() {
    }
}
