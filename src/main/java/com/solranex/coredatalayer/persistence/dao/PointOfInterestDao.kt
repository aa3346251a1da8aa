/*
 * Persists points of interest and their time feeds. A full POI response is saved one type list at
 * a time. Each element is mapped to a row that carries its type id and list position and is
 * enriched from its subtype. The row is then inserted, or updated with locally kept values
 * preserved, and struck from a snapshot of stored ids; ids still in the snapshot at the end are
 * deleted. Event POIs also have their series times replaced. Show-time and wait-time feeds are
 * saved separately, and each first clears its tables, so every call replaces the previous feed
 * completely.
 */
package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.gson.Gson
import com.solranex.coredatalayer.model.pointofinterest.Parade
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest.PoiType
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest3
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState.RideAttribute
import com.solranex.coredatalayer.model.pointofinterest.PoiEventSeriesTime
import com.solranex.coredatalayer.model.pointofinterest.PoiUpdateHelper
import com.solranex.coredatalayer.model.pointofinterest.PoiMapper
import com.solranex.coredatalayer.model.pointofinterest.DiningDetails
import com.solranex.coredatalayer.model.pointofinterest.EntertainmentDetails
import com.solranex.coredatalayer.model.pointofinterest.Event
import com.solranex.coredatalayer.model.pointofinterest.PoiGameHub
import com.solranex.coredatalayer.model.pointofinterest.PoiGateway
import com.solranex.coredatalayer.model.pointofinterest.Hotel
import com.solranex.coredatalayer.model.pointofinterest.PoiLockers
import com.solranex.coredatalayer.model.pointofinterest.Rental
import com.solranex.coredatalayer.model.pointofinterest.Restroom
import com.solranex.coredatalayer.model.pointofinterest.Shop
import com.solranex.coredatalayer.model.pointofinterest.ShowTimeEntity
import com.solranex.coredatalayer.model.pointofinterest.WaitTimeFeed
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest3.ShowTimeType
import com.solranex.coredatalayer.model.pointofinterest.explorelist.ExploreListData
import com.solranex.coredatalayer.model.pointofinterest.map.MapData
import com.solranex.coredatalayer.model.pointofinterest.reservation.ReservationPoiItem
import com.solranex.coredatalayer.model.pointofinterest.searchquery.SearchPoiData
import com.solranex.coredatalayer.model.pointofinterest.showtimes.ShowData
import com.solranex.coredatalayer.model.pointofinterest.showtimes.ShowTimeFeed
import com.solranex.coredatalayer.model.pointofinterest.details.DetailData
import com.solranex.coredatalayer.model.pointofinterest.details.PoiDetails
import com.solranex.coredatalayer.model.pointofinterest.favorites.FavoritesDetails
import com.solranex.coredatalayer.model.venue.mobilefoodordering.VenueDetails
import com.solranex.coredatalayer.network.response.PointOfInterestResponse
import com.solranex.coredatalayer.persistence.typeconverters.ListTypeConverters
import retrofit2.Response
import timber.log.Timber

interface PointOfInterestDao {
    fun observeSearchPois(query: SupportSQLiteQuery): LiveData<List<SearchPoiData>>

    fun observeMapPois(query: SupportSQLiteQuery): LiveData<List<MapData>>

    fun getMapPois(query: SupportSQLiteQuery): io.reactivex.Observable<List<MapData>>

    fun observePoiDetails(poiId: Long?): LiveData<PoiDetails>

    fun getPoiById(poiId: Long?): PointOfInterest2?

    fun findPoiNameFor(name: String?, id: Long?): String?

    fun observeFavoriteCount(poiId: Long?): LiveData<Int>

    fun observePois(query: SupportSQLiteQuery): LiveData<List<PointOfInterest2>>

    fun observePoiCount(): LiveData<Int>

    fun observeEventSeriesTimes(poiId: Long?): LiveData<List<PoiEventSeriesTime>>

    fun getPoiEventSeriesTimes(poiId: Long?): List<PoiEventSeriesTime>

