/*
 * Holds one search hit for a points-of-interest list and builds such hits from SearchPoiData
 * results. getSearchQueryResults turns raw results into items, adjusting and uppercasing the venue
 * label. addHeaders then inserts a PoiSectionHeader row wherever the header text changes between
 * neighbouring items. That header text comes from a lazily built static map from POI type id to
 * localized label. Fields are package-private so the companion parcel class can read and write
 * them directly.
 */
package com.talbeza.orlandoresort.controller.userinterface.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.AttractionHeaderLabels;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.searchquery.SearchPoiData;
import com.solranex.uprlocalization.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class SearchResultItem extends BaseBindingItem {
    /**
     * Filled from SearchPoiData.getSearchId.
     */
    Long poiId;
    int poiTypeId;
    String venueName;
    String venueLandName;
    String displayName;
    String thumbnailImageUrl;
    Long venueId;
    /**
     * Built on the first header lookup and reused by every later call; its strings come from the
     * LocalizedStrings and AppConfig setting seen at that moment, so later calls with another
     * LocalizedStrings still get the first texts.
     */
    private static SparseArray<String> sPoiHeaderStringResIdMap;

    /**
     * Headers mark changes between neighbours only, so the input should be grouped by type. With
     * attraction headers on, types RIDE, SHOW, DINING give five rows: one ATTRACTION header shared
     * by RIDE and SHOW, then a second header for DINING. An input of RIDE, DINING, RIDE gets three
     * headers.
     */
    public static List<BaseBindingItem> addHeaders(List<SearchResultItem> searchResultItems, Context context, LocalizedStrings localizedStrings) {
        List<BaseBindingItem> itemsWithHeaders = new ArrayList<>();
        // Starts null so the first item's header text differs from it and the list opens with a
        // header.
        String lastHeader = null;
        for (SearchResultItem searchResultItem : searchResultItems) {
            String currentHeader = getPoiHeaderStringResId(context, searchResultItem.getPoiTypeId(), localizedStrings);
            if (!currentHeader.equals(lastHeader)) {
                itemsWithHeaders.add(new PoiSectionHeader(currentHeader,
                        androidx.core.content.ContextCompat.getColor(context, R.color.poi_list_section_header_background_gray)));
                lastHeader = currentHeader;
            }
            itemsWithHeaders.add(searchResultItem);
        }
        return itemsWithHeaders;
    }

    /**
     * When AppConfig.useAttractionHeaders is on, RIDE, SHOW and PARADE share one attraction label.
     * Otherwise RIDE gets its own label while SHOW and PARADE share the show label. Any id not in
     * the map falls back to the guest amenities label.
     */
    private static String getPoiHeaderStringResId(Context context, int poiTypeId, LocalizedStrings localizedStrings) {
        if (sPoiHeaderStringResIdMap == null) {
            sPoiHeaderStringResIdMap = new SparseArray<>();
            if (AppConfig.useAttractionHeaders()) {
                sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.RIDE.getId(), localizedStrings.getString(AttractionHeaderLabels.ATTRACTION.getKey()));
                sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.SHOW.getId(), localizedStrings.getString(AttractionHeaderLabels.ATTRACTION.getKey()));
                sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.PARADE.getId(), localizedStrings.getString(AttractionHeaderLabels.ATTRACTION.getKey()));
            } else {
                sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.RIDE.getId(), localizedStrings.getString(AttractionHeaderLabels.RIDE.getKey()));
                sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.SHOW.getId(), localizedStrings.getString(AttractionHeaderLabels.SHOW.getKey()));
                sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.PARADE.getId(), localizedStrings.getString(AttractionHeaderLabels.SHOW.getKey()));
            }
            sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.DINING.getId(), localizedStrings.getString(AttractionHeaderLabels.RESTAURANT.getKey()));
            sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.SHOP.getId(), localizedStrings.getString(AttractionHeaderLabels.SHOP.getKey()));
            sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.ENTERTAINMENT.getId(), localizedStrings.getString(AttractionHeaderLabels.ENTERTAINMENT.getKey()));
            sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.HOTEL.getId(), localizedStrings.getString(AttractionHeaderLabels.HOTEL.getKey()));
            sPoiHeaderStringResIdMap.put(PointOfInterest.PoiType.EVENT.getId(), localizedStrings.getString(AttractionHeaderLabels.EVENT.getKey()));
        }
        // The fallback string is fetched on every call, even when the id is found in the map.
        return sPoiHeaderStringResIdMap.get(poiTypeId, localizedStrings.getString(AttractionHeaderLabels.GUEST_AMENITIES.getKey()));
    }

    /**
     * Converts results one to one in input order, so how addHeaders groups them depends on the
     * order the results arrive in.
     */
    public static List<SearchResultItem> getSearchQueryResults(List<SearchPoiData> returnedResults, Context context) {
        List<SearchResultItem> results = new ArrayList<>();
        for (SearchPoiData result : returnedResults) {
            SearchResultItem searchResultItem = new SearchResultItem();
            int poiTypeId = result.getPoiTypeId();
            Long venueId = result.getVenueId();
            String venueName = result.getVenueName();
            String venueLandName = result.getVenueLandName();

            // handle case where venue name should be overridden
            if (poiTypeId == PointOfInterest.PoiType.HOTEL.getId()) {
                // Hotels get this fixed resource string as their venue, though the venue-id rules
                // below can still replace it.
                venueName = context.getString(R.string.poi_list_item_venue_name_hotel);
            }
            // combine venue name and land name for this venue when both exist
            if (venueId != null && venueId == 13825 && !(TextUtils.isEmpty(venueName) || TextUtils.isEmpty(venueLandName))) {
                // Both parts must be non-empty; venueId is null-checked first because comparing
                // the Long with an int unboxes it and would throw on null.
                venueName = context.getString(R.string.poi_venue_land_label_format, venueName, venueLandName);
            }
            // use only land name for this venue
            if (venueId != null && venueId == 10251 && !TextUtils.isEmpty(venueLandName)) {
                // An empty land name leaves whatever venue name the earlier steps produced.
                venueName = venueLandName;
            }

            searchResultItem.poiId = result.getSearchId();
            searchResultItem.poiTypeId = poiTypeId;
            searchResultItem.displayName = result.getPoiDisplayName() != null ? result.getPoiDisplayName() : "";
            searchResultItem.thumbnailImageUrl = result.getThumbnailImageUrl();
            // Uppercased with a fixed Locale.US so the result does not change with the device
            // language; a null name becomes an empty string, as displayName does above.
            searchResultItem.venueName = venueName != null ? venueName.toUpperCase(Locale.US) : "";
            searchResultItem.venueId = venueId;
            // Keeps the raw land name even when venueName was rebuilt from it.
            searchResultItem.venueLandName = venueLandName;
            results.add(searchResultItem);
        }
        return results;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_poi_search_item;
    }

    public Long getPoiId() {
        return poiId;
    }

    public int getPoiTypeId() {
        return poiTypeId;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public Long getVenueId() {
        return venueId;
    }

    public String getVenueLandName() {
        return venueLandName;
    }

    public String getVenueName() {
        return venueName;
    }
}
