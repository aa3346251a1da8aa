package com.talbeza.orlandoresort;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

/**
 * The app's label locale and the label set that each supported locale reads
 * (assets/tridion/&lt;tag&gt;.json).
 */
public final class AppLocales {

    public static final Locale LOCALE = Locale.US;

    public static final Map<Locale, String> LOCALIZED_STRINGS =
            Collections.singletonMap(Locale.US, "en-US");

    private AppLocales() {
    }
}
