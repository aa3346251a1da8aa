/*
 * Static helpers that turn point-of-interest data into what the map and explore screens show. They
 * give a name for a type id, pick a map pin drawable from category, type and attribute flags,
 * localize dietary options, compute upcoming show times and the minutes before a show, and bind
 * the circle badge for rides and shows. The badge logic exists twice with the same wait-state
 * branches: once filling a WaitTimeBadgeViewModel, once writing straight into the views of an
 * ExploreViewHolder. No state is kept between calls, and every formatter and lookup table is built
 * per call. createWaitTimeBadgeViewModel supplies the opens text that bindRideCircleBadgeModel
 * later reads back into its content description.
 */
package com.talbeza.orlandoresort.controller.userinterface.pois;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabel;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.WaitTimeBubbleLabel;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreViewHolder;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.coredatalayer.model.pointofinterest.DiningDetails;
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState;
import com.solranex.coredatalayer.model.pointofinterest.PoiLockers;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest3;
import com.solranex.coredatalayer.model.pointofinterest.Restroom;
import com.solranex.coredatalayer.model.venue.VenueHours;
import com.solranex.uprlocalization.LocalizedStrings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Has no fields, and every method is static.
 */
public class PoiBadgeHelper {

    /**
     * Compares poiType against each PoiType id in turn and returns the text of the first match, so
     * if two types shared an id the earlier branch would win. ENTERTAINMENT is reported as
     * "NIGHTLIFE", not under its own name. Types with no branch here, such as LANDS, and ids that
     * match no type fall through to "Unknown".
     */
    public static String poiTypeName(int poiType) {
        if (poiType == PointOfInterest.PoiType.RIDE.getId()) {
            return "RIDE";
        } else if (poiType == PointOfInterest.PoiType.DINING.getId()) {
            return "DINING";
        } else if (poiType == PointOfInterest.PoiType.SHOW.getId()) {
            return "SHOW";
        }else if (poiType == PointOfInterest.PoiType.HOTEL.getId()) {
            return "HOTEL";
        } else if (poiType == PointOfInterest.PoiType.PARADE.getId()) {
            return "PARADE";
        } else if (poiType == PointOfInterest.PoiType.RESTROOM.getId()) {
            return "RESTROOM";
        } else if (poiType == PointOfInterest.PoiType.ATM.getId()) {
            return "ATM";
        } else if (poiType == PointOfInterest.PoiType.PARKING.getId()) {
            return "PARKING";
        } else if (poiType == PointOfInterest.PoiType.SHOP.getId()) {
            return "SHOP";
        } else if (poiType == PointOfInterest.PoiType.LOCKERS.getId()) {
            return "LOCKERS";
        } else if (poiType == PointOfInterest.PoiType.SERVICE_ANIMAL_REST_AREA.getId()) {
            return "SERVICE_ANIMAL_REST_AREA";
        } else if (poiType == PointOfInterest.PoiType.SMOKING_AREA.getId()) {
            return "SMOKING_AREA";
        } else if (poiType == PointOfInterest.PoiType.PACKAGE_PICKUP.getId()) {
            return "PACKAGE_PICKUP";
        } else if (poiType == PointOfInterest.PoiType.LOST_AND_FOUND_STATION.getId()) {
            return "LOST_AND_FOUND_STATION";
        }  else if (poiType == PointOfInterest.PoiType.GUEST_SERVICES_BOOTH.getId()) {
            return "GUEST_SERVICES_BOOTH";
        } else if (poiType == PointOfInterest.PoiType.FIRST_AID_STATION.getId()) {
            return "FIRST_AID_STATION";
        } else if (poiType == PointOfInterest.PoiType.CHARGING_STATION.getId()) {
            return "CHARGING_STATION";
        } else if (poiType == PointOfInterest.PoiType.ENTERTAINMENT.getId()) {
            // The text for ENTERTAINMENT differs from the constant name, so anything matching on
            // these strings sees "NIGHTLIFE".
            return "NIGHTLIFE";
        } else if (poiType == PointOfInterest.PoiType.EVENT.getId()) {
            return "EVENT";
        }else if (poiType == PointOfInterest.PoiType.OFFER.getId()) {
            return "OFFER";
        } else if (poiType == PointOfInterest.PoiType.GEN_LOCATION.getId()) {
            return "GEN_LOCATION";
        } else if (poiType == PointOfInterest.PoiType.GATEWAY.getId()) {
            return "GATEWAY";
        } else if (poiType == PointOfInterest.PoiType.RENTALS.getId()) {
            return "RENTALS";
        } else if (poiType == PointOfInterest.PoiType.FAMILY_SERVICES.getId()) {
            return "FAMILY_SERVICES";
        }

        // Also the result for LANDS, which has a map pin below but no name here.
        return "Unknown";
    }

    /**
     * Returns the earliest open time strictly after the current moment, or null when the list is
     * null or holds no future open time. Entries with a null open time are skipped. Example: at
     * 10:00 with open times 09:00, 12:00 and 11:00 today, 09:00 is past, 12:00 is taken first and
     * then replaced by 11:00, which is returned.
     */
    public static String formatEarliestFutureDate(@Nullable List<VenueHours> venueHours) {
        if (venueHours == null) {
            return null;
        }

        // Read once, so every entry is compared against the same instant. An open time equal to
        // now is not after it and is skipped.
        Date now = new Date();
        // Stays null until the first future open time is seen, so the first candidate is always
        // accepted.
        Date earliest = null;

        for (VenueHours hours : venueHours) {
            if (hours.getOpenTime() != null && hours.getOpenTime().after(now)) {
                // Strict before keeps the first of several equal open times.
                if (earliest == null || hours.getOpenTime().before(earliest)) {
                    earliest = hours.getOpenTime();
                }
            }
        }

        if (earliest != null) {
            // No time zone is set, so the text uses the device default zone and its offset
            // (written like -0500), unlike the formatters here that use DateUtils.pacificTimeZone().
            // Locale.US keeps the digits ASCII.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            // Same pattern that the ride badge binders parse for expressStartTime, so this output
            // can be fed back to them.
            return format.format(earliest);
        }

        // Also reached for an empty list, or when every open time is null or not after now.
        return null;
    }