    fun getPoiMetadata(id: Long?): PoiUpdateHelper?

    fun observePoiById(poiId: Long?): LiveData<PointOfInterest2>

    fun observePoiIds(ids: List<Long>): LiveData<List<Long>>

    /**
     * Returned as a mutable list because the response save removes ids from it as it writes them.
     */
    fun getPoiIds(): MutableList<Long>?

    fun deleteOldPois(ids: List<Long?>?)

    fun getTagsForPoi(poiId: Long?): List<String>

    fun observeShowTimes(poiId: Long): LiveData<ShowData>

    /**
     * The defaults pass the LANDS type id and the KID_FRIENDLY and WATER_KIDS attribute values, so
     * callers normally supply only the first id and the date.
     */
    fun getUSJRideReservationValidPois(
        venueId: Long,
        date: String?,
        type: Int = PoiType.LANDS.id,
        filterA: Long = RideAttribute.KID_FRIENDLY.getValue(),
        filterB: Long = RideAttribute.WATER_KIDS.getValue()
    ): io.reactivex.Observable<List<ReservationPoiItem>>

    fun getYoyakunoriValidPois(
        poiId: Long,
        date: String?,
        type: Int = PoiType.LANDS.id,
        filterA: Long = RideAttribute.KID_FRIENDLY.getValue(),
        filterB: Long = RideAttribute.WATER_KIDS.getValue()
    ): io.reactivex.Observable<List<ReservationPoiItem>>

    fun observeRideReservations(
        type: Int,
        date: String?
    ): io.reactivex.Observable<List<ReservationPoiItem>>

    fun observeExploreList(query: SupportSQLiteQuery): LiveData<List<ExploreListData>>

    fun getMobileFoodOrdering(id: String?): VenueDetails?

    fun observeMobileFoodOrdering(vararg ids: String?): LiveData<List<VenueDetails>>

    fun getFavoriteByPoiId(poiId: Long?): FavoritesDetails?

    fun setFavorite(poiId: Long?, favorite: Boolean)

    fun insertPoi(poi: PointOfInterest2?): Long

    fun updatePoi(poi: PointOfInterest2?)

    fun insertEventSeriesTime(eventSeriesTime: PoiEventSeriesTime?)

    fun deleteEventSeriesTimes(poiId: Long?)

    fun observeDetailsSummary(poiId: Long): LiveData<DetailData>

    fun insertShowTimeEntries(startTimes: List<ShowTimeEntity>)

    fun deleteAllShowTimes()

    fun deleteAllShowTimeSeries()

    fun insertShowTimes(
        poiId: Long?,
        startTime: String?,
        startDateTime: String?,
        endTime: String?,
        endDateTime: String?
    )

    fun deleteAllWaitTimes()

    fun insertWaitTime(poiId: Long?, waitTime: Int, recurrentFlag: Boolean?)

