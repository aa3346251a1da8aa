package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import android.content.Context;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.global.UiUtils;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.favorites.FavoritesDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

/**
 * Helpers for favoriting points of interest.
 */
public class ItineraryFavorites {

	/**
	 * Checks if the given type can be favorited.
	 * @param type The type
	 * @return {@code true} if it can be, {@code false} otherwise.
	 */
	public static boolean isFavoritableType(int type) {
		// Any type not listed here cannot be favorited.
		return  type == PointOfInterest.PoiType.RIDE.getId() ||
				type == PointOfInterest.PoiType.SHOW.getId() ||
				type == PointOfInterest.PoiType.PARADE.getId() ||
				type == PointOfInterest.PoiType.DINING.getId() ||
				type == PointOfInterest.PoiType.SHOP.getId() ||
				type == PointOfInterest.PoiType.HOTEL.getId() ||
				type == PointOfInterest.PoiType.ENTERTAINMENT.getId() ||
				type == PointOfInterest.PoiType.EVENT.getId();
	}

	/**
	 * Logs a POI favorited completion.
	 * @param o The results
	 */
	private static void logFavoriteResult(Object o) throws Exception {
		Timber.d(o.toString());
	}

	/**
	 * Posts a POI favorited completion.
	 * @param poiName The POI name
	 * @param favorite Whether it was favorited, or false if not
	 * @param tracker The analytics
	 * @param addAll Whether to show the confirmation toast
	 * @param context The activity context
	 */
	private static void onFavoriteComplete(String poiName, boolean favorite, AnalyticsTracker tracker, boolean addAll, Context context) throws Exception {
		// Analytics - favorite/unfavorite, regardless of itinerary config
		trackFavorite(poiName, favorite, tracker);

		// Analytics - Add to Itinerary
		if (favorite) {
			// Add to Itinerary analytics and the toast happen only when favoriting, never when
			// unfavoriting, and only with itineraries enabled.
			if (AppConfig.isItineraryEnabled()) {
				trackAddToItinerary(poiName, tracker);
			}
			// bulk flows pass false here and show their own toast
			if (addAll && AppConfig.isItineraryEnabled()) {
				UiUtils.showItineraryAddedToast(context);
			}
		}
	}

	/**
	 * Logs a list of POIs being favorited completion.
	 * @param o The results
	 */
	private static void logFavoriteListResult(Object o) throws Exception {
		Timber.d(o.toString());
	}

	/**
	 * Posts a list of POIs being favored completion.
	 * @param addAll Whether to show the confirmation toast
	 * @param favorite Whether this is a favorite, or not
	 * @param context The activity context
	 * @param pois The list of POIs
	 */
	private static void trackBulkFavorite(boolean addAll, boolean favorite, Context context, List<Long> pois) throws Exception {
		// The toast count is the number of ids requested, including any that favoritePoi skipped.
		// For example, 5 ids with 1 unknown POI still report 5.
		if (addAll && favorite && AppConfig.isItineraryEnabled()) {
			UiUtils.showItineraryAddAllToast(context, pois.size());
		}
	}

	/**
	 * Analytics: tracks a favorited item.
	 * @param poiName The POI name
	 * @param favorite Whether this is a favorite, or not
	 * @param tracker The tracker
	 */
	private static void trackFavorite(String poiName, boolean favorite, AnalyticsTracker tracker) {
		String action = favorite ? "Favorite" : "Unfavorite";
		int[] events = favorite ? new int[]{74}
								: new int[]{75};
		tracker.trackAction(poiName,
            action,
            events,
            null,
            null);
	}

	/**
	 * Analytics: tracks adding a favorited item to an itinerary, which takes an action.
	 * @param poiName The POI name
	 * @param tracker The tracker
	 */
	private static void trackAddToItinerary(String poiName, AnalyticsTracker tracker) {
		tracker.trackAction(poiName,
                            " - Add to Itinerary",
                            null,
                            null,
                            null);
	}

	/**
	 * Sets an item as favorite by POI's identifier.
	 * @param poiId The POI ID
	 * @param favorite The favorite
	 * @param coreDataLayerFacade The core data
	 */
	public static void setFavorite(Long poiId, boolean favorite, CoreDataLayer coreDataLayerFacade) {
		// There is no null check here, unlike setFavoriteIfPresent. Note also that this calls
		// updateFlagById, while setFavoriteIfPresent calls updateFlag.
		coreDataLayerFacade.updateFlagById(poiId, favorite);
	}

	/**
	 * Sets an item as favorite by POI id if the id exists.
	 * @param poiId The POI ID
	 * @param favorite The favorite
	 * @param coreDataLayerFacade The core data
	 */
	public static void setFavoriteIfPresent(Long poiId, boolean favorite, CoreDataLayer coreDataLayerFacade) {
		if (poiId != null) {
			coreDataLayerFacade.updateFlag(poiId, favorite);
		}
	}

	/**
	 * Handles favoriting a single item or Itinerary.
	 * @param context The activity context
	 * @param poi The POI
	 * @param favorite If it is a favorite
	 * @param addAll Whether to show the confirmation toast
	 * @param coreDataLayerFacade The core data
	 * @param tracker The analytics tracker
	 */
	public static void favoritePoi(Context context, FavoritesDetails poi, boolean favorite, boolean addAll, CoreDataLayer coreDataLayerFacade, AnalyticsTracker tracker) {
		// A null poi, context, POI id or data layer does nothing: no flag change, no analytics and
		// no toast.
		if (poi == null) {
			// ignore
		} else {
			String poiName = poi.getPoiDisplayName();
			// poiName is read before these checks, so it may hold a name even when the call is
			// ignored.
			if (context == null || poi.getPoiId() == null || coreDataLayerFacade == null) {
				// ignore
			} else {
				// Update the favorite flag locally, first.
				setFavoriteIfPresent(poi.getPoiId(), favorite, coreDataLayerFacade);

				// Empty stream; only the completion callback does work, on the main thread.
				new io.reactivex.disposables.CompositeDisposable().add(Observable.empty()
				       .observeOn(AndroidSchedulers.mainThread())
				       .subscribe(o -> logFavoriteResult(o), Timber::e, () -> onFavoriteComplete(poiName, favorite, tracker, addAll, context)));
			}
		}
	}

	/**
	 * Handle cases where the user is asking to bulk-add all or whatever.
	 * @param context The activity context
	 * @param poiIds List of POI ids
	 * @param favorite If a favorite
	 * @param addAll Whether to show the confirmation toast
	 * @param coreDataLayerFacade The core data
	 * @param tracker The analytics
	 */
	public static void favoritePois(Context context, List<Long> poiIds, boolean favorite, boolean addAll, CoreDataLayer coreDataLayerFacade, AnalyticsTracker tracker) {
		if (poiIds == null || coreDataLayerFacade == null) {
			// ignore
		} else {
			// Every id is flagged and tracked for analytics separately. Passing addAll as false
			// suppresses the per-item toasts, leaving only the single bulk toast below.
			for (Long poiId : poiIds) {
				// getFavorite may return null for an unknown id, and favoritePoi then skips that
				// id.
				FavoritesDetails poi = coreDataLayerFacade.getFavorite(poiId);
				favoritePoi(context, poi, favorite, false, coreDataLayerFacade, tracker);
			}

			new io.reactivex.disposables.CompositeDisposable().add(Observable.empty()
			       .observeOn(AndroidSchedulers.mainThread())
			       .subscribe(o -> logFavoriteListResult(o), Timber::e, () -> trackBulkFavorite(addAll, favorite, context, poiIds)));
		}
	}
}
