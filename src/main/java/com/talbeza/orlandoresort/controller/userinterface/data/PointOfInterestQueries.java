package com.talbeza.orlandoresort.controller.userinterface.data;

import android.annotation.SuppressLint;

import com.talbeza.orlandoresort.controller.userinterface.explore.FilterBarTabOption;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.pointofinterest.DiningDetails;
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.Rental;
import com.solranex.coredatalayer.model.pointofinterest.Shop;

import core.LocationFix;
import timber.log.Timber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Dynamically builds SQL queries based on activated filters or params.
 * <p>
 * Importantly, anyone adding a Filter of any kind to the App must be sure to update this class
 * with the proper query criteria.
 */
public class PointOfInterestQueries {

    /**
     * Returns a database query which the core data layer can run to return POIs based on
     * user defined filters/sort types.
     *
     * @param filterOptions         the user defined filters
     * @param isRestroomActive      is the restroom filter active
     * @param venueIds              ids of the venues to use in the query
     * @param isEventSeriesOnly     if true forces results to be event series only, otherwise return only non-event results
     * @param coreDataLayerInstance the instance of the <code>CoreDataLayer</code>
     * @return the query
     */
    public static androidx.sqlite.db.SimpleSQLiteQuery getVenueFilterQuery(FilterOptions filterOptions, boolean isRestroomActive,
                                                                long[] venueIds, boolean isEventSeriesOnly, CoreDataLayer coreDataLayerInstance) {

        androidx.sqlite.db.SimpleSQLiteQuery supportQuery;

        List<FilterBarTabOption> filterBarTabOptions = filterOptions.getFilterTabOptions();
        List<Object> queryArgs = new ArrayList<>();


        // Build the WHERE clause.
        StringBuilder whereString = new StringBuilder();

        // get active filters
        List<FilterBarTabOption> currentFilters = new ArrayList<>();
        for (FilterBarTabOption filterOption : filterBarTabOptions) {
            if (filterOption.isChecked()) {
                currentFilters.add(filterOption);
            }
        }

        // build WHERE clause

        whereString.append("(");

        // append venueId param.
        int count = 0;
        whereString.append("table_point_of_interest.venueId");
        // SQLite accepts an empty list, and "NOT IN ()" is always true. An empty venueIds
        // therefore places no venue restriction, the opposite of how an empty id list behaves
        // elsewhere in this class.
        if (venueIds.length < 1) {
            whereString.append(" NOT IN ()");
        } else {
            whereString.append(" IN (");
            for (long venueId : venueIds) {
                if (count > 0) {
                    whereString.append(", ");
                }
                whereString.append("?");
                queryArgs.add(String.valueOf(venueId));
                count++;
            }
            whereString.append(")");
        }

        // when no filter is active and isRestroomActive is false, the empty "IN ()" filter is
        // added so the query returns no results
        boolean isFilterActive = currentFilters.size() > 0 || isRestroomActive;
        // This makes the base group false. The category groups are all joined to it with AND, so
        // the whole result is empty.
        if (!isFilterActive) {
            whereString.append(" AND ");
            whereString.append("table_point_of_interest.poiTypeId")
                    .append(" IN ()");
        }

        // append eventSeriesOnly param.
        whereString.append(" AND ").append("table_point_of_interest.eventSeriesOnly")
                .append(" = ?");
        // The flag is bound as the text "1" or "0", so event-series and non-event results never
        // mix.
        queryArgs.add((isEventSeriesOnly ? "1" : "0"));
        whereString.append(")");

        applyCategoryFilters(whereString, filterOptions, isRestroomActive, queryArgs);

        // Set order by clause
        String orderBy = buildSortOrder(filterOptions, queryArgs);

        Double distanceFromLatitude = null;
        Double distanceFromLongitude = null;
        if (filterOptions.getCurrentLocation() != null) {
            distanceFromLatitude = filterOptions.getCurrentLocation().getLatitude();
            distanceFromLongitude = filterOptions.getCurrentLocation().getLongitude();
        }

        // queryArgs now holds the WHERE arguments followed by the ORDER BY arguments, each in the
        // order its placeholders were written.
        supportQuery = coreDataLayerInstance.buildLocationQuery(distanceFromLatitude,
                distanceFromLongitude,
                filterOptions.getSortType(),
                whereString.toString(),
                orderBy,
                queryArgs);

        return supportQuery;
    }

    /**
     * Returns a dynamically generated query based on filter options, poiTypeId filter, and a currently active filter tab.
     *
     * @param filterOptions           the object with all the user defined filter data.
     * @param isExpressPassShopped    if true, only POIs which sell express passes are returned.
     * @param coreDataLayerInstance   the instance of <code>CoreDataLayer</code>.
     * @param isCocaColaFreestyleOnly if true, the Super Nintendo World land POI is included as well.
     * @param poiTypeIds              the current poiTypeId filter((category).
     * @return the dynamically generated query.
     */
    public static androidx.sqlite.db.SimpleSQLiteQuery getPoiTypeQuery(FilterOptions filterOptions, boolean isExpressPassShopped,
                                                        CoreDataLayer coreDataLayerInstance, boolean isCocaColaFreestyleOnly, long ... poiTypeIds) {

        List<Object> queryArgs = new ArrayList<>();

        List<FilterBarTabOption> currentFilters = filterOptions.getFilterTabOptions();

        StringBuilder whereClause = new StringBuilder();

        whereClause.append("table_point_of_interest.poiTypeId")
                .append(" IN (");
        // append poiTypeIds
        for (int i = 0; i < poiTypeIds.length; i++) {
            long poiTypeId = poiTypeIds[i];
            if (i > 0) {
                whereClause.append(", ");
            }
            whereClause.append("?");
            queryArgs.add(String.valueOf(poiTypeId));
        }
        whereClause.append(")");

        // Excludes POIs whose latitude or longitude equals zero.
        whereClause.append(" AND ").append("table_point_of_interest.latitude")
                .append(" != '0'")
                .append(" AND ")
                .append("table_point_of_interest.longitude")
                .append(" != '0'");

        List<FilterBarTabOption> activeFilters = new ArrayList<>();
        // Filter bar has filters.
        if (currentFilters != null && currentFilters.size() > 0) {

            // find active filter(s).
            for (FilterBarTabOption filter : currentFilters) {
                if (filter.isChecked()) {
                    activeFilters.add(filter);
                }
            }

            // filter is active.
            if (activeFilters.size() > 0) {

                whereClause.append(" AND (");

                // at least one filter is active.
                for (int i = 0; i < activeFilters.size(); i++) {

                    FilterBarTabOption filter = activeFilters.get(i);
                    String columnName = filter.getColumnName();
                    String[] values = filter.getColumnValues();

                    for (int j = 0; j < values.length; j++) {
                        String value = values[j];
                        if (i > 0 || j > 0) {
                            whereClause.append(" OR ");
                        }
                        // SQLite binds & tighter than > and =, so this reads "(col & ?) > 0": the
                        // row shares at least one bit with the value. Example: flags 12 with value
                        // "4" passes (4 > 0); with value "2" it fails (0). Values of all active
                        // tabs are ORed.
                        whereClause.append(columnName)
                                .append(" & ")
                                .append("?")
                                .append(" > 0");
                        queryArgs.add(value);
                    }
                }
                whereClause.append(")");
            } else {
                // No filter tab is active, so the query returns no results.
                whereClause = new StringBuilder();
                whereClause.append("table_point_of_interest.poiTypeId")
                        .append(" IN ()");

                queryArgs = new ArrayList<>();
            }
        }

        if (isExpressPassShopped) {
            // Filter by Express Pass subTypeFlags
            whereClause.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags");
            whereClause.append(" & ").append("? > 0)");
            queryArgs.add(String.valueOf(Shop.ShopAttribute.SELLS_EXPRESS_PASS.getValue()));
        }

        // Add coca cola freestyle filter
        if (filterOptions.isCocaColaFreestyle()) {
            whereClause.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags")
                    .append(" & ")
                    .append("?")
                    .append(" > 0)");
            queryArgs.add(String.valueOf(DiningDetails.DiningAttribute.COCA_COLA_FREESTYLE.getValue()));
        }

        // Add the advanced filters
        applyCommonFilters(filterOptions, whereClause, queryArgs);

        // The alternative uses literals, not placeholders, so no argument is added and parameter
        // order is unchanged. AND binds tighter than OR, so this row is returned even when it
        // fails the poiTypeId list, the coordinate check, the tab condition or any advanced filter
        // appended above.
        if (isCocaColaFreestyleOnly) {
            // Also include the Super Nintendo World land POI.
            whereClause.append(" OR (")
                    .append("table_point_of_interest.poiTypeId")
                    .append(" = ")
                    .append(PointOfInterest.PoiType.LANDS.getId())
                    .append(" AND table_point_of_interest.contentId is \"")
                    .append("com.ush.park.amenities.land.super_nintendo_world")
                    .append("\")");
        }

        String orderBy = buildCustomSortOrder(filterOptions, "table_point_of_interest.subTypeFlags", filterOptions.getCurrentLocation(), queryArgs);

        Double distanceFromLatitude = null;
        Double distanceFromLongitude = null;
        if (filterOptions.getCurrentLocation() != null) {
            distanceFromLatitude = filterOptions.getCurrentLocation().getLatitude();
            distanceFromLongitude = filterOptions.getCurrentLocation().getLongitude();
        }

        return coreDataLayerInstance.buildLocationQuery(distanceFromLatitude,
                distanceFromLongitude,
                filterOptions.getSortType(),
                whereClause.toString(),
                orderBy,
                queryArgs);
    }


