/*
 * Maps point-of-interest detail objects and lists to JSON text and back, plus one lookup from text
 * to GameHubPage. All methods are static and keep no state, making a new Gson on each call, so a
 * writer and its reader match only by using the same TypeToken shape, List<? extends X>; text from
 * one list writer reads back through its paired reader. Writers catch only JsonIOException and
 * readers only JsonSyntaxException, each logged through Timber at debug level, so any other
 * exception reaches the caller.
 */
package com.solranex.coredatalayer.persistence.typeconverters;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.solranex.coredatalayer.gamehub.GameHubPage;
import com.solranex.coredatalayer.model.pointofinterest.BenefitsInfo;
import com.solranex.coredatalayer.model.pointofinterest.DailyHours;
import com.solranex.coredatalayer.model.pointofinterest.Dimensions;
import com.solranex.coredatalayer.model.pointofinterest.DiningMenuLink;
import com.solranex.coredatalayer.model.pointofinterest.EventActivity;
import com.solranex.coredatalayer.model.pointofinterest.PoiAdditionalImage;

import java.util.List;

/**
 * Every xToJson here returns null for null input. Every jsonToXList replaces a null result with
 * kotlin.collections.CollectionsKt.emptyList(), whether the input was null, empty, the JSON literal null, or failed
 * with a t.
 */
public final class PointOfInterestConverters {
    /**
     * A single shared reference next to the static methods; the private constructor stops code
     * outside the class from making more.
     */
    public static final PointOfInterestConverters instance = new PointOfInterestConverters();

    private PointOfInterestConverters() {}

    /**
     * Unlike the list writers this passes no type, so Gson writes the fields of the object's
     * runtime class; a DailyHours subclass would write extra fields that jsonToDailyHours, reading
     * into DailyHours.class, ignores.
     */
    public static final String dailyHoursToJson(DailyHours dailyHours) {
        String json = null;
        if (dailyHours != null) {
            try {
                Gson gson = new Gson();
                json = gson.toJson(dailyHours);
            }
            catch (JsonIOException exception) {
                timber.log.Timber.d("Exception while converting DailyHours to string");
            }
        }

        return json;
    }

    /**
     * Passing List<? extends BenefitsInfo> matches the type jsonToBenefitsInfoList reads; a
     * two-item list becomes a JSON array of two objects, and an empty list becomes "[]", not null.
     */
    public static final String benefitsInfoListToJson(List<BenefitsInfo> benefitsInfoList) {
        String json = null;
        if (benefitsInfoList != null) {
            try {
                json = new Gson().toJson(benefitsInfoList, new TypeToken<List<? extends BenefitsInfo>>(){}.getType());
            }
            catch (JsonIOException exception) {
                timber.log.Timber.d("Exception while converting List<BenefitsInfo> to string");
            }
        }

        return json;
    }

    /**
     * Same pattern as benefitsInfoListToJson; jsonToDimensionsList reads this output back with the
     * same type.
     */
    public static final String dimensionsListToJson(List<Dimensions> dimensionsList) {
        String json = null;
        if (dimensionsList != null) {
            try {
                json = new Gson().toJson(dimensionsList, new TypeToken<List<? extends Dimensions>>(){}.getType());
            }
            catch (JsonIOException exception) {
                timber.log.Timber.d("Exception while converting List<Dimensions> to string");
            }
        }

        return json;
    }

    /**
     * Pairs with jsonToDiningMenuList, which reads the same List<? extends DiningMenuLink> type
     * back.
     */
    public static final String diningMenuListToJson(List<DiningMenuLink> diningMenuLinkList) {
        String json = null;
        if (diningMenuLinkList != null) {
            try {
                json = new Gson().toJson(diningMenuLinkList, new TypeToken<List<? extends DiningMenuLink>>(){}.getType());
            }
            catch (JsonIOException exception) {
                timber.log.Timber.d("Exception while converting List<DiningMenuLink> to string");
            }
        }

        return json;
    }

    /**
     * Pairs with jsonToEventActivityList; a null element in the list is written as a null entry in
     * the JSON array.
     */
    public static final String eventActivityListToJson(List<EventActivity> eventActivityList) {
        String json = null;
        if (eventActivityList != null) {
            try {
                json = new Gson().toJson(eventActivityList, new TypeToken<List<? extends EventActivity>>(){}.getType());
            }
            catch (JsonIOException exception) {
                timber.log.Timber.d("Exception while converting List<EventActivity> to string");
            }
        }

        return json;
    }

    /**
     * Pairs with jsonToPoiAdditionalImagesList; the log text spells the element type differently
     * from the class, so search logs by that text.
     */
    public static final String poiAdditionalImagesListToJson(List<PoiAdditionalImage> poiAdditionalImagesList) {
        String json = null;
        if (poiAdditionalImagesList != null) {
            try {
                json = new Gson().toJson(poiAdditionalImagesList, new TypeToken<List<? extends PoiAdditionalImage>>() {}.getType());
            } catch (JsonIOException exception) {
                timber.log.Timber.d("Exception while converting List<POIAdditionalImages> to string");
            }
        }

        return json;
    }

