/*
 * Builds raw SQLite SELECT statements for point-of-interest lookups and pairs each with its
 * positional bind values, usually as a SimpleSQLiteQuery and in one case as a plain SQL/argument
 * pair. Most builders join table_point_of_interest to its venue and land and left-join queue data,
 * adding event times, favorites or show times where needed. Every method follows one rule: bind
 * values are appended in exactly the order their "?" placeholders appear in the final SQL text.
 * Any new placeholder must be inserted into the list at the matching position. The methods hold no
 * state, and only getNearbyPoisQuery uses the shared helper appendDistanceClause.
 */
package com.solranex.coredatalayer.persistence

import androidx.sqlite.db.SimpleSQLiteQuery
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.utils.DateUtils

/**
 * Stateless holder of query builders; nothing is cached between calls, so each call builds a fresh
 * query and argument list.
 */
object PoiQueries {
    /**
     * Lists POIs with event times starting today or later whose flags have the bit with value 2
     * set, sorted by start time and then by name, ignoring case. Placeholders in text order are
     * the filterSort column, the start bound and the optional LIMIT, and bindArgs is filled in
     * that order.
     */
    fun getUpcomingEventsQuery(
        sortType: Int,
        groupByPoi: Boolean,
        limit: Int?
    ): SimpleSQLiteQuery {
        // Today's start in milliseconds divided by 1000 gives seconds, the unit compared against
        // startDateUnix; for example 1,700,000,040,000 ms becomes 1,700,000,040. Integer division
        // drops any leftover milliseconds.
        val startUnix = DateUtils.getTodayStartMillis() / 1000
        val bindArgs = mutableListOf<String>()
        // The first bind value fills "? AS filterSort" in the select list, so the caller's sort
        // type comes back in every row.
        bindArgs.add(sortType.toString())
        bindArgs.add(startUnix.toString())

        val groupBy = StringBuilder()
        // With grouping, each POI yields one row. The other columns are not aggregated, so SQLite
        // takes their values from a single row of each group as it chooses, not by the ORDER BY.
        if (groupByPoi) {
            groupBy.append("GROUP BY table_event_times.poiId")
        }

        val limitClause = StringBuilder()
        // A null or negative limit leaves the query unbounded. Zero is kept and gives LIMIT 0,
        // which returns no rows. The limit value is added last because its placeholder is the last
        // one in the text.
        if (limit != null && limit >= 0) {
            limitClause.append("LIMIT ?")
            bindArgs.add(limit.toString())
        }
        // Event times are left-joined, but the WHERE conditions on table_event_times reject rows
        // where those columns are NULL, so only POIs with a matching event time appear.
        // Long.MAX_VALUE is concatenated as a literal number rather than bound, and it excludes
        // event rows whose start equals it.
        val query =
            "SELECT table_venues.id AS venueId, table_venues.mblDisplayName AS venueDisplayName, " +
                    "table_venue_lands.id AS venueLandId, " +
                    "table_venue_lands.mblDisplayName AS venueLandDisplayName, table_event_times.startDateUnix," +
                    " table_event_times.endDateUnix, table_point_of_interest.id AS poiId, " +
                    "table_point_of_interest.poiTypeId, table_point_of_interest.displayName AS poiDisplayName," +
                    " table_point_of_interest.listImageUrl, table_point_of_interest.isRoutable, " +
                    "table_point_of_interest.isFavorite, table_point_of_interest.subTypeFlags," +
                    " table_point_of_interest.latitude, table_point_of_interest.longitude, " +
                    "table_point_of_interest.waitTime, table_point_of_interest.recurringWaitTime," +
                    " table_point_of_interest.opensAt, table_point_of_interest.supplementalTime," +
                    " table_point_of_interest.supplementalTimingDetails, " +
                    "table_point_of_interest.isContinuousUntilParkClose, table_point_of_interest.startTimes, " +
                    "table_point_of_interest.hasHealthyOptions, table_point_of_interest.dietaryOptions, " +
                    "table_point_of_interest.isFree, table_point_of_interest.sellsExpressPass, " +
                    "table_point_of_interest.hasPackagePickup, table_point_of_interest.gatewayType, " +
                    "table_queues.virtualLineEnabled, table_queues.isUnavailable AS isVLUnavailable," +
                    " ? AS filterSort FROM table_point_of_interest INNER JOIN table_venues " +
                    "ON table_point_of_interest.venueId = table_venues.id INNER JOIN table_venue_lands" +
                    " ON table_point_of_interest.landId = table_venue_lands.id " +
                    "LEFT OUTER JOIN table_event_times ON table_event_times.poiId = table_point_of_interest.id " +
                    "LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id " +
                    "WHERE table_event_times.startDateUnix >= ? AND table_event_times.flags & 2 = 2 AND table_event_times.startDateUnix != " +
                    Long.MAX_VALUE +
                    " $groupBy " +
                    "ORDER BY table_event_times.startDateUnix, table_point_of_interest.displayName" +
                    " COLLATE NOCASE ASC $limitClause"
        return SimpleSQLiteQuery(query, bindArgs.toTypedArray())
    }