    /**
     * Returns a dynamically generated query based on filter options, poiTypeId filter, and a currently active filter tab.
     *
     * @param filterOptions           the object with all the user defined filter data.
     * @param isExpressPassShopped    if true, only POIs which sell express passes are returned.
     * @param coreDataLayerInstance   the instance of <code>CoreDataLayer</code>.
     * @param poiTypeIds              the current poiTypeId filter((category).
     * @return the dynamically generated query.
     */
    public static androidx.sqlite.db.SimpleSQLiteQuery getPoiTypeQueryNoEvents(FilterOptions filterOptions,
                                                                boolean isExpressPassShopped,
                                                                CoreDataLayer coreDataLayerInstance,
                                                                long ... poiTypeIds) {

        // Same query as getPoiTypeQuery, without the land alternative.
        return getPoiTypeQuery(filterOptions, isExpressPassShopped, coreDataLayerInstance, false, poiTypeIds);

    }

    /**
     * Build a sort order which can be passed to <code>coreDataLayer.buildLocationQuery</code> as a param.
     *
     * @param filterOptions     the user defined filter settings.
     * @param customBooleanJoin the column the filter tab values are matched against with a bitwise AND.
     * @param currentLocation   the current location, used for the distance sort.
     * @param queryArgs         list used to store our raw query string parameters.
     * @return the sort order string.
     */
    @SuppressLint("SwitchIntDef")
    private static String buildCustomSortOrder(FilterOptions filterOptions, String customBooleanJoin, LocationFix currentLocation, List<Object> queryArgs) {

        StringBuilder sortOrder = new StringBuilder();
        // Null options or a null column give a name-only order and add no arguments.
        if (filterOptions == null || customBooleanJoin == null) {
            return sortOrder.append("\n").append("table_point_of_interest.displayName").append(" COLLATE NOCASE ASC").toString();
        }

        List<FilterBarTabOption> filterOptionTabs = filterOptions.getFilterTabOptions();
        int sortType = filterOptions.getSortType();

        // Every case ends with ", " so the name order appended after the switch always acts as the
        // final tiebreak.
        switch (sortType) {
            case 2: // distance
                if (currentLocation != null) {
                    sortOrder.append("\n")
                            .append("pseudo_distance_approx_squared_in_meters")
                            .append(" ASC, ");
                    break;
                }
                // without a location, fall through to the wait time sort

            case 3: // wait time
                // Wait-time rank. Each "WHEN ... THEN ?" pair takes two arguments, the compared
                // value then the rank, added right after its fragment. NO_WAIT ranks 0. Any
                // waitTime of 1 or more ranks as its own value. The listed states rank 1000 to
                // 1005, and anything else ranks 1006. Example: waits 5 and 45 and a temporary
                // closure sort 5, 45, 1001. Waits of 1000 or more would mix with the state ranks.
                // WHEN branches are tried in order, so a state whose value is 1 or more is ranked
                // by the waitTime branch before its own branch is reached.
                sortOrder
                        .append("\n")
                        .append("CASE ")
                        .append("\n WHEN (")
                            .append("table_point_of_interest.waitTime")
                            .append(" = ")
                            .append("?")
                                .append(")")
                                .append(" THEN ?");
                queryArgs.add(String.valueOf(PoiAttributeState.WaitState.NO_WAIT.getValue()));
                queryArgs.add("0");
                sortOrder
                        .append("\n WHEN (")
                            .append("table_point_of_interest.waitTime")
                            .append(" >= ")
                            .append("?")
                                .append(")")
                                .append(" THEN ")
                                .append("table_point_of_interest.waitTime");
                // This is the only WHEN with a single placeholder, because its THEN returns the
                // column itself; only the threshold is bound.
                queryArgs.add("1");
                sortOrder
                        .append("\n WHEN (")
                            .append("table_point_of_interest.waitTime")
                            .append(" = ")
                            .append("?")
                                .append(")")
                                .append(" THEN ?");
                queryArgs.add(String.valueOf(PoiAttributeState.WaitState.CLOSED_INCLEMENT_WEATHER.getValue()));
                queryArgs.add(String.valueOf(1000));
                sortOrder
                        .append("\n WHEN (")
                            .append("table_point_of_interest.waitTime")
                            .append(" = ")
                            .append("?")
                                .append(")")
                                .append(" THEN ?");
                queryArgs.add(String.valueOf(PoiAttributeState.WaitState.CLOSED_TEMP.getValue()));
                queryArgs.add(String.valueOf(1001));
                sortOrder
                        .append("\n WHEN (")
                            .append("table_point_of_interest.waitTime")
                            .append(" = ")
                            .append("?")
                        .append(")")
                        .append(" THEN ?");
                queryArgs.add(String.valueOf(PoiAttributeState.WaitState.OUT_OF_OPERATING_HOURS.getValue()));
                queryArgs.add(String.valueOf(1002));
                sortOrder
                        .append("\n WHEN (")
                            .append("table_point_of_interest.waitTime")
                            .append(" = ")
                            .append("?")
                        .append(")")
                        .append(" THEN ?");
                queryArgs.add(String.valueOf(PoiAttributeState.WaitState.CLOSED_LONG_TERM.getValue()));
                queryArgs.add(String.valueOf(1003));
                sortOrder
                        .append("\n WHEN (")
                        .append("table_point_of_interest.waitTime")
                        .append(" = ")
                        .append("?")
                        .append(")")
                        .append(" THEN ?");
                // A plain 0 that no earlier branch caught ranks 1004.
                queryArgs.add("0");
                queryArgs.add(String.valueOf(1004));
                sortOrder
                        .append("\n WHEN (")
                        .append("table_point_of_interest.waitTime")
                        .append(" = ")
                        .append("?")
                        .append(")")
                        .append(" THEN ?");
                queryArgs.add(String.valueOf(PoiAttributeState.WaitState.NOT_AVAILABLE.getValue()));
                queryArgs.add(String.valueOf(1005));
                sortOrder
                        .append("\n ELSE ? END ASC, ");
                queryArgs.add(String.valueOf(1006));
                break;

            case 4: // show time
                sortOrder
                        .append("\n IFNULL(")
                        .append("table_show_times.showTime")
                        .append(", ?) ASC,");
                // IFNULL substitutes "99:99:99", which sorts after any zero-padded HH:mm:ss value,
                // so POIs without a show time come last.
                queryArgs.add("99:99:99");
                break;

            case 5: // event start date
                // "IS NULL" yields 0 or 1, so rows with a start date come first and rows without
                // one come last. The dates themselves are not ordered; the name breaks ties.
                sortOrder
                        .append("\n")
                        .append("table_event_times.startDate")
                        .append(" IS NULL ASC, ");
                break;

            case 0: // category

                if (filterOptionTabs != null && filterOptionTabs.size() > 0) {
                    // Searched CASE: each tab value is tested with a bitwise AND against
                    // customBooleanJoin, and the rank is the tab's position in the list. Every tab
                    // counts, active or not. The first matching WHEN wins, and rows that match no
                    // tab rank as the tab count. Example: tabs A{"4","8"} and B{"16"}; flags 24
                    // rank 0 (A matches through 8 before B is tried), flags 16 rank 1, flags 1
                    // rank 2.
                    sortOrder.append("CASE ");

                    for (int i = 0;  i < filterOptionTabs.size(); i++) {
                        FilterBarTabOption poiTypeFilter = filterOptionTabs.get(i);

                        String[] poiTypeIds = poiTypeFilter.getColumnValues();
                        for (int j = 0; j < poiTypeIds.length; j++) {
                            String poiTypeId = poiTypeIds[j];

                            sortOrder
                                    .append("\n WHEN (")
                                    .append(customBooleanJoin)
                                    .append(" & ")
                                    .append("?")
                                    .append(" > 0) THEN ?");
                            queryArgs.add(poiTypeId);
                            queryArgs.add(String.valueOf(i));

                        }
                    }
                    sortOrder.append("\n ELSE ? END, ");
                    queryArgs.add(String.valueOf(filterOptionTabs.size()));
                }

                break;

            default:
                break;
        }

        sortOrder.append("\n")
                .append("table_point_of_interest.displayName")
                .append(" COLLATE NOCASE ASC");

        return sortOrder.toString();
    }

    /**
     * Returns a query for all POIs marked as favorite.
     *
     * @return supportQuery
     */
    public static androidx.sqlite.db.SimpleSQLiteQuery getFavoritesQuery(LocationFix currentLocation,
                                                              CoreDataLayer coreDataLayerInstance) {

        List<Object> queryArgs = new ArrayList<>();
        androidx.sqlite.db.SimpleSQLiteQuery supportQuery;

        StringBuilder whereClause = new StringBuilder();

        LocationFix userLocation = null;
        if (currentLocation != null) {
            userLocation = new LocationFix(currentLocation);
        }

        // Any value other than "0" counts as a favorite.
        whereClause.append("table_point_of_interest.isFavorite")
                .append(" != ")
                .append("?");
        queryArgs.add("0");

        String sortOrder = buildCategorySortOrder(userLocation, queryArgs);

        Double distanceFromLatitude = null;
        Double distanceFromLongitude = null;
        if (userLocation != null) {
            distanceFromLatitude = userLocation.getLatitude();
            distanceFromLongitude = userLocation.getLongitude();
        }

        supportQuery = coreDataLayerInstance.buildLocationQuery(distanceFromLatitude,
                distanceFromLongitude,
                -1,
                whereClause.toString(),
                sortOrder,
                queryArgs);

        return supportQuery;
    }