    /**
     * Maps each known dietary option to its localized label, matching the option text
     * case-insensitively against each DiningDetails.Option value in turn. Input order and
     * duplicates are kept; null entries and unrecognized options are dropped. A null or empty
     * input gives null, while a non-empty input with no recognized option gives an empty list, so
     * callers have to handle both results.
     */
    public static List<String> localizeDietaryOptions(@Nullable List<String> originalDietaryOptions, @NonNull LocalizedStrings localizedStrings) {
        if (originalDietaryOptions == null || originalDietaryOptions.isEmpty()) {
            return null;
        }

        // A new list is built and the input list is left unchanged.
        List<String> localizedDietaryOptions = new ArrayList<>();

        // Example: an input holding the VEGAN value in upper case, a null and an unknown text
        // gives a one-item list with the localized vegan label.
        for (String option: originalDietaryOptions) {
            if (option != null) {
                if (option.equalsIgnoreCase(DiningDetails.Option.VEGAN.getValue())) {
                    option = localizedStrings.getString(RestaurantLabel.DIETARY_OPTIONS_VEGAN.getKey());

                } else if (option.equalsIgnoreCase(DiningDetails.Option.VEGETARIAN.getValue())) {
                    option = localizedStrings.getString(RestaurantLabel.DIETARY_OPTIONS_VEGETARIAN.getKey());

                } else if (option.equalsIgnoreCase(DiningDetails.Option.GLUTEN_FREE.getValue())) {
                    option = localizedStrings.getString(RestaurantLabel.DIETARY_OPTIONS_GLUTEN_FREE.getKey());

                } else if (option.equalsIgnoreCase(DiningDetails.Option.KOSHER.getValue())) {
                    option = localizedStrings.getString(RestaurantLabel.DIETARY_OPTIONS_KOSHER.getKey());

                } else if (option.equalsIgnoreCase(DiningDetails.Option.PEANUT_FREE.getValue())) {
                    option = localizedStrings.getString(RestaurantLabel.DIETARY_OPTIONS_PEANUT_FREE.getKey());

                }else if (option.equalsIgnoreCase(DiningDetails.Option.DAIRY_FREE.getValue())) {
                    option = localizedStrings.getString(RestaurantLabel.DIETARY_OPTIONS_DAIRY_FREE.getKey());

                } else {
                    // Not supported
                    continue;
                }

                // Reached only by the six recognized options, because the else branch continues
                // past this add.
                localizedDietaryOptions.add(option);
            }
        }

        return localizedDietaryOptions;
    }

    /**
     * Returns the whole minutes from now until showTime ("HH:mm:ss"), taken as today in
     * DateUtils.pacificTimeZone(). The value is negative once the show has started. It is -1 when
     * showTime cannot be parsed, which is also the result for a show that started between one and
     * two minutes ago.
     */
    public static int getMinutesBeforeShowTime(final String showTime, final Locale locale) {
        // Returned unchanged when parsing throws.
        int minutesUntilStart = -1;

        // The Pacific zone matters here: without it the parsed instant would be in the device
        // zone, and the clock fields read back by showCalendar, which uses the Pacific zone, would
        // shift by the difference between the zones.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", locale);
        sdf.setTimeZone(DateUtils.pacificTimeZone());
        try {
            final Date date = sdf.parse(showTime);
            // Both calendars use the same zone, so the date fields copied below and the clock
            // fields kept from the parse refer to the same day.
            Calendar showCalendar = new GregorianCalendar(DateUtils.pacificTimeZone(), locale);
            Calendar currentCalendar = new GregorianCalendar(DateUtils.pacificTimeZone(), locale);

            showCalendar.setTime(date);

            // Parsing "HH:mm:ss" gives a time on the formatter's base date. This keeps the hour,
            // minute and second but moves them to today's date in DateUtils.pacificTimeZone(), so a
            // time after midnight counts as today, not tomorrow.
            showCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));

            // Integer division truncates toward zero, and now carries seconds and milliseconds.
            // Example: show at 14:00:00 and now 13:58:30.000 Pacific gives 90000 ms / 60000 = 1.
            // Now at 14:00:30 gives -30000 / 60000 = 0, so the first minute after the start still
            // reads 0.
            minutesUntilStart = (int) ((showCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis()) / (1000 * 60));