    /**
     * Nothing is written or deleted unless the response is successful.
     */
    fun savePointOfInterestResponse(response: Response<PointOfInterestResponse?>) {
        if (response.isSuccessful) {
            // Snapshot of every stored POI id, shared by all the savePoisOfType calls below. Each
            // saved POI removes its own id, so whatever is left after the last type list is
            // deleted.
            val validPoiIds = getPoiIds()

            response.body()?.let {
                // Each call passes the type id that becomes the row's sortOrder and selects the
                // subtype handling in savePoisOfType. A null list for a type saves nothing and
                // leaves that type's ids in the snapshot, so those POIs get deleted.
                savePoisOfType(it.getRides(), validPoiIds, PoiType.RIDE.id)
                savePoisOfType(it.getDiningLocations(), validPoiIds, PoiType.DINING.id)
                savePoisOfType(it.getShows(), validPoiIds, PoiType.SHOW.id)
                savePoisOfType(it.getHotels(), validPoiIds, PoiType.HOTEL.id)
                savePoisOfType(it.getParades(), validPoiIds, PoiType.PARADE.id)
                savePoisOfType(it.getRestrooms(), validPoiIds, PoiType.RESTROOM.id)
                savePoisOfType(it.getAtms(), validPoiIds, PoiType.ATM.id)
                savePoisOfType(it.getParkingAreas(), validPoiIds, PoiType.PARKING.id)
                savePoisOfType(it.getShops(), validPoiIds, PoiType.SHOP.id)
                savePoisOfType(it.getLockers(), validPoiIds, PoiType.LOCKERS.id)
                savePoisOfType(it.getServiceAnimalRestAreas(), validPoiIds, PoiType.SERVICE_ANIMAL_REST_AREA.id)
                savePoisOfType(it.getSmokingAreas(), validPoiIds, PoiType.SMOKING_AREA.id)
                savePoisOfType(it.getPackagePickups(), validPoiIds, PoiType.PACKAGE_PICKUP.id)
                savePoisOfType(it.getLostAndFoundStations(), validPoiIds, PoiType.LOST_AND_FOUND_STATION.id)
                savePoisOfType(it.getGuestServices(), validPoiIds, PoiType.GUEST_SERVICES_BOOTH.id)
                savePoisOfType(it.getFirstAidStations(), validPoiIds, PoiType.FIRST_AID_STATION.id)
                savePoisOfType(it.getChargingStations(), validPoiIds, PoiType.CHARGING_STATION.id)
                savePoisOfType(it.getNightlifeLocations(), validPoiIds, PoiType.ENTERTAINMENT.id)
                savePoisOfType(it.getEvents(), validPoiIds, PoiType.EVENT.id)
                savePoisOfType(it.getGeneralLocations(), validPoiIds, PoiType.GEN_LOCATION.id)
                savePoisOfType(it.getGateways(), validPoiIds, PoiType.GATEWAY.id)
                savePoisOfType(it.getRentals(), validPoiIds, PoiType.RENTALS.id)
                savePoisOfType(it.getFamilyServices(), validPoiIds, PoiType.FAMILY_SERVICES.id)
                savePoisOfType(it.getLands(), validPoiIds, PoiType.LANDS.id)
                savePoisOfType(it.getGames(), validPoiIds, PoiType.GAME_HUB.id)
            }

            // Ids still left here were not part of the response anymore
            try {
                deleteOldPois(validPoiIds)
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while deleting old pois. Message: $e")
            }
        }
    }

    /**
     * Inserts one series time on its own, so a constraint failure on one row is logged at error
     * level without stopping the rest.
     */
    private fun saveEventSeriesTime(eventSeriesTime: PoiEventSeriesTime) {
        try {
            insertEventSeriesTime(eventSeriesTime)
        } catch (e: SQLiteConstraintException) {
            Timber.e(e, "Exception while inserting/updating eventSeriesTimes with poiId: ${eventSeriesTime.poiId}")
        }
    }

