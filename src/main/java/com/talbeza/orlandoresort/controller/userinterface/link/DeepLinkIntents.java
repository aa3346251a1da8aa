package com.talbeza.orlandoresort.controller.userinterface.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;

import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailConfig;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailNavigator;
import com.talbeza.orlandoresort.controller.userinterface.events.EventSeriesDetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.news.NewsDetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingIntents;
import com.talbeza.orlandoresort.utils.UriHelper;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.eventseries.EventSeries;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;

import timber.log.Timber;

/**
 * The screens the app's own deep links (see {@link UriHelper}) open: news/&lt;id&gt; a news item,
 * attractions/&lt;id&gt; and interactive/&lt;id&gt; the detail of a point of interest (an interactive
 * experience's, its event series when the link names one), onboarding the onboarding flow; any
 * other link opens the home tab.
 */
public final class DeepLinkIntents {

    static final String PAGE_NEWS = "news";
    static final String PAGE_ATTRACTIONS = "attractions";
    static final String PAGE_ONBOARDING = "onboarding";

    private DeepLinkIntents() {
    }

    public static Intent getDeepLinkingIntent(CoreDataLayer coreDataLayer, Context context, @Nullable Uri uri) {
        Intent intent = null;
        if (uri != null && uri.getHost() != null) {
            Long id = readId(uri);
            switch (uri.getHost()) {
                case PAGE_NEWS:
                    if (id != null) {
                        intent = new Intent(context, NewsDetailActivity.class)
                                .putExtras(NewsDetailActivity.createArguments(id));
                    }
                    break;
                case UriHelper.PAGE_INTERACTIVE:
                    intent = buildEventSeriesIntent(coreDataLayer, context, uri.getQueryParameter(UriHelper.PARAM_EVENT_SERIES));
                    if (intent == null) {
                        intent = buildDetailIntent(coreDataLayer, context, id);
                    }
                    break;
                case PAGE_ATTRACTIONS:
                    intent = buildDetailIntent(coreDataLayer, context, id);
                    break;
                case PAGE_ONBOARDING:
                    intent = OnBoardingIntents.createLaunchIntent(context);
                    break;
                default:
                    Timber.d("No screen for deep link %s", uri);
            }
        }
        return intent != null ? intent : BottomNavActivity.createIntent(context);
    }

    /**
     * The home tab with the link's screen above it.
     */
    public static TaskStackBuilder createTaskStackBuilder(CoreDataLayer coreDataLayer, Context context, Uri uri) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(BottomNavActivity.createIntent(context));
        Intent intent = getDeepLinkingIntent(coreDataLayer, context, uri);
        if (intent.getComponent() == null
                || !BottomNavActivity.class.getName().equals(intent.getComponent().getClassName())) {
            taskStackBuilder.addNextIntent(intent);
        }
        return taskStackBuilder;
    }

    @Nullable
    public static EventSeries getEventSeries(CoreDataLayer coreDataLayer, String eventSeriesId) {
        try {
            return coreDataLayer.getEventSeries(Long.parseLong(eventSeriesId));
        } catch (NumberFormatException e) {
            Timber.d("Invalid event series id %s", eventSeriesId);
            return null;
        }
    }

    @Nullable
    private static Intent buildDetailIntent(CoreDataLayer coreDataLayer, Context context, @Nullable Long poiId) {
        PointOfInterest2 poi = poiId == null ? null : coreDataLayer.getPoiById(poiId);
        if (poi == null) {
            return null;
        }
        DetailConfig detailConfig = DetailNavigator.buildDetailConfig(coreDataLayer.getVenue(poi.getExternalId()), poi, null);
        return detailConfig == null ? null : DetailActivity.createIntent(context, detailConfig);
    }

    @Nullable
    private static Intent buildEventSeriesIntent(CoreDataLayer coreDataLayer, Context context, @Nullable String eventSeriesId) {
        EventSeries eventSeries = eventSeriesId == null ? null : getEventSeries(coreDataLayer, eventSeriesId);
        return eventSeries == null ? null
                : new Intent(context, EventSeriesDetailActivity.class).putExtras(EventSeriesDetailActivity.newInstance(eventSeries));
    }

    @Nullable
    private static Long readId(Uri uri) {
        try {
            return uri.getLastPathSegment() == null ? null : Long.parseLong(uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