    /**
     * Looks up POIs by content id when one is given and otherwise by numeric id; contentId takes
     * precedence even when id is also non-null. Each branch uses exactly one bind value.
     */
    fun getPoiByIdQuery(id: Long?, contentId: String? = null): SimpleSQLiteQuery {
        // A null id becomes -1, which is then bound as the id to match, so only rows whose id is
        // -1 can be returned.
        val poiId = id ?: -1L
        val bindArgs = mutableListOf<String>()
        val whereSql: String

        if (contentId != null) {
            bindArgs.add(contentId)
            whereSql = "WHERE (table_point_of_interest.contentId IN (?))"
        } else {
            bindArgs.add(poiId.toString())
            whereSql = "WHERE (table_point_of_interest.id IN (?))"
        }

        // The WHERE fragment is appended last and holds the query's only placeholder, so the
        // single bind value lines up with it.
        val query =
            "SELECT table_venues.id AS venueId, table_venues.mblDisplayName AS venueDisplayName, " +
                    "table_venue_lands.id AS venueLandId, " +
                    "table_venue_lands.mblDisplayName AS venueLandDisplayName, table_point_of_interest.id " +
                    "AS poiId, table_point_of_interest.poiTypeId, table_point_of_interest.displayName " +
                    "AS poiDisplayName, table_point_of_interest.listImageUrl, " +
                    "table_point_of_interest.isRoutable, table_point_of_interest.isFavorite, " +
                    "table_point_of_interest.subTypeFlags, table_point_of_interest.latitude, " +
                    "table_point_of_interest.longitude, table_point_of_interest.waitTime, " +
                    "table_point_of_interest.recurringWaitTime, table_point_of_interest.opensAt," +
                    " table_point_of_interest.supplementalTime, table_point_of_interest.supplementalTimingDetails," +
                    " table_point_of_interest.isContinuousUntilParkClose, table_point_of_interest.startTimes," +
                    " table_point_of_interest.hasHealthyOptions, table_point_of_interest.dietaryOptions, " +
                    "table_point_of_interest.isFree, table_point_of_interest.sellsExpressPass, " +
                    "table_point_of_interest.hasPackagePickup, table_point_of_interest.gatewayType, " +
                    "table_queues.virtualLineEnabled, " +
                    "table_queues.isUnavailable AS isVLUnavailable, table_point_of_interest.isFamilyFriendly FROM table_point_of_interest " +
                    "INNER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id " +
                    "INNER JOIN table_venue_lands ON table_point_of_interest.landId = table_venue_lands.id " +
                    "LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id " +
                    "$whereSql"
        return SimpleSQLiteQuery(query, bindArgs.toTypedArray())
    }

    /**
     * Inserts whereClause and orderBy verbatim after the table name without adding WHERE or ORDER
     * BY keywords, so callers must include those keywords themselves. bindArgList must match the
     * placeholders in those fragments, in order. Empty strings give an unfiltered, unordered
     * SELECT *.
     */
    fun getPoisWhereQuery(whereClause: String, orderBy: String, bindArgList: List<Any>): SimpleSQLiteQuery {
        val query = "SELECT * FROM table_point_of_interest $whereClause $orderBy"
        return SimpleSQLiteQuery(query, bindArgList.toTypedArray())
    }