    private fun savePoisOfType(
        poisList: List<PointOfInterest>?,
        validPoiIds: MutableList<Long>?,
        poiType: Int) {

        // index is the element's position in its response list and is stored in capacity; for
        // example, the third ride gets 2. sortOrder carries the POI type id, and departure carries
        // the lottery URL.
        poisList?.forEachIndexed { index, eachPoi ->
            val poi = PoiMapper.run { eachPoi.toModel() }.apply {
                sortOrder = poiType
                capacity = index
                departure = eachPoi.getLotteryURL()
            }

            // Flatten the JSON tag list into a '|'-separated string
            eachPoi.getTags()?.let {
                // Gson writes the tags as a JSON array, and every run of non-word characters
                // becomes one '|'. So ["kid friendly","indoor"] turns into |kid|friendly|indoor|,
                // which means a space or hyphen inside a tag splits it.
                poi.address = Gson().toJson(it).replace("[^\\w]+".toRegex(), "|")
            }

            // Adds the subtype's own fields. Each cast assumes the list for that type holds that
            // subclass, and a failed cast is not caught by the try below. Types without a branch
            // keep only the mapped fields.
            when (poiType) {
                PoiType.RIDE.id -> poi.applyRide(eachPoi as PoiAttributeState)
                PoiType.DINING.id -> poi.applyDining(eachPoi as DiningDetails)
                PoiType.SHOP.id -> poi.applyShop(eachPoi as Shop)
                PoiType.SHOW.id -> poi.applyShow(eachPoi as PointOfInterest3)
                PoiType.PARADE.id -> poi.applyParade(eachPoi as Parade)
                PoiType.ENTERTAINMENT.id -> poi.applyEntertainment(eachPoi as EntertainmentDetails)
                PoiType.GATEWAY.id -> poi.applyGateway(eachPoi as PoiGateway)
                PoiType.HOTEL.id -> poi.applyHotel(eachPoi as Hotel)
                PoiType.LOCKERS.id -> poi.applyLockers(eachPoi as PoiLockers)
                PoiType.RENTALS.id -> poi.applyRentalServices(eachPoi as Rental)
                PoiType.RESTROOM.id -> poi.applyRestroom(eachPoi as Restroom)
                PoiType.EVENT.id -> poi.applyEvent(eachPoi as Event)
                PoiType.GAME_HUB.id -> poi.applyGameHub(eachPoi as PoiGameHub)
            }

            try {
                // -1 means the row exists: keep its locally stored values and update it
                if (insertPoi(poi) == -1L) {
                    // Looked up by ownerId, the same value later struck from the snapshot. The
                    // stored favorite flag, the recurring wait flag and the four time lists
                    // replace the incoming values. The stored wait time wins unless it is null.
                    getPoiMetadata(poi.ownerId)?.let {
                        poi.hidden = it.isFavorite
                        poi.waitTime = it.waitTime ?: poi.waitTime
                        poi.photoAllowed = it.recurringWaitTime
                        poi.amenities = it.startTimes?.toMutableList()
                        poi.routes = it.startDateTimes?.toMutableList()
                        poi.menus = it.endTimes?.toMutableList()
                        poi.monthlyRentals = it.endDateTimes?.toMutableList()
                    }

                    updatePoi(poi)
                }

                // Only reached when the write did not throw, so a POI whose insert or update fails
                // keeps its id in the snapshot and is deleted at the end of the save.
                poi.ownerId?.let { validPoiIds?.remove(it) }

                // sortOrder was set to poiType above, so this is true exactly for the event list.
                // A null verified value counts as false.
                if (poi.sortOrder == PoiType.EVENT.id) {
                    val eventSeriesTimeList = poi.entries
                    saveEventSeriesTimes(eventSeriesTimeList, poi.ownerId, poi.sortOrder, poi.verified ?: false)
                }

            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while inserting/updating poi with id: ${poi.ownerId}")
            }
        }
    }

    /**
     * Replaces an event POI's series times. Existing rows for the POI are deleted first. Each
     * entry with a start date is then stamped with the POI id, the type, and a flags value of 2
     * when verified or 0 otherwise. A null or empty list stores one row whose start and end are
     * Long.MAX_VALUE, which compares greater than any real Unix time. A non-empty list whose
     * entries all lack a start date stores nothing.
     */
    private fun saveEventSeriesTimes(
        eventSeriesTimeList: List<PoiEventSeriesTime?>?,
        poiId: Long?,
        poiType: Int?,
        poiVerified: Boolean) {

        try {
            // A failed delete is only logged, so the inserts below still run on top of whatever
            // rows remained.
            deleteEventSeriesTimes(poiId)
        } catch (e: SQLiteConstraintException) {
            Timber.e(e, "Exception while deleting eventSeriesTimes with poiId: $poiId")
        }

        val verifiedType = if (poiVerified) 2 else 0
        if (!eventSeriesTimeList.isNullOrEmpty()) {
            for (eventSeriesTime in eventSeriesTimeList) {
                if (eventSeriesTime?.startDate != null) {
                    eventSeriesTime.poiId = poiId
                    eventSeriesTime.poiTypeId = poiType
                    eventSeriesTime.flags = verifiedType
                    saveEventSeriesTime(eventSeriesTime)
                }
            }
        } else {
            // No times given: store one entry with open-ended times
            val eventSeriesTime = PoiEventSeriesTime(
                startDateUnix = Long.MAX_VALUE,
                endDateUnix = Long.MAX_VALUE,
                poiTypeId = poiType,
                flags = verifiedType,
                poiId = poiId
            )

            saveEventSeriesTime(eventSeriesTime)
        }
    }

