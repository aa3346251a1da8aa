package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.solranex.coredatalayer.model.pointofinterest.Parade
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest.PoiType
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterestEntity
import com.solranex.coredatalayer.model.pointofinterest.Show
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
import com.solranex.coredatalayer.model.pointofinterest.Show.ShowTimeType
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
    fun observeSearchPois(query: androidx.sqlite.db.j?): LiveData<List<SearchPoiData?>?>?

    fun observeMapPois(query: androidx.sqlite.db.j?): LiveData<List<MapData?>?>?

    fun getMapPois(query: androidx.sqlite.db.j?): io.reactivex.i<List<MapData?>?>?

    fun observePoiDetails(poiId: Long?): LiveData<PoiDetails?>?

    fun getPoiById(poiId: Long?): PointOfInterestEntity?

    fun findPoiNameFor(name: String?, id: Long?): String?

    fun observeFavoriteCount(poiId: Long?): LiveData<Int?>?

    fun observePois(query: androidx.sqlite.db.j?): LiveData<List<PointOfInterestEntity?>?>?

    fun observePoiCount(): LiveData<Int?>?

    fun observeEventSeriesTimes(poiId: Long?): LiveData<List<PoiEventSeriesTime?>?>?

    fun getPoiEventSeriesTimes(poiId: Long?): List<PoiEventSeriesTime>?

    fun getPoiMetadata(id: Long?): PoiUpdateHelper?

    fun observePoiById(poiId: Long?): LiveData<PointOfInterestEntity?>?

    fun observePoiIds(ids: List<Long?>?): LiveData<List<Long?>?>?

    fun getPoiIds(): MutableList<Long>?

    fun deleteOldPois(ids: List<Long?>?)

    fun getTagsForPoi(poiId: Long?): List<String?>?

    fun observeShowTimes(poiId: Long): LiveData<ShowData?>?

    fun getUSJRideReservationValidPois(
        poiId: Long,
        date: String?,
        type: Int = PoiType.LANDS.getValue(),
        filterA: Long = RideAttribute.KID_FRIENDLY.getValue(),
        filterB: Long = RideAttribute.WATER_KIDS.getValue()
    ): io.reactivex.i<List<ReservationPoiItem?>?>?

    fun getYoyakunoriValidPois(
        poiId: Long,
        date: String?,
        type: Int = PoiType.LANDS.getValue(),
        filterA: Long = RideAttribute.KID_FRIENDLY.getValue(),
        filterB: Long = RideAttribute.WATER_KIDS.getValue()
    ): io.reactivex.i<List<ReservationPoiItem?>?>?

    fun observeRideReservations(
        type: Int,
        date: String?
    ): io.reactivex.i<List<ReservationPoiItem?>?>?

    fun observeExploreList(query: androidx.sqlite.db.j?): LiveData<List<ExploreListData?>?>?

    fun getMobileFoodOrdering(id: String?): VenueDetails?

    fun observeMobileFoodOrdering(vararg ids: String?): LiveData<List<VenueDetails?>?>?

    fun getFavoriteByPoiId(poiId: Long?): FavoritesDetails?

    fun setFavorite(poiId: Long?, favorite: Boolean)

    fun insertPoi(poi: PointOfInterestEntity?): Long

    fun updatePoi(poi: PointOfInterestEntity?)

    fun insertEventSeriesTime(eventSeriesTime: PoiEventSeriesTime?)

    fun deleteEventSeriesTimes(poiId: Long?)

    fun observeDetailsSummary(poiId: Long): LiveData<DetailData?>?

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
     * Nothing is written or deleted unless response.g() is true.
     */
    fun savePointOfInterestResponse(response: Response<PointOfInterestResponse?>) {
        if (response.g()) {
            // Snapshot of the stored ids. Each POI saved below is removed from it, so whatever
            // remains is deleted at the end.
            val validPoiIds = getPoiIds()

            response.a()?.let {
                // Lists are saved in this order. An id that appears in two lists is inserted by
                // the first and updated by the later one, which overwrites it.
                savePoisOfType(it.getRides(), validPoiIds, PoiType.RIDE.getValue())
                savePoisOfType(it.getDiningLocations(), validPoiIds, PoiType.DINING.getValue())
                savePoisOfType(it.getShows(), validPoiIds, PoiType.SHOW.getValue())
                savePoisOfType(it.getHotels(), validPoiIds, PoiType.HOTEL.getValue())
                savePoisOfType(it.getParades(), validPoiIds, PoiType.PARADE.getValue())
                savePoisOfType(it.getRestrooms(), validPoiIds, PoiType.RESTROOM.getValue())
                savePoisOfType(it.getAtms(), validPoiIds, PoiType.ATM.getValue())
                savePoisOfType(it.getParkingAreas(), validPoiIds, PoiType.PARKING.getValue())
                savePoisOfType(it.getShops(), validPoiIds, PoiType.SHOP.getValue())
                savePoisOfType(it.getLockers(), validPoiIds, PoiType.LOCKERS.getValue())
                savePoisOfType(it.getServiceAnimalRestAreas(), validPoiIds, PoiType.SERVICE_ANIMAL_REST_AREA.getValue())
                savePoisOfType(it.getSmokingAreas(), validPoiIds, PoiType.SMOKING_AREA.getValue())
                savePoisOfType(it.getPackagePickups(), validPoiIds, PoiType.PACKAGE_PICKUP.getValue())
                savePoisOfType(it.getLostAndFoundStations(), validPoiIds, PoiType.LOST_AND_FOUND_STATION.getValue())
                savePoisOfType(it.getGuestServices(), validPoiIds, PoiType.GUEST_SERVICES_BOOTH.getValue())
                savePoisOfType(it.getFirstAidStations(), validPoiIds, PoiType.FIRST_AID_STATION.getValue())
                savePoisOfType(it.getChargingStations(), validPoiIds, PoiType.CHARGING_STATION.getValue())
                savePoisOfType(it.getNightlifeLocations(), validPoiIds, PoiType.ENTERTAINMENT.getValue())
                savePoisOfType(it.getEvents(), validPoiIds, PoiType.EVENT.getValue())
                savePoisOfType(it.getGeneralLocations(), validPoiIds, PoiType.GEN_LOCATION.getValue())
                savePoisOfType(it.getGateways(), validPoiIds, PoiType.GATEWAY.getValue())
                savePoisOfType(it.getRentals(), validPoiIds, PoiType.RENTALS.getValue())
                savePoisOfType(it.getFamilyServices(), validPoiIds, PoiType.FAMILY_SERVICES.getValue())
                savePoisOfType(it.getLands(), validPoiIds, PoiType.LANDS.getValue())
                savePoisOfType(it.getGames(), validPoiIds, PoiType.GAME_HUB.getValue())
            }

            // Ids still left here were not part of the response anymore
            try {
                deleteOldPois(validPoiIds)
            } catch (e: SQLiteConstraintException) {
                Timber.a("Exception while deleting old pois. Message: $e")
            }
        }
    }

    private fun saveEventSeriesTime(eventSeriesTime: PoiEventSeriesTime) {
        try {
            insertEventSeriesTime(eventSeriesTime)
        } catch (e: SQLiteConstraintException) {
            Timber.f(e, "Exception while inserting/updating eventSeriesTimes with poiId: ${eventSeriesTime.getPoiId()}")
        }
    }

    /**
     * The type value is stored as sortOrder and the list position as capacity. For example, the
     * third ride gets capacity 2.
     */
    private fun savePoisOfType(
        poisList: List<PointOfInterest>?,
        validPoiIds: MutableList<Long>?,
        poiType: Int) {

        poisList?.forEachIndexed { index, eachPoi ->
            val poi = PoiMapper.toModel(eachPoi).apply {
                sortOrder = poiType
                capacity = index
                parkingVenueHours = eachPoi.getLotteryURL()
            }

            // Flatten the JSON tag list into a '|'-separated string
            eachPoi.getTags()?.let {
                // Runs of non-word characters become "|". For example, tags ["a","b"] serialise to
                // ["a","b"] and are stored as |a|b|. A tag containing a space or hyphen is split
                // into parts.
                poi.setAddress(Gson().toJson(it).replace("[^\\w]+".toRegex(), "|"))
            }

            // Each list must hold the subclass cast here. A mismatch throws ClassCastException,
            // which is not caught and ends the whole save. Types not listed keep only the mapped
            // fields.
            when (poiType) {
                PoiType.RIDE.getValue() -> poi.applyRide(eachPoi as PoiAttributeState)
                PoiType.DINING.getValue() -> poi.applyDining(eachPoi as DiningDetails)
                PoiType.SHOP.getValue() -> poi.applyShop(eachPoi as Shop)
                PoiType.SHOW.getValue() -> poi.applyShow(eachPoi as Show)
                PoiType.PARADE.getValue() -> poi.applyParade(eachPoi as Parade)
                PoiType.ENTERTAINMENT.getValue() -> poi.applyEntertainment(eachPoi as EntertainmentDetails)
                PoiType.GATEWAY.getValue() -> poi.applyGateway(eachPoi as PoiGateway)
                PoiType.HOTEL.getValue() -> poi.applyHotel(eachPoi as Hotel)
                PoiType.LOCKERS.getValue() -> poi.applyLockers(eachPoi as PoiLockers)
                PoiType.RENTALS.getValue() -> poi.applyRentalServices(eachPoi as Rental)
                PoiType.RESTROOM.getValue() -> poi.applyRestroom(eachPoi as Restroom)
                PoiType.EVENT.getValue() -> poi.applyEvent(eachPoi as Event)
                PoiType.GAME_HUB.getValue() -> poi.applyGameHub(eachPoi as PoiGameHub)
            }

            // A constraint failure anywhere in this block is logged, and the POI is skipped.
            try {
                // -1 means the row exists: keep its locally stored values and update it
                if (insertPoi(poi) == -1L) {
                    // Without this copy, updatePoi would overwrite these locally stored values
                    // with the mapped ones. A null stored wait time keeps the mapped value. If no
                    // metadata is found, the mapped values are written as they are.
                    getPoiMetadata(poi.getOwnerId())?.let {
                        poi.setHidden(it.getIsFavorite())
                        poi.setWaitTime(it.getWaitTime() ?: poi.getWaitTime())
                        poi.setPhotoAllowed(it.getRecurringWaitTime())
                        poi.setAmenities(it.getStartTimes())
                        poi.setStartDateTimes(it.getStartDateTimes())
                        poi.setCuisines(it.getEndTimes())
                        poi.setMenus(it.getEndDateTimes())
                    }

                    updatePoi(poi)
                }

                // The id is removed only after a successful save, so a POI that failed with a
                // constraint error is deleted at the end.
                validPoiIds?.remove(poi.getOwnerId())

                // sortOrder holds the POI type (set above), so this matches only the event list. A
                // null verified flag counts as false.
                if (poi.getSortOrder() == PoiType.EVENT.getValue()) {
                    val eventSeriesTimeList = poi.getEntries()
                    saveEventSeriesTimes(eventSeriesTimeList, poi.getOwnerId(), poi.getSortOrder(), poi.getVerified() ?: false)
                }

            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while inserting/updating poi with id: ${poi.getOwnerId()}")
            }
        }
    }

    /**
     * Existing times for the POI are always deleted first, so the given list replaces them. A
     * failed delete is logged and the inserts still run.
     */
    private fun saveEventSeriesTimes(
        eventSeriesTimeList: List<PoiEventSeriesTime?>?,
        poiId: Long?,
        poiType: Int?,
        poiVerified: Boolean) {

        try {
            deleteEventSeriesTimes(poiId)
        } catch (e: SQLiteConstraintException) {
            Timber.f(e, "Exception while deleting eventSeriesTimes with poiId: $poiId")
        }

        // Verified events get type 2, all others type 0.
        val verifiedType = if (poiVerified) 2 else 0
        // If the list has entries but every start time is null, nothing is stored. The placeholder
        // is written only for a null or empty list.
        if (!eventSeriesTimeList.isNullOrEmpty()) {
            for (eventSeriesTime in eventSeriesTimeList) {
                if (eventSeriesTime?.getStartTime() != null) {
                    eventSeriesTime.setPoiId(poiId)
                    eventSeriesTime.setPoiType(poiType)
                    eventSeriesTime.setType(verifiedType)
                    saveEventSeriesTime(eventSeriesTime)
                }
            }
        } else {
            // No times given: store one entry with open-ended times
            val eventSeriesTime = PoiEventSeriesTime(
                startTimeMillis = Long.MAX_VALUE,
                endTimeMillis = Long.MAX_VALUE,
                poiType = poiType,
                type = verifiedType,
                poiId = poiId
            )

            saveEventSeriesTime(eventSeriesTime)
        }
    }

    /**
     * Nothing is stored for a POI id that has no row. Each time-only value fills showTime and each
     * date-time value fills showDateTime, tagged start or end. For example, 2 start times and 2
     * end times give 4 entities. A null list adds nothing.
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
                allShowTimeEntity.add(ShowTimeEntity(poiId = poiId, showTime = it, timeType = ShowTimeType.START_TIME.getValue()))
            }

            endTimes?.forEach {
                allShowTimeEntity.add(ShowTimeEntity(poiId = poiId, showTime = it, timeType = ShowTimeType.END_TIME.getValue()))
            }

            startDateTimes?.forEach {
                allShowTimeEntity.add(ShowTimeEntity(poiId = poiId, showDateTime = it, timeType = ShowTimeType.START_TIME.getValue()))
            }

            endDateTimes?.forEach {
                allShowTimeEntity.add(ShowTimeEntity(poiId = poiId, showDateTime = it, timeType = ShowTimeType.END_TIME.getValue()))
            }

            try {
                // The entities go in as one batch, so a constraint failure is logged once for the
                // whole POI.
                insertShowTimeEntries(allShowTimeEntity)
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while inserting show-times with poi-id: $poiId")
            }
        }
    }

    /**
     * All show times are cleared first, so the feed replaces them. Shows missing from the feed end
     * up with no times. These deletes are not wrapped, so a constraint error here propagates to
     * the caller.
     */
    fun saveShowTimesFeed(showTimesFeed: List<ShowTimeFeed>) {
        deleteAllShowTimes()
        deleteAllShowTimeSeries()

        showTimesFeed.forEach {
            val poiId = it.getShowId()
            val startTimes = it.getStartTimes()
            val startDateTimes = it.getStartDateTimes()
            val endTimes = it.getEndTimes()
            val endDateTimes = it.getEndDateTimes()

            // saveShowTimes skips unknown POIs, but insertShowTimes below is still called for
            // them.
            saveShowTimes(poiId, startTimes, startDateTimes, endTimes, endDateTimes)

            val showWaitTimesConverters = ListTypeConverters()
            // Each list is also stored as a single string per show.
            insertShowTimes(
                poiId = poiId,
                startTime = showWaitTimesConverters.listToString(startTimes),
                startDateTime = showWaitTimesConverters.listToString(startDateTimes),
                endTime = showWaitTimesConverters.listToString(endTimes),
                endDateTime = showWaitTimesConverters.listToString(endDateTimes))
        }
    }


    /**
     * All wait times are cleared first. Feed items whose getStartTimes() is null are skipped, so
     * they are left with no wait time.
     */
    fun saveWaitTimesFeed(waitTimesFeed: List<WaitTimeFeed>) {
        deleteAllWaitTimes()

        waitTimesFeed.forEach {
            val poiId = it.getId()
            val waitTime = it.getStartTimes()
            val recurringWaitTime = it.getRecurringWaitTime()

            waitTime?.let {
                insertWaitTime(poiId = poiId, waitTime = it.toInt(), recurrentFlag = recurringWaitTime)
            }
        }
    }
}