    /**
     * Build and return an SQL query which gets all the POIs contained in the list of POI ids.
     *
     * @param poiIds                the ids of the POIs to query
     * @param currentLocation       the current location, may be null
     * @param coreDataLayerInstance the instance of <code>CoreDataLayer</code>
     * @return the query
     */
    public static androidx.sqlite.db.SimpleSQLiteQuery getPoisByIdsQuery(List<Long> poiIds, LocationFix currentLocation, CoreDataLayer coreDataLayerInstance) {

        LocationFix userLocation = null;
        if (currentLocation != null) {
            userLocation = new LocationFix(currentLocation);
        }

        List<Object> queryArgs = new ArrayList<>();
        androidx.sqlite.db.SimpleSQLiteQuery supportQuery;

        Double distanceFromLatitude = null;
        Double distanceFromLongitude = null;
        // Distance uses currentLocation while the sort uses userLocation. Both are null or both
        // are set, so the distance column and its ORDER BY stay in step.
        if (currentLocation != null) {
            distanceFromLatitude = currentLocation.getLatitude();
            distanceFromLongitude = currentLocation.getLongitude();
        }

        StringBuilder whereClause = new StringBuilder();

        // Add for column poi id.
        whereClause.append("table_point_of_interest.id")
                .append(" IN (");

        // A null or empty poiIds leaves "IN ()", which matches no row.
        if (poiIds != null) {
            for (int i = 0; i < poiIds.size(); i++) {
                long poiId = poiIds.get(i);
                if (i > 0) {
                    whereClause.append(", ");
                }
                whereClause.append("?");
                queryArgs.add(String.valueOf(poiId));
            }
        }

        whereClause.append(")");

        String sortOrder = buildCategorySortOrder(userLocation, queryArgs);

        supportQuery = coreDataLayerInstance.buildLocationQuery(distanceFromLatitude,
                distanceFromLongitude,
                -1,
                whereClause.toString(),
                sortOrder,
                queryArgs);

        return supportQuery;
    }

    /**
     * Returns a dynamically generated query based on filter options, poiTypeId filter, and a currently active filter tab.
     *
     * @param filterOptions         the object with all the user defined filter data.
     * @param coreDataLayerInstance the instance of <code>CoreDataLayer</code>.
     * @param poiTypeIds            the current poiTypeId filter((category).
     * @return the dynamically generated query.
     */
    public static androidx.sqlite.db.SimpleSQLiteQuery getPoiTypeFilteredQuery(FilterOptions filterOptions, boolean isExpressPassShopped, CoreDataLayer coreDataLayerInstance, long ... poiTypeIds) {

        List<FilterBarTabOption> currentFilters = filterOptions.getFilterTabOptions();
        List<Object> queryArgs = new ArrayList<>();

        // Add the poiTypeId to the where query.
        StringBuilder whereClause = new StringBuilder();
        whereClause.append("table_point_of_interest.poiTypeId")
                .append(" IN (");

        // Add the poiTypeIds that were passed into the method.
        for (int i = 0; i < poiTypeIds.length; i++) {
            long poiTypeId = poiTypeIds[i];
            if (i > 0) {
                whereClause.append(", ");
            }
            whereClause.append("?");
            queryArgs.add(String.valueOf(poiTypeId));
        }
        whereClause.append(")");

        List<FilterBarTabOption> activeFilters = new ArrayList<>();

        // Filter Bar has filters.
        if (currentFilters != null && currentFilters.size() > 0) {

            // The column name kept is that of the last tab in the list, whether active or not. All
            // tabs are expected to filter the same column, since one IN list is built against it.
            String columnName = "";

            // Capture the active filters.
            for (FilterBarTabOption filter : currentFilters) {
                if (filter.isChecked()) {
                    activeFilters.add(filter);
                }
                columnName = filter.getColumnName();
            }

            // Filter is active.
            if (activeFilters.size() > 0) {

                whereClause.append(" AND ");
                whereClause.append(columnName)
                        .append(" IN (");

                // There is at least one filter -> build sql query.
                for (int i = 0; i < activeFilters.size(); i++) {

                    // Get filter option.
                    FilterBarTabOption filter = activeFilters.get(i);

                    // Get the column values.
                    String[] columnTypes = filter.getColumnValues();

                    // Iterate through the array values.
                    for (int j = 0; j < columnTypes.length; j++) {

                        String filterValue = columnTypes[j];

                        // Add commas for multiple values.
                        if (i > 0 || j > 0) {
                            whereClause.append(", ");
                        }

                        whereClause.append("?");
                        queryArgs.add(String.valueOf(filterValue));
                    }
                }
                whereClause.append(")");
            } else {
                // No filter tab is active, so the query returns no results.
                whereClause = new StringBuilder();
                whereClause.append("table_point_of_interest.poiTypeId")
                        .append(" IN ()");

                // The poiTypeId arguments are dropped along with their placeholders. Conditions
                // appended later still join "IN ()" with AND, so no row matches.
                queryArgs.clear();
            }
        }

        if (isExpressPassShopped) {
            // Filter by Express Pass subTypeFlags
            whereClause.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags");
            whereClause.append(" & ").append("? > 0)");
            queryArgs.add(String.valueOf(Shop.ShopAttribute.SELLS_EXPRESS_PASS.getValue()));
        }
        // Add the common filters
        applyCommonFilters(filterOptions, whereClause, queryArgs);

        String sortOrder = buildSortOrder(filterOptions, queryArgs);

        Double distanceFromLatitude = null;
        Double distanceFromLongitude = null;
        if (filterOptions.getCurrentLocation() != null) {
            distanceFromLatitude = filterOptions.getCurrentLocation().getLatitude();
            distanceFromLongitude = filterOptions.getCurrentLocation().getLongitude();
        }

        return coreDataLayerInstance.buildLocationQuery(distanceFromLatitude,
                distanceFromLongitude,
                filterOptions.getSortType(),
                whereClause.toString(),
                sortOrder,
                queryArgs);
    }

    /**
     * Unlike the buildLocationQuery callers, this one writes the WHERE and ORDER BY keywords into
     * the strings itself. An empty poiTypeIds gives "IN ()" and no rows.
     */
    public static androidx.sqlite.db.SimpleSQLiteQuery getVenuePoiTypesQuery(long venueId,
                                                              CoreDataLayer coreDataLayerInstance,
                                                              long... poiTypeIds) {

        List<Object> queryArgs = new ArrayList<>();

        // the WHERE clause
        StringBuilder queryArgsBuilder = new StringBuilder("WHERE ");

        // append venueId param.
        queryArgsBuilder.append("table_point_of_interest.venueId");
        queryArgsBuilder.append(" IN (?)");
        queryArgs.add(String.valueOf(venueId));

        queryArgsBuilder.append(" AND ");

        queryArgsBuilder.append("table_point_of_interest.poiTypeId");
        queryArgsBuilder.append(" IN (");
        // append poiTypeIds param.
        for (int i = 0; i < poiTypeIds.length; i++) {
            long poiTypeId = poiTypeIds[i];
            if (i > 0) {
                queryArgsBuilder.append(", ");
            }
            queryArgsBuilder.append("?");
            queryArgs.add(String.valueOf(poiTypeId));
        }

        queryArgsBuilder.append(")");

        // the ORDER BY clause
        StringBuilder orderByQuery = new StringBuilder("ORDER BY ");
        // With null filter options, buildSortOrder returns the name order only and adds no
        // arguments.
        orderByQuery.append(buildSortOrder(null, queryArgs));

        return coreDataLayerInstance.buildWhereQuery(queryArgsBuilder.toString(), orderByQuery.toString(), queryArgs);
    }

    /**
     * Return the filtered venue query.  This query is built by the core data layer CoreDataLayer.buildLocationQuery method.
     *
     * @param filterOptions         the object with all the user defined filter data
     * @param isExpressPassShopped  store if any express pass shop exists in the selected venue
     * @param venueId               The venueId we want to get POI within
     * @param isEventSeriesOnly     if true forces results to be event series only, otherwise return only non-event results
     * @param coreDataLayerInstance An instance of the CoreDataLayer
     * @return The query which will be used to return POI
     */
    public static androidx.sqlite.db.SimpleSQLiteQuery getVenueQuery(FilterOptions filterOptions, boolean isExpressPassShopped,
                                                          long venueId, boolean isEventSeriesOnly, CoreDataLayer coreDataLayerInstance) {

        return getVenueQueryWithLands(filterOptions, isExpressPassShopped, venueId, isEventSeriesOnly, coreDataLayerInstance, false);
    }

    public static androidx.sqlite.db.SimpleSQLiteQuery getVenueQueryWithLands(FilterOptions filterOptions, boolean isExpressPassShopped,
                                                                   long venueId, boolean isEventSeriesOnly, CoreDataLayer coreDataLayerInstance,
                                                                   boolean isCocaColaFreestyle) {

        androidx.sqlite.db.SimpleSQLiteQuery supportQuery;

        List<FilterBarTabOption> filterBarTabOptions = filterOptions.getFilterTabOptions();
        List<Object> queryArgs = new ArrayList<>();


        // Build the WHERE clause.
        StringBuilder whereString = new StringBuilder();

        // get active filters
        List<FilterBarTabOption> currentFilters = new ArrayList<>();
        for (FilterBarTabOption filterOption : filterBarTabOptions) {
            if (filterOption.isChecked()) {
                currentFilters.add(filterOption);
            }
        }

        // build WHERE clause

        whereString.append("(");

        // append venueId param.
        whereString.append("table_point_of_interest.venueId")
                .append(" IN (?)");
        queryArgs.add(String.valueOf(venueId));

        // when no filter is active and isExpressPassShopped is false, the empty "IN ()" filter is
        // added so the query returns no results
        boolean isFilterActive = currentFilters.size() > 0 || isExpressPassShopped;
        // Makes the base group false. The category groups are all joined to it with AND, so
        // the whole result is empty.
        if (!isFilterActive) {
            whereString.append(" AND ");
            whereString.append("table_point_of_interest.poiTypeId")
                    .append(" IN ()");
        }

        // append eventSeriesOnly param.
        whereString.append(" AND ").append("table_point_of_interest.eventSeriesOnly")
                .append(" = ?");
        queryArgs.add((isEventSeriesOnly ? "1" : "0"));
        whereString.append(")");

        applyCategoryFiltersForVenue(whereString, filterOptions, isExpressPassShopped, venueId, queryArgs);

        // Set order by clause
        String orderBy = buildSortOrder(filterOptions, queryArgs);

        Double distanceFromLatitude = null;
        Double distanceFromLongitude = null;
        if (filterOptions.getCurrentLocation() != null) {
            distanceFromLatitude = filterOptions.getCurrentLocation().getLatitude();
            distanceFromLongitude = filterOptions.getCurrentLocation().getLongitude();
        }

        // The appended alternative uses literal values rather than placeholders, so it can be
        // added after buildSortOrder has pushed its arguments without shifting any bound
        // parameter. AND binds tighter than OR, so this alternative stands alone: the matching
        // land row of this venue is returned whatever the event-series flag, tabs or category
        // groups say.
        if (isCocaColaFreestyle) {
            // Also include the Super Nintendo World land POI of this venue.
            whereString.append(" OR (")
                    .append("table_point_of_interest.venueId")
                    .append(" = ")
                    .append(venueId)
                    .append(" AND ")
                    .append("table_point_of_interest.poiTypeId")
                    .append(" = ")
                    .append(PointOfInterest.PoiType.LANDS.getId())
                    .append(" AND table_point_of_interest.contentId is \"")
                    .append("com.ush.park.amenities.land.super_nintendo_world")
                    .append("\")");
        }

        supportQuery = coreDataLayerInstance.buildLocationQuery(distanceFromLatitude,
                distanceFromLongitude,
                filterOptions.getSortType(),
                whereString.toString(),
                orderBy,
                queryArgs);

        return supportQuery;
    }