    /**
     * Returns POIs whose isFavorite equals 1 when isChecked is true, or 0 when it is false, with
     * venue, land, event time, favorite and queue columns. Event times and favorites are
     * left-joined, so a POI with several event times appears once per event time.
     */
    fun getFavoritesQuery(isChecked: Boolean): SimpleSQLiteQuery {
        val bindArgs = mutableListOf<String>()
        // This value fills the WHERE placeholder, which comes before the ORDER BY placeholders in
        // the text, so it must be added first.
        if (!isChecked) {
            bindArgs.add("0")
        } else{
            bindArgs.add("1")
        }
        val query = StringBuilder()
            .append(
                "SELECT table_venues.id AS venueId, table_venues.mblDisplayName AS " +
                    "venueDisplayName, table_venue_lands.id AS venueLandId, " +
                    "table_venue_lands.mblDisplayName AS venueLandDisplayName, " +
                    "table_event_times.startDateUnix, table_event_times.endDateUnix, " +
                    "table_point_of_interest.id AS poiId, table_point_of_interest.poiTypeId," +
                    " table_point_of_interest.displayName AS poiDisplayName, " +
                    "table_point_of_interest.listImageUrl, table_point_of_interest.isRoutable, " +
                    "table_point_of_interest.isFavorite, table_point_of_interest.subTypeFlags, " +
                    "table_point_of_interest.latitude, table_point_of_interest.longitude, " +
                    "table_point_of_interest.waitTime, table_point_of_interest.recurringWaitTime, " +
                    "table_point_of_interest.opensAt, table_point_of_interest.supplementalTime, " +
                    "table_point_of_interest.supplementalTimingDetails, " +
                    "table_point_of_interest.isContinuousUntilParkClose, " +
                    "table_point_of_interest.startTimes, table_point_of_interest.hasHealthyOptions, " +
                    "table_point_of_interest.dietaryOptions," +
                    " table_point_of_interest.isFree, table_point_of_interest.sellsExpressPass, " +
                    "table_point_of_interest.hasPackagePickup, table_point_of_interest.gatewayType, " +
                    "table_favorites.isChecked, table_queues.virtualLineEnabled, " +
                    "table_queues.isUnavailable AS isVLUnavailable FROM table_point_of_interest INNER " +
                    "JOIN table_venues ON table_point_of_interest.venueId = table_venues.id INNER " +
                    "JOIN table_venue_lands ON table_point_of_interest.landId = table_venue_lands.id LEFT " +
                    "OUTER JOIN table_event_times ON table_event_times.poiId = table_point_of_interest.id LEFT " +
                    "OUTER JOIN table_favorites ON table_point_of_interest.id = table_favorites.poiId LEFT " +
                    "OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id "
            )
            .append("WHERE table_point_of_interest.isFavorite = ?")
            .append(" ORDER BY CASE table_point_of_interest.isFavorite WHEN ? THEN ? ELSE ? END")
            .toString()
        // These three values fill the ORDER BY CASE in order: an isFavorite equal to "0" sorts
        // with key 1, and any other value sorts with key 2.
        bindArgs.add("0")
        bindArgs.add("1")
        bindArgs.add("2")
        return SimpleSQLiteQuery(query, bindArgs.toTypedArray())
    }

