package com.talbeza.orlandoresort.controller.userinterface.filter;

import com.talbeza.orlandoresort.controller.userinterface.explore.FilterBarTabOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import core.LocationFix;

/**
 * The filters and the sort order of an explore list or map: the tabs of its filter bar, the
 * choices of its advanced filter screen (venues, sub-types, options, limits) and where the guest
 * stands. Travels in an ExploreConfig (serialized). An empty list or a zero limit filters nothing.
 */
public class FilterOptions implements Serializable {

    /**
     * The filter types whose venue lists the advanced filter screen offers (rides, shows, dining,
     * shops, rentals).
     */
    public static final int FILTER_TYPE_RIDES = 2;
    public static final int FILTER_TYPE_SHOWS = 4;
    public static final int FILTER_TYPE_DINING = 6;
    public static final int FILTER_TYPE_SHOPS = 10;
    public static final int FILTER_TYPE_RENTALS = 13;

    /**
     * Sort orders: by category, distance, wait time, show time or event start.
     */
    public static final int SORT_CATEGORY = 0;
    public static final int SORT_DISTANCE = 2;
    public static final int SORT_WAIT_TIME = 3;
    public static final int SORT_SHOW_TIME = 4;
    public static final int SORT_EVENT_START = 5;

    private static final String POI_TYPE_COLUMN = "table_point_of_interest.poiTypeId";
    private static final String SUB_TYPE_COLUMN = "table_point_of_interest.subTypeFlags";

    private final List<FilterBarTabOption> filterTabOptions;
    private final int filterType;
    private int sortType = SORT_CATEGORY;
    private transient LocationFix currentLocation;
    private List<Long> rideVenueIds = new ArrayList<>();
    private List<Long> showVenueIds = new ArrayList<>();
    private List<Long> diningVenueIds = new ArrayList<>();
    private List<Long> shopVenueIds = new ArrayList<>();
    private List<Long> rentalVenueIds = new ArrayList<>();
    private List<String> rideSubTypeFlags = new ArrayList<>();
    private List<String> showSubTypeFlags = new ArrayList<>();
    private List<String> diningSubTypeFlags = new ArrayList<>();
    private List<String> shopSubTypeFlags = new ArrayList<>();
    private List<String> entertainmentSubTypeFlags = new ArrayList<>();
    private List<String> diningOptionFlags = new ArrayList<>();
    private List<String> diningExtraOptionFlags = new ArrayList<>();
    private List<String> accessibilityOptionFlags = new ArrayList<>();
    private List<String> diningPlanTypes = new ArrayList<>();
    private int riderHeightInInches;
    private int showStartsWithinMinutes;
    private int maxWaitTime;
    private int entertainmentMaxPrice;
    private int diningMaxPrice;
    private boolean land13826Selected;
    private boolean land13828Selected;
    private boolean cocaColaFreestyle;
    private boolean wheelchairRental;
    private boolean strollerRental;
    private boolean ecvRental;
    private boolean singleRiderLine;
    private boolean childSwap;
    private boolean expressPassAccepted;
    private boolean hideParentalDiscretionAdvised;
    private boolean noUnattendedChildren;
    private boolean lifeVestRequired;
    private boolean vegetarianHealthyOptions;
    private boolean characterDining;
    private boolean diningOffersOnly;
    private boolean shopOffersOnly;
    private boolean sellsExpressPass;
    private boolean packagePickup;

    /**
     * @param filterTabOptions the tabs of the filter bar, or null for none
     * @param filterType       the explore type the options belong to
     */
    public FilterOptions(List<FilterBarTabOption> filterTabOptions, int filterType) {
        this.filterTabOptions = filterTabOptions != null ? new ArrayList<>(filterTabOptions) : new ArrayList<>();
        this.filterType = filterType;
        if (filterType == 26 || filterType == 28 || filterType == 29) {
            sortType = SORT_EVENT_START;
        }
    }

    /**
     * The first tab that selects the given POI type by its type id, or null.
     */
    public static FilterBarTabOption findPoiTypeOption(List<FilterBarTabOption> options, int poiTypeId) {
        if (options != null) {
            String value = String.valueOf(poiTypeId);
            for (FilterBarTabOption option : options) {
                if (POI_TYPE_COLUMN.equals(option.getColumnName()) && contains(option.getColumnValues(), value)) {
                    return option;
                }
            }
        }
        return null;
    }