    /**
     * Build the secondary sort order used in filters
     *
     * @param filterOptions the object with all the user defined filter data
     * @param queryArgs     list used to store our raw query string parameters
     * @return the sort order string
     */
    @SuppressLint("SwitchIntDef")
    private static String buildSortOrder(FilterOptions filterOptions, List<Object> queryArgs) {

        StringBuilder sortOrder = new StringBuilder();

        if (filterOptions != null) {

                List<FilterBarTabOption> filterOptionTabs = filterOptions.getFilterTabOptions();
                int sortType = filterOptions.getSortType();

                switch (sortType) {
                    case 2: // distance
                        sortOrder
                                .append("\n")
                                .append("pseudo_distance_approx_squared_in_meters")
                                .append(" ASC, ");
                        break;
                    // Same ranking as the wait-time CASE in buildCustomSortOrder. Each fragment
                    // and its arguments must stay in matching order here too.
                    case 3: // wait time
                        sortOrder
                                .append("\n")
                                .append("CASE ")
                                .append("\n WHEN (")
                                .append("table_point_of_interest.waitTime")
                                .append(" = ?)")
                                .append(" THEN ?");
                        queryArgs.add(String.valueOf(PoiAttributeState.WaitState.NO_WAIT.getValue()));
                        queryArgs.add("0");
                        sortOrder
                                .append("\n WHEN (")
                                .append("table_point_of_interest.waitTime")
                                .append(" >= ")
                                .append("?)")
                                .append(" THEN ")
                                .append("table_point_of_interest.waitTime");
                        queryArgs.add("1");
                        sortOrder
                                .append("\n WHEN (")
                                .append("table_point_of_interest.waitTime")
                                .append(" = ")
                                .append("?)")
                                .append(" THEN ?");
                        queryArgs.add(String.valueOf(PoiAttributeState.WaitState.CLOSED_INCLEMENT_WEATHER.getValue()));
                        queryArgs.add(String.valueOf(1000));
                        sortOrder
                                .append("\n WHEN (")
                                .append("table_point_of_interest.waitTime")
                                .append(" = ")
                                .append("?)")
                                .append(" THEN ?");
                        queryArgs.add(String.valueOf(PoiAttributeState.WaitState.CLOSED_TEMP.getValue()));
                        queryArgs.add(String.valueOf(1001));
                        sortOrder
                                .append("\n WHEN (")
                                .append("table_point_of_interest.waitTime")
                                .append(" = ")
                                .append("?)")
                                .append(" THEN ?");
                        queryArgs.add(String.valueOf(PoiAttributeState.WaitState.OUT_OF_OPERATING_HOURS.getValue()));
                        queryArgs.add(String.valueOf(1002));
                        sortOrder
                                .append("\n WHEN (")
                                .append("table_point_of_interest.waitTime")
                                .append(" = ")
                                .append("?)")
                                .append(" THEN ?");
                        queryArgs.add(String.valueOf(PoiAttributeState.WaitState.CLOSED_LONG_TERM.getValue()));
                        queryArgs.add(String.valueOf(1003));
                        sortOrder
                                .append("\n WHEN (")
                                .append("table_point_of_interest.waitTime")
                                .append(" = ")
                                .append("?)")
                                .append(" THEN ?");
                        queryArgs.add("0");
                        queryArgs.add(String.valueOf(1004));
                        sortOrder
                                .append("\n WHEN (")
                                .append("table_point_of_interest.waitTime")
                                .append(" = ")
                                .append("?)")
                                .append(" THEN ?");
                        queryArgs.add(String.valueOf(PoiAttributeState.WaitState.NOT_AVAILABLE.getValue()));
                        queryArgs.add(String.valueOf(1005));
                        sortOrder
                                .append("\n ELSE ? END ASC, ");
                        queryArgs.add(String.valueOf(1006));
                        break;
                    case 0: // category

                        if (filterOptionTabs != null && filterOptionTabs.size() > 0) {
                            // Simple CASE on poiTypeId: each WHEN operand is compared by equality,
                            // not bitwise, unlike buildCustomSortOrder. The rank is the tab's
                            // position, the first equal value wins, and unmatched rows rank as the
                            // tab count. Example: tabs [ride, dining] rank rides 0, dining 1,
                            // everything else 2.
                            sortOrder.append("CASE ")
                                    .append("table_point_of_interest.poiTypeId");
                            for (int i = 0, filterOptionTabsSize = filterOptionTabs.size(); i < filterOptionTabsSize; i++) {
                                FilterBarTabOption poiTypeFilter = filterOptionTabs.get(i);

                                String[] poiTypeIds = poiTypeFilter.getColumnValues();

                                for (int j = 0; j < poiTypeIds.length; j++) {

                                    String poiTypeId = poiTypeIds[j];

                                    // Sub type flag values are mapped to the category of the flag.
                                    if (poiTypeFilter.getColumnName().equals("table_point_of_interest.subTypeFlags") ||
                                            poiTypeFilter.getColumnName().equals("subTypeFlags")) {
                                        // Equality against poiTypeId needs a category id, so sub
                                        // type flag values are converted first. Long.valueOf
                                        // throws NumberFormatException if a value is not a number.
                                        poiTypeId = PointOfInterest.CREATOR.poiSubTypeFlagCategoryById(Long.valueOf(poiTypeIds[j])) + "";
                                    }

                                    sortOrder.append("\n WHEN ? THEN ?");
                                    queryArgs.add(poiTypeId);
                                    queryArgs.add(String.valueOf(i));
                                }
                            }
                            sortOrder.append("\n ELSE ? END, ");
                            queryArgs.add(String.valueOf(filterOptionTabs.size()));
                        }

                        break;
                    case 4: // show time
                        // Here the same value is written as a literal rather than bound, so this
                        // case adds no arguments.
                        sortOrder
                                .append("\n IFNULL(")
                                .append("table_show_times.showTime")
                                .append(", '")
                                .append("99:99:99")
                                .append("') ASC,");
                        break;

                    default:
                        break;
                }
            }

            sortOrder.append("\n")
                    .append("table_point_of_interest.displayName")
                    .append(" COLLATE NOCASE ASC");

            return sortOrder.toString();
    }