    /**
     * Lists POIs that have a row in table_favorites, starting from that table with inner joins, so
     * POIs without a favorites row never appear. When isChecked is true every favorite is
     * returned; when it is false, only rows with isChecked = 0 are returned.
     */
    fun getFavoritesOrderedQuery(isChecked: Boolean): SimpleSQLiteQuery {
        val bindArgs = mutableListOf<String>()
        val whereSql = StringBuilder()
        // The WHERE placeholder comes before the ORDER BY placeholders in the text, so its "0" is
        // added before the three sort values below.
        if (!isChecked) {
            whereSql.append("WHERE table_favorites.isChecked = ?")
            bindArgs.add("0")
        }

        // The raw string keeps its indentation and newlines, which SQLite treats as whitespace.
        // $whereSql is empty when isChecked is true, which puts ORDER BY directly after the joins.
        val query = """SELECT 
            table_venues.id AS venueId,
            table_venues.mblDisplayName AS venueDisplayName,
            table_venue_lands.id AS venueLandId,
            table_venue_lands.mblDisplayName AS venueLandDisplayName,
            table_point_of_interest.id AS poiId,
            table_point_of_interest.poiTypeId,
            table_point_of_interest.groupedPoiIds,
            table_point_of_interest.displayName AS poiDisplayName,
            table_point_of_interest.latitude,
            table_point_of_interest.longitude,
            table_point_of_interest.eventSeriesOnly,
            table_queues.virtualLineEnabled,
            table_queues.isUnavailable AS isVLUnavailable,
            table_point_of_interest.waitTime,
            table_point_of_interest.recurringWaitTime,
            table_point_of_interest.opensAt,
            table_point_of_interest.supplementalTime,
            table_point_of_interest.supplementalTimingDetails,
            table_point_of_interest.startTimes,
            table_point_of_interest.hasHealthyOptions,
            table_point_of_interest.isFree,
            table_point_of_interest.sellsExpressPass,
            table_point_of_interest.hasPackagePickup,
            table_point_of_interest.gatewayType,
            table_point_of_interest.isContinuousUntilParkClose,
            table_point_of_interest.isFavorite,
            table_point_of_interest.subTypeFlags,
            table_point_of_interest.listImageUrl,
            table_point_of_interest.isRoutable,
            table_point_of_interest.groupedEventIds,
            table_favorites.isChecked,
            table_point_of_interest.isFamilyFriendly 
            FROM table_favorites 
            INNER JOIN table_point_of_interest ON (table_point_of_interest.id = table_favorites.poiId) 
            INNER JOIN table_venues ON (table_point_of_interest.venueId = table_venues.id) 
            INNER JOIN table_venue_lands ON (table_point_of_interest.landId = table_venue_lands.id)
            LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id 
            $whereSql
            ORDER BY CASE table_favorites.isChecked WHEN ? THEN ? ELSE ? END, table_favorites.position ASC
        """
        // Sort keys map isChecked equal to 0 to 1 and anything else to 2, so unchecked favorites
        // come first and each group is ordered by ascending position. For isChecked=false the bind
        // list is "0","0","1","2"; for true it is "0","1","2".
        bindArgs.add("0")
        bindArgs.add("1")
        bindArgs.add("2")
        return SimpleSQLiteQuery(query , bindArgs.toTypedArray())
    }

    /**
     * The user coordinates are used for the distance columns. sortType is the filter sort type.
     */
    fun getNearbyPoisQuery(
        userLatitude: Double?,
        userLongitude: Double?,
        sortType: Int,
        whereClause: String,
        orderBy: String,
        bindArgList: List<Any>
    ): SimpleSQLiteQuery {
        // Collects bind values in text order: four distance values, two echoed coordinates, the
        // sort type, the show-time lower bound, the time type, and then the caller's values for
        // whereClause and orderBy.
        val bindArgs = mutableListOf<Any>()

        // Configure the pseudo distance calculation expression.
        val distanceSql = StringBuilder()
        val distanceAlias = StringBuilder()

        // Both coordinates must be present. If either is null, the distance expression and
        // coordinate columns are omitted, and whereClause or orderBy must not reference
        // pseudo_distance_approx_squared_in_meters or the pseudo_user columns.
        if (userLatitude != null && userLongitude != null) {
            // appendDistanceClause adds its four values before the two below because its
            // expression comes before the coordinate aliases in the select list.
            appendDistanceClause(distanceSql, bindArgs, userLatitude, userLongitude)

            // Include the lat/lon fields.
            distanceAlias.append("? AS pseudo_user_latitude, ? AS pseudo_user_longitude, ")
            // These fill pseudo_user_latitude and pseudo_user_longitude. The alias text ends with
            // ", " so it runs straight into the following "? AS filterSort".
            bindArgs.add(userLatitude.toString())
            bindArgs.add(userLongitude.toString())
        }
        // Include filter sort type
        bindArgs.add(sortType.toString())

        // This value is bound into the show-time subquery as the lower bound on showTime. The "0"
        // added next is the timeType the subquery requires.
        val currentTime = DateUtils.getCurrentTime()
        bindArgs.add(currentTime)
        bindArgs.add("0")
        // Caller values come last because whereClause and orderBy are the final parts of the SQL,
        // so their placeholders follow all the others.
        bindArgs.addAll(bindArgList)

        // The show-time subquery keeps, for each POI, the smallest showTime not earlier than the
        // current time with timeType 0, so at most one show time joins per POI. Left-joined event
        // times can still give several rows per POI. Here whereClause follows a fixed WHERE and
        // orderBy a fixed ORDER BY, so callers pass them without keywords, unlike in
        // getPoisWhereQuery.
        val query =
             "SELECT table_venues.id AS venueId, table_venues.mblDisplayName AS venueDisplayName, table_venue_lands.id AS venueLandId, table_venue_lands.mblDisplayName AS venueLandDisplayName, table_event_times.startDateUnix, " +
                "table_event_times.endDateUnix, table_point_of_interest.id AS poiId, table_point_of_interest.poiTypeId, table_point_of_interest.displayName AS poiDisplayName, table_point_of_interest.listImageUrl, " +
                "table_point_of_interest.isRoutable, table_point_of_interest.isFavorite, table_point_of_interest.subTypeFlags, table_point_of_interest.latitude, table_point_of_interest.longitude, " +
                "table_point_of_interest.waitTime, table_point_of_interest.recurringWaitTime, table_point_of_interest.opensAt, table_point_of_interest.supplementalTime, table_point_of_interest.supplementalTimingDetails, " +
                "table_point_of_interest.isContinuousUntilParkClose, table_point_of_interest.startTimes, table_point_of_interest.hasHealthyOptions, table_point_of_interest.dietaryOptions, table_point_of_interest.isFree, " +
                "table_point_of_interest.sellsExpressPass, table_point_of_interest.hasPackagePickup, table_point_of_interest.gatewayType, table_queues.virtualLineEnabled, table_queues.isUnavailable AS isVLUnavailable, " +
                "table_point_of_interest.isFamilyFriendly, table_favorites.isChecked, table_show_times.showTime, " +
                 distanceSql + " " + distanceAlias + " ? AS filterSort " +
                "FROM table_point_of_interest INNER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id INNER JOIN table_venue_lands ON table_point_of_interest.landId = table_venue_lands.id " +
                "LEFT OUTER JOIN table_event_times ON table_event_times.poiId = table_point_of_interest.id LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id " +
                "LEFT OUTER JOIN table_favorites ON table_point_of_interest.id = table_favorites.poiId " +
                "LEFT OUTER JOIN (SELECT MIN(table_show_times.showTime) AS showTime, table_show_times.poiID FROM table_show_times WHERE table_show_times.showTime >= ? AND table_show_times.timeType = ? " +
                "GROUP BY table_show_times.poiID ORDER BY table_show_times.showTime) AS table_show_times ON table_point_of_interest.id = table_show_times.poiID " +
                "WHERE $whereClause ORDER BY $orderBy"
        return SimpleSQLiteQuery(query, bindArgs.toTypedArray())
    }