    /**
     * The tabs that select sub-types (bits of the sub-type column) of the given POI type.
     */
    public static List<FilterBarTabOption> findSubTypeOptions(List<FilterBarTabOption> options, int poiTypeId) {
        List<FilterBarTabOption> found = new ArrayList<>();
        if (options != null) {
            for (FilterBarTabOption option : options) {
                if (SUB_TYPE_COLUMN.equals(option.getColumnName()) && option.getCompareType() == poiTypeId) {
                    found.add(option);
                }
            }
        }
        return found;
    }

    private static boolean contains(String[] values, String value) {
        if (values != null) {
            for (String candidate : values) {
                if (value.equals(candidate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds a tab to the filter bar.
     */
    public void add(FilterBarTabOption option) {
        filterTabOptions.add(option);
    }

    /**
     * The sort order the queries are built with.
     */
    public int buildFilter() {
        return sortType;
    }

    public List<FilterBarTabOption> getFilterTabOptions() {
        return filterTabOptions;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * Picks the sort order (one of the SORT_ values).
     */
    public void setSelectedOption(int sortType) {
        this.sortType = sortType;
    }

    public LocationFix getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(LocationFix currentLocation) {
        this.currentLocation = currentLocation;
    }

    public List<Long> getRideVenueIds() {
        return rideVenueIds;
    }

    public List<Long> getShowVenueIds() {
        return showVenueIds;
    }

    public List<Long> getDiningVenueIds() {
        return diningVenueIds;
    }

    public List<Long> getShopVenueIds() {
        return shopVenueIds;
    }

    public List<Long> getRentalVenueIds() {
        return rentalVenueIds;
    }

    public List<String> getRideSubTypeFlags() {
        return rideSubTypeFlags;
    }

    public List<String> getShowSubTypeFlags() {
        return showSubTypeFlags;
    }

    public List<String> getDiningSubTypeFlags() {
        return diningSubTypeFlags;
    }

    public List<String> getShopSubTypeFlags() {
        return shopSubTypeFlags;
    }

    public List<String> getEntertainmentSubTypeFlags() {
        return entertainmentSubTypeFlags;
    }

    public List<String> getDiningOptionFlags() {
        return diningOptionFlags;
    }

    public List<String> getDiningExtraOptionFlags() {
        return diningExtraOptionFlags;
    }

    public List<String> getAccessibilityOptionFlags() {
        return accessibilityOptionFlags;
    }

    public List<String> getDiningPlanTypes() {
        return diningPlanTypes;
    }

    public void setDiningPlanTypes(List<String> diningPlanTypes) {
        this.diningPlanTypes = diningPlanTypes != null ? diningPlanTypes : new ArrayList<>();
    }

    public int getRiderHeightInInches() {
        return riderHeightInInches;
    }

    public int getShowStartsWithinMinutes() {
        return showStartsWithinMinutes;
    }

    public int getMaxWaitTime() {
        return maxWaitTime;
    }

    public int getEntertainmentMaxPrice() {
        return entertainmentMaxPrice;
    }

    public int getDiningMaxPrice() {
        return diningMaxPrice;
    }

    public boolean isLand13826Selected() {
        return land13826Selected;
    }

    public boolean isLand13828Selected() {
        return land13828Selected;
    }

    public boolean isCocaColaFreestyle() {
        return cocaColaFreestyle;
    }

    public void setCokeFreestyleFilter(boolean cocaColaFreestyle) {
        this.cocaColaFreestyle = cocaColaFreestyle;
    }

    public boolean isWheelchairRental() {
        return wheelchairRental;
    }

    public boolean isStrollerRental() {
        return strollerRental;
    }

    public boolean isEcvRental() {
        return ecvRental;
    }

    public boolean isSingleRiderLine() {
        return singleRiderLine;
    }

    public boolean isChildSwap() {
        return childSwap;
    }

    public boolean isExpressPassAccepted() {
        return expressPassAccepted;
    }

    public boolean isHideParentalDiscretionAdvised() {
        return hideParentalDiscretionAdvised;
    }

    public boolean isNoUnattendedChildren() {
        return noUnattendedChildren;
    }

    public boolean isLifeVestRequired() {
        return lifeVestRequired;
    }

    public boolean isVegetarianHealthyOptions() {
        return vegetarianHealthyOptions;
    }

    public boolean isCharacterDining() {
        return characterDining;
    }

    public boolean isDiningOffersOnly() {
        return diningOffersOnly;
    }

    public boolean isShopOffersOnly() {
        return shopOffersOnly;
    }

    public boolean isSellsExpressPass() {
        return sellsExpressPass;
    }

    public boolean hasPackagePickup() {
        return packagePickup;
    }

}