    /**
     * Return the sort order by POI category, then by distance or by name.
     *
     * @return a string representation of the order by clause
     */
    private static String buildCategorySortOrder(LocationFix currentLocation, List<Object> queryArgs) {

        StringBuilder sortOrder = new StringBuilder();

        // Exactly 18 "WHEN ? THEN ?" pairs, which must match the 36 arguments added below in the
        // same order. Adding a type means adding one WHEN pair here and two arguments there.
        sortOrder
                .append("CASE ")
                .append("table_point_of_interest.poiTypeId");
        sortOrder
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n WHEN ?").append(" THEN ?")
                .append("\n ELSE ").append(999)
                .append(" END")
                .append(", ");

        // Rank by type. SHOW and PARADE share rank 2 and fall to the secondary order between
        // themselves. Rank 8 is not used, and types not listed rank 999, after all listed ones.
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.RIDE.getId()));
        queryArgs.add("1");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.SHOW.getId()));
        queryArgs.add("2");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.PARADE.getId()));
        queryArgs.add("2");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.DINING.getId()));
        queryArgs.add("3");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.EVENT.getId()));
        queryArgs.add("4");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.SHOP.getId()));
        queryArgs.add("5");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.ENTERTAINMENT.getId()));
        queryArgs.add("6");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.HOTEL.getId()));
        queryArgs.add("7");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.RESTROOM.getId()));
        queryArgs.add("9");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.LOCKERS.getId()));
        queryArgs.add("10");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.RENTALS.getId()));
        queryArgs.add("11");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.GUEST_SERVICES_BOOTH.getId()));
        queryArgs.add("12");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.ATM.getId()));
        queryArgs.add("13");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.CHARGING_STATION.getId()));
        queryArgs.add("14");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.LOST_AND_FOUND_STATION.getId()));
        queryArgs.add("15");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.SERVICE_ANIMAL_REST_AREA.getId()));
        queryArgs.add("16");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.FIRST_AID_STATION.getId()));
        queryArgs.add("17");
        queryArgs.add(String.valueOf(PointOfInterest.PoiType.SMOKING_AREA.getId()));
        queryArgs.add("18");


        // With a location, ties within a type rank are ordered by distance only, with no name
        // tiebreak. Without a location, they are ordered by name.
        if (currentLocation != null) {
            sortOrder.append("pseudo_distance_approx_squared_in_meters")
                    .append(" ASC");
        } else {
            sortOrder.append("table_point_of_interest.displayName")
                    .append(" COLLATE NOCASE ASC");
        }
        return sortOrder.toString();
    }

    /**
     * Include the WHERE filters which are common to all categories
     *
     * @param filterOptions the user defined filters
     * @param whereString   the query builder for the WHERE clause
     * @param queryArgs     list used to store our raw query string parameters
     */
    private static void applyCommonFilters(FilterOptions filterOptions, StringBuilder whereString, List<Object> queryArgs) {
        applyAccessibilityFilters(filterOptions, whereString, queryArgs);
        applyRideFilters(filterOptions, null, whereString, queryArgs);
        applyShowFilters(filterOptions, whereString, queryArgs);
        applyDiningFilters(filterOptions, whereString, queryArgs);
        applyShopFilters(filterOptions, whereString, queryArgs);
        applyRentalFilters(filterOptions, whereString, queryArgs);
        applyEntertainmentFilters(filterOptions, whereString, queryArgs);
    }

    /**
     * Include the WHERE filters which are specific to the Dining POI category
     *
     * @param filterOptions the user defined filters
     * @param whereString   the query builder for the WHERE clause
     * @param queryArgs     list used to store our raw query string parameters
     */
    @SuppressLint("SwitchIntDef")
    private static void applyDiningFilters(FilterOptions filterOptions, StringBuilder whereString, List<Object> queryArgs) {

        // Only this apply method checks for null options; the others dereference filterOptions
        // directly.
        if (filterOptions == null) {
            Timber.w("setAdvancedDiningFilter: filterOptions is null");
            return;
        }

        // Venue ids are added as-is, not through String.valueOf.
        if (filterOptions.getDiningVenueIds() != null && !filterOptions.getDiningVenueIds().isEmpty()) {

            whereString.append(" AND ")
                    .append("table_point_of_interest.venueId");
            whereString.append(" IN (");

            for (int i = 0; i < filterOptions.getDiningVenueIds().size(); i++) {
                if (i > 0) {
                    whereString.append(", ");
                }

                whereString.append("?");

                queryArgs.add(filterOptions.getDiningVenueIds().get(i));

            }
            whereString.append(")");
        }

        // Dining plans: a restaurant passes when it takes part in any of the chosen plans.
        if (filterOptions.getDiningPlanTypes() != null && !filterOptions.getDiningPlanTypes().isEmpty()) {
            whereString.append(" AND (");
            for (int i = 0; i < filterOptions.getDiningPlanTypes().size(); i++) {
                if (i > 0) {
                    whereString.append(" OR ");
                }
                boolean quickService = String.valueOf(DiningDetails.DiningPlanType.UNIVERSAL_DINING_PLAN_QUICK_SERVICE.getValue())
                        .equals(filterOptions.getDiningPlanTypes().get(i));
                whereString.append(quickService ? "table_point_of_interest.quickServeParticipant" : "table_point_of_interest.diningPlanAccepted")
                        .append(" = 1");
            }
            whereString.append(")");
        }

        // Dining sub type flags, not applied for filter type 6.
        if (filterOptions.getDiningSubTypeFlags() != null && !filterOptions.getDiningSubTypeFlags().isEmpty() && filterOptions.getFilterType() != 6) {

            // Sub type flags are ORed (any one is enough), while the option flags below are ANDed
            // (all are required).
            whereString.append(" AND (");

            for (int i = 0; i < filterOptions.getDiningSubTypeFlags().size(); i++) {

                String subTypeFlagString = filterOptions.getDiningSubTypeFlags().get(i);

                if (i > 0) {
                    whereString.append(" OR ");
                }

                whereString.append("table_point_of_interest.subTypeFlags");
                whereString.append(" & ").append("?").append(" > 0");
                queryArgs.add(subTypeFlagString);
            }
            whereString.append(")");
        }

        // A POI passes when its lowest price is within the maximum. Example: with a maximum of 20,
        // minPrice 15 passes and 25 fails. A maximum of 0 or less adds no condition.
        if (filterOptions.getDiningMaxPrice() > 0) {
            whereString.append(" AND  (")
                    .append("table_point_of_interest.minPrice")
                    .append(" <= ").append("?")
                    .append(")");
            queryArgs.add(String.valueOf(filterOptions.getDiningMaxPrice()));
        }

        // Every selected option flag must be set on the row.
        if (filterOptions.getDiningOptionFlags() != null && !filterOptions.getDiningOptionFlags().isEmpty()) {

            whereString.append(" AND (");

            for (int i = 0; i < filterOptions.getDiningOptionFlags().size(); i++) {
                if (i > 0) {
                    whereString.append(" AND ");
                }
                String subTypeFlagString = filterOptions.getDiningOptionFlags().get(i);
                whereString.append("table_point_of_interest.optionFlags");
                whereString.append(" & ").append("?").append(" > 0");
                queryArgs.add(subTypeFlagString);
            }

            whereString.append(")");
        }

        if (filterOptions.isCharacterDining()) {

            whereString.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags")
                    .append(" & ")
                    .append("?")
                    .append(" > 0)");
            queryArgs.add(String.valueOf(DiningDetails.DiningAttribute.CHARACTER_DINING.getValue()));
        }

        if (filterOptions.isVegetarianHealthyOptions()) {

            // This attribute is tested against optionFlags, while character dining above is tested
            // against subTypeFlags.
            whereString.append(" AND (")
                    .append("table_point_of_interest.optionFlags")
                    .append(" & ")
                    .append("?")
                    .append(" > 0)");
            queryArgs.add(String.valueOf(DiningDetails.DiningAttribute.VEGETARIAN_HEALTHY_OPTIONS.getValue()));
        }

        if (filterOptions.getDiningExtraOptionFlags() != null && !filterOptions.getDiningExtraOptionFlags().isEmpty()) {

            whereString.append(" AND (");

            for (int i = 0; i < filterOptions.getDiningExtraOptionFlags().size(); i++) {
                if (i > 0) {
                    whereString.append(" AND ");
                }
                String optionFlagString = filterOptions.getDiningExtraOptionFlags().get(i);
                whereString.append("table_point_of_interest.optionFlags");
                whereString.append(" & ").append("?").append(" > 0");
                queryArgs.add(optionFlagString);
            }

            whereString.append(")");
        }

        if (filterOptions.isDiningOffersOnly()) {

            // LENGTH(NULL) is NULL, which fails the comparison, so rows with NULL offerIds never
            // pass. Text of three characters or fewer fails as well.
            whereString.append(" AND (LENGTH(")
                    .append("table_point_of_interest.offerIds")
                    .append(") > 3)");
        }

        if (filterOptions.isCocaColaFreestyle()) {

            whereString.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags")
                    .append(" & ")
                    .append("?")
                    .append(" > 0)");
            queryArgs.add(String.valueOf(DiningDetails.DiningAttribute.COCA_COLA_FREESTYLE.getValue()));
        }
    }

    /**
     * Include the WHERE filters which are specific to the Entertainment POI category
     *
     * @param filterOptions the user defined filters
     * @param whereString   the query builder for the WHERE clause
     * @param queryArgs     list used to store our raw query string parameters
     */
    @SuppressLint("SwitchIntDef")
    private static void applyEntertainmentFilters(FilterOptions filterOptions, StringBuilder whereString, List<Object> queryArgs) {
        if (filterOptions.getEntertainmentMaxPrice() > 0) {
            whereString.append(" AND  (")
                    .append("table_point_of_interest.minPrice")
                    .append(" <= ").append("?")
                    .append(")");
            queryArgs.add(String.valueOf(filterOptions.getEntertainmentMaxPrice()));
        }

        if (filterOptions.getEntertainmentSubTypeFlags() != null && !filterOptions.getEntertainmentSubTypeFlags().isEmpty()) {
            filterOptions.getFilterType();
            whereString.append(" AND (");

            for (int i = 0; i < filterOptions.getEntertainmentSubTypeFlags().size(); i++) {
                String subTypeFlagString = filterOptions.getEntertainmentSubTypeFlags().get(i);

                if (i > 0) {
                    whereString.append(" OR ");
                }


                whereString.append("table_point_of_interest.subTypeFlags");
                whereString.append(" & ").append("?").append(" > 0");
                queryArgs.add(subTypeFlagString);
            }

            whereString.append(")");
        }
    }

    /**
     * Include the WHERE filters which are common to the accessibility filter to the specific category filter
     *
     * @param filterOptions the objection with all the user defined filter data
     * @param whereString   the query builder for the WHERE clause
     * @param queryArgs     list used to store our raw query string parameters
     */
    private static void applyAccessibilityFilters(FilterOptions filterOptions, StringBuilder whereString, List<Object> queryArgs) {
        if (filterOptions.getAccessibilityOptionFlags() != null && !filterOptions.getAccessibilityOptionFlags().isEmpty()) {

            whereString.append(" AND (");

            for (int i = 0; i < filterOptions.getAccessibilityOptionFlags().size(); i++) {

                String hasOptionFlagString = filterOptions.getAccessibilityOptionFlags().get(i);

                if (i != 0) {
                    whereString.append(" AND ");
                }

                // Two placeholders: the standard wheelchair value is added here, and the
                // ANY_WHEELCHAIR value is added by the shared add after the if/else. Swapping
                // those two adds would swap the bound values. The selected options are ANDed, so a
                // row must have every flag selected.
                if( hasOptionFlagString.equals(String.valueOf(PointOfInterest.PoiFlag.STANDARD_WHEELCHAIR.getValue())) )
                {
                    // Standard wheelchair also matches any wheelchair.
                    whereString.append("(");
                    whereString.append("table_point_of_interest.optionFlags");
                    whereString.append(" & ").append("?").append(" > 0 OR ");
                    whereString.append("table_point_of_interest.optionFlags");
                    whereString.append(" & ").append("?").append(" > 0");
                    whereString.append(")");
                    queryArgs.add(hasOptionFlagString);
                    hasOptionFlagString = String.valueOf(PointOfInterest.PoiFlag.ANY_WHEELCHAIR.getValue());
                }
                else {
                    whereString.append("table_point_of_interest.optionFlags");
                    whereString.append(" & ").append("?").append(" > 0");
                }
                queryArgs.add(hasOptionFlagString);
            }
            whereString.append(")");
        }

        // Add the RideAttribute enums to the query.
        if (filterOptions.isExpressPassAccepted()) {

            // No parentheses are needed: "(col & ?) > 0" is a single term under AND.
            whereString.append(" AND ");

            whereString
                    .append("table_point_of_interest.optionFlags");
            whereString.append(" & ").append("?").append(" > 0");
            queryArgs.add(String.valueOf(PoiAttributeState.RideAttribute.EXPRESS_PASS_ACCEPTED.getValue()));
        }

        if (filterOptions.isHideParentalDiscretionAdvised()) {

            whereString.append(" AND ");

            whereString
                    .append("table_point_of_interest.optionFlags");
            // "= 0" keeps only rows without the flag, the reverse of the "> 0" tests around it.
            whereString.append(" & ").append("?").append(" = 0");
            queryArgs.add(String.valueOf(PointOfInterest.PoiFlag.PARENTAL_DISCRETION_ADVISED.getValue()));
        }
    }

    /**
     * Include the WHERE filters which are specific to the Rental POI category
     *
     * @param filterOptions the user defined filters
     * @param whereString   the query builder for the WHERE clause
     * @param queryArgs     list used to store our raw query string parameters
     */
    private static void applyRentalFilters(FilterOptions filterOptions, StringBuilder whereString, List<Object> queryArgs) {

        if (filterOptions.getRentalVenueIds() != null && !filterOptions.getRentalVenueIds().isEmpty()) {
            whereString.append(" AND ").append("table_point_of_interest.venueId");
            whereString.append(" IN (");
            for (int i = 0; i < filterOptions.getRentalVenueIds().size(); i++) {
                if (i > 0) {
                    whereString.append(", ");
                }
                whereString.append("?");
                queryArgs.add(filterOptions.getRentalVenueIds().get(i));
            }
            whereString.append(")");
        }

        // Each rental kind selected adds its own AND, so a row must offer all of them.
        if (filterOptions.isEcvRental()) {
            whereString.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags");
            whereString.append(" & ").append("? > 0)");
            queryArgs.add(String.valueOf(Rental.RentalAttribute.ECVS.getValue()));
        }

        if (filterOptions.isStrollerRental()) {
            whereString.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags");
            whereString.append(" & ").append("? > 0)");
            queryArgs.add(String.valueOf(Rental.RentalAttribute.STROLLER.getValue()));
        }

        if (filterOptions.isWheelchairRental()) {
            whereString.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags");
            whereString.append(" & ").append("? > 0)");
            queryArgs.add(String.valueOf(Rental.RentalAttribute.WHEELCHAIR.getValue()));
        }
    }

    /**
     * Include the WHERE filters which are specific to the Ride POI category
     *
     * @param filterOptions        the user defined filters
     * @param currentActiveFilters filter tab options whose values are used as sub type flags for some filter types;
     *                             null when called from applyCommonFilters
     * @param whereString          the query builder for the WHERE clause
     * @param queryArgs            list used to store our raw query string parameters
     */
    @SuppressLint("SwitchIntDef")
    private static void applyRideFilters(FilterOptions filterOptions, List<FilterBarTabOption> currentActiveFilters, StringBuilder whereString, List<Object> queryArgs) {

        // Keeps rows whose waitTime lies between 0 and the maximum. Example: with a maximum of 30,
        // waits of 25 pass, while 45 and any negative value fail. A maximum of 0 or less adds no
        // condition.
        if (filterOptions.getMaxWaitTime() > 0) {
            whereString.append(" AND (")
                    .append("table_point_of_interest.waitTime")
                    .append(" <= ").append("?")
                    .append(" AND ")
                    .append("table_point_of_interest.waitTime")
                    .append(" >= 0").append(")");

            queryArgs.add(String.valueOf(filterOptions.getMaxWaitTime()));
        }

        // IFNULL treats a missing minimum as 0 and a missing maximum as 999, so an absent limit
        // never excludes a rider. Example: a height of 48 passes min 40 with no max, and fails min
        // 54. The height is bound twice, once for each placeholder, and is added as-is rather than
        // as a String.
        if (filterOptions.getRiderHeightInInches() > 0) {
            whereString.append(" AND  (IFNULL(")
                    .append("table_point_of_interest.minHeightInInches")
                    .append(", 0) <= ").append("?")
                    .append(" AND IFNULL(")
                    .append("table_point_of_interest.maxHeightInInches")
                    .append(", 999) >= ").append("?")
                    .append(")");

            queryArgs.add(filterOptions.getRiderHeightInInches());
            queryArgs.add(filterOptions.getRiderHeightInInches());
        }

        if (filterOptions.isSingleRiderLine()) {
            whereString.append(" AND ")
                    .append("table_point_of_interest.optionFlags");
            whereString.append(" & ").append("?").append(" > 0");
            queryArgs.add(String.valueOf(PoiAttributeState.RideAttribute.SINGLE_RIDER_LINE.getValue()));
        }

        if (filterOptions.isChildSwap()) {
            whereString.append(" AND ")
                    .append("table_point_of_interest.optionFlags");
            whereString.append(" & ").append("?").append(" > 0");
            queryArgs.add(String.valueOf(PoiAttributeState.RideAttribute.CHILD_SWAP.getValue()));
        }

        if (filterOptions.getRideVenueIds() != null && !filterOptions.getRideVenueIds().isEmpty()) {
            whereString.append(" AND ")
                    .append("table_point_of_interest.venueId");
            whereString.append(" IN (");
            for (int i = 0; i < filterOptions.getRideVenueIds().size(); i++) {
                if (i > 0) {
                    whereString.append(", ");
                }
                whereString.append("?");
                queryArgs.add(filterOptions.getRideVenueIds().get(i));
            }
            whereString.append(")");
        }

        if ((filterOptions.getRideSubTypeFlags() != null && !filterOptions.getRideSubTypeFlags().isEmpty()) ||
                (currentActiveFilters != null && !currentActiveFilters.isEmpty())) {

            List<String>subTypeFlags = new ArrayList<>();

            // Filter types 1, 2, 46 and 57 match the values of the active tab options; other types
            // use the ride sub type flags. With nothing to match, "0" is bound, and "(col & 0) >
            // 0" is always false, so the group matches no row. Called from applyCommonFilters,
            // currentActiveFilters is null, so for those four types a non-empty ride flag list
            // yields only "0".
            switch (filterOptions.getFilterType()) {
                case 1:
                case 2:
                case 46:
                case 57:

                    // match the values of the active filter tab options
                    if (currentActiveFilters != null && !currentActiveFilters.isEmpty()) {
                        for (FilterBarTabOption fbto : currentActiveFilters) {
                            subTypeFlags.addAll(Arrays.asList(fbto.getColumnValues()));
                        }
                    } else {
                        subTypeFlags.add("0");
                    }

                    whereString.append(" AND (");

                    for (int i = 0; i < subTypeFlags.size(); i++) {

                        String subTypeFlagString = subTypeFlags.get(i);

                        if (i > 0) {
                            whereString.append(" OR ");
                        }

                        whereString.append("table_point_of_interest.subTypeFlags");
                        whereString.append(" & ").append("?").append(" > 0");
                        queryArgs.add(subTypeFlagString);
                    }
                    whereString.append(")");
                    break;

                case 4:
                case 23:
                    // no sub type flag filter for these filter types
                    break;

                default:

                    // match the ride sub type flags
                    if (filterOptions.getRideSubTypeFlags() != null && !filterOptions.getRideSubTypeFlags().isEmpty()) {
                        subTypeFlags.addAll(filterOptions.getRideSubTypeFlags());
                    } else {
                        subTypeFlags.add("0");
                    }

                    whereString.append(" AND (");

                    for (int i = 0; i < subTypeFlags.size(); i++) {

                        String subTypeFlagString = subTypeFlags.get(i);

                        if (i > 0) {
                            whereString.append(" OR ");
                        }

                        whereString.append("table_point_of_interest.subTypeFlags");
                        whereString.append(" & ").append("?").append(" > 0");
                        queryArgs.add(subTypeFlagString);
                    }
                    whereString.append(")");
                    break;
            }
        }

        if (filterOptions.isNoUnattendedChildren()) {

            whereString.append(" AND ");

            whereString
                    .append("table_point_of_interest.optionFlags");
            whereString.append(" & ").append("?").append(" > 0");
            queryArgs.add(String.valueOf(PointOfInterest.PoiFlag.NO_UNATTENDED_CHILDREN.getValue()));
        }

        if (filterOptions.isLifeVestRequired()) {

            whereString.append(" AND ");

            whereString
                    .append("table_point_of_interest.optionFlags");
            whereString.append(" & ").append("?").append(" > 0");
            queryArgs.add(String.valueOf(PointOfInterest.PoiFlag.LIFE_VEST_REQUIRED.getValue()));
        }
    }

    /**
     * Appends one parenthesised group per category present in the tabs. The first group joins with
     * " AND ((" and every later one with " OR (", and the outer parenthesis is closed after the
     * last group, so the clause reads base AND (first group OR second group OR ...); the caller's
     * base condition restricts every group, and each group adds its own land and category filters.
     * Example: restroom and dining active gives "(base) AND ((restroom ...) OR (dining ...))".
     */
    private static void applyCategoryFilters(StringBuilder whereClause, FilterOptions filterOptions,
                                              boolean isRestroomActive, List<Object> queryArgs) {

        // 1 until a group has been appended: the first group is joined with AND, later ones with OR
        int count = 1;
        List<FilterBarTabOption> currentFilters = filterOptions.getFilterTabOptions();
        // if restrooms are active, we always apply this filter first regardless of what else is
        // active or not. this way the WHERE clause always starts with the restroom filter and
        // any subsequent filters are preceded by "OR"
        if (isRestroomActive) {
            whereClause.append(" AND ((")
                    .append("table_point_of_interest.poiTypeId")
                    .append(" = ? ");
            queryArgs.add(String.valueOf(PointOfInterest.PoiType.RESTROOM.getId()));
            applyLandFilter(filterOptions, whereClause, queryArgs);
            whereClause.append(")");
            // From here on, every category group joins with OR.
            count = 0;
        }

        PointOfInterest.PoiType poiType = PointOfInterest.PoiType.RIDE;
        FilterBarTabOption rideOption = FilterOptions.findPoiTypeOption(currentFilters, poiType.getId());

        // with ride sub type filters, rides are matched by poiTypeId instead of the filter tab's column
        List<FilterBarTabOption> subTypeFlagOptions = FilterOptions.findSubTypeOptions(currentFilters, poiType.getId());
        // When ride sub type flags are in play, the tab found above is replaced. Rides are then
        // selected by type, and applyRideFilters narrows them by flags.
        if ((filterOptions.getRideSubTypeFlags() != null && !filterOptions.getRideSubTypeFlags().isEmpty()) ||
                !subTypeFlagOptions.isEmpty()) {

            // building filter here to search the poiTypeId column, as opposed to the subTypeFlags
            rideOption = new FilterBarTabOption(null,
                    -1,
                    false,
                    "table_point_of_interest.poiTypeId",
                    0,
                    PointOfInterest.PoiType.RIDE.getId() + "");
        }

        if (rideOption != null) {
            if (count != 0) {
                whereClause.append(" AND ((");
                count = 0;
            } else {
                whereClause.append(" OR (");
            }

            appendFilterGroup(whereClause, rideOption, queryArgs);
            applyLandFilter(filterOptions, whereClause, queryArgs);
            // subTypeFlagOptions is passed in as currentActiveFilters, so for filter types 1, 2,
            // 46 and 57 its tab values decide which rides pass.
            applyRideFilters(filterOptions, subTypeFlagOptions, whereClause, queryArgs);
            applyAccessibilityFilters(filterOptions, whereClause, queryArgs);
            whereClause.append(")");
        }

        FilterBarTabOption showOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.SHOW.getId());
        if (showOption != null) {
            if (count != 0) {
                whereClause.append(" AND ((");
                count = 0;
            } else {
                whereClause.append(" OR (");
            }
            appendFilterGroup(whereClause, showOption, queryArgs);
            applyLandFilter(filterOptions, whereClause, queryArgs);
            applyShowFilters(filterOptions, whereClause, queryArgs);
            applyAccessibilityFilters(filterOptions, whereClause, queryArgs);
            whereClause.append(")");
        }

        FilterBarTabOption diningOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.DINING.getId());
        if (diningOption != null) {
            if (count != 0) {
                whereClause.append(" AND ((");
                count = 0;
            } else {
                whereClause.append(" OR (");
            }
            appendFilterGroup(whereClause, diningOption, queryArgs);
            applyLandFilter(filterOptions, whereClause, queryArgs);
            applyDiningFilters(filterOptions, whereClause, queryArgs);
            applyAccessibilityFilters(filterOptions, whereClause, queryArgs);
            whereClause.append(")");
        }

        FilterBarTabOption shopOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.SHOP.getId());
        if (shopOption != null) {
            if (count != 0) {
                whereClause.append(" AND ((");
                count = 0;
            } else {
                whereClause.append(" OR (");
            }
            appendFilterGroup(whereClause, shopOption, queryArgs);
            applyLandFilter(filterOptions, whereClause, queryArgs);
            applyShopFilters(filterOptions, whereClause, queryArgs);
            applyAccessibilityFilters(filterOptions, whereClause, queryArgs);
            whereClause.append(")");
        }

        FilterBarTabOption rentalOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.RENTALS.getId());
        if (rentalOption != null) {
            if (count != 0) {
                whereClause.append(" AND ((");
                count = 0;
            } else {
                whereClause.append(" OR (");
            }
            appendFilterGroup(whereClause, rentalOption, queryArgs);
            applyLandFilter(filterOptions, whereClause, queryArgs);
            applyRentalFilters(filterOptions, whereClause, queryArgs);
            whereClause.append(")");
        }

        FilterBarTabOption entertainmentOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.ENTERTAINMENT.getId());
        // This is the last group; count still records that a group was appended.
        if (entertainmentOption != null) {
            if (count != 0) {
                whereClause.append(" AND ((");
                count = 0;
            } else {
                whereClause.append(" OR (");
            }
            appendFilterGroup(whereClause, entertainmentOption, queryArgs);
            applyLandFilter(filterOptions, whereClause, queryArgs);
            applyEntertainmentFilters(filterOptions, whereClause, queryArgs);
            applyAccessibilityFilters(filterOptions, whereClause, queryArgs);
            whereClause.append(")");
        }

        // close the parenthesis opened before the first group
        if (count == 0) {
            whereClause.append(")");
        }
    }

    /**
     * Include the WHERE filters which are specific to the Show POI category
     *
     * @param filterOptions the user defined filters
     * @param whereString   the query builder for the WHERE clause
     * @param queryArgs     list used to store our raw query string parameters
     */
    @SuppressLint("SwitchIntDef")
    private static void applyShowFilters(FilterOptions filterOptions, StringBuilder whereString, List<Object> queryArgs) {

        if (filterOptions.getShowVenueIds() != null && !filterOptions.getShowVenueIds().isEmpty()) {
            whereString.append(" AND ")
                    .append("table_point_of_interest.venueId");
            whereString.append(" IN (");
            for (int i = 0; i < filterOptions.getShowVenueIds().size(); i++) {
                if (i > 0) {
                    whereString.append(", ");
                }
                whereString.append("?");
                queryArgs.add(filterOptions.getShowVenueIds().get(i));
            }

            whereString.append(")");
        }

        // Show sub type flags, not applied for filter type 5.
        if (filterOptions.getShowSubTypeFlags() != null && !filterOptions.getShowSubTypeFlags().isEmpty() && filterOptions.getFilterType() != 5) {

            whereString.append(" AND (");

            for (int i = 0; i < filterOptions.getShowSubTypeFlags().size(); i++) {

                String subTypeFlagString = filterOptions.getShowSubTypeFlags().get(i);

                if (i > 0) {
                    whereString.append(" OR ");
                }

                whereString.append("table_point_of_interest.subTypeFlags");
                whereString.append(" & ").append("?").append(" > 0");
                queryArgs.add(subTypeFlagString);
            }

            whereString.append(")");
        }

        // The cut-off is now plus the given minutes in the Pacific zone, formatted as zero-padded
        // HH:mm:ss, so text comparison follows time order. Only an upper bound is applied. Times
        // wrap at midnight: 23:50 plus 30 minutes gives "00:20:00".
        if (filterOptions.getShowStartsWithinMinutes() > 0) {
            GregorianCalendar pstCalendar = new GregorianCalendar(DateUtils.pacificTimeZone(), Locale.US);
            pstCalendar.add(Calendar.MINUTE, filterOptions.getShowStartsWithinMinutes());

            SimpleDateFormat showDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            showDateFormat.setTimeZone(DateUtils.pacificTimeZone());
            String latestShowTime = showDateFormat.format(pstCalendar.getTime());

            whereString.append(" AND (")
                    .append("table_show_times.showTime")
                    .append(" <= ")
                    .append("?")
                    .append(")");
            queryArgs.add(latestShowTime);
        }
    }


    /**
     * Same as appendFilterGroup but prefixed with " AND ", so it must follow a complete condition.
     * Values are ORed: a row passes when any one value matches.
     */
    private static void appendFilterClause(StringBuilder whereString, FilterBarTabOption poiTypeFilter, List<Object> queryArgs) {

        String columnName = poiTypeFilter.getColumnName();
        String[] columnTypes = poiTypeFilter.getColumnValues();

        whereString.append(" AND (");

        for (int i = 0; i < columnTypes.length; i++) {

            String controlVal = columnTypes[i];

            if (i > 0) {
                whereString.append(" OR ");
            }

            // compare type 1: bitwise AND, 0: equal
            if (poiTypeFilter.getCompareType() == 1) {

                whereString.append(columnName);
                whereString.append(" & ").append("?").append(" > 0");
                queryArgs.add(controlVal);

            } else if (poiTypeFilter.getCompareType() == 0) {

                whereString.append(columnName);
                whereString.append(" = ").append("?");
                queryArgs.add(controlVal);

            }
        }
        whereString.append(")");
    }

    /**
     * Writes "(v1 OR v2 ...)" with no leading connective, so the text before it must already end
     * in "(" or a connective. Values are ORed: a row passes when any one value matches. Compare
     * type 1 tests bits with "(col & ?) > 0"; 0 tests equality.
     */
    private static void appendFilterGroup(StringBuilder whereString, FilterBarTabOption poiTypeFilter, List<Object> queryArgs) {

        String columnName = poiTypeFilter.getColumnName();
        String[] columnTypes = poiTypeFilter.getColumnValues();

        whereString.append("(");

        for (int i = 0; i < columnTypes.length; i++) {

            String controlVal = columnTypes[i];

            if (i > 0) {
                whereString.append(" OR ");
            }

            // compare type 1: bitwise AND, 0: equal
            if (poiTypeFilter.getCompareType() == 1) {

                whereString.append(columnName);
                whereString.append(" & ").append("?").append(" > 0");
                queryArgs.add(controlVal);

            } else if (poiTypeFilter.getCompareType() == 0) {

                whereString.append(columnName);
                whereString.append(" = ").append("?");
                queryArgs.add(controlVal);

            }
        }
        whereString.append(")");
    }

    /**
     * Adds nothing when neither land is selected. Otherwise the text starts with " AND ", so it
     * must follow a complete condition. Arguments are added before the text, in the same order as
     * the placeholders: 13828 first, then 13826.
     */
    private static void applyLandFilter(FilterOptions filterOptions, StringBuilder whereQuery, List<Object> queryArgs)
    {
        if( filterOptions.isLand13828Selected() && filterOptions.isLand13826Selected()) {
            queryArgs.add(String.valueOf(13828L));
            queryArgs.add(String.valueOf(13826L));
            whereQuery.append(" AND ");

            // The two land checks are wrapped in parentheses so that the OR stays inside this
            // condition instead of splitting the surrounding ANDs.
            whereQuery.append("(")
                .append("table_point_of_interest.landId")
                        .append(" = ? ").append(" OR ")
                        .append("table_point_of_interest.landId")
                        .append(" = ? ").append(")");
        }
        else if (filterOptions.isLand13828Selected() && !filterOptions.isLand13826Selected() ) {
            queryArgs.add(String.valueOf(13828L));
            whereQuery.append(" AND ")
                    .append("table_point_of_interest.landId")
                    .append(" = ? ");
        }
        else if(filterOptions.isLand13826Selected() && !filterOptions.isLand13828Selected())
        {
            queryArgs.add(String.valueOf(13826L));
            whereQuery.append(" AND ")
                    .append("table_point_of_interest.landId")
                    .append(" = ? ");
        }



    }


    /**
     * Same grouping as applyCategoryFilters: base AND (first group OR second group OR ...), so the
     * leading venue and event-series conditions restrict every group. appendVenueCondition also
     * restates venueId inside every group.
     */
    private static void applyCategoryFiltersForVenue(StringBuilder whereString,
                                                          FilterOptions filterOptions,
                                                          boolean isExpressPassShopped,
                                                          long venueId,
                                                          List<Object> queryArgs) {

        // 1 until a group has been appended: the first group is joined with AND, later ones with OR
        int count = 1;
        List<FilterBarTabOption> currentFilters = filterOptions.getFilterTabOptions();
        // if set, the restroom filter is always applied first. this way the WHERE clause always
        // starts with the restroom filter and any subsequent filters are preceded by "OR"
        if (isExpressPassShopped) {
            whereString.append(" AND ((")
                    .append("table_point_of_interest.poiTypeId")
                    .append(" = ? AND ");
            queryArgs.add(String.valueOf(PointOfInterest.PoiType.RESTROOM.getId()));

            appendVenueCondition(filterOptions, whereString, venueId, queryArgs);

            whereString.append(")");
            count = 0;
        }

        PointOfInterest.PoiType poiType = PointOfInterest.PoiType.RIDE;
        FilterBarTabOption rideOption = FilterOptions.findPoiTypeOption(currentFilters, poiType.getId());

        // with ride sub type filters, rides are matched by poiTypeId instead of the filter tab's column
        List<FilterBarTabOption> subTypeFlagOptions = FilterOptions.findSubTypeOptions(currentFilters, poiType.getId());
        if ((filterOptions.getRideSubTypeFlags() != null && !filterOptions.getRideSubTypeFlags().isEmpty()) ||
                !subTypeFlagOptions.isEmpty()) {

            // building filter here to search the poiTypeId column, as opposed to the subTypeFlags
            rideOption = new FilterBarTabOption(null,
                    -1,
                    false,
                    "table_point_of_interest.poiTypeId",
                    0,
                    PointOfInterest.PoiType.RIDE.getId() + "");
        }

        if (rideOption != null) {
            if (count != 0) {
                whereString.append(" AND ((");
                count = 0;
            } else {
                whereString.append(" OR (");
            }

            appendVenueCondition(filterOptions, whereString, venueId, queryArgs);

            // appendFilterClause opens with " AND (", which joins it to the venue condition just
            // written. appendFilterGroup adds no connective and would leave the two conditions
            // unjoined.
            appendFilterClause(whereString, rideOption, queryArgs);
            applyRideFilters(filterOptions, subTypeFlagOptions, whereString, queryArgs);
            applyAccessibilityFilters(filterOptions, whereString, queryArgs);
            whereString.append(")");
        }

        FilterBarTabOption showOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.SHOW.getId());
        if (showOption != null) {
            if (count != 0) {
                whereString.append(" AND ((");
                count = 0;
            } else {
                whereString.append(" OR (");
            }

            appendVenueCondition(filterOptions, whereString, venueId, queryArgs);

            appendFilterClause(whereString, showOption, queryArgs);
            applyShowFilters(filterOptions, whereString, queryArgs);
            applyAccessibilityFilters(filterOptions, whereString, queryArgs);
            whereString.append(")");
        }

        FilterBarTabOption diningOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.DINING.getId());
        if (diningOption != null) {
            if (count != 0) {
                whereString.append(" AND ((");
                count = 0;
            } else {
                whereString.append(" OR (");
            }

            appendVenueCondition(filterOptions, whereString, venueId, queryArgs);

            appendFilterClause(whereString, diningOption, queryArgs);
            applyDiningFilters(filterOptions, whereString, queryArgs);
            applyAccessibilityFilters(filterOptions, whereString, queryArgs);
            whereString.append(")");
        }

        FilterBarTabOption shopOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.SHOP.getId());
        if (shopOption != null) {
            if (count != 0) {
                whereString.append(" AND ((");
                count = 0;
            } else {
                whereString.append(" OR (");
            }

            appendVenueCondition(filterOptions, whereString, venueId, queryArgs);

            appendFilterClause(whereString, shopOption, queryArgs);
            applyShopFilters(filterOptions, whereString, queryArgs);
            applyAccessibilityFilters(filterOptions, whereString, queryArgs);
            whereString.append(")");
        }

        FilterBarTabOption rentalOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.RENTALS.getId());
        if (rentalOption != null) {
            if (count != 0) {
                whereString.append(" AND ((");
                count = 0;
            } else {
                whereString.append(" OR (");
            }

            appendVenueCondition(filterOptions, whereString, venueId, queryArgs);

            appendFilterClause(whereString, rentalOption, queryArgs);
            applyRentalFilters(filterOptions, whereString, queryArgs);
            whereString.append(")");
        }

        FilterBarTabOption entertainmentOption = FilterOptions.findPoiTypeOption(currentFilters, PointOfInterest.PoiType.ENTERTAINMENT.getId());
        if (entertainmentOption != null) {
            if (count != 0) {
                whereString.append(" AND ((");
                count = 0;
            } else {
                whereString.append(" OR (");
            }

            appendVenueCondition(filterOptions, whereString, venueId, queryArgs);

            appendFilterClause(whereString, entertainmentOption, queryArgs);
            applyEntertainmentFilters(filterOptions, whereString, queryArgs);
            applyAccessibilityFilters(filterOptions, whereString, queryArgs);
            whereString.append(")");
        }

        // close the parenthesis opened before the first group
        if (count == 0) {
            whereString.append(")");
        }
    }

    /**
     * Include the WHERE filters which are specific to the Shop POI category
     *
     * @param filterOptions the user defined filters
     * @param whereString   the query builder for the WHERE clause
     * @param queryArgs     list used to store our raw query string parameters
     */
    @SuppressLint("SwitchIntDef")
    private static void applyShopFilters(FilterOptions filterOptions, StringBuilder whereString, List<Object> queryArgs) {

        if (filterOptions.getShopVenueIds() != null && !filterOptions.getShopVenueIds().isEmpty()) {
            whereString.append(" AND ")
                    .append("table_point_of_interest.venueId");
            whereString.append(" IN (");
            for (int i = 0; i < filterOptions.getShopVenueIds().size(); i++) {
                if (i > 0) {
                    whereString.append(", ");
                }
                whereString.append("?");
                queryArgs.add(filterOptions.getShopVenueIds().get(i));
            }

            whereString.append(")");
        }

        if (filterOptions.getShopSubTypeFlags() != null && !filterOptions.getShopSubTypeFlags().isEmpty()) {
            filterOptions.getFilterType();

            whereString.append(" AND (");

            for (int i = 0; i < filterOptions.getShopSubTypeFlags().size(); i++) {

                String subTypeFlagString = filterOptions.getShopSubTypeFlags().get(i);

                if (i > 0) {
                    whereString.append(" OR ");
                }

                whereString.append("table_point_of_interest.subTypeFlags");
                whereString.append(" & ").append("?").append(" > 0");
                queryArgs.add(subTypeFlagString);
            }

            whereString.append(")");
        }

        // Each shop attribute selected adds its own AND, so a row must have all of them.
        if( filterOptions.isSellsExpressPass() ){
            whereString.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags");
            whereString.append(" & ").append("? > 0)");
            queryArgs.add(String.valueOf(Shop.ShopAttribute.SELLS_EXPRESS_PASS.getValue()));
        }

        if( filterOptions.hasPackagePickup() ){
            whereString.append(" AND (")
                    .append("table_point_of_interest.subTypeFlags");
            whereString.append(" & ").append("? > 0)");
            queryArgs.add(String.valueOf(Shop.ShopAttribute.HAS_PACKAGE_PICKUP.getValue()));
        }

        if (filterOptions.isShopOffersOnly()) {

            // As for dining, NULL offerIds or text of three characters or fewer fails this test.
            whereString.append(" AND (LENGTH(")
                    .append("table_point_of_interest.offerIds")
                    .append(") > 3)");
        }
    }

    /**
     * Writes a complete venue condition followed by any land condition. The caller must supply the
     * opening "(" or connective before it.
     */
    private static void appendVenueCondition(FilterOptions filterOptions, StringBuilder whereString, long venueId, List<Object> queryArgs) {
        whereString.append("table_point_of_interest.venueId")
                .append(" = ? ");
        queryArgs.add(String.valueOf(venueId));

        applyLandFilter(filterOptions, whereString, queryArgs);
    }
}