    /**
     * Returns null, not a default object, for null input or a syntax error, unlike the list
     * readers; empty text also gives null, since Gson returns null when the input holds no value.
     */
    public static final DailyHours jsonToDailyHours(String dailyHoursSerialized) {
        DailyHours dailyHours = null;
        if (dailyHoursSerialized != null) {
            try {
                Gson gson = new Gson();
                dailyHours = gson.fromJson(dailyHoursSerialized, DailyHours.class);
            }
            catch (JsonSyntaxException ex)  {
                timber.log.Timber.d("Exception while converting dailyHoursString to DailyHours: " + ex.getMessage());
            }
        }
        return dailyHours;
    }

    /**
     * There is no null guard here, so null or unknown text gets whatever
     * GameHubPage.Companion.fromValue returns.
     */
    public static final GameHubPage stringToGameHubType(String gameHubPoiType) {
        return GameHubPage.Companion.fromValue(gameHubPoiType);
    }

    /**
     * The TypeToken has to match the writer's; "[{},{}]" yields two Dimensions objects with no
     * fields set from the text, and "[null]" yields a list with one null entry.
     */
    public static final List<Dimensions> jsonToDimensionsList(String dimensionInfoListJson) {
        List<Dimensions> dimensionsList = null;
        if (dimensionInfoListJson != null) {
            try {
                dimensionsList = new Gson().fromJson(
                        dimensionInfoListJson,
                        new TypeToken<List<? extends Dimensions>>(){}.getType()
                );
            }
            catch (JsonSyntaxException ex) {
                timber.log.Timber.d("Exception while converting dimensionsInfoList to list of Dimensions. Message: " + ex.getMessage());
            }
        }

        return (dimensionsList != null) ? dimensionsList : kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Same flow as jsonToDimensionsList for BenefitsInfo; a single object such as "{}" in place of
     * an array fails to parse and returns the empty list.
     */
    public static final List<BenefitsInfo> jsonToBenefitsInfoList(String benefitsInfoListJson) {
        List<BenefitsInfo> benefitsInfoList = null;
        if (benefitsInfoListJson != null) {
            try {
                benefitsInfoList = new Gson().fromJson(
                      benefitsInfoListJson,
                      new TypeToken<List<? extends BenefitsInfo>>(){}.getType()
                );
            } catch (JsonSyntaxException ex) {
                timber.log.Timber.d("Exception while converting benefitsInfoList to list of BenefitsInfo. Message: " + ex.getMessage());
            }
        }

        return (benefitsInfoList != null) ? benefitsInfoList : kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Same flow for DiningMenuLink elements; callers cannot tell a stored "[]" from a failed
     * parse, as both give an empty list.
     */
    public static final List<DiningMenuLink> jsonToDiningMenuList(String diningMenuListJson) {
        List<DiningMenuLink> diningMenuLinkList = null;
        if (diningMenuListJson != null) {
            try {
                diningMenuLinkList = new Gson().fromJson(
                        diningMenuListJson,
                        new TypeToken<List<? extends DiningMenuLink>>(){}.getType()
                );
            }
            catch (JsonSyntaxException ex) {
                timber.log.Timber.d("Exception while converting diningMenuList to list of DiningMenuLink. Message: " + ex.getMessage());
            }
        }

        return (diningMenuLinkList != null) ? diningMenuLinkList : kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Same flow for EventActivity elements, read with the type eventActivityListToJson writes.
     */
    public static final List<EventActivity> jsonToEventActivityList(String eventActivityListJson) {
        List<EventActivity> eventActivityList = null;
        if (eventActivityListJson != null) {
            try {
                eventActivityList = new Gson().fromJson(
                        eventActivityListJson,
                        new TypeToken<List<? extends EventActivity>>(){}.getType()
                );
            }
            catch (JsonSyntaxException ex) {
                timber.log.Timber.d("Exception while converting eventActivityList to list of EventActivity. Message: " + ex.getMessage());
            }
        }

        return (eventActivityList != null) ? eventActivityList : kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Same flow for PoiAdditionalImage elements; only JsonSyntaxException is caught, and its
     * message goes into the log.
     */
    public static final List<PoiAdditionalImage> jsonToPoiAdditionalImagesList(String poiAdditionalImagesListJson) {
        List<PoiAdditionalImage> poiAdditionalImagesList = null;
        if (poiAdditionalImagesListJson != null) {
            try {
                poiAdditionalImagesList = new Gson().fromJson(
                        poiAdditionalImagesListJson,
                        new TypeToken<List<? extends PoiAdditionalImage>>() {}.getType()
                );
            } catch (JsonSyntaxException ex) {
                timber.log.Timber.d(
                        "Exception while converting poiAdditionalImageString to list of POIAdditionalImages. " +
                        "Message: " + ex.getMessage()
                );
            }
        }

        return (poiAdditionalImagesList != null) ? poiAdditionalImagesList : kotlin.collections.CollectionsKt.emptyList();
    }
}
