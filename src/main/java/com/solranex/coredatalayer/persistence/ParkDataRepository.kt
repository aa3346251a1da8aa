/*
 * Wraps a Retrofit ApiService and the Room CoreDatabase so that callers get both backend requests
 * and stored data from one object. Most fetch methods return the API's Observable with a doOnNext
 * step that writes a successful body into the matching DAO, so nothing is saved until a caller
 * subscribes and the write happens on whatever thread emits the response. A few handlers start
 * their own subscriptions on Schedulers.io() instead, for per-vendor offers, queue results, ticket
 * deletion and push re-registration. The read methods hand back the DAO's LiveData, Observable or
 * plain result unchanged, or build a SimpleSQLiteQuery first. Requests take their credentials from
 * the shared AppConfiguration, mostly parkServicesToken and, for some calls, sessionId.
 */
package com.solranex.coredatalayer.persistence

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.sqlite.db.SimpleSQLiteQuery
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.EnvironmentProvider
import com.solranex.coredatalayer.map.MapTiles
import com.solranex.coredatalayer.model.alert.AlertDataForNotification
import com.solranex.coredatalayer.model.alert.AlertEntity
import com.solranex.coredatalayer.model.alert.AlertItemData
import com.solranex.coredatalayer.model.alert.AlertTags
import com.solranex.coredatalayer.model.alert.AlertType
import com.solranex.coredatalayer.model.alert.RideOpenAlertBodyParams
import com.solranex.coredatalayer.model.alert.WaitTimeAlertBodyParams
import com.solranex.coredatalayer.model.appointmentticket.AppointmentData
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketEntity
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTimeBodyParams
import com.solranex.coredatalayer.model.appointments.Appointment
import com.solranex.coredatalayer.model.appointments.AppointmentTimes
import com.solranex.coredatalayer.model.blockout.BlockoutDay
import com.solranex.coredatalayer.model.blockout.VenuePassType
import com.solranex.coredatalayer.model.eventseries.EventSeries
import com.solranex.coredatalayer.model.eventseries.EventSeriesDate
import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity
import com.solranex.coredatalayer.model.guestFeedback.GuestFeedbackBody
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconNotificationData
import com.solranex.coredatalayer.model.mobilepage.MobilePageEntity
import com.solranex.coredatalayer.model.news.News
import com.solranex.coredatalayer.model.offer.Offer
import com.solranex.coredatalayer.model.offer.OfferSeries
import com.solranex.coredatalayer.model.offer.detail.OfferDetailData
import com.solranex.coredatalayer.model.offer.detail.OfferImagesDetailData
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2
import com.solranex.coredatalayer.model.pointofinterest.PoiEventSeriesTime
import com.solranex.coredatalayer.model.pointofinterest.details.DetailData
import com.solranex.coredatalayer.model.pointofinterest.details.PoiDetails
import com.solranex.coredatalayer.model.pointofinterest.explorelist.ExploreListData
import com.solranex.coredatalayer.model.pointofinterest.favorites.FavoritesDetails
import com.solranex.coredatalayer.model.pointofinterest.map.MapData
import com.solranex.coredatalayer.model.pointofinterest.reservation.ReservationPoiItem
import com.solranex.coredatalayer.model.pointofinterest.searchquery.SearchPoiData
import com.solranex.coredatalayer.model.pointofinterest.showtimes.ShowData
import com.solranex.coredatalayer.model.pointofinterest.swimlane.SwimLaneData
import com.solranex.coredatalayer.model.push.PushRegistration
import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary
import com.solranex.coredatalayer.model.state.StateRegistry
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.coredatalayer.model.uep.SingleUEP
import com.solranex.coredatalayer.model.venue.Venue2
import com.solranex.coredatalayer.model.venue.VenueHours
import com.solranex.coredatalayer.model.venue.VenueHoursGrouper
import com.solranex.coredatalayer.model.venue.VenueHoursWithVenue
import com.solranex.coredatalayer.model.venue.home.VenueData
import com.solranex.coredatalayer.model.venue.mobilefoodordering.VenueDetails
import com.solranex.coredatalayer.model.venue.multichoicefilter.MultiChoiceFilterData
import com.solranex.coredatalayer.model.wayfinding.RoutingOption
import com.solranex.coredatalayer.network.ApiService
import com.solranex.coredatalayer.network.request.SingleUEPRequest
import com.solranex.coredatalayer.network.response.AppointmentsResponse
import com.solranex.coredatalayer.network.response.BeaconMessagesResult
import com.solranex.coredatalayer.network.response.EventSeriesResponse
import com.solranex.coredatalayer.network.response.MobilePagesResponse
import com.solranex.coredatalayer.network.response.NewsResponse
import com.solranex.coredatalayer.network.response.OfferVendorsResponse
import com.solranex.coredatalayer.network.response.PointOfInterestResponse
import com.solranex.coredatalayer.network.response.RecommendedItineraryResponse
import com.solranex.coredatalayer.network.response.RegisteredAlertsResponse
import com.solranex.coredatalayer.network.response.SearchResponse
import com.solranex.coredatalayer.network.response.ShowTimesFeedResponse
import com.solranex.coredatalayer.network.response.SingleUEPResponse
import com.solranex.coredatalayer.network.response.OfferCouponResponse
import com.solranex.coredatalayer.network.response.WaitTimesFeedResponse
import com.solranex.coredatalayer.network.response.WayfindingRouteResponse
import com.solranex.coredatalayer.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import retrofit2.Retrofit
import okhttp3.ResponseBody
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Core repository orchestrating network calls through Retrofit and data persistence through Room.
 */
