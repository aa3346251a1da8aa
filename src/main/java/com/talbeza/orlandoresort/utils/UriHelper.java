package com.talbeza.orlandoresort.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Builds and reads the app's own deep links: universal-hollywood://&lt;page&gt;[/&lt;id&gt;], opened
 * by DeepLinkActivity and resolved to a screen by DeepLinkIntents.
 */
public final class UriHelper {

    public static final String SCHEME = "universal-hollywood";
    public static final String PAGE_INTERACTIVE = "interactive";
    public static final String PARAM_EVENT_SERIES = "eventSeries";

    private UriHelper() {
    }

    public static Uri buildUri(String page) {
        return new Uri.Builder().scheme(SCHEME).authority(page).build();
    }

    /**
     * The link to the detail of an item of the page; null without an id.
     */
    @Nullable
    public static Uri buildDetailUri(String page, @Nullable Long id) {
        if (id == null) {
            return null;
        }
        return new Uri.Builder().scheme(SCHEME).authority(page).appendPath(String.valueOf(id)).build();
    }

    /**
     * The link of an in-park interactive experience: the attraction it belongs to, and its event
     * series when it has one.
     */
    public static Uri buildInteractiveExperienceUri(@Nullable Long attractionId, @Nullable Long eventSeriesId) {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(PAGE_INTERACTIVE);
        if (attractionId != null) {
            builder.appendPath(String.valueOf(attractionId));
        }
        if (eventSeriesId != null) {
            builder.appendQueryParameter(PARAM_EVENT_SERIES, String.valueOf(eventSeriesId));
        }
        return builder.build();
    }

    /**
     * The web address as a Uri; {@link Uri#EMPTY} when there is none.
     */
    public static Uri buildWebUri(@Nullable String url) {
        return TextUtils.isEmpty(url) ? Uri.EMPTY : Uri.parse(url);
    }

    /**
     * A deep link of the push or the link text; null when it is empty or has no scheme.
     */
    @Nullable
    public static Uri parseDeepLink(@Nullable String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return null;
        }
        Uri uri = Uri.parse(deepLink.trim());
        return uri.getScheme() == null ? null : uri;
    }

    /**
     * The value of the query parameter of the link text; null when the text is no hierarchical
     * link or lacks the parameter.
     */
    @Nullable
    public static String getQueryParameter(@Nullable String link, String name) {
        Uri uri = parseDeepLink(link);
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter(name);
    }
}
