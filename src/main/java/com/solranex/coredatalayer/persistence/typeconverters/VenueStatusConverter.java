/*
 * Turns lists of VenueStatus into JSON text and back, with a new Gson on each call. Unlike the
 * other list converters there are no null checks: a null list is written as the text "null", and
 * reading null, empty or "null" text returns null.
 */
package com.solranex.coredatalayer.persistence.typeconverters;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.solranex.coredatalayer.model.blockout.VenueStatus;

import java.util.List;

public final class VenueStatusConverter {
    public static final VenueStatusConverter instance = new VenueStatusConverter();
    private VenueStatusConverter() {
    }

    public static final String venueStatusListToJson(List<VenueStatus> venueStatusList) {
        String json = null;
        try {
            json = new Gson().toJson(venueStatusList, new TypeToken<List<? extends VenueStatus>>(){}.getType());
        } catch (JsonIOException ex) {
            timber.log.Timber.d("Exception while converting List<VenueStatus> to string");
        }

        return json;
    }

    public static final List<VenueStatus> jsonToVenueStatusList(String venueStatusListJson) {
        List<VenueStatus> venueStatusList;

        try {
            Gson gson = new Gson();
            venueStatusList = gson.fromJson(venueStatusListJson, new TypeToken<List<? extends VenueStatus>>(){}.getType());
        } catch (JsonSyntaxException ex) {
            timber.log.Timber.d("Exception while converting venueStatusList to list of VenueStatus. Message: " + ex.getMessage());
            // Only the parse-failure path swaps in the empty list, so callers must still handle a
            // null result.
            venueStatusList = kotlin.collections.CollectionsKt.emptyList();
        }

        return venueStatusList;
    }
}