class ParkDataRepository constructor(
        dataRetrofitInstance: Retrofit,
        private val context: Context,
        private val configuration: AppConfiguration,
        private val session: EnvironmentProvider,
        private val database: CoreDatabase
) {
    /**
     * Built once from the injected Retrofit instance, and used by every network call in this
     * class, including the re-registration started from the alerts handler.
     */
    private var dataServicesApi: ApiService = dataRetrofitInstance.create(ApiService::class.java)

    /*************************************************************************************
     *************************************** Profile *************************************
     *************************************************************************************/

    fun getMobilePage(pageIdentifier: String): MobilePageEntity? = database.getMobilePageDao().getMobilePage(pageIdentifier)

    /*************************************************************************************
     ************************************** PushAlerts ***********************************
     *************************************************************************************/

    fun registerPushToken(token: String? = null, uuid: String?, enabled: Boolean): Observable<Response<ResponseBody>> {
        // token defaults to null, so a caller can send only the device id and the enabled flag.
        // The registration is posted together with the current session environment.
        val pushRegistration = PushRegistration(token = token,
            deviceId = uuid,
            enabled = enabled)
        // Returns the raw call without any persistence, so the caller decides when it runs and how
        // the Response is checked.
        return dataServicesApi.postPush(configuration.parkServicesToken, pushRegistration, session.environment)
    }

    /**
     * Sends the feedback body with the park services token and stores nothing locally.
     */
    fun postGuestFeedback(guestFeedbackBody: GuestFeedbackBody): Observable<Response<Any>> {
        return dataServicesApi.postGuestFeedback(configuration.parkServicesToken, guestFeedbackBody)
    }

    /*************************************************************************************
     ************************************** Events ***************************************
     *************************************************************************************/

    /**
     * Gets all event series from backend and saves them to local storage.
     */
    fun fetchEvents(): Observable<Response<EventSeriesResponse>> {
        // Saving runs inside doOnNext, on the thread that delivers the response, and only once the
        // returned Observable is subscribed.
        return dataServicesApi.getEventSeries(configuration.parkServicesToken).doOnNext { response -> onEventSeriesResponse(response) }
    }

    /**
     * Only a successful response with a non-null body is stored. In any other case the existing
     * event series, swimlanes and tiles stay as they were.
     */
    private fun onEventSeriesResponse(response: Response<EventSeriesResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { eventSeriesResponse ->
                database.getEventSeriesDao().saveEventSeriesResponse(eventSeriesResponse)
                // The park state is loaded again on every response, so the swimlane rebuild below
                // always sees the current in-park and out-of-park event series lists.
                val parkState = StateRegistry.load(context, configuration)
                // Runs after the event series are saved because the rebuild reads them back
                // through the same EventSeriesDao.
                database.getSwimlaneDao().rebuildSwimlanes(database.getEventSeriesDao(), parkState.inParkEventSeries, parkState.outOfParkEventSeries)
                // Map tile sync comes last and gets the API service so it can make its own
                // requests for the series it has just received.
                MapTiles.syncEventSeriesTiles(context, configuration, dataServicesApi, eventSeriesResponse)
            }
        }
    }

    /**
     * Returns EventSeriesEntity from local storage.
     */
    fun getEventSeriesById(eventSeriesId: Long?): EventSeries? {
        // Reads synchronously from the DAO and passes a nullable id straight through; the result
        // is null when nothing matches.
        return database.getEventSeriesDao().findEventSeriesById(eventSeriesId)
    }

    /**
     * A second synchronous lookup by id that uses a different DAO query from findEventSeriesById
     * above.
     */
    fun getEventSeries(eventSeriesId: Long): EventSeries? {
        return database.getEventSeriesDao().getEventSeries(eventSeriesId)
    }

    /**
     * Returns LiveData of EventSeriesEntity lists from local storage.
     */
    fun getEventSeriesByDisplayType(
            eventSeriesIdList: List<Long>,
            displayType: EventSeries.EventSeriesMode,
            sortByDate: Boolean
    ): LiveData<List<EventSeries>> {
        // The DAO handles the filtering by id list, display mode and optional date sorting, and
        // the LiveData refreshes when the table changes.
        return database.getEventSeriesDao().observeFilteredEventSeries(eventSeriesIdList, displayType, sortByDate)
    }

    /**
     * The LiveData tracks one series and updates whenever its stored row changes.
     */
    fun getEventSeriesLiveById(id: Long?): LiveData<EventSeries> {
        return database.getEventSeriesDao().observeEventSeries(id)
    }

    /**
     * Returns the stored series for the given ids as a LiveData list.
     */
    fun getEventSeriesListLive(eventSeriesIds: List<Long>): LiveData<List<EventSeries>> =
            database.getEventSeriesDao().observeEventSeriesList(eventSeriesIds)

    /**
     * Observing the ids alone lets a caller find out which of the given ids are stored, without
     * loading whole rows.
     */
    fun getEventSeriesIdsLive(eventSeriesIds: List<Long>): LiveData<List<Long>> =
            database.getEventSeriesDao().observeEventSeriesIds(eventSeriesIds)

    /**
     * Emits the stored dates of one event series as a list.
     */
    fun getEventSeriesDetails(eventSeriesId: Long?): LiveData<List<EventSeriesDate>> =
            database.getEventSeriesDao().observeEventSeriesTimes(eventSeriesId)

    /*************************************************************************************
     ************************************** UEP ***********************************
     *************************************************************************************/

    /**
     * Gets SingleUEPs from database
     */
    fun getActiveUeps(appointmentId: Long?): List<SingleUEP> {
        // Passes the current epoch milliseconds so the DAO can compare stored reservations against
        // the present moment.
        return database.getReservationDao().getReservationsSince(appointmentId, System.currentTimeMillis())
    }

    /**
     * Requests the coupon code for a UEP and stores nothing.
     */
    fun fetchUep(uepId: Long): Observable<Response<OfferCouponResponse>> {
        return dataServicesApi.getCouponCode(uepId)
    }

    fun fetchSingleUseUep(queueId: Long, appointmentTimeId: Long, params: SingleUEPRequest): Observable<Response<SingleUEPResponse>> {
        // subscribeOn(Schedulers.io()) moves the request and the insert in doOnNext off the
        // caller's thread. Errors are logged and then still passed on to the subscriber.
        return dataServicesApi.createTicket(queueId, appointmentTimeId, params)
            .subscribeOn(Schedulers.io())
            .doOnNext { response -> onSingleUseUepResponse(response) }
            .doOnError { throwable -> logApiError(throwable, "getSingleUseUEP") }
    }

    /**
     * Only a successful response with a body is converted and inserted. Other responses are
     * ignored.
     */
    private fun onSingleUseUepResponse(response: Response<SingleUEPResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { singleUepResponse ->
                try {
                    // The response is turned into a SingleUEP before insertion. If a constraint
                    // violation occurs, such as a row that clashes with a stored one, it is logged
                    // below and does not fail the stream.
                    database.getReservationDao().insertReservations(SingleUEP(singleUepResponse))
                } catch (e: SQLiteConstraintException) {
                    Timber.e(e, "Error Inserting UEP into single Use UEP Table")
                }
            }
        }
    }

    /*************************************************************************************
     ************************************** Points of interest ***************************
     *************************************************************************************/

    fun getExploreList(query: SimpleSQLiteQuery): LiveData<List<ExploreListData>> = database.getPointOfInterestDao().observeExploreList(query)

    /**
     * The vararg is spread into the DAO, so callers may pass any number of type ids.
     */
    fun getMultiChoiceFilters(vararg poiTypeIds: Int): LiveData<List<MultiChoiceFilterData>> =
            database.getVenueDao().getMultiChoiceFilters(*poiTypeIds)

    /**
     * When landsFilter is true, the LANDS type is added to the IN list. Its text ends in a comma
     * so it slots in before the final RENTALS entry.
     */
    fun getPoisByDefaultTypes(landsFilter: Boolean): LiveData<List<SearchPoiData>> {
        val showLandsFilter = if (landsFilter) "'${PointOfInterest.PoiType.LANDS.id}'," else ""
        // Type ids are written into the SQL as quoted literals rather than bound arguments. The
        // CASE ranks the listed types 1 to 9, any other type such as LANDS gets 999, and rows with
        // the same rank are sorted by display name without regard to case.
        val queryString = "SELECT table_point_of_interest.id,\n" +
                "            table_point_of_interest.poiTypeId,\n" +
                "            table_point_of_interest.displayName AS poiDisplayName,\n" +
                "            table_point_of_interest.thumbnailImageUrl,\n" +
                "            table_point_of_interest.venueId,\n" +
                "            table_venues.mblDisplayName AS venueName,\n" +
                "            table_venue_lands.mblDisplayName AS venueLandName\n" +
                "            FROM table_point_of_interest\n" +
                "            INNER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id\n" +
                "            INNER JOIN table_venue_lands ON table_point_of_interest.landId = table_venue_lands.id\n" +
                "            WHERE (table_point_of_interest.poiTypeId IN (\n" +
                "            '${PointOfInterest.PoiType.RIDE.id}',\n" +
                "            '${PointOfInterest.PoiType.DINING.id}',\n" +
                "            '${PointOfInterest.PoiType.EVENT.id}',\n" +
                "            '${PointOfInterest.PoiType.SHOP.id}',\n" +
                "            '${PointOfInterest.PoiType.ENTERTAINMENT.id}',\n" +
                "            '${PointOfInterest.PoiType.HOTEL.id}',\n" +
                "            '${PointOfInterest.PoiType.RESTROOM.id}',\n" +
                "            '${PointOfInterest.PoiType.LOCKERS.id}',$showLandsFilter\n" +
                "            '${PointOfInterest.PoiType.RENTALS.id}')\n" +
                "            )\n" +
                "            ORDER BY CASE table_point_of_interest.poiTypeId \n" +
                "            WHEN '${PointOfInterest.PoiType.RIDE.id}' THEN 1 \n" +
                "            WHEN '${PointOfInterest.PoiType.DINING.id}' THEN 2 \n" +
                "            WHEN '${PointOfInterest.PoiType.EVENT.id}' THEN 3 \n" +
                "            WHEN '${PointOfInterest.PoiType.SHOP.id}' THEN 4 \n" +
                "            WHEN '${PointOfInterest.PoiType.ENTERTAINMENT.id}' THEN 5 \n" +
                "            WHEN '${PointOfInterest.PoiType.HOTEL.id}' THEN 6 \n" +
                "            WHEN '${PointOfInterest.PoiType.RESTROOM.id}' THEN 7\n" +
                "            WHEN '${PointOfInterest.PoiType.LOCKERS.id}' THEN 8\n" +
                "            WHEN '${PointOfInterest.PoiType.RENTALS.id}' THEN 9\n" +
                "            ELSE 999 END, poiDisplayName COLLATE NOCASE ASC"
        // The query takes no bind arguments because every value is already in the SQL text.
        val query = SimpleSQLiteQuery(queryString)
        // The DAO observes the raw query, so the result follows later changes to the tables it
        // reads.
        return database.getPointOfInterestDao().observeSearchPois(query)
    }

    /**
     * Searches points of interest by name, venue, land and tags; sorts by distance when a location is given.
     */
    fun searchPois(searchQuery: String, latitude: Double?, longitude: Double?, landsFilter: Boolean): LiveData<List<SearchPoiData>> {
        // The first alternative strips leading characters that are neither letters nor digits. The
        // second strips trailing ones.
        val trimRegex = Regex("(^[^\\p{Alpha}0-9]+)|([^\\p{Alpha}0-9]+)+$")
        // Matches each inner run of non-alphanumeric characters, which is later turned into a
        // single SQL wildcard.
        val separatorRegex = Regex("[^\\p{Alpha}0-9]+")
        // The bind arguments must stay in the same order as the ? marks in the final SQL: first
        // the four distance values, which sit in the SELECT, then the three LIKE terms, then one
        // argument for each tag.
        val args = ArrayList<String>()
        val distanceSelect: String
        val orderBy: String
        if (latitude != null && longitude != null) {
            // The sum of squared latitude and longitude differences, each scaled by 1000000,
            // without a square root. That is enough for ordering because ranking by squared
            // distance matches ranking by distance. For example, a delta of 0.001 becomes 1000,
            // which squares to 1000000.
            distanceSelect = ", ((1000000*(?-table_point_of_interest.latitude))*(1000000*(?-table_point_of_interest.latitude))" +
                    "+(1000000*(?-table_point_of_interest.longitude))*(1000000*(?-table_point_of_interest.longitude))) AS temp_distance"
            // Latitude is added twice and then longitude twice, matching the two uses of each
            // value in the expression above.
            args.add(latitude.toString())
            args.add(latitude.toString())
            args.add(longitude.toString())
            args.add(longitude.toString())
            orderBy = "temp_distance ASC"
        } else {
            // Without a location, rows with the same type rank are ordered by display name,
            // ignoring case.
            orderBy = "poiDisplayName COLLATE NOCASE ASC"
            distanceSelect = ""
        }
        // For example, "  Big  Ride! " first trims to "Big  Ride" and then becomes "Big%Ride", so
        // the LIKE term "%Big%Ride%" matches the words in that order with anything in between.
        val searchTerm = separatorRegex.replace(trimRegex.replace(searchQuery, ""), "%")
        // An empty search term must not match every row
        val likeTerm = if (searchTerm.isEmpty()) "XXXXX NO MATCH XXXXX" else "%$searchTerm%"
        // One LIKE term each for the POI display name, the venue name and the land name.
        for (i in 0 until 3) {
            args.add(likeTerm)
        }
        var tagsClause = ""
        // The cleaned term is split at its wildcards into separate words. "Big%Ride" yields "Big"
        // and "Ride", and an empty search term adds no tag clause.
        for (tag in searchTerm.split("%").dropLastWhile { it.isEmpty() }) {
            if (tag.isNotEmpty()) {
                tagsClause += "OR table_point_of_interest.tags LIKE ? "
                // Each word must appear between pipe characters in the tags column, so "%|Big|%"
                // matches the whole tag Big but not Bigger.
                args.add("%|$tag|%")
            }
        }
        val showLandsFilter = if (landsFilter) "'${PointOfInterest.PoiType.LANDS.id}'," else ""
        // The IN list limits results to the listed types. After the type rank from the CASE, with
        // SHOW and PARADE sharing rank 2 and unlisted types 999, rows are ordered by temp_distance
        // or by name.
        val queryString = "SELECT table_point_of_interest.id,\n" +
                "            table_point_of_interest.poiTypeId,\n" +
                "            table_point_of_interest.displayName AS poiDisplayName,\n" +
                "            table_point_of_interest.thumbnailImageUrl,\n" +
                "            table_point_of_interest.venueId,\n" +
                "            table_venues.mblDisplayName AS venueName,\n" +
                "            table_venue_lands.mblDisplayName AS venueLandName $distanceSelect \n" +
                "            FROM table_point_of_interest\n" +
                "            INNER JOIN table_venues ON table_point_of_interest.venueId = table_venues.id\n" +
                "            INNER JOIN table_venue_lands ON table_point_of_interest.landId = table_venue_lands.id\n" +
                "            WHERE (table_point_of_interest.poiTypeId IN (\n" +
                "            '${PointOfInterest.PoiType.RIDE.id}',\n" +
                "            '${PointOfInterest.PoiType.DINING.id}',\n" +
                "            '${PointOfInterest.PoiType.SHOW.id}',\n" +
                "            '${PointOfInterest.PoiType.HOTEL.id}',\n" +
                "            '${PointOfInterest.PoiType.PARADE.id}',\n" +
                "            '${PointOfInterest.PoiType.RESTROOM.id}',\n" +
                "            '${PointOfInterest.PoiType.ATM.id}',\n" +
                "            '${PointOfInterest.PoiType.SHOP.id}',\n" +
                "            '${PointOfInterest.PoiType.LOCKERS.id}',\n" +
                "            '${PointOfInterest.PoiType.RENTALS.id}',\n" +
                "            '${PointOfInterest.PoiType.SERVICE_ANIMAL_REST_AREA.id}',\n" +
                "            '${PointOfInterest.PoiType.SMOKING_AREA.id}',\n" +
                "            '${PointOfInterest.PoiType.LOST_AND_FOUND_STATION.id}',\n" +
                "            '${PointOfInterest.PoiType.GUEST_SERVICES_BOOTH.id}',\n" +
                "            '${PointOfInterest.PoiType.FIRST_AID_STATION.id}',\n" +
                "            '${PointOfInterest.PoiType.ENTERTAINMENT.id}',\n" +
                "            '${PointOfInterest.PoiType.FAMILY_SERVICES.id}',\n" +
                "            '${PointOfInterest.PoiType.EVENT.id}',$showLandsFilter\n" +
                "            '${PointOfInterest.PoiType.GEN_LOCATION.id}')\n" +
                "            AND (poiDisplayName LIKE ? \n" +
                "            OR venueName LIKE ? \n" +
                "            OR venueLandName LIKE ? \n" +
                "            $tagsClause))\n" +
                "            ORDER BY CASE table_point_of_interest.poiTypeId \n" +
                "            WHEN '${PointOfInterest.PoiType.RIDE.id}' THEN 1 \n" +
                "            WHEN '${PointOfInterest.PoiType.SHOW.id}' THEN 2 \n" +
                "            WHEN '${PointOfInterest.PoiType.PARADE.id}' THEN 2 \n" +
                "            WHEN '${PointOfInterest.PoiType.DINING.id}' THEN 3 \n" +
                "            WHEN '${PointOfInterest.PoiType.EVENT.id}' THEN 4 \n" +
                "            WHEN '${PointOfInterest.PoiType.SHOP.id}' THEN 5 \n" +
                "            WHEN '${PointOfInterest.PoiType.ENTERTAINMENT.id}' THEN 6 \n" +
                "            WHEN '${PointOfInterest.PoiType.HOTEL.id}' THEN 7 \n" +
                "            WHEN '${PointOfInterest.PoiType.RESTROOM.id}' THEN 9 \n" +
                "            WHEN '${PointOfInterest.PoiType.LOCKERS.id}' THEN 10 \n" +
                "            WHEN '${PointOfInterest.PoiType.RENTALS.id}' THEN 11 \n" +
                "            WHEN '${PointOfInterest.PoiType.GUEST_SERVICES_BOOTH.id}' THEN 12 \n" +
                "            WHEN '${PointOfInterest.PoiType.ATM.id}' THEN 13 \n" +
                "            WHEN '${PointOfInterest.PoiType.CHARGING_STATION.id}' THEN 14 \n" +
                "            WHEN '${PointOfInterest.PoiType.LOST_AND_FOUND_STATION.id}' THEN 15 \n" +
                "            WHEN '${PointOfInterest.PoiType.SERVICE_ANIMAL_REST_AREA.id}' THEN 16 \n" +
                "            WHEN '${PointOfInterest.PoiType.FIRST_AID_STATION.id}' THEN 17 \n" +
                "            WHEN '${PointOfInterest.PoiType.SMOKING_AREA.id}' THEN 18 \n" +
                "            WHEN '${PointOfInterest.PoiType.FAMILY_SERVICES.id}' THEN 19 \n" +
                "            When '${PointOfInterest.PoiType.GEN_LOCATION.id}' THEN 20\n" +
                "            ELSE 999 END, $orderBy"
        // Turns the collected arguments into an array for positional binding against the finished
        // SQL string.
        return database.getPointOfInterestDao().observeSearchPois(SimpleSQLiteQuery(queryString, args.toTypedArray()))
    }

    /**
     * Gets all points of interest from backend and saves them to local storage.
     */
    fun fetchPois(): Observable<Response<PointOfInterestResponse>> {
        // The whole Response is passed to the DAO inside doOnNext, with no isSuccessful check
        // here.
        return dataServicesApi.getPointsOfInterest(configuration.parkServicesToken).doOnNext { response ->
            database.getPointOfInterestDao().savePointOfInterestResponse(response)
        }
    }

    /**
     * Observes map rows for a query the caller builds.
     */
    fun getMapDataLive(query: SimpleSQLiteQuery): LiveData<List<MapData>> = database.getPointOfInterestDao().observeMapPois(query)

    /**
     * Gives map rows for a caller-built query as an Observable instead of LiveData.
     */
    fun getMapData(query: SimpleSQLiteQuery): Observable<List<MapData>> = database.getPointOfInterestDao().getMapPois(query)

    /**
     * Observes full POI rows for a caller-built query.
     */
    fun getPoisByQueryLive(query: SimpleSQLiteQuery): LiveData<List<PointOfInterest2>> = database.getPointOfInterestDao().observePois(query)

    /**
     * PoiQueries returns the SQL text and its arguments as a pair, which is destructured here and
     * bound as a SimpleSQLiteQuery.
     */
    fun getPoisByIds(idList: List<Long>, sortType: Int): Observable<List<MapData>> = PoiQueries.getPoisByIdsQuery(idList, sortType).let { (query, args) ->
        database.getPointOfInterestDao().getMapPois(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    /**
     * Reads the event series times linked to one POI synchronously.
     */
    fun getPoiEventSeriesTimes(poiId: Long?): List<PoiEventSeriesTime> = database.getPointOfInterestDao().getPoiEventSeriesTimes(poiId)

    /**
     * The LiveData counterpart of getPoiEventSeriesTimes.
     */
    fun getPoiEventSeriesTimesLive(poiId: Long?): LiveData<List<PoiEventSeriesTime>> = database.getPointOfInterestDao().observeEventSeriesTimes(poiId)

    /**
     * Returns what the DAO's getTagsForPoi query gives for this POI.
     */
    fun getShowTimesForPoi(poiId: Long?): List<String> = database.getPointOfInterestDao().getTagsForPoi(poiId)

    /**
     * Observes which of the given POI ids are stored.
     */
    fun getPoiIdsLive(poiIds: List<Long>): LiveData<List<Long>> = database.getPointOfInterestDao().observePoiIds(poiIds)

    /**
     * Returns the value stored for the point of interest at the current park time.
     */
    fun getPoiHoursNow(poiId: Long?): String? {
        // The current time is formatted as a 24-hour string, for example "14:05:00", and the DAO
        // compares it with the stored time text.
        val format = DateUtils.createDateFormat("HH:mm:ss")
        // Using the app time zone instead of the device zone keeps the comparison on park time.
        format.timeZone = DateUtils.getAppTimeZone()
        val timeNow = format.format(Date())
        return database.getPointOfInterestDao().findPoiNameFor(timeNow, poiId)
    }

    fun getShowTimes(id: Long): LiveData<ShowData> = database.getPointOfInterestDao().observeShowTimes(id)

    fun getReservations(venueId: Long): Observable<List<ReservationPoiItem>> {
        // The current time from DateUtils is passed so the DAO can keep only items that are still
        // valid.
        return database.getPointOfInterestDao().getUSJRideReservationValidPois(venueId, DateUtils.getCurrentTime())
    }

    fun getReservationsForPoi(poiId: Long): Observable<List<ReservationPoiItem>> {
        // The same current-time filter as above, applied to one POI.
        return database.getPointOfInterestDao().getYoyakunoriValidPois(poiId, DateUtils.getCurrentTime())
    }

    fun getReservationsByType(poiType: PointOfInterest.PoiType): Observable<List<ReservationPoiItem>> {
        // Sends the type's id and the current time to the DAO's ride reservation query.
        return database.getPointOfInterestDao().observeRideReservations(poiType.id, DateUtils.getCurrentTime())
    }

    /**
     * Count of favorite POIs.
     */
    val favoriteCount: LiveData<Int> get() = database.getPointOfInterestDao().observePoiCount()

    /**
     * Count of favorite POIs in a venue.
     */
    fun getFavoriteCountFor(venueId: Long?): LiveData<Int> = database.getPointOfInterestDao().observeFavoriteCount(venueId)

    /**
     * A synchronous favorite lookup by POI id; null when no row exists.
     */
    fun getFavoritesDetails(poiId: Long?): FavoritesDetails? = database.getPointOfInterestDao().getFavoriteByPoiId(poiId)

    /**
     * The flag on the POI row is updated first. A favorites row is then added or removed so that
     * both tables agree.
     */
    fun setPoiFavorite(poiId: Long, isFavorite: Boolean) {
        database.getPointOfInterestDao().setFavorite(poiId, isFavorite)
        if (isFavorite) {
            database.getFavoritesDao().insertFavorite(poiId, !isFavorite)
        } else {
            database.getFavoritesDao().deleteFavorite(poiId)
        }
    }

    /**
     * Changes only the favorites table and leaves the POI row's favorite flag as it is.
     */
    fun updateFavorite(poiId: Long?, enabled: Boolean) {
        database.getFavoritesDao().updateFavorite(poiId, enabled)
    }

    /**
     * Observes one POI row by id.
     */
    fun getPoiLive(id: Long?): LiveData<PointOfInterest2> = database.getPointOfInterestDao().observePoiById(id)

    /**
     * Observes the detail summary the DAO builds for one POI.
     */
    fun getPoiDetailData(id: Long): LiveData<DetailData> = database.getPointOfInterestDao().observeDetailsSummary(id)

    /**
     * Observes the full POI details for one id.
     */
    fun getPoiDetailsById(id: Long?): LiveData<PoiDetails> = database.getPointOfInterestDao().observePoiDetails(id)

    /**
     * Returns null when no mobile food ordering record exists for the reference id. Otherwise it
     * returns that record's parsed options.
     */
    fun getMobileFoodOrderingItems(externalRefId: String): List<VenueDetails.MfdoOption>? =
            database.getPointOfInterestDao().getMobileFoodOrdering(externalRefId)?.mfdoOptionParsedValues

    /**
     * The vararg of nullable reference ids is spread straight into the DAO query.
     */
    fun getMobileFoodOrderingVenues(vararg externalRefIds: String?): LiveData<List<VenueDetails>> =
            database.getPointOfInterestDao().observeMobileFoodOrdering(*externalRefIds)

    /**
     * Restricts swimlane rows by type, enabled state and one event series.
     */
    fun getSwimLaneItems(swimLaneType: SwimLane.SwimLaneType, isEnabled: Boolean, eventSeriesId: Long): Observable<List<SwimLaneData>> =
            database.getSwimlaneDao().observeSwimlanes(swimLaneType, isEnabled, eventSeriesId)

    /**
     * Like getSwimLaneItems but over all event series.
     */
    fun getAllSwimLaneItems(swimLaneType: SwimLane.SwimLaneType, isEnabled: Boolean): Observable<List<SwimLaneData>> =
            database.getSwimlaneDao().observeAllSwimlanes(swimLaneType, isEnabled)

    /**
     * Reads one POI synchronously.
     */
    fun getPoi(id: Long?): PointOfInterest2? = database.getPointOfInterestDao().getPoiById(id)

    /**
     * The waypoint is sent as its rawVal, and the route response is returned without being stored.
     */
    fun getWayfindingRoute(latitude: Double, longitude: Double, poiId: Long, waypoint: RoutingOption): Observable<Response<WayfindingRouteResponse>> {
        return dataServicesApi.getRouting(latitude, longitude, poiId, waypoint.rawVal)
    }

    /*************************************************************************************
     ************************************** Appointment tickets **************************
     *************************************************************************************/

    /**
     * Returns stored tickets whose times overlap the given appointment times.
     */
    fun getAppointmentTicketsInRange(appointmentTimes: AppointmentTimes, queueId: Long?): List<AppointmentTicketEntity> {
        // parseIsoDate gives null for text it cannot parse. If either bound is null, the method
        // returns an empty list and skips the query.
        val startTime = DateUtils.parseIsoDate(appointmentTimes.getStartTime())
        val endTime = DateUtils.parseIsoDate(appointmentTimes.getEndTime())
        return if (startTime != null && endTime != null) {
            // The bounds go to the DAO as epoch milliseconds, together with the optional queue id.
            database.getAppointmentTicketDao().getConcurrentAppointmentTicket(startTime.time, endTime.time, queueId)
        } else {
            ArrayList()
        }
    }

    /**
     * Gets [com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketEntity] from backend and saves to local storage
     */
    fun getAppointmentTicketDetails(queueId: Long, appointmentTimeId: Long, ticketAppointmentId: Long): Observable<Response<AppointmentTicketResponse>> {
        // A successful response is written back into the stored ticket through
        // onAppointmentTicketResponse.
        return dataServicesApi.getAppointment(queueId, appointmentTimeId, ticketAppointmentId, configuration.parkServicesToken)
            .doOnNext { response -> onAppointmentTicketResponse(response) }
            .doOnError { throwable -> logApiError(throwable, "setWaitTimeAlert") }
    }

    private fun onAppointmentTicketResponse(response: Response<AppointmentTicketResponse>) {
        if (response.isSuccessful) {
            // The body, which may be null, goes to the DAO together with the reservation DAO so
            // the ticket and its UEP data can be updated together.
            database.getAppointmentTicketDao().updateTicketWithUep(response.body(), database.getReservationDao())
        }
    }

    /**
     * Creates [com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketEntity] using backend
     */
    fun createAppointmentTicket(appointmentTimeId: Long, queueLimit: Int, distributionPoint: String, ticketName: String, queueId: Long): Observable<Response<AppointmentTicketResponse>> {
        // Unlike most calls here, the request carries configuration.sessionId. The body has a null
        // ticket appointment id.
        return dataServicesApi.createAppointment(queueId, appointmentTimeId, configuration.sessionId,
                AppointmentTimeBodyParams(appointmentTimeId, queueLimit, null, distributionPoint))
            .doOnNext { response ->
                response.body()?.let { ticketResponse ->
                    database.getAppointmentTicketDao().upsertTicket(ticketResponse, ticketName)
                }
            }
            .doOnError { logApiError(it, "createAppointmentTicket") }
    }

    /**
     * Updates [com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketEntity] using backend
     */
    fun updateAppointmentTicket(appointmentTimeId: Long, queueLimit: Int, ticketAppointmentId: Long, distributionPoint: String, ticketName: String, queueId: Long): Observable<Response<AppointmentTicketResponse>> {
        // The body repeats the ticket appointment id, unlike the create call, and the update is
        // sent with the park services token.
        return dataServicesApi.updateAppointment(
                queueId,
                appointmentTimeId,
                ticketAppointmentId,
                configuration.parkServicesToken,
                AppointmentTimeBodyParams(appointmentTimeId, queueLimit, ticketAppointmentId, distributionPoint))
        .doOnNext { response ->
            response.body()?.let { ticketResponse ->
                database.getAppointmentTicketDao().updateTicketWithSession(ticketResponse, ticketName)
            }
        }
                .doOnError { logApiError(it, "updateAppointmentTicket") }
    }

    /**
     * Delete [com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketEntity] using backend
     */
    fun deleteAppointmentTicket(queueId: Long, appointmentTimeId: Long, ticketAppointmentId: Long): Observable<Response<ResponseBody>> {
        // The local delete happens only after the backend call returns a Response, and it is
        // handled in onDeleteAppointmentTicketResponse.
        return dataServicesApi.deleteTicket(queueId, appointmentTimeId, ticketAppointmentId)
            .doOnNext { response -> onDeleteAppointmentTicketResponse(response, ticketAppointmentId) }
            .doOnError { throwable -> logApiError(throwable, "setWaitTimeAlert") }
    }

    private fun onDeleteAppointmentTicketResponse(response: Response<ResponseBody>, ticketAppointmentId: Long) {
        // Starts a separate fire-and-forget subscription on Schedulers.io(). Its Disposable is not
        // kept, so disposing the caller's stream does not cancel the local delete.
        Observable.just(response)
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (response.isSuccessful) { // only delete locally if successful (i.e. backend has not failed to delete it)
                    // The reservation DAO is passed in so the ticket and its linked UEP are
                    // removed together.
                    database.getAppointmentTicketDao().deleteTicketAndUep(ticketAppointmentId, database.getReservationDao())
                }
            }, { throwable ->
                Timber.e(throwable, "Exception while deleting appointment ticket on backend with id: $ticketAppointmentId")
            })
    }

    /**
     * Deletes the ticket from local storage only.
     */
    fun deleteLocalAppointmentTicket(ticketAppointmentId: Long): Single<Unit> = Single.create<Unit> { emitter ->
        try {
            // Runs on the thread of whoever subscribes. Any exception becomes onError instead of
            // being thrown.
            database.getAppointmentTicketDao().deleteTicketAndUep(ticketAppointmentId, database.getReservationDao())
            emitter.onSuccess(Unit)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Returns the valid stored [AppointmentTicketEntity]s and removes the expired ones from local storage
     */
    fun observeAppointmentTickets(): Single<AppointmentData> = Single.create { emitter ->
        try {
            // The valid list collects tickets with a future expiration, and only those are handed
            // to the caller.
            val validAppointmentTickets = ArrayList<AppointmentTicketEntity>()
            val expiredTickets = ArrayList<AppointmentTicketEntity>()
            // One timestamp is used for both the split and the cleanup, so a ticket cannot count
            // as valid in one step and expired in the other.
            val now = System.currentTimeMillis()

            // This works on a synchronous snapshot of all stored tickets.
            partitionTicketsByExpiry(database.getAppointmentTicketDao().getAllTicketsSync(), expiredTickets, now, validAppointmentTickets)
            // Expired tickets are handed over with the same timestamp and the reservation DAO,
            // even when the list is empty.
            database.getAppointmentTicketDao().replaceExpiredTickets(expiredTickets, now, database.getReservationDao())

            // Emitted only after the cleanup has finished. A failure anywhere above becomes
            // onError.
            emitter.onSuccess(AppointmentData(validAppointmentTickets))
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Refreshes every upcoming stored ticket from backend.
     */
    fun observeAndUpdateTickets(): Observable<Unit> {
        // flatMapObservable turns the stored ticket list into one refresh stream that covers every
        // ticket.
        return database.getAppointmentTicketDao().getAllTickets()
            .flatMapObservable { tickets: List<AppointmentTicketEntity> ->
                val calls = tickets.mapNotNull { ticket ->
                    val queueId = ticket.queueId
                    val appointmentTimeId = ticket.appointmentTimeId
                    val ticketAppointmentId = ticket.ticketAppointmentId
                    // A ticket is refreshed only if its queue, appointment time and ticket
                    // appointment ids are all present. Any other ticket is left out.
                    if (queueId != null && appointmentTimeId != null && ticketAppointmentId != null) {
                        // Each refresh also writes the response to the database through
                        // getAppointmentTicketDetails and runs on its own io thread, so the
                        // requests run at the same time.
                        getAppointmentTicketDetails(queueId, appointmentTimeId, ticketAppointmentId)
                            .subscribeOn(Schedulers.io())
                    } else {
                        null
                    }
                }
                // zip emits a single Unit once every call has emitted, and fails if any call
                // fails. With no usable tickets, zip has no sources and completes without
                // emitting.
                Observable.zip(calls) { Unit }
            }
    }

    fun getAppointmentTicketLive(poiId: Long?): LiveData<AppointmentData> {
        // The mediator turns the raw ticket list into AppointmentData for one POI. It only
        // publishes a value when no stored ticket has expired.
        val outputLiveData = MediatorLiveData<AppointmentData>()

        outputLiveData.addSource(database.getAppointmentTicketDao().observeTickets()) { allAppointmentTickets: List<AppointmentTicketEntity> ->
            val expiredTicketsList = ArrayList<AppointmentTicketEntity>()
            // One timestamp per emission keeps the partition and the later cleanup consistent.
            val currentTimeMillis: Long = System.currentTimeMillis()
            // No valid list is passed, so only the expired tickets are collected here. Valid
            // tickets stay in allAppointmentTickets.
            partitionTicketsByExpiry(allAppointmentTickets, expiredTicketsList, currentTimeMillis)
            if (expiredTicketsList.isEmpty()) {
                // Picks the first stored ticket for this POI, which may be null when there is
                // none.
                val ticket = allAppointmentTickets.firstOrNull { it.poiId == poiId }
                val ticketResponse = ticket?.let {
                    // Copies the stored ticket's fields into a response object, with null in the
                    // sixth position.
                    AppointmentTicketResponse(it.ticketAppointmentId, it.appointmentTimeId, it.poiId, it.quantity,
                            it.barcode, null, it.status, it.distributionPoint, it.queueId, it.queueImage,
                            it.appointmentTime, it.url, it.externalIds, it.startTime, it.endTime,
                            it.hasBeenRead, it.appointmentTicketStatus, it.appointmentTicketExpiration, it.createdTime,
                            it.createdTimeUnix, it.imageUrl, it.ticketAppointmentStored, it.parkName, it.ticketDisplayName,
                            it.startDate, it.endDate)
                }
                // The result holds every stored ticket plus the response for this POI, if one was
                // found.
                val result = AppointmentData(allAppointmentTickets, ticketResponse)

                // Relies on AppointmentData's equals, so an equal result does not notify observers
                // again.
                if (result != outputLiveData.value) {
                    outputLiveData.value = result
                } else {
                    //  Avoid unnecessary updates when the data hasn't changed
                    Timber.d("getAppointmentTicketLiveData: outputLiveData did not change.")
                }
            } else {
                // Expired tickets are removed first; the source emits again afterwards
                Observable.create<Unit> { emitter ->
                    try {
                        // The cleanup runs on an io thread and its Disposable is not kept. Errors
                        // are only logged, and in that case no value is published for this
                        // emission.
                        database.getAppointmentTicketDao().replaceExpiredTickets(expiredTicketsList, currentTimeMillis, database.getReservationDao())
                        emitter.onNext(Unit)
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { Timber.e(it) })
            }
        }
        // The mediator only receives values while it has an active observer, because the DAO
        // source is attached through addSource.
        return outputLiveData
    }

    /**
     * Adds still valid tickets to [validTickets] and all others to [expiredTickets].
     */
    private fun partitionTicketsByExpiry(tickets: List<AppointmentTicketEntity>, expiredTickets: MutableList<AppointmentTicketEntity>, currentTime: Long, validTickets: MutableList<AppointmentTicketEntity>? = null) {
        // A ticket counts as valid only when its expiration is non-null and strictly later than
        // currentTime. With an expiration of 1000, a currentTime of 999 is valid, while 1000 or a
        // null expiration counts as expired.
        for (ticket in tickets) {
            val expiration = ticket.appointmentTicketExpiration
            if (expiration != null && currentTime < expiration) {
                validTickets?.add(ticket)
                continue
            }
            expiredTickets.add(ticket)
        }
    }

    /*************************************************************************************
     *************************************** Queue/Appointment ***************************
     *************************************************************************************/

    /**
     * Gets all Queue Feeds from backend and saves to local storage in background
     */
    fun fetchQueues(): Observable<Response<AppointmentsResponse>> {
        // The save in doOnNext hands off to a background subscription, so the Response reaches the
        // caller before the queues have been stored.
        return dataServicesApi.getQueues(configuration.parkServicesToken)
            .doOnNext { onQueuesResponse(it) }
            .doOnError { logApiError(it, "getQueues") }
    }

    private fun onQueuesResponse(response: Response<AppointmentsResponse>) {
        // Disposing the caller's stream does not stop this save, because this subscription is
        // separate and its Disposable is not kept.
        Observable.just(response)
            .subscribeOn(Schedulers.io())
            .subscribe({ queuesResponse ->
                if (queuesResponse.isSuccessful) {
                    // A null body or null results list is skipped. A database error is caught by
                    // the error callback and logged at debug level.
                    response.body()?.results?.let { appointments ->
                        database.getAppointmentDao().saveAppointmentList(appointments)
                    }
                }
            }, { Timber.d("Exception while updating queues result in DB") })
    }

    fun fetchQueueForId(queueId: Long, guestCount: Int): Observable<Response<Appointment>> {
        // A new formatter is made on each call. It uses Locale.US and the formatter's default time
        // zone, so the request date is today's date in "MM/dd/yyyy" form.
        val requestDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        return dataServicesApi.getQueuesWithAppointments(queueId, configuration.parkServicesToken, requestDateFormat.format(Date()), guestCount)
            .doOnNext { response ->
                if (response.isSuccessful) {
                    val appointment = response.body()
                    if (appointment != null) {
                        // A successful response with an appointment is inserted into storage.
                        database.getAppointmentDao().insertAppointment(appointment)
                    } else {
                        // A successful response without a body removes the stored appointment with
                        // this queue id. A failed response leaves storage as it was.
                        database.getAppointmentDao().deleteAppointmentById(queueId)
                    }
                }
            }
            .doOnError { logApiError(it, "getQueueForId") }
    }

    /**
     * Observes one stored appointment by queue id.
     */
    fun getQueueForIdLive(queueId: Long?): LiveData<Appointment> = database.getAppointmentDao().observeAppointment(queueId)

    /*************************************************************************************
     ************************************** Venues ***************************************
     *************************************************************************************/

    /** Gets all venues from backend and saves them with their lands and geofences to local storage. */
    fun fetchVenues(): Observable<Response<SearchResponse>> {
        // The handler stores venues, lands and geofences from a successful response.
        return dataServicesApi.getVenues(configuration.parkServicesToken).doOnNext { response -> onVenuesResponse(response) }
    }

    private fun onVenuesResponse(response: Response<SearchResponse>) {
        if (response.isSuccessful) {
            // saved is Unit whenever a results list exists, even an empty one. It is null only
            // when the body or its results are missing, and only that case is logged below.
            val saved = response.body()?.results?.let { venues ->
                val lands = venues.mapNotNull { it.containedLands }.flatten().distinctBy { it.id }
                // Lands come from every venue's containedLands, flattened into one list.
                // distinctBy keeps the first land seen for each id, so a land shared by two venues
                // is saved once.
                database.getVenueDao().replaceVenuesAndLands(venues, lands)
                // Builds a lookup from each configured venue geofence entry's expiryTime to its
                // geofenceID. If two entries share a key, associate keeps the last one.
                val geofenceIds = configuration.geofences.venueGeofenceIDs.associate { it.expiryTime to it.geofenceID }
                val geofences = venues.mapNotNull { venue ->
                    val venueId = venue.id
                    // The venue's id is used as the lookup key. A venue without an id, or one
                    // whose id is not a key, gets no geofence.
                    val geofenceId = venueId?.let { geofenceIds[it] }
                    val location = venue.geofenceCircle
                    // A geofence entity is built only when both an id was found and the venue has
                    // a geofenceCircle.
                    if (geofenceId != null && location != null) location.toGeoFenceEntity(geofenceId) else null
                }
                // The geofences are inserted after venues and lands have been replaced, and this
                // also runs with an empty list.
                database.getGeofenceDao().insertGeofences(geofences)
                Unit
            }
            if (saved == null) {
                Timber.w("Response Venue list was empty!")
            }
        }
    }

    /**
     * Gets venue hours from backend up to the configured number of days ahead and saves them to local storage.
     * Emits whether all responses were successful.
     */
    fun fetchVenueHours(): Observable<Boolean> {
        val calendar = DateUtils.getAppCalendar()
        // The end date is today's app-calendar date moved forward by venueHoursDaysAhead days. For
        // example, with 7 and today the 1st, the end date is the 8th.
        calendar.add(Calendar.DATE, configuration.venueHoursDaysAhead)
        val endDate = DateUtils.formatDate(calendar.time)
        // This flag is shared by all the map steps below. One unsuccessful response makes it false
        // for the whole batch.
        var allResponse = true
        val responseList = ArrayList<Observable<*>>()
        // One request is made for each id in configuration.geofenceIds, and each is paired with
        // that id so the grouper knows which venue each response belongs to.
        for (venueId in configuration.geofenceIds) {
            responseList.add(dataServicesApi.getVenueHours(venueId, endDate).map { response ->
                allResponse = allResponse && response.isSuccessful
                venueId to response
            })
        }
        // zip waits for every request and emits the array of pairs once. The grouped hours then
        // replace the stored ones, and the emission becomes the success flag. With no ids, zip
        // completes without emitting.
        return Observable.zip(responseList) { it }
            .doOnNext { database.getVenueHoursDao().replaceVenueHoursForVenues(VenueHoursGrouper.groupVenueHours(it)) }
            .map { allResponse }
    }

    /**
     * The stored list is turned into a map keyed by venueId. If two rows share an id, associateBy
     * keeps the last one.
     */
    fun getVenueHoursLive(dateString: String, vararg venueIds: Long): LiveData<Map<Long, VenueHours>> =
        database.getVenueHoursDao().observeVenueHours(dateString, *venueIds).map { list ->
            list.associateBy { venueHours -> venueHours.venueId }
        }

    /**
     * Returns hours for the given venues at given date from local storage; venues without stored hours map to the venue alone
     */
    fun getVenueHours(dateString: String, vararg venueIds: Long): Observable<Map<Long, VenueHoursWithVenue>> =
            database.getVenueHoursDao().observeVenueSummaries(dateString, *venueIds).map { list ->
                val calculatedMap = LinkedHashMap<Long, VenueHoursWithVenue>()
                // Iterating over the requested ids rather than the query result keeps the
                // LinkedHashMap in the caller's order.
                for (venueId in venueIds) {
                    // A stored summary is used first. If there is none, the venue alone is wrapped
                    // with null hours. If the venue is not stored either, the id is skipped.
                    val venueHours = list.firstOrNull { it.venue.id == venueId }
                        ?: getVenue(venueId)?.let { VenueHoursWithVenue(null, it) }
                        ?: continue
                    calculatedMap[venueId] = venueHours
                }
                calculatedMap
            }

    /**
     * Reads one venue synchronously; null when the id is null or not stored.
     */
    fun getVenue(venueId: Long?): Venue2? = database.getVenueDao().getVenueById(venueId)

    /**
     * Observes one stored venue by id.
     */
    fun getVenueLive(venueId: Long): LiveData<Venue2> {
        return database.getVenueDao().observeVenueById(venueId)
    }

    /**
     * Observes only the venue's name.
     */
    fun getVenueName(id: Long?): LiveData<String> = database.getVenueDao().observeVenueName(id)

    /**
     * Observes the home-screen summary for one venue.
     */
    fun getVenueHome(venueId: Long?): LiveData<VenueData> = database.getVenueDao().observeVenueHomeSummary(venueId)

    /**
     * Builds an IN clause and a CASE ordering from the ids, so venues come back in the order the
     * caller gave.
     */
    fun getVenuesByIds(ids: List<Long>): LiveData<List<Venue2>> {
        val stringBuilder = StringBuilder()
        stringBuilder.append("(")
        val caseBuilder = java.lang.StringBuilder()
        val argsList: MutableList<Any> = mutableListOf()
        // The ids are added first because the IN placeholders come before the CASE placeholders in
        // the SQL.
        argsList.addAll(ids)
        // Keeps the order of the given ids in the result
        ids.forEachIndexed { index, id ->
            stringBuilder.append(if (index != ids.size - 1) "?, " else "?) ")
            // Each WHEN binds an id and its index. For ids 7 and 3 the order is WHEN 7 THEN 0 WHEN
            // 3 THEN 1.
            caseBuilder.apply { append("WHEN ? THEN ? ") }
            argsList.add(id)
            argsList.add(index.toLong())
            if (index == ids.size - 1) {
                // The ELSE is bound to the list size, 2 in that example, which ranks any other row
                // after every listed id.
                caseBuilder.apply { append("ELSE ? END") }
                argsList.add(ids.size.toLong())
            }
        }
        // The arguments end up as 7, 3, then 7, 0, 3, 1, then 2, matching the placeholders from
        // left to right.
        val queryString = "SELECT * FROM table_venues " +
                "WHERE (table_venues.id IN $stringBuilder) " +
                "ORDER BY CASE table_venues.id $caseBuilder"
        return database.getVenueDao().observeVenuesByQuery(SimpleSQLiteQuery(queryString, argsList.toTypedArray()))
    }

    /**
     * Observes the stored geofences whose ids are in the list.
     */
    fun getGeofences(ids: List<String>): LiveData<List<GeofenceLocationEntity>> {
        return database.getGeofenceDao().getGeofences(ids)
    }

    /*************************************************************************************
     ************************************** Offers ***************************************
     *************************************************************************************/

    /**
     * Gets all offer vendors from backend, saves them to local storage and fetches the offers of each vendor
     */
    fun fetchOffers(): Observable<Response<OfferVendorsResponse>> {
        // The vendor handler both clears stored offers and starts a request for each vendor.
        return dataServicesApi.getVendors(configuration.parkServicesToken).doOnNext { onOfferVendorsResponse(it) }
    }

    private fun onOfferVendorsResponse(response: Response<OfferVendorsResponse>) {
        if (response.isSuccessful) {
            response.body()?.vendors?.let { vendors ->
                database.getOfferSeriesDao().deleteByVendors(vendors)
                // Each vendor's request runs on its own, so this Observable emits before those
                // offers are saved.
                vendors.forEach { vendorId -> fetchVendorOffers(vendorId) }
            }
        }
    }

    /**
     * Gets offer series for a given vendor from backend and saves to local storage in background
     */
    private fun fetchVendorOffers(vendor: String) {
        // The subscription's Disposable is not kept, so these requests cannot be cancelled through
        // the caller's stream. Errors are only logged.
        dataServicesApi.getOffers(vendor)
            .subscribeOn(Schedulers.io())
            .subscribe({ response -> saveVendorOffers(response, vendor) }, { throwable -> logApiError(throwable, "getVendorOffers") })
    }

    private fun saveVendorOffers(response: Response<OfferSeries>, vendor: String) {
        if (response.isSuccessful) {
            // A successful body is upserted under the vendor it was requested for.
            response.body()?.let { offerSeries ->
                database.getOfferSeriesDao().upsertOfferSeries(offerSeries, vendor)
                Timber.d("Updating offer-series with id: ${offerSeries.offerSeriesId}")
            }
        } else if (response.code() == 404) {
            database.getOfferSeriesDao().deleteOfferSeriesByVendor(vendor)
            Timber.d("Deleting older records for $vendor. Since we received a 404")
        }
    }

    /**
     * Observes which of the given offer ids are stored.
     */
    fun getOfferIdsLive(offerIds: List<Long>): LiveData<List<Long>> = database.getOfferSeriesDao().observeOfferIds(offerIds)

    /**
     * Observes one offer through observeOfferById.
     */
    fun getOfferSeries(id: Long): LiveData<Offer> = database.getOfferSeriesDao().observeOfferById(id)

    /**
     * Observes one offer through observeOfferForId, which accepts a nullable id.
     */
    fun getOfferLive(id: Long?): LiveData<Offer> = database.getOfferSeriesDao().observeOfferForId(id)

    /**
     * Observes the stored offers for a list of ids.
     */
    fun getOfferSeriesList(idList: List<Long>): LiveData<List<Offer>> = database.getOfferSeriesDao().observeOffersByIds(idList)

    /**
     * Observes the detail view of one offer.
     */
    fun getOfferDetail(id: Long): LiveData<OfferDetailData> = database.getOfferSeriesDao().observeOfferDetails(id)

    /**
     * Observes the image details of one offer series.
     */
    fun getOfferImageDetail(id: Long): LiveData<OfferImagesDetailData> = database.getOfferSeriesDao().observeOfferSeriesDetails(id)

    /*************************************************************************************
     ************************************** News *****************************************
     *************************************************************************************/

    /**
     * Gets all news from backend and saves to local storage
     */
    fun fetchNews(): Observable<Response<NewsResponse>> {
        // Fixed arguments are passed to the news endpoint, and a successful response is synced
        // into storage.
        return dataServicesApi.getNews(configuration.parkServicesToken, "All", 1).doOnNext { onNewsResponse(it) }
    }

    private fun onNewsResponse(response: Response<NewsResponse>) {
        if (response.isSuccessful) {
            // A successful response with a results list is handed to the DAO's sync. A missing
            // list leaves the stored news as it is.
            response.body()?.results?.let { newsList ->
                database.getNewsDao().syncNews(newsList)
            }
        }
    }

    /**
     * Inserts a single news item directly, without a backend call.
     */
    fun insertNews(news: News) = database.getNewsDao().insertNews(news)

    fun getNewsById(newsId: Long): LiveData<News> = database.getNewsDao().observeNews(newsId)

    /**
     * The current epoch milliseconds let the DAO return only news that is active now.
     */
    fun getActiveNews(): LiveData<List<News>> = database.getNewsDao().observeNewsList(System.currentTimeMillis())

    /**
     * Like getActiveNews, but limited to the given ids and returning only the ids.
     */
    fun getActiveNewsIds(newsIds: List<Long>?): LiveData<List<Long>> = database.getNewsDao().observeNewsIds(System.currentTimeMillis(), newsIds)

    /**
     * Updates a single stored news item.
     */
    fun updateNews(news: News) = database.getNewsDao().updateNews(news)

    fun replaceNews(newslist: List<News>) {
        // This only calls markNewsAsRead on the given list.
        database.getNewsDao().markNewsAsRead(newslist)
    }

    /*************************************************************************************
     *********************************** RecommendedItineraries **************************
     *************************************************************************************/

    /**
     * Gets all active Recommended Itineraries from backend and saves to local storage
     */
    fun fetchRecommendedItineraries(): Observable<Response<RecommendedItineraryResponse>> {
        // Only a successful response with itineraries is inserted. Nothing is deleted first.
        return dataServicesApi.getItinerary(configuration.parkServicesToken, "All").doOnNext { response ->
            if (response.isSuccessful) {
                response.body()?.recommendedItineraries?.let { itineraries ->
                    database.getRecommendedItineraryDao().insertAll(itineraries)
                }
            }
        }
    }

    /**
     * Returns Recommended Itineraries from local storage
     */
    fun getRecommendedItineraries(): List<RecommendedItinerary> = database.getRecommendedItineraryDao().getAll()

    /*************************************************************************************
     *************************************** Interactive Beacons *************************
     *************************************************************************************/

    fun getInteractiveBeaconsSync(): Observable<List<BeaconNotificationData>> {
        // Gives the stored beacon messages as an Observable stream.
        return database.getBeaconMessageDao().observeBeaconMessages()
    }

    fun getInteractiveBeacons(): LiveData<List<BeaconNotificationData>> {
        // The LiveData counterpart of getInteractiveBeaconsSync.
        return database.getBeaconMessageDao().getAllBeaconMessages()
    }

    fun updateBeaconNotificationDate(currentDate: Date, beaconId: Long?) {
        // Records when a beacon's notification was sent, so it can be compared against later.
        database.getBeaconMessageDao().updateNotificationSentTime(currentDate, beaconId)
    }

    /**
     * Gets all beacon messages from backend and replaces the stored ones
     */
    fun fetchBeaconMessages(): Observable<Response<BeaconMessagesResult>> {
        // Runs for every response, without checking isSuccessful.
        return dataServicesApi.getBeaconMessages(configuration.parkServicesToken).doOnNext { response ->
            val beaconMessages = response.body()?.beaconMessages
            val beaconDao = database.getBeaconMessageDao()
            if (beaconMessages != null) {
                // A present list is upserted into the stored beacon messages.
                beaconDao.upsertBeaconMessages(beaconMessages)
            } else {
                // When the body carries no beacon message list, all stored messages are deleted.
                beaconDao.deleteAll()
            }
        }
    }

    /*************************************************************************************
     *************************************** WaitTimes ***********************************
     *************************************************************************************/

    /**
     * Gets all [com.solranex.coredatalayer.model.pointofinterest.WaitTimeFeed]s from backend and saves to local storage
     */
    fun fetchWaitTimes(): Observable<Response<WaitTimesFeedResponse>> {
        // Only a successful body with a wait times feed is saved, through the POI DAO.
        return dataServicesApi.getWaitTimes(configuration.parkServicesToken, "All").doOnNext { response ->
            if (response.isSuccessful) {
                response.body()?.waitTimesFeed?.let { waitTimes ->
                    database.getPointOfInterestDao().saveWaitTimesFeed(waitTimes)
                }
            }
        }
    }

    /*************************************************************************************
     *************************************** ShowTimes ***********************************
     *************************************************************************************/

    /**
     * Gets all [com.solranex.coredatalayer.model.pointofinterest.showtimes.ShowTimeFeed]s from backend and saves to local storage
     */
    fun fetchShowTimes(): Observable<Response<ShowTimesFeedResponse>> {
        // Follows the same pattern as wait times: a successful body with a show times feed is
        // saved through the POI DAO.
        return dataServicesApi.getShowTimes(configuration.parkServicesToken, "All").doOnNext { response ->
            if (response.isSuccessful) {
                response.body()?.showTimesFeed?.let { showTimes ->
                    database.getPointOfInterestDao().saveShowTimesFeed(showTimes)
                }
            }
        }
    }

    /*************************************************************************************
     ************************************** Misc *****************************************
     *************************************************************************************/

    fun getBlockoutDates(venuePassTypeId: Int, endDate: String): Observable<Response<List<BlockoutDay>>> {
        // The pass type id and end date are passed on to the handler so the replacement affects
        // only that pass and range.
        return dataServicesApi.getBlockoutDates(venuePassTypeId, endDate)
            .doOnNext { response -> onBlockoutDatesResponse(response, venuePassTypeId, endDate) }
            .doOnError { throwable -> logApiError(throwable, "getBlockoutDates") }
    }

    /**
     * Replaces the stored blockout dates with the ones of a successful response.
     */
    fun onBlockoutDatesResponse(response: Response<List<BlockoutDay>>, venuePassTypeId: Int, endDate: String) {
        // Requires both a 2xx code and a non-null body. Any other response keeps the stored dates
        // and is logged at debug level.
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let { blockouts ->
                database.getBlockoutDateDao().replaceBlockoutDatesForPass(blockouts, venuePassTypeId, endDate)
            }
        } else {
            Timber.d("getBlockoutDates - response is either not successful or body is null")
        }
    }

    /**
     * Each read of this property builds a new request Observable. Nothing is stored.
     */
    val blockoutsAll: Observable<Response<List<VenuePassType>>>
        get() {
            return dataServicesApi.getPassTypes(configuration.parkServicesToken)
        }

    /**
     * Reads the stored blockout days for one pass type synchronously.
     */
    fun getBlockouts(venuePassTypeId: Int): List<BlockoutDay> = database.getBlockoutDateDao().getBlockoutDates(venuePassTypeId)

    /**
     * Gets all Mobile Pages from backend and saves to local storage
     */
    fun fetchMobilePages(): Observable<Response<MobilePagesResponse>> {
        // The request uses fixed argument values, and a successful results list replaces the
        // stored pages.
        return dataServicesApi.getMobilePages("1", "10").doOnNext { onMobilePagesResponse(it) }
    }

    private fun onMobilePagesResponse(response: Response<MobilePagesResponse>) {
        // Every stored mobile page is replaced with the results, passed as a vararg array. A
        // missing list leaves the stored pages as they are.
        if (response.isSuccessful) {
            response.body()?.results?.let { mobilePages ->
                database.getMobilePageDao().replaceAllMobilePages(*mobilePages.toTypedArray())
            }
        }
    }

    /*************************************************************************************
     *************************************** Alerts **************************************
     *************************************************************************************/

    fun fetchRegisteredAlerts(): Observable<Response<RegisteredAlertsResponse>> {
        // A null sessionId is sent as an empty string.
        return dataServicesApi.getPush(configuration.parkServicesToken, configuration.sessionId ?: "")
            .doOnNext { response -> onRegisteredAlertsResponse(response) }
    }

    /**
     * Re-registers the push token when the backend's push state differs from the local one and replaces the stored alerts.
     */
    private fun onRegisteredAlertsResponse(response: Response<RegisteredAlertsResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { registeredAlerts ->
                val pushEnabled = registeredAlerts.informationalNotificationsOn
                // The backend's informationalNotificationsOn flag is compared with the local push
                // setting. On a mismatch, the local value is sent again.
                if (configuration.isPushEnabled != pushEnabled) {
                    // Fire-and-forget on an io thread: the alerts are saved at once, without
                    // waiting for the re-registration, and its failure is only logged.
                    registerPushToken(uuid = configuration.sessionId, enabled = configuration.isPushEnabled)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { Timber.e(it) })
                }
                // Stored alerts are saved whether or not a re-registration was started.
                database.getAlertDao().saveRegisteredAlerts(registeredAlerts)
            }
        }
    }

    fun setRideOpenAlert(bodyParams: RideOpenAlertBodyParams): Observable<Response<ResponseBody>> {
        // subscribeOn(Schedulers.io()) runs both the request and the insert below off the caller's
        // thread. The wait time variant does not do this.
        return dataServicesApi.postRideOpenAlert(configuration.parkServicesToken, bodyParams)
            .subscribeOn(Schedulers.io())
            .doOnNext { response ->
                if (response.isSuccessful) {
                    // The alert is stored locally only after the backend accepts it.
                    database.getAlertDao().insertRideOpenRequest(bodyParams)
                }
            }
            .doOnError { throwable -> logApiError(throwable, "setRideOpenAlert") }
    }

    fun setWaitTimeAlert(bodyParams: WaitTimeAlertBodyParams): Observable<Response<ResponseBody>> {
        return dataServicesApi.postWaitTimeAlert(configuration.parkServicesToken, bodyParams)
            .doOnNext { response ->
                if (response.isSuccessful) {
                    // Stored only after a successful response. This call uses the subscriber's
                    // scheduler.
                    database.getAlertDao().insertWaitTimeRequest(bodyParams)
                }
            }
            .doOnError { throwable -> logApiError(throwable, "setWaitTimeAlert") }
    }

    fun deleteRideOpenAlert(alertId: Long): Observable<Response<ResponseBody>> {
        // The id is sent with the park token and the session id. The handler below decides whether
        // to remove the local row.
        return dataServicesApi.deleteRideOpenAlert(configuration.parkServicesToken, configuration.sessionId, alertId)
            .doOnNext { response -> deleteRideOpenAlertIfNeeded(response, alertId) }
            .doOnError { throwable -> logApiError(throwable, "deleteRideOpenAlert") }
    }

    fun deleteWaitTimeAlert(alertId: Long): Observable<Response<ResponseBody>> {
        return dataServicesApi.deleteWaitTimeAlert(configuration.parkServicesToken, configuration.sessionId, alertId)
            .doOnNext { response -> deleteWaitTimeAlertIfNeeded(response, alertId) }
            .doOnError { throwable -> logApiError(throwable, "deleteWaitTimeAlert") }
    }

    private fun deleteRideOpenAlertIfNeeded(response: Response<ResponseBody>, alertId: Long) {
        // A 404 is treated like success, so an alert the backend no longer knows is also removed
        // locally.
        if (response.isSuccessful || response.code() == 404) deleteAlert(AlertTags.rideOpenTag(alertId))
    }

    private fun deleteWaitTimeAlertIfNeeded(response: Response<ResponseBody>, alertId: Long) {
        // Same rule as for ride open alerts, using the wait time tag for the local row.
        if (response.isSuccessful || response.code() == 404) deleteAlert(AlertTags.waitTimeTag(alertId))
    }

    fun deleteAlert(alertIdString: String) {
        // A constraint exception during the delete is logged as a warning and not passed on. Other
        // exceptions still reach the caller.
        try {
            database.getAlertDao().deleteAlert(alertIdString)
        } catch (e: SQLiteConstraintException) {
            Timber.w("Exception while trying to delete alert type: $alertIdString")
        }
    }

    fun deleteShowTimeAlerts() {
        // Hands the SHOW_TIME type value to the DAO's expired-alert delete.
        database.getAlertDao().deleteExpiredAlerts(AlertType.SHOW_TIME.value)
    }

    fun updateAlert(alertEntity: AlertEntity) {
        // Writes the given entity through the DAO's show time save method.
        database.getAlertDao().saveShowTimeAlert(alertEntity)
    }

    fun getAlerts(): Observable<List<AlertItemData>> {
        // Gives all stored alerts as an Observable stream.
        return database.getAlertDao().getAlerts()
    }

    fun getAlertsLive(): LiveData<List<AlertItemData>> {
        // The LiveData counterpart of getAlerts.
        return database.getAlertDao().observeAllAlerts()
    }

    /**
     * Observes the alerts of one POI, filtered by any number of alert type ids.
     */
    fun getAlertsByPoiLive(poiId: Long, vararg alertTypeIds: Int): LiveData<List<AlertEntity>> =
            database.getAlertDao().observeAlertsByPoi(poiId, *alertTypeIds)

    /**
     * Reads the notification data for one alert tag synchronously; null when it is not stored.
     */
    fun getAlertDataById(alertIdString: String): AlertDataForNotification? = database.getAlertDao().getAlert(alertIdString)

    /**
     * The LiveData counterpart of getAlertDataById.
     */
    fun getAlertDataByIdLive(alertIdString: String): LiveData<AlertDataForNotification> = database.getAlertDao().observeAlert(alertIdString)

    private fun logApiError(throwable: Throwable, call: String) {
        // The call name fills the %s placeholder, and Timber logs the message together with the
        // throwable.
        Timber.e(throwable, "Exception while making %s call", call)
    }
}