    /**
     * Builds one ShowTimeEntity per value: all start times first, then end times, then start and
     * end date-times. Times go into showTime and date-times into showDateTime, so two start times
     * and one end time give three entities. Nothing is written when no POI with this id is stored.
     * A constraint failure drops the whole batch, because it goes in a single insert.
     */
    private fun saveShowTimes(
        poiId: Long?,
        startTimes: List<String?>?,
        startDateTimes: List<String?>?,
        endTimes: List<String?>?,
        endDateTimes: List<String?>?) {
        if (getPoiById(poiId) != null) {
            val allShowTimeEntity = mutableListOf<ShowTimeEntity>()

            startTimes?.forEach {
                allShowTimeEntity.add(ShowTimeEntity(poiID = poiId, showTime = it, timeType = ShowTimeType.START_TIME.getValue()))
            }

            endTimes?.forEach {
                allShowTimeEntity.add(ShowTimeEntity(poiID = poiId, showTime = it, timeType = ShowTimeType.END_TIME.getValue()))
            }

            startDateTimes?.forEach {
                allShowTimeEntity.add(ShowTimeEntity(poiID = poiId, showDateTime = it, timeType = ShowTimeType.START_TIME.getValue()))
            }

            endDateTimes?.forEach {
                allShowTimeEntity.add(ShowTimeEntity(poiID = poiId, showDateTime = it, timeType = ShowTimeType.END_TIME.getValue()))
            }

            try {
                insertShowTimeEntries(allShowTimeEntity)
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while inserting show-times with poi-id: $poiId")
            }
        }
    }

    /**
     * Clears both show-time tables first, so the feed replaces all earlier show times and an empty
     * feed leaves none. For each show, per-value rows are written through saveShowTimes, and a
     * summary row with each list serialized to JSON goes through insertShowTimes. The summary row
     * is inserted even when no POI with that id exists, and its failures are not caught here.
     */
    fun saveShowTimesFeed(showTimesFeed: List<ShowTimeFeed>) {
        deleteAllShowTimes()
        deleteAllShowTimeSeries()

        showTimesFeed.forEach {
            val poiId = it.showId
            val startTimes = it.startTimes
            val startDateTimes = it.startDateTimes
            val endTimes = it.endTimes
            val endDateTimes = it.endDateTimes

            saveShowTimes(poiId, startTimes, startDateTimes, endTimes, endDateTimes)

            val showWaitTimesConverters = ListTypeConverters()
            insertShowTimes(
                poiId = poiId,
                startTime = showWaitTimesConverters.stringListToJson(startTimes),
                startDateTime = showWaitTimesConverters.stringListToJson(startDateTimes),
                endTime = showWaitTimesConverters.stringListToJson(endTimes),
                endDateTime = showWaitTimesConverters.stringListToJson(endDateTimes))
        }
    }


    /**
     * Clears all stored wait times first, so the feed fully replaces them and an empty feed leaves
     * none. Entries with a null startTimes are skipped. The others are stored as an Int wait time
     * together with their recurring flag.
     */
    fun saveWaitTimesFeed(waitTimesFeed: List<WaitTimeFeed>) {
        deleteAllWaitTimes()

        waitTimesFeed.forEach {
            val poiId = it.id
            val waitTime = it.startTimes
            val recurringWaitTime = it.recurringWaitTime

            waitTime?.let {
                insertWaitTime(poiId = poiId, waitTime = it.toInt(), recurrentFlag = recurringWaitTime)
            }
        }
    }
}