            // Logged at info level on every successful call.
            Timber.i("getMinutesBeforeShowTime: minutesUntilStart = %d", minutesUntilStart);

        } catch (ParseException e) {
            // The exception is logged, and the method falls through to return the starting value.
            Timber.e(e, "getMinutesBeforeShowTime: showTime in the incorrect format = %s", showTime);
        }

        return minutesUntilStart;
    }

    /**
     * Picks the map pin drawable for a POI. Categories 1, 2, 4, 23, 46 and 57 go to the ride
     * attribute chain at the end. 18 and 19 have their own haunted-house and water checks. 5 to 9
     * check show genre, dining, restroom and locker flags, and any other category uses the pin for
     * poiType. In each chain the first flag that hasAttribute reports wins. poiTypePinResIds.get
     * supplies the fallback and returns the given default when poiType has no entry.
     */
    @SuppressLint("SwitchIntDef")
    public static  @DrawableRes
    int getPoiMapPinResId(int poiCategory, int poiType, long poiAttributes) {
        // Rebuilt on every call. GATEWAY and GEN_LOCATION share one drawable, OFFER reuses the ATM
        // pin, and FAMILY_SERVICES uses the family restroom pin that category 8 can also return.
        final SparseIntArray poiTypePinResIds = new SparseIntArray();

        poiTypePinResIds.put(PointOfInterest.PoiType.RIDE.getId(), R.drawable.ic_map_pin_ride);
        poiTypePinResIds.put(PointOfInterest.PoiType.DINING.getId(), R.drawable.ic_map_pin_dining);
        poiTypePinResIds.put(PointOfInterest.PoiType.SHOW.getId(), R.drawable.ic_map_pin_show);
        poiTypePinResIds.put(PointOfInterest.PoiType.PARADE.getId(), R.drawable.ic_map_pin_show_parade);
        poiTypePinResIds.put(PointOfInterest.PoiType.SHOP.getId(), R.drawable.ic_map_pin_shop);
        poiTypePinResIds.put(PointOfInterest.PoiType.RENTALS.getId(), R.drawable.ic_map_pin_amenity_rental_service);
        poiTypePinResIds.put(PointOfInterest.PoiType.ENTERTAINMENT.getId(), R.drawable.ic_map_pin_entertainment);
        poiTypePinResIds.put(PointOfInterest.PoiType.HOTEL.getId(), R.drawable.ic_map_pin_hotel);
        poiTypePinResIds.put(PointOfInterest.PoiType.RESTROOM.getId(), R.drawable.ic_map_pin_amenity_restroom);
        poiTypePinResIds.put(PointOfInterest.PoiType.ATM.getId(), R.drawable.ic_map_pin_amenity_atm);
        poiTypePinResIds.put(PointOfInterest.PoiType.CHARGING_STATION.getId(), R.drawable.ic_map_pin_amenity_charger);
        poiTypePinResIds.put(PointOfInterest.PoiType.FIRST_AID_STATION.getId(), R.drawable.ic_map_pin_amenity_first_aid);
        poiTypePinResIds.put(PointOfInterest.PoiType.GUEST_SERVICES_BOOTH.getId(), R.drawable.ic_map_pin_amenity_guest_service_booth);
        poiTypePinResIds.put(PointOfInterest.PoiType.LOCKERS.getId(), R.drawable.ic_map_pin_amenity_locker_ride);
        poiTypePinResIds.put(PointOfInterest.PoiType.LOST_AND_FOUND_STATION.getId(), R.drawable.ic_map_pin_amenity_lost_and_found);
        poiTypePinResIds.put(PointOfInterest.PoiType.SERVICE_ANIMAL_REST_AREA.getId(), R.drawable.ic_map_pin_amenity_service_animal);
        poiTypePinResIds.put(PointOfInterest.PoiType.SMOKING_AREA.getId(), R.drawable.ic_map_pin_amenity_smoking);
        poiTypePinResIds.put(PointOfInterest.PoiType.EVENT.getId(), R.drawable.ic_map_pin_event);
        poiTypePinResIds.put(PointOfInterest.PoiType.GATEWAY.getId(), R.drawable.ic_map_pin_amen_keyarea);
        poiTypePinResIds.put(PointOfInterest.PoiType.GEN_LOCATION.getId(), R.drawable.ic_map_pin_amen_keyarea);
        poiTypePinResIds.put(PointOfInterest.PoiType.OFFER.getId(), R.drawable.ic_map_pin_amenity_atm);
        poiTypePinResIds.put(PointOfInterest.PoiType.LANDS.getId(), R.drawable.ic_map_pin_snw);
        poiTypePinResIds.put(PointOfInterest.PoiType.FAMILY_SERVICES.getId(), R.drawable.ic_map_pin_amenity_restroom_family);

        // Categories 1 and 2 skip everything in this block and go straight to the ride attribute
        // chain after it.
        if (poiCategory != 1 && poiCategory != 2) {
            // For 18 and 19 the haunted-house flags are checked first. If either HHN_HOUSE or
            // HHN_MAZE is present, the water flags are never looked at.
            if (poiCategory == 18 || poiCategory == 19) {
                if (!PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.HHN_HOUSE.getFlag())
                        && !PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.HHN_MAZE.getFlag())) {
                    // Check the water attributes for special map pins
                    if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.WATER_THRILL.getFlag())) {
                        return R.drawable.ic_map_pin_water_thrill;

                    } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.WATER_RELAX.getFlag())) {
                        return R.drawable.ic_map_pin_water_relax;

                    } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.WATER_FAMILY.getFlag())) {
                        return R.drawable.ic_map_pin_water_family;

                    } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.WATER_KIDS.getFlag())) {
                        return R.drawable.ic_map_pin_water_kids;

                    } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiLockers.LockerMode.RENTAL.getFlag())) {
                        // The locker rental flag is tested only after all four water flags, so any
                        // water flag wins over it.
                        return R.drawable.ic_map_pin_amenity_locker_rental;
                    }

                    // No special flag matched, so this is the type's pin, or the ride pin when the
                    // type has no entry.
                    return poiTypePinResIds.get(poiType, R.drawable.ic_map_pin_ride);
                }

                // All haunted house experience types use the same map pin
                return R.drawable.ic_map_pin_hhn_default;
            }

            // 23, 46 and 57 also skip the switch and fall through to the ride attribute chain,
            // like 1 and 2.
            if (poiCategory != 23 && poiCategory != 46 && poiCategory != 57) {
                switch (poiCategory) {
                    case 4:
                        // Handled with the ride attributes below
                        break;

                    case 5:
                        // Check the show genre attributes for special map pins
                        if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PointOfInterest3.ShowGenre.ACTION.getFlag())) {
                            return R.drawable.ic_map_pin_show_action;

                        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PointOfInterest3.ShowGenre.COMEDY.getFlag())) {
                            return R.drawable.ic_map_pin_show_comedy;

                        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PointOfInterest3.ShowGenre.MUSIC.getFlag())) {
                            return R.drawable.ic_map_pin_show_music;

                        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PointOfInterest3.ShowGenre.PARADE.getFlag())) {
                            return R.drawable.ic_map_pin_show_parade;

                        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PointOfInterest3.ShowGenre.CHARACTER.getFlag())) {
                            return R.drawable.ic_map_pin_show_character;
                        }

                        // No genre flag matched. The show pin is the default, so a type missing
                        // from the table still gets a show pin, not the ride pin.
                        return poiTypePinResIds.get(poiType, R.drawable.ic_map_pin_show);

                    case 6:
                        // Check the dining option attributes for special map pins
                        if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, DiningDetails.Option.FINE_DINING.getFlag())) {
                            return R.drawable.ic_map_pin_dining_fine;

                        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, DiningDetails.Option.CASUAL_DINING.getFlag())) {
                            return R.drawable.ic_map_pin_dining_casual;

                        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, DiningDetails.Option.QUICK_SERVICE.getFlag())) {
                            return R.drawable.ic_map_pin_dining_quick;
                        }

                        // Dining default when none of the three service-style flags is present.
                        return poiTypePinResIds.get(poiType, R.drawable.ic_map_pin_dining);

                    case 7:
                        // Merch pin can be used without special handling
                        return poiTypePinResIds.get(poiType, R.drawable.ic_map_pin_shop);

                    case 8:
                        // STANDARD is tested before FAMILY, so a POI with both flags gets the
                        // standard restroom pin.
                        if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, Restroom.Type.STANDARD.getFlag())) {
                            return R.drawable.ic_map_pin_amenity_restroom;
                        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, Restroom.Type.FAMILY.getFlag())) {
                            return R.drawable.ic_map_pin_amenity_restroom_family;
                        }
                        return poiTypePinResIds.get(poiType, R.drawable.ic_map_pin_amenity_restroom);

                    case 9:
                        // RENTAL is tested before RIDE, so a locker with both flags shows the
                        // rental pin.
                        if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiLockers.LockerMode.RENTAL.getFlag())) {
                            return R.drawable.ic_map_pin_amenity_locker_rental;
                        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiLockers.LockerMode.RIDE.getFlag())) {
                            return R.drawable.ic_map_pin_amenity_locker_ride;
                        }
                        return poiTypePinResIds.get(poiType, R.drawable.ic_map_pin_amenity_locker_ride);

                    // Any other category uses the type table, with the ride pin as fallback and no
                    // attribute checks.
                    default:
                        return poiTypePinResIds.get(poiType, R.drawable.ic_map_pin_ride);
                }
            }
        }

        // Check the water or thrill attributes for special map pins
        if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.WATER_THRILL.getFlag())) {
            // Order decides the pin. The four specific water flags come before THRILL, and THRILL
            // comes before the plain WATER flag, so a ride with both THRILL and WATER gets the
            // ride pin.
            return R.drawable.ic_map_pin_water_thrill;

        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.WATER_RELAX.getFlag())) {
            return R.drawable.ic_map_pin_water_relax;

        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.WATER_FAMILY.getFlag())) {
            return R.drawable.ic_map_pin_water_family;

        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.WATER_KIDS.getFlag())) {
            return R.drawable.ic_map_pin_water_kids;

        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.THRILL.getFlag())) {
            return R.drawable.ic_map_pin_ride;

        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.WATER.getFlag())) {
            return R.drawable.ic_map_pin_ride_water;

        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.VIDEO_3D_4D.getFlag())) {
            return R.drawable.ic_map_pin_ride_3d;

        } else if (PointOfInterest.CREATOR.hasAttribute(poiAttributes, PoiAttributeState.RideAttribute.KID_FRIENDLY.getFlag())) {
            return R.drawable.ic_map_pin_ride_kids;
        }

        // Reached by categories 1, 2, 4, 23, 46 and 57 when no ride flag matches.
        return poiTypePinResIds.get(poiType, R.drawable.ic_map_pin_ride);
    }

    /**
     * Returns up to three start times not earlier than the current Pacific hour and minute, each
     * reformatted by DateUtils.formatTime. startTimes is sorted in place, so the caller's list
     * order changes; plain string order matches time order only for zero-padded 24-hour strings. A
     * null list gives an empty list, and times that fail to parse are logged and skipped.
     */
    public static List<String> getUpcomingStartTimes(@Nullable final List<String> startTimes, final Locale locale) {
        final ArrayList<String> upcomingShowingTimes = new ArrayList<>();
        // One formatter both writes the current time and parses each start time. Parsing with
        // "HH:mm" reads only the leading hours and minutes, so a start time written as HH:mm:ss
        // still parses, with its seconds dropped.
        final SimpleDateFormat currentShowTimeFormat = new SimpleDateFormat("HH:mm", locale);
        currentShowTimeFormat.setTimeZone(DateUtils.pacificTimeZone());
        Date nextShowingTime;
        String currentShowTime;

        if (startTimes != null) {
            Collections.sort(startTimes);
            for (String startTime : startTimes) {
                try {
                    // The current time is reformatted on each pass, so entries checked after a
                    // minute boundary are compared against the newer minute.
                    currentShowTime = currentShowTimeFormat.format(new Date());
                    nextShowingTime = currentShowTimeFormat.parse(startTime);
                    // Example at 14:05: "14:05:00" passes because "14:05" is a prefix of it and
                    // compares lower, while "14:04:59" fails. After three times are added, the
                    // rest are still parsed but never added.
                    if (canAddStartTime(currentShowTime, startTime, upcomingShowingTimes)) {
                        upcomingShowingTimes.add(DateUtils.formatTime(nextShowingTime, locale));
                    }
                } catch (ParseException e) {
                    // The trace goes to standard error as well as to Timber.
                    e.printStackTrace();
                    Timber.e(e, "Error parsing startTime");
                }
            }
        }
        return upcomingShowingTimes;
    }

    /**
     * Wraps the text in a ValueProvider and returns whatever AppConfig.resolve produces for it.
     * Every content description built below passes through here before it is set on a model or
     * view.
     */
    @NonNull
    private static String localizeDescription(final String stringToLocalize) {
        return AppConfig.resolve(new ValueProvider<String>() {
            @Override
            public String getValue() {
                return stringToLocalize;
            }
        });
    }

    /**
     * Fills the fixed badge texts from localizedStrings. bindRideCircleBadgeModel reads
     * getShowTimeOpensText back for its opens description, so a model bound in the
     * closed-with-express-time case needs its opens text set here first. The minute text set here
     * is overwritten by bindRideCircleBadgeModel whenever the wait is positive.
     */
    @NonNull
    public static WaitTimeBadgeViewModel createWaitTimeBadgeViewModel(@NonNull final LocalizedStrings localizedStrings) {
        final WaitTimeBadgeViewModel model = new WaitTimeBadgeViewModel();

        model.setRecurringText(localizedStrings.getString(WaitTimeBubbleLabel.RECURRING.getKey()));
        model.setWaitTimeMinText(localizedStrings.getString(WaitTimeBubbleLabel.MINUTE_WAIT.getKey()));
        model.setWaitTimeMinWaitVirtualLineText(localizedStrings.getString(WaitTimeBubbleLabel.MIN_WAIT_OR_VIRTUAL_LINE.getKey()));
        model.setCloseText(localizedStrings.getString(WaitTimeBubbleLabel.CLOSED.getKey()));
        model.setWaitTimeDelayedText(localizedStrings.getString(WaitTimeBubbleLabel.DELAYED.getKey()));
        model.setClosedTemporaryWeatherText(localizedStrings.getString(WaitTimeBubbleLabel.WEATHER.getKey()));
        model.setCloseCapacityText(localizedStrings.getString(WaitTimeBubbleLabel.AT_CAPACITY.getKey()));
        model.setShowTimeOpensText(localizedStrings.getString(WaitTimeBubbleLabel.OPENS.getKey()));
        model.setComingSoonText(localizedStrings.getString(WaitTimeBubbleLabel.COMING_SOON.getKey()));
        model.setStartText(localizedStrings.getString(WaitTimeBubbleLabel.START.getKey()));

        return model;
    }

    /**
     * Inclusive on both ends; null venueHours counts as outside. A missing open time becomes -1
     * and so admits every non-negative time. A missing close time becomes -1 and so rejects every
     * non-negative time. Example: open 1000 and close 2000 put 1000 and 2000 inside and 2001
     * outside; with the close time missing, 1500 is outside.
     */
    public static boolean isWithinOperatingWindow(final long time, @Nullable final VenueHours venueHours) {
        if (venueHours == null) {
            return false;
        }

        // -1 marks a missing bound so the comparison below needs no null checks.
        final long openTime = venueHours.getOpenTime() != null ? venueHours.getOpenTime().getTime() : -1,
                closeTime = venueHours.getCloseTime() != null ? venueHours.getCloseTime().getTime() : -1;

        return time >= openTime && time <= closeTime;
    }

    /**
     * Both sides are compared as text, so currentShowTime ("HH:mm") and startTime follow clock
     * order only when both are zero-padded 24-hour strings. The size check caps the result at
     * three entries.
     */
    private static boolean canAddStartTime(String currentShowTime, String startTime, ArrayList<String> upcomingShowingTimes) {
        return (currentShowTime.compareTo(startTime) <= 0) && upcomingShowingTimes.size() < 3;
    }

    /**
     * Sets the ride badge fields of model from waitTime. A positive value shows the minute layout,
     * each known WaitState code shows its own layout, and null or any other value hides the badge.
     * The content description is built alongside and set at the end, or cleared when the badge
     * ends up hidden. Only the fields of the chosen branch are written, so fields of other layouts
     * keep what an earlier bind of the same model left there.
     */
    public static void bindRideCircleBadgeModel(@NonNull final WaitTimeBadgeViewModel model, @Nullable final Boolean isVirtualLineAvailable, @NonNull final Context context,
            @Nullable final Integer waitTime, final boolean isRecurring, @Nullable final String expressStartTime, @NonNull final LocalizedStrings localizedStrings) {
        // A null availability is treated as no virtual line.
        final boolean isVirtualLine = isVirtualLineAvailable != null ? isVirtualLineAvailable : false;

        // Null returns early with the badge hidden and its description cleared, without reaching
        // the final description step.
        if (waitTime == null) {
            model.setShowCircleBadgeRootLayout(false);
            model.setCircleBadgeRootLayoutContentDescription("");
            return;
        }

        final StringBuilder contentDescriptionBuilder = new StringBuilder();

        // Positive values are read as minutes and take this branch before any WaitState code is
        // compared.
        if (waitTime > 0) {
            model.setWaitTimeMinNumText("" + waitTime);
            model.setRecurringTextVisibility(isRecurring);
            // Replaces the minute text from createWaitTimeBadgeViewModel with the recurring or
            // plain label on each bind.
            model.setWaitTimeMinText(isRecurring ? localizedStrings.getString(WaitTimeBubbleLabel.RECURRING_MINUTE_WAIT.getKey()) : localizedStrings.getString(WaitTimeBubbleLabel.MINUTE_WAIT.getKey()));
            // Exactly one of the two minute labels is shown, chosen by virtual line availability.
            model.setShowWaitTimeMinWaitText(!isVirtualLine);
            model.setShowWaitTimeMinWaitVirtualLineText(isVirtualLine);
            model.setShowWaitTimeLayout(true);
            model.setShowShowTimeLayout(false);
            model.setShowClosedLayout(false);
            model.setShowCircleBadgeRootLayout(true);

            // Example: waitTime 25 formats the minute-wait description string resource with 25.
            contentDescriptionBuilder.append(context.getString(R.string.poi_circle_badge_min_wait_formatted_content_description, waitTime));

        } else if (waitTime == PoiAttributeState.WaitState.OUT_OF_OPERATING_HOURS.getCode()
                || waitTime == PoiAttributeState.WaitState.CLOSED_INSIDE_OF_OPERATING_HOURS.getCode()) {
            // Both closed states look for an express start time. The badge then shows an opens
            // time, or is hidden when none can be read.
            final Locale locale = Locale.forLanguageTag(localizedStrings.getCurrentLocale());

            Long expressStartTimeInMillis = null;
            if (expressStartTime != null && !expressStartTime.isEmpty()) {
                // The offset in the text fixes the instant, so no zone is set on the formatter. It
                // parses with the localized strings' locale, not Locale.US.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
                try {

                    expressStartTimeInMillis = sdf.parse(expressStartTime).getTime();

                } catch (ParseException e) {
                    // A parse failure leaves expressStartTimeInMillis null, which hides the badge
                    // below.
                    Timber.e(e, "updatePoiCircleBadgeForRide: ");
                }
            }

            if (expressStartTimeInMillis != null) {
                final Date expressStartTimeDate = new Date(expressStartTimeInMillis);

                final String startsTimeText = DateUtils.formatTime(expressStartTimeDate, locale);
                final String amPmText = DateUtils.formatAmPm(expressStartTimeDate, locale);

                model.setShowTimeStartsTimeText(startsTimeText);
                model.setShowTimeAmPmText(amPmText);
                // An empty am/pm text hides its view.
                model.setShowShowTimeAmPmText(!TextUtils.isEmpty(amPmText));
                model.setShowTimeAmPmTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.badge_closed_am_pm));
                model.setShowShowTimeVirtualLineText(false);
                model.setShowShowTimeOpensText(true);
                model.setShowShowTimeStartsText(false);
                // A gray background with the opens label is used here, unlike the blue background
                // and starts label that bindShowCircleBadgeModel sets.
                model.setShowShowTimeBackgroundGray(true);
                model.setShowShowTimeBackgroundBlue(false);
                model.setShowShowTimeLayout(true);
                model.setShowWaitTimeLayout(false);
                model.setShowClosedLayout(false);
                model.setShowCircleBadgeRootLayout(true);

                // Read back from the model, so this is whatever opens text the model holds,
                // normally the one set by createWaitTimeBadgeViewModel.
                contentDescriptionBuilder.append(model.getShowTimeOpensText());
                contentDescriptionBuilder.append(" ");
                contentDescriptionBuilder.append(model.getShowTimeStartsTimeText());
                contentDescriptionBuilder.append(" ");
                contentDescriptionBuilder.append(model.getShowTimeAmPmText());

            } else {
                // Without a readable express time only the root is hidden, and the final step
                // clears the description.
                model.setShowCircleBadgeRootLayout(false);
            }

        } else if (waitTime == PoiAttributeState.WaitState.CLOSED_TEMP.getCode()) {
            // Each closed branch writes all ten closed-layout flags, not just the one shown, so
            // flags set by an earlier bind of this model are overwritten.
            model.setShowClosedText(false);
            model.setShowClosedTemporaryText(true);
            model.setShowClosedTemporaryWeatherText(false);
            model.setShowClosedWeatherText(false);
            model.setShowClosedCapacityText(false);
            model.setShowClosedUnColoredBadgeBackground(true);
            model.setShowClosedColoredBadgeBackground(false);
            model.setShowClosedComingSoonText(false);
            model.setShowClosedVirtualLineText(false);
            model.setShowClosedNoWaitText(false);
            model.setShowClosedLayout(true);
            model.setShowWaitTimeLayout(false);
            model.setShowShowTimeLayout(false);
            model.setShowCircleBadgeRootLayout(true);

            // Read from the app's string resources through context, not from localizedStrings.
            contentDescriptionBuilder.append(context.getString(R.string.poi_circle_badge_temp));

        } else if (waitTime == PoiAttributeState.WaitState.CLOSED_LONG_TERM.getCode()) {
            model.setShowClosedText(true);
            model.setShowClosedTemporaryWeatherText(false);
            model.setShowClosedWeatherText(false);
            model.setShowClosedTemporaryText(false);
            model.setShowClosedCapacityText(false);
            model.setShowClosedUnColoredBadgeBackground(true);
            model.setShowClosedColoredBadgeBackground(false);
            model.setShowClosedComingSoonText(false);
            model.setShowClosedVirtualLineText(false);
            model.setShowClosedNoWaitText(false);
            model.setShowClosedLayout(true);
            model.setShowWaitTimeLayout(false);
            model.setShowShowTimeLayout(false);
            model.setShowCircleBadgeRootLayout(true);

            contentDescriptionBuilder.append(context.getString(R.string.poi_circle_badge_closed));

        } else if (waitTime == PoiAttributeState.WaitState.CLOSED_INCLEMENT_WEATHER.getCode()) {
            model.setShowClosedText(false);
            model.setShowClosedTemporaryWeatherText(true);
            model.setShowClosedTemporaryText(false);
            // The temporary-weather and weather texts are shown together, and the description
            // joins their resource strings in that order.
            model.setShowClosedWeatherText(true);
            model.setShowClosedCapacityText(false);
            model.setShowClosedUnColoredBadgeBackground(true);
            model.setShowClosedColoredBadgeBackground(false);
            model.setShowClosedComingSoonText(false);
            model.setShowClosedVirtualLineText(false);
            model.setShowClosedNoWaitText(false);
            model.setShowClosedLayout(true);
            model.setShowWaitTimeLayout(false);
            model.setShowShowTimeLayout(false);
            model.setShowCircleBadgeRootLayout(true);

            contentDescriptionBuilder.append(context.getString(R.string.poi_circle_badge_temp_weather)).append(" ").append(context.getString(R.string.poi_circle_badge_weather));

        } else if (waitTime == PoiAttributeState.WaitState.CLOSED_FOR_CAPACITY.getCode()) {
            model.setShowClosedText(false);
            model.setShowClosedWeatherText(false);
            model.setShowClosedTemporaryText(false);
            model.setShowClosedCapacityText(true);
            model.setShowClosedTemporaryWeatherText(false);
            model.setShowClosedUnColoredBadgeBackground(true);
            model.setShowClosedColoredBadgeBackground(false);
            model.setShowClosedComingSoonText(false);
            model.setShowClosedVirtualLineText(false);
            model.setShowClosedNoWaitText(false);
            model.setShowClosedLayout(true);
            model.setShowWaitTimeLayout(false);
            model.setShowShowTimeLayout(false);
            model.setShowCircleBadgeRootLayout(true);

            // Uses the same description as a temporary closure
            contentDescriptionBuilder.append(context.getString(R.string.poi_circle_badge_temp));

        } else if (waitTime == PoiAttributeState.WaitState.NO_WAIT.getCode()) {
            // No wait, coming soon and virtual line only switch to the colored background and
            // append nothing, so their description is built from an empty builder.
            model.setShowClosedText(false);
            model.setShowClosedWeatherText(false);
            model.setShowClosedTemporaryText(false);
            model.setShowClosedCapacityText(false);
            model.setShowClosedUnColoredBadgeBackground(false);
            model.setShowClosedColoredBadgeBackground(true);
            model.setShowClosedComingSoonText(false);
            model.setShowClosedVirtualLineText(false);
            model.setShowClosedNoWaitText(true);
            model.setShowClosedTemporaryWeatherText(false);
            model.setShowClosedLayout(true);
            model.setShowWaitTimeLayout(false);
            model.setShowShowTimeLayout(false);
            model.setShowCircleBadgeRootLayout(true);

        } else if (waitTime == PoiAttributeState.WaitState.COMING_SOON.getCode()) {
            model.setShowClosedText(false);
            model.setShowClosedWeatherText(false);
            model.setShowClosedTemporaryText(false);
            model.setShowClosedCapacityText(false);
            model.setShowClosedUnColoredBadgeBackground(false);
            model.setShowClosedColoredBadgeBackground(true);
            model.setShowClosedComingSoonText(true);
            model.setShowClosedTemporaryWeatherText(false);
            model.setShowClosedVirtualLineText(false);
            model.setShowClosedNoWaitText(false);
            model.setShowClosedLayout(true);
            model.setShowWaitTimeLayout(false);
            model.setShowShowTimeLayout(false);
            model.setShowCircleBadgeRootLayout(true);

        } else if (waitTime == PoiAttributeState.WaitState.VIRTUAL_LINE_ONLY.getCode()) {
            model.setShowClosedText(false);
            model.setShowClosedWeatherText(false);
            model.setShowClosedTemporaryText(false);
            model.setShowClosedCapacityText(false);
            model.setShowClosedUnColoredBadgeBackground(false);
            model.setShowClosedColoredBadgeBackground(true);
            model.setShowClosedComingSoonText(false);
            model.setShowClosedVirtualLineText(true);
            model.setShowClosedTemporaryWeatherText(false);
            model.setShowClosedNoWaitText(false);
            model.setShowClosedLayout(true);
            model.setShowWaitTimeLayout(false);
            model.setShowShowTimeLayout(false);
            model.setShowCircleBadgeRootLayout(true);

        } else {
            // Not available or unknown state: hide the badge
            model.setShowCircleBadgeRootLayout(false);
        }

        // The description is applied only when a branch left the root visible. Hidden outcomes,
        // including an unreadable express time, get an empty description.
        if (model.isShowCircleBadgeRootLayout()) {
            model.setCircleBadgeRootLayoutContentDescription(localizeDescription(contentDescriptionBuilder.toString()));

        } else {
            model.setCircleBadgeRootLayoutContentDescription("");
        }
    }

    /**
     * Applies the same state mapping as bindRideCircleBadgeModel but writes straight into the
     * holder's views, with leftContainer as the badge root. Texts for the closed states are not
     * set here, except the capacity and opens labels. The content description therefore reads
     * whatever text those views already hold.
     */
    public static void bindRideCircleBadgeViews(
            Boolean virtualLine, Integer waitTime,
            Boolean recurring, String expressStartTime,
            ExploreViewHolder view, LocalizedStrings strings) {
        
        // Null means no virtual line.
        final boolean isVirtualLine = virtualLine != null ? virtualLine : false;
        
        // Null hides the badge and clears its description, returning before labelFive is touched.
        if (waitTime == null) {
            view.leftContainer.setVisibility(View.GONE);
            view.leftContainer.setContentDescription("");
            return;
        }

        // Hidden for every non-null waitTime, whichever branch follows.
        view.labelFive.setVisibility(View.GONE);
        final StringBuilder contentDescriptionBuilder = new StringBuilder();
        final Context context = view.leftContainer.getContext();

        if (waitTime > 0) {
            // The minute count is formatted with the current localized strings' locale, so its
            // digits follow that locale.
            view.priceView.setText(String.format(Locale.forLanguageTag(strings.getCurrentLocale()), "%d", waitTime));
            // A null recurring flag counts as false.
            recurring = recurring == null ? false : recurring;

            view.ratingView.setVisibility(recurring ? View.VISIBLE : View.GONE);
            view.distanceView.setText(recurring ? strings.getString(WaitTimeBubbleLabel.RECURRING_MINUTE_WAIT.getKey()) : strings.getString(WaitTimeBubbleLabel.MINUTE_WAIT.getKey()));
            // distanceView and hoursView swap on virtual line availability, so exactly one of them
            // is visible.
            view.distanceView.setVisibility(isVirtualLine ? View.GONE : View.VISIBLE);
            view.hoursView.setVisibility(isVirtualLine ? View.VISIBLE : View.GONE);

            // Of the three containers inside the badge, only rightContainer is shown for a
            // positive wait.
            view.rightContainer.setVisibility(View.VISIBLE);
            view.imageContainer.setVisibility(View.GONE);
            view.iconContainer.setVisibility(View.GONE);
            view.leftContainer.setVisibility(View.VISIBLE);

            contentDescriptionBuilder.append(context.getString(R.string.poi_circle_badge_min_wait_formatted_content_description, waitTime));

        } else if (waitTime == PoiAttributeState.WaitState.OUT_OF_OPERATING_HOURS.getCode()
                || waitTime == PoiAttributeState.WaitState.CLOSED_INSIDE_OF_OPERATING_HOURS.getCode()) {
            // Same express start time handling as bindRideCircleBadgeModel; a null result hides
            // the badge.
            final Locale locale = Locale.forLanguageTag(strings.getCurrentLocale());

            Long expressStartTimeInMillis = null;
            if (expressStartTime != null && !expressStartTime.isEmpty()) {
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
                try {

                    expressStartTimeInMillis = sdf.parse(expressStartTime).getTime();

                } catch (ParseException e) {
                    Timber.e(e, "updatePoiCircleBadgeForRide: ");
                }
            }

            // The hidden case is checked first here; the final step then clears the description.
            if (expressStartTimeInMillis == null) {
                view.leftContainer.setVisibility(View.GONE);
                
            } else {
                final Date expressStartTimeDate = new Date(expressStartTimeInMillis);

                final String startsTimeText = DateUtils.formatTime(expressStartTimeDate, locale);
                final String amPmText = DateUtils.formatAmPm(expressStartTimeDate, locale);

                view.labelTwo.setText(startsTimeText);
                view.labelThree.setText(amPmText);
                // An empty am/pm text hides labelThree.
                view.labelThree.setVisibility(!TextUtils.isEmpty(amPmText) ? View.VISIBLE : View.GONE);
                view.labelThree.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.badge_closed_am_pm));

                view.labelSix.setVisibility(View.GONE);
                view.labelOne.setVisibility(View.VISIBLE);
                // Unlike the model version, the opens label text is set here from strings, and the
                // description below reads it back from labelOne.
                view.labelOne.setText(strings.getString(WaitTimeBubbleLabel.OPENS.getKey()));
                view.labelFour.setVisibility(View.GONE);
                view.overlayView.setVisibility(View.VISIBLE);
                view.dividerView.setVisibility(View.GONE);

                // imageContainer is the one container shown for a time; rightContainer and
                // iconContainer are hidden.
                view.imageContainer.setVisibility(View.VISIBLE);
                view.rightContainer.setVisibility(View.GONE);
                view.iconContainer.setVisibility(View.GONE);
                view.leftContainer.setVisibility(View.VISIBLE);

                contentDescriptionBuilder.append(view.labelOne.getText());
                contentDescriptionBuilder.append(" ");
                contentDescriptionBuilder.append(view.labelTwo.getText());
                contentDescriptionBuilder.append(" ");
                contentDescriptionBuilder.append(view.labelThree.getText());
            }

        } else {
            // Each closed branch sets visibility on all five detail views and on the background,
            // foreground, footer and secondary views, then shows iconContainer alone inside
            // leftContainer.
            if (waitTime == PoiAttributeState.WaitState.CLOSED_TEMP.getCode()) {
                view.detailOne.setVisibility(View.GONE);
                view.detailThree.setVisibility(View.VISIBLE);
                view.detailTwo.setVisibility(View.GONE);
                view.detailFour.setVisibility(View.GONE);
                view.detailFive.setVisibility(View.GONE);
                view.backgroundView.setVisibility(View.VISIBLE);
                view.foregroundView.setVisibility(View.GONE);
                view.footerView.setVisibility(View.GONE);
                view.secondaryDetail.setVisibility(View.GONE);
                view.secondaryTitle.setVisibility(View.GONE);
                view.iconContainer.setVisibility(View.VISIBLE);
                view.rightContainer.setVisibility(View.GONE);
                view.imageContainer.setVisibility(View.GONE);
                view.leftContainer.setVisibility(View.VISIBLE);

                // The description is the text detailThree already holds; this method never sets
                // it.
                contentDescriptionBuilder.append(view.detailThree.getText());

            } else if (waitTime == PoiAttributeState.WaitState.CLOSED_LONG_TERM.getCode()) {
                view.detailOne.setVisibility(View.VISIBLE);
                view.detailTwo.setVisibility(View.GONE);
                view.detailFour.setVisibility(View.GONE);
                view.detailThree.setVisibility(View.GONE);
                view.detailFive.setVisibility(View.GONE);
                view.backgroundView.setVisibility(View.VISIBLE);
                view.foregroundView.setVisibility(View.GONE);
                view.footerView.setVisibility(View.GONE);
                view.secondaryDetail.setVisibility(View.GONE);
                view.secondaryTitle.setVisibility(View.GONE);
                view.iconContainer.setVisibility(View.VISIBLE);
                view.rightContainer.setVisibility(View.GONE);
                view.imageContainer.setVisibility(View.GONE);
                view.leftContainer.setVisibility(View.VISIBLE);

                contentDescriptionBuilder.append(view.detailOne.getText());
                
            } else if (waitTime == PoiAttributeState.WaitState.CLOSED_INCLEMENT_WEATHER.getCode()) {
                view.detailOne.setVisibility(View.GONE);
                view.detailThree.setVisibility(View.GONE);
                view.detailTwo.setVisibility(View.VISIBLE);
                view.detailFour.setVisibility(View.VISIBLE);
                view.detailFive.setVisibility(View.GONE);
                view.backgroundView.setVisibility(View.VISIBLE);
                view.foregroundView.setVisibility(View.GONE);
                view.footerView.setVisibility(View.GONE);
                view.secondaryDetail.setVisibility(View.GONE);
                view.secondaryTitle.setVisibility(View.GONE);
                view.iconContainer.setVisibility(View.VISIBLE);
                view.rightContainer.setVisibility(View.GONE);
                view.imageContainer.setVisibility(View.GONE);
                view.leftContainer.setVisibility(View.VISIBLE);

                // detailFour's text comes first, then detailTwo's, joined by a space.
                contentDescriptionBuilder.append(view.detailFour.getText());
                contentDescriptionBuilder.append(" ");
                contentDescriptionBuilder.append(view.detailTwo.getText());

            } else if (waitTime == PoiAttributeState.WaitState.CLOSED_FOR_CAPACITY.getCode()) {
                view.detailOne.setVisibility(View.GONE);
                view.detailTwo.setVisibility(View.GONE);
                view.detailThree.setVisibility(View.GONE);
                view.detailFour.setVisibility(View.GONE);
                view.detailFive.setVisibility(View.VISIBLE);
                // The only closed branch that sets its own detail text here.
                view.detailFive.setText(strings.getString(WaitTimeBubbleLabel.AT_CAPACITY.getKey()));
                view.backgroundView.setVisibility(View.VISIBLE);
                view.foregroundView.setVisibility(View.GONE);
                view.footerView.setVisibility(View.GONE);
                view.secondaryDetail.setVisibility(View.GONE);
                view.secondaryTitle.setVisibility(View.GONE);
                view.iconContainer.setVisibility(View.VISIBLE);
                view.rightContainer.setVisibility(View.GONE);
                view.imageContainer.setVisibility(View.GONE);
                view.leftContainer.setVisibility(View.VISIBLE);

                contentDescriptionBuilder.append(view.detailFive.getText());

            } else if (waitTime == PoiAttributeState.WaitState.NO_WAIT.getCode()) {
                view.detailOne.setVisibility(View.GONE);
                view.detailTwo.setVisibility(View.GONE);
                view.detailThree.setVisibility(View.GONE);
                view.detailFour.setVisibility(View.GONE);
                view.detailFive.setVisibility(View.GONE);
                view.backgroundView.setVisibility(View.GONE);
                // No wait, coming soon and virtual line only show the foreground instead of the
                // background and add nothing to the description. leftContainer then gets a
                // description built from an empty builder.
                view.foregroundView.setVisibility(View.VISIBLE);
                view.footerView.setVisibility(View.GONE);
                view.secondaryDetail.setVisibility(View.GONE);
                view.secondaryTitle.setVisibility(View.VISIBLE);

                view.iconContainer.setVisibility(View.VISIBLE);
                view.rightContainer.setVisibility(View.GONE);
                view.imageContainer.setVisibility(View.GONE);
                view.leftContainer.setVisibility(View.VISIBLE);
                
            } else if (waitTime == PoiAttributeState.WaitState.COMING_SOON.getCode()) {
                view.detailOne.setVisibility(View.GONE);
                view.detailTwo.setVisibility(View.GONE);
                view.detailThree.setVisibility(View.GONE);
                view.detailFour.setVisibility(View.GONE);
                view.detailFive.setVisibility(View.GONE);
                view.backgroundView.setVisibility(View.GONE);
                view.foregroundView.setVisibility(View.VISIBLE);
                view.footerView.setVisibility(View.VISIBLE);
                view.secondaryDetail.setVisibility(View.GONE);
                view.secondaryTitle.setVisibility(View.GONE);

                view.iconContainer.setVisibility(View.VISIBLE);
                view.rightContainer.setVisibility(View.GONE);
                view.imageContainer.setVisibility(View.GONE);
                view.leftContainer.setVisibility(View.VISIBLE);

            } else if (waitTime == PoiAttributeState.WaitState.VIRTUAL_LINE_ONLY.getCode()) {
                view.detailOne.setVisibility(View.GONE);
                view.detailTwo.setVisibility(View.GONE);
                view.detailThree.setVisibility(View.GONE);
                view.detailFour.setVisibility(View.GONE);
                view.detailFive.setVisibility(View.GONE);
                view.backgroundView.setVisibility(View.GONE);
                view.foregroundView.setVisibility(View.VISIBLE);
                view.footerView.setVisibility(View.GONE);
                view.secondaryDetail.setVisibility(View.VISIBLE);
                view.secondaryTitle.setVisibility(View.GONE);

                view.iconContainer.setVisibility(View.VISIBLE);
                view.rightContainer.setVisibility(View.GONE);
                view.imageContainer.setVisibility(View.GONE);
                view.leftContainer.setVisibility(View.VISIBLE);

            } else {
                // Not available or unknown state: hide the badge
                view.leftContainer.setVisibility(View.GONE);
            }
        }

        // The visibility of leftContainer decides whether the built description is applied or
        // cleared.
        if (view.leftContainer.getVisibility() == View.VISIBLE) {
            view.leftContainer.setContentDescription(localizeDescription(contentDescriptionBuilder.toString()));

        } else {
            view.leftContainer.setContentDescription("");
        }
    }

    /**
     * Shows the next start time of a show as a blue starts badge in model. The badge is hidden,
     * with an empty description, when startTime is empty, cannot be parsed, or is not later than
     * the current Pacific time. That time is compared as text in "HH:mm" against startTime as
     * given.
     */
    public static void bindShowCircleBadgeModel(@NonNull final Context context, @NonNull final WaitTimeBadgeViewModel model, final Boolean isVirtualLineAvailable, @NonNull final Integer poiType, @Nullable final String startTime, @NonNull final Locale locale) {
        SimpleDateFormat currentShowTimeFormat = new SimpleDateFormat("HH:mm", locale);
        currentShowTimeFormat.setTimeZone(DateUtils.pacificTimeZone());
        final String currentShowTime = currentShowTimeFormat.format(new Date());

        // Example at 14:05: "14:05:00" compares higher than "14:05" because the latter is its
        // prefix, so a show starting this minute is still shown. At 14:06 it is hidden, and a
        // startTime equal to "14:05" is hidden too.
        if (TextUtils.isEmpty(startTime) || currentShowTime.compareTo(startTime) >= 0) {
            model.setShowCircleBadgeRootLayout(false);
            model.setCircleBadgeRootLayoutContentDescription("");
            return;
        }

        final Date showTimeDate;
        try {
            // startTime is parsed in DateUtils.pacificTimeZone(). A parse failure hides the badge and
            // clears its description, the same as an empty or past time.
            final SimpleDateFormat showTimeFormat = new SimpleDateFormat("HH:mm:ss", locale);
            showTimeFormat.setTimeZone(DateUtils.pacificTimeZone());

            showTimeDate = showTimeFormat.parse(startTime);
        } catch (ParseException e) {
            Timber.e(e, "updatePoiCircleBadgeForShow: exception trying to parse in show time");
            model.setShowCircleBadgeRootLayout(false);
            model.setCircleBadgeRootLayoutContentDescription("");
            return;
        }

        // The time and the am/pm marker come from separate DateUtils calls and are stored
        // separately in the model.
        final String startsTimeText = DateUtils.formatTime(showTimeDate, locale);
        final String amPmText = DateUtils.formatAmPm(showTimeDate, locale);

        model.setShowTimeStartsTimeText(startsTimeText);
        model.setShowTimeAmPmText(amPmText);
        model.setShowShowTimeAmPmText(!TextUtils.isEmpty(amPmText));
        // The am/pm color differs from the closed color used by the ride badge.
        model.setShowTimeAmPmTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.show_time_badge_am_pm));
        model.setShowShowTimeVirtualLineText(false);
        // The show layout replaces the wait and closed layouts.
        model.setShowWaitTimeLayout(false);
        model.setShowClosedLayout(false);
        model.setShowShowTimeOpensText(false);
        model.setShowShowTimeStartsText(true);
        model.setShowShowTimeBackgroundGray(false);
        model.setShowShowTimeBackgroundBlue(true);
        model.setShowShowTimeLayout(true);
        model.setShowCircleBadgeRootLayout(true);

        // Virtual line text is set only for SHOW and PARADE. For other types the model keeps
        // whatever value it had.
        if (poiType == PointOfInterest.PoiType.SHOW.getId() || poiType == PointOfInterest.PoiType.PARADE.getId()) {
            model.setDisplayShowVirtualLineText(isVirtualLineAvailable != null && isVirtualLineAvailable);
        }

        // The description starts with the model's starts text, which this method does not set,
        // followed by the formatted time and the marker.
        model.setCircleBadgeRootLayoutContentDescription(localizeDescription(model.getShowTimeStartsText() + " " + startsTimeText + " " + amPmText));
    }

    /**
     * Sorts showTimeList in place, then binds the first entry that is non-null, parses with
     * dateTimeFormat in the Pacific zone, and is not earlier than now formatted with the same
     * pattern. Only that one time is shown. If none qualifies, or the list is null or empty,
     * leftContainer is hidden with an empty description.
     */
    public static void bindShowCircleBadgeViews(Boolean virtualLineAvailable, @NonNull Integer poiType,
            @Nullable List<String> showTimeList, @NonNull String dateTimeFormat,
            @NonNull ExploreViewHolder view, @NonNull Context context, @NonNull Locale locale) {
        if (showTimeList == null || showTimeList.size() == 0) {
            view.leftContainer.setVisibility(View.GONE);
            view.leftContainer.setContentDescription("");
            return;
        }
        
        // Text order matches time order only when entries are zero-padded and run from the largest
        // unit down, such as HH:mm:ss.
        Collections.sort(showTimeList);
        
        for (String startTime : showTimeList) {
            if (startTime == null) {
                continue;
            }

            // convert showTime string to date
            final SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat, locale);
            sdf.setTimeZone(DateUtils.pacificTimeZone());
            final Date showTimeDate;
            try {
                showTimeDate = sdf.parse(startTime);
            } catch (ParseException e) {
                Timber.e(e, "updatePoiCircleBadgeForShow: exception trying to parse in show time");
                continue;
            }

            final String currentShowTime = sdf.format(new Date());
            // Equal text counts as upcoming. Example with "HH:mm:ss" at 10:00:00: ["15:30:00",
            // "09:00:00"] sorts to 09:00:00 first, which is skipped, and 15:30:00 is bound.
            if (currentShowTime.compareTo(startTime) > 0) {
                continue;
            }

            final String startsTimeText = DateUtils.formatTime(showTimeDate, locale);
            final String amPmText = DateUtils.formatAmPm(showTimeDate, locale);

            view.labelTwo.setText(startsTimeText);
            view.labelThree.setText(amPmText);
            view.labelThree.setVisibility(!TextUtils.isEmpty(amPmText) ? View.VISIBLE : View.GONE);

            // For SHOW and PARADE, virtual line availability overrides the visibility just chosen
            // from amPmText. labelFive shows in place of labelThree, and labelThree shows whenever
            // there is no virtual line, even when its text is empty. For other types labelFive is
            // left as it was.
            if (poiType == PointOfInterest.PoiType.SHOW.getId() || poiType == PointOfInterest.PoiType.PARADE.getId()) {
                view.labelFive.setVisibility(virtualLineAvailable != null && virtualLineAvailable ? View.VISIBLE : View.GONE);
                view.labelThree.setVisibility(virtualLineAvailable != null && virtualLineAvailable ? View.GONE : View.VISIBLE);
            }
            view.labelThree.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.show_time_badge_am_pm));

            view.labelSix.setVisibility(View.GONE);
            view.rightContainer.setVisibility(View.GONE);
            view.iconContainer.setVisibility(View.GONE);
            view.labelOne.setVisibility(View.GONE);
            // labelFour is shown and labelOne hidden, the reverse of the opens badge in
            // bindRideCircleBadgeViews.
            view.labelFour.setVisibility(View.VISIBLE);
            view.overlayView.setVisibility(View.GONE);
            view.dividerView.setVisibility(View.VISIBLE);
            view.imageContainer.setVisibility(View.VISIBLE);
            view.leftContainer.setVisibility(View.VISIBLE);

            // Built from labelFour's current text, which this method does not set.
            String contentDesc = view.labelFour.getText() + " " + startsTimeText + " " + amPmText;
            view.leftContainer.setContentDescription(localizeDescription(contentDesc));
            // Returns after the first qualifying time, so later entries are not examined.
            return;
        }

        // Reached when every entry was null, could not be parsed, or was earlier than now.
        view.leftContainer.setVisibility(View.GONE);
        view.leftContainer.setContentDescription("");
    }
}