    /**
     * Returns the SQL and a list of Long bind values rather than a SimpleSQLiteQuery, leaving
     * execution to the caller. The list starts with sortType for "? AS filterSort" and is followed
     * by each id in poiIds order.
     */
    fun getPoisByIdsQuery(poiIds: List<Long>, sortType: Int): Pair<String, List<Long>> {
        // sortType is converted to Long so it can share one list with the ids.
        val bindArgs = mutableListOf(sortType.toLong()) // Include filter sort type

        // The transform passed to joinToString adds each id to bindArgs as it emits a "?" for it,
        // so placeholders and values are produced together and stay in step. For ids [5, 9] the
        // clause becomes "IN (?, ?) " and bindArgs becomes [sortType, 5, 9]. Rows are ordered by
        // POI type and then by the poiDisplayName alias, ignoring case.
        val query = "SELECT table_venues.id as venueId, table_venues.mblDisplayName AS venueDisplayName, table_venue_lands.id AS venueLandId, table_venue_lands.mblDisplayName AS venueLandDisplayName, " +
        "table_point_of_interest.id AS poiId, table_point_of_interest.poiTypeId, table_point_of_interest.groupedPoiIds, table_point_of_interest.displayName AS poiDisplayName, table_point_of_interest.latitude, " +
        "table_point_of_interest.longitude, table_point_of_interest.eventSeriesOnly, table_queues.virtualLineEnabled, table_queues.isUnavailable AS isVLUnavailable, " +
        "table_point_of_interest.waitTime, table_point_of_interest.recurringWaitTime, table_point_of_interest.opensAt, table_point_of_interest.supplementalTime, " +
        "table_point_of_interest.supplementalTimingDetails, table_point_of_interest.startTimes, table_point_of_interest.hasHealthyOptions, table_point_of_interest.isFree, " +
        "table_point_of_interest.sellsExpressPass, table_point_of_interest.hasPackagePickup, " +
        "table_point_of_interest.gatewayType, table_point_of_interest.isContinuousUntilParkClose, table_point_of_interest.isFavorite, " +
        "table_point_of_interest.listImageUrl, table_point_of_interest.subTypeFlags, table_point_of_interest.isRoutable, table_point_of_interest.groupedEventIds, table_point_of_interest.isFamilyFriendly, ? AS filterSort FROM table_point_of_interest INNER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id " +
        "INNER JOIN table_venue_lands ON table_point_of_interest.landId = table_venue_lands.id LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id WHERE " +
        "(table_point_of_interest.id IN ${
            poiIds.joinToString(
                separator = ", ",
                prefix = "(",
                postfix = ") "
            ) {
                bindArgs.add(it)
                "?"
            }
        }) ORDER BY table_point_of_interest.poiTypeId, poiDisplayName COLLATE NOCASE ASC"

        return Pair(query, bindArgs)
    }

    /**
     * Fetches an offer row from table_offers with its venue, using the poiId, poiTypeId and
     * poiDisplayName aliases found in the POI queries. A null id becomes -1.
     */
    fun getOffersQuery(id: Long?): SimpleSQLiteQuery {
        val offerId = id ?: -1L
        val bindArgs = mutableListOf<String>()
        // This value is bound into "? AS poiTypeId", so each returned row carries the OFFER type
        // id from PointOfInterest.PoiType. It comes before the offer id because that placeholder
        // appears first in the text.
        bindArgs.add(PointOfInterest.PoiType.OFFER.id.toString())
        bindArgs.add(offerId.toString())

        return SimpleSQLiteQuery(
            "SELECT table_venues.id AS venueId, table_venues.mblDisplayName AS venueDisplayName, " +
                    "table_offers.id AS poiId, ? AS poiTypeId, table_offers.displayName AS " +
                    "poiDisplayName, table_offers.latitude, table_offers.longitude FROM table_offers " +
                    "INNER JOIN table_venues ON table_offers.venueId = table_venues.id " +
                    "WHERE (table_offers.id IN (?)) ORDER BY table_offers.displayName", bindArgs.toTypedArray()
        )
    }

    /**
     * Follows the id-list pattern of getPoisByIdsQuery but returns a SimpleSQLiteQuery and selects
     * a different column set, including dietaryOptions. Bind values are Longs: sortType first,
     * then the ids in list order.
     */
    fun getPoiDetailsByIdsQuery(poiIds: List<Long>, sortType: Int): SimpleSQLiteQuery {
        val bindArgs = mutableListOf(sortType.toLong()) // Include filter sort type
        // The joinToString lambda appends each id as it emits its "?", keeping the list aligned
        // with the placeholders after the leading filterSort value.
        val query =
            "SELECT table_venues.id AS venueId, table_venues.mblDisplayName AS venueDisplayName, " +
                    "table_venue_lands.id AS venueLandId, table_venue_lands.mblDisplayName AS " +
                    "venueLandDisplayName, table_point_of_interest.id AS poiId, " +
                    "table_point_of_interest.poiTypeId, table_point_of_interest.displayName " +
                    "AS poiDisplayName, table_point_of_interest.listImageUrl, " +
                    "table_point_of_interest.isRoutable, table_point_of_interest.isFavorite, " +
                    "table_point_of_interest.subTypeFlags, table_point_of_interest.latitude, " +
                    "table_point_of_interest.longitude, table_point_of_interest.waitTime, " +
                    "table_point_of_interest.recurringWaitTime, table_point_of_interest.opensAt, " +
                    "table_point_of_interest.supplementalTime, table_point_of_interest.supplementalTimingDetails, " +
                    "table_point_of_interest.isContinuousUntilParkClose, table_point_of_interest.startTimes, " +
                    "table_point_of_interest.hasHealthyOptions, table_point_of_interest.dietaryOptions, " +
                    "table_point_of_interest.isFree, table_point_of_interest.sellsExpressPass, " +
                    "table_point_of_interest.hasPackagePickup, table_point_of_interest.gatewayType, " +
                    "table_queues.virtualLineEnabled, table_queues.isUnavailable AS isVLUnavailable, " +
                    "? AS filterSort FROM table_point_of_interest " +
                    "INNER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id " +
                    "INNER JOIN table_venue_lands ON table_point_of_interest.landId = " +
                    "table_venue_lands.id  LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id " +
                    "WHERE (table_point_of_interest.id IN ${
                        poiIds.joinToString(
                            separator = ", ",
                            prefix = "(",
                            postfix = ") "
                        ) {
                            bindArgs.add(it)
                            "?"
                        }
                    })" +
                    " ORDER BY table_point_of_interest.poiTypeId, poiDisplayName COLLATE NOCASE ASC"
        return SimpleSQLiteQuery(query, bindArgs.toTypedArray())
    }

    /**
     * Appends a squared planar distance expression and its four bind values, so the caller must
     * place the text at the point in the SQL that matches where these values sit in bindArgs. The
     * text ends with a comma, so another select item must follow it. Differences are scaled by
     * 1,000,000 before squaring: a latitude 0.0001 degrees apart with equal longitude gives
     * (1000000*0.0001)^2 = 100*100 = 10000. Latitude and longitude degrees are weighted equally.
     */
    fun appendDistanceClause(
        tempDistanceString: StringBuilder,
        bindArgs: MutableList<Any>,
        userLatitude: Double,
        userLongitude: Double
    ) {
        tempDistanceString.append(" (")
            .append("(1000000*(?-table_point_of_interest.latitude))")
            .append("*")
            .append("(1000000*(?-table_point_of_interest.latitude))")
            .append("+")
            .append("(1000000*(?-table_point_of_interest.longitude))")
            .append("*")
            .append("(1000000*(?-table_point_of_interest.longitude))")
            .append(")")
            .append(" AS ")
            .append("pseudo_distance_approx_squared_in_meters,")
        // These fill the four placeholders in text order, latitude twice and then longitude twice,
        // each bound as its decimal string.
        bindArgs.add(userLatitude.toString())
        bindArgs.add(userLatitude.toString())
        bindArgs.add(userLongitude.toString())
        bindArgs.add(userLongitude.toString())
    }

    /**
     * Returns the listed POIs joined to their event times, with one row per event time. Because
     * the join is outer, a POI without event times still appears once with NULL times. No ORDER BY
     * is applied, so row order is left to SQLite.
     */
    fun getPoiEventsByIdsQuery(poiIdList: List<Long>, sortType: Int): SimpleSQLiteQuery {
        val bindArgs = mutableListOf<String>()
        bindArgs.add(sortType.toString())
        // Ids are added as strings by the joinToString lambda as each "?" is emitted, after the
        // sort type that fills "? AS filterSort".
        val query =
            "SELECT table_venues.id AS venueId, table_venues.mblDisplayName AS venueDisplayName, " +
                    "table_venue_lands.id AS venueLandId, table_venue_lands.mblDisplayName AS venueLandDisplayName, " +
                    "table_event_times.startDateUnix, table_event_times.endDateUnix," +
                    " table_point_of_interest.id AS poiId, table_point_of_interest.poiTypeId, " +
                    "table_point_of_interest.displayName AS poiDisplayName, table_point_of_interest.listImageUrl, " +
                    "table_point_of_interest.isRoutable, table_point_of_interest.isFavorite, " +
                    "table_point_of_interest.subTypeFlags, table_point_of_interest.latitude, " +
                    "table_point_of_interest.longitude, table_point_of_interest.waitTime, " +
                    "table_point_of_interest.recurringWaitTime, table_point_of_interest.opensAt, " +
                    "table_point_of_interest.supplementalTime, table_point_of_interest.supplementalTimingDetails, " +
                    "table_point_of_interest.isContinuousUntilParkClose, table_point_of_interest.startTimes, " +
                    "table_point_of_interest.hasHealthyOptions, table_point_of_interest.dietaryOptions, " +
                    "table_point_of_interest.isFree, table_point_of_interest.sellsExpressPass, " +
                    "table_point_of_interest.hasPackagePickup, table_point_of_interest.gatewayType, " +
                    "table_queues.virtualLineEnabled, table_queues.isUnavailable AS isVLUnavailable, " +
                    "? AS filterSort FROM table_point_of_interest INNER JOIN table_venues ON " +
                    "table_point_of_interest.venueId = table_venues.id INNER JOIN table_venue_lands " +
                    "ON table_point_of_interest.landId = table_venue_lands.id LEFT OUTER JOIN " +
                    "table_event_times ON table_event_times.poiId = table_point_of_interest.id " +
                    "LEFT OUTER JOIN table_queues ON table_queues.queueEntityId = table_point_of_interest.id " +
                    "WHERE table_point_of_interest.id IN ${
                        poiIdList.joinToString(
                            separator = ", ",
                            prefix = "(",
                            postfix = ") "
                        ) {
                            bindArgs.add(it.toString())
                            "?"
                        }}"
        return SimpleSQLiteQuery(query, bindArgs.toTypedArray())
    }
}
