/*
 * Gives the app one entry point to the park data layer: most public methods pass their arguments
 * unchanged to an injected ParkDataRepository and return its Observable, Single, LiveData or plain
 * result, while the build*Query methods return PoiQueries results and never touch the repository.
 * Instances come only from the companion SingletonHolder. initialize must run before any
 * repository-backed call: it clears the stored token, injects the repository and game hub provider
 * through CoreDataLayerHolder's component, starts the background map tile unzip, and registers
 * synchronizers with the repository and the loaded DataLayerState. State listeners live in the
 * shared StateRegistry, not in the instance.
 */
package com.solranex.coredatalayer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import com.solranex.coredatalayer.common.SingletonHolder
import com.solranex.coredatalayer.dagger.CoreDataLayerHolder
import com.solranex.coredatalayer.gamehub.GameHubLocalProvider
import com.solranex.coredatalayer.model.alert.AlertDataForNotification
import com.solranex.coredatalayer.model.alert.AlertEntity
import com.solranex.coredatalayer.model.alert.AlertItemData
import com.solranex.coredatalayer.model.alert.RideOpenAlertBodyParams
import com.solranex.coredatalayer.model.alert.WaitTimeAlertBodyParams
import com.solranex.coredatalayer.model.appointments.Appointment
import com.solranex.coredatalayer.model.appointments.AppointmentTimes
import com.solranex.coredatalayer.model.appointmentticket.AppointmentData
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketEntity
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse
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
import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary
import com.solranex.coredatalayer.model.state.DataLayerState
import com.solranex.coredatalayer.model.state.StateListener
import com.solranex.coredatalayer.model.state.StateRegistry
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.coredatalayer.model.uep.SingleUEP
import com.solranex.coredatalayer.model.venue.Venue2
import com.solranex.coredatalayer.model.venue.VenueHours
import com.solranex.coredatalayer.model.venue.VenueHoursWithVenue
import com.solranex.coredatalayer.model.venue.home.VenueData
import com.solranex.coredatalayer.model.venue.mobilefoodordering.VenueDetails
import com.solranex.coredatalayer.model.venue.multichoicefilter.MultiChoiceFilterData
import com.solranex.coredatalayer.model.wayfinding.RoutingOption
import com.solranex.coredatalayer.network.request.SingleUEPRequest
import com.solranex.coredatalayer.network.response.OfferCouponResponse
import com.solranex.coredatalayer.network.response.PointOfInterestResponse
import com.solranex.coredatalayer.network.response.RegisteredAlertsResponse
import com.solranex.coredatalayer.network.response.ShowTimesFeedResponse
import com.solranex.coredatalayer.network.response.SingleUEPResponse
import com.solranex.coredatalayer.network.response.WaitTimesFeedResponse
import com.solranex.coredatalayer.network.response.WayfindingRouteResponse
import com.solranex.coredatalayer.network.sync.SyncSetup
import com.solranex.coredatalayer.persistence.ParkDataRepository
import com.solranex.coredatalayer.persistence.PoiQueries
import com.solranex.coredatalayer.persistence.sharedpreference.PrefsStore
import com.solranex.coredatalayer.utils.DateUtils
import com.solranex.coredatalayer.utils.FileUtils
import com.solranex.coredatalayer.utils.MapTileUtils
import com.solranex.coredatalayer.utils.ZipExtractor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * The constructor is private, so the companion's SingletonHolder, given ::CoreDataLayer, is the
 * only way to build one. The unnamed Unit parameter matches the holder's fourth type argument and
 * is not read anywhere in the class.
 */
class CoreDataLayer private constructor(
  val configuration: AppConfiguration,
  private val session: EnvironmentProvider,
  unit: Unit
) {

  /**
   * Set only by the inject call in initialize. Because it is lateinit, any delegating method used
   * before initialize throws UninitializedPropertyAccessException instead of returning empty data.
   */
  @Inject
  lateinit var coreDataLayerRepository: ParkDataRepository

  /**
   * Filled by the same component.inject(this) call in initialize. It is public so that callers can
   * reach the game hub provider through this singleton.
   */
  @Inject
  lateinit var gameHubCoreDataLayer: GameHubLocalProvider

  /**
   * Observes go to appointment
   */
  fun observeAppointmentTickets(): Single<AppointmentData> {
    // Returns a Single, so subscribers get one AppointmentData value or an error, not a stream of
    // updates.
    return coreDataLayerRepository.observeAppointmentTickets()
  }

  /**
   * Creates an ticket for current Appointment ID
   */
  fun createAppointmentTicket(
    appointmentTimeId: Long,
    queueLimit: Int,
    distributionPoint: String,
    ticketName: String,
    queueId: Long
  ): Observable<Response<AppointmentTicketResponse>> {
    // Starts a new ticket. reserveTicket below also takes the ticketAppointmentId of an existing
    // ticket and goes to updateAppointmentTicket instead.
    return coreDataLayerRepository.createAppointmentTicket(
      appointmentTimeId,
      queueLimit,
      distributionPoint,
      ticketName,
      queueId
    )
  }

  /**
   * Updates with a new ticket for current Appointment ID
   */
  fun reserveTicket(
    appointmentTimeId: Long,
    queueLimit: Int,
    ticketAppointmentId: Long,
    distributionPoint: String,
    ticketName: String,
    queueId: Long
  ): Observable<Response<AppointmentTicketResponse>> {
    return coreDataLayerRepository.updateAppointmentTicket(
      appointmentTimeId,
      queueLimit,
      ticketAppointmentId,
      distributionPoint,
      ticketName,
      queueId
    )
  }

  /**
   * Cancels an ticket for current Appointment ID
   */
  fun cancelAppointment(
    queueId: Long,
    appointmentTimeId: Long,
    ticketAppointmentId: Long
  ): Observable<Response<ResponseBody>> {
    // Sends the remote delete and returns the raw ResponseBody. Removing the locally stored copy
    // is a separate step done by refreshObservable.
    return coreDataLayerRepository.deleteAppointmentTicket(
      queueId,
      appointmentTimeId,
      ticketAppointmentId
    )
  }

  /**
   * Fetches an ticket for current Appointment ID
   */
  fun fetchAppointmentTicket(
    queueId: Long,
    appointmentTimeId: Long,
    ticketAppointmentId: Long
  ): Observable<Response<AppointmentTicketResponse>> {
    return coreDataLayerRepository.getAppointmentTicketDetails(
      queueId,
      appointmentTimeId,
      ticketAppointmentId
    )
  }

  /**
   * Fetches an ticket by type for current Appointment ID
   */
  fun fetchAppointmentsByType(
    queueId: Long,
    guestCount: Int
  ): Observable<Response<Appointment>> {
    // guestCount goes to the repository's fetchQueueForId together with the queue id, so the
    // Appointment returned depends on the party size.
    return coreDataLayerRepository.fetchQueueForId(
      queueId,
      guestCount
    )
  }

  /**
   * Deletes the locally stored ticket for the Appointment ID
   */
  fun refreshObservable(
    ticketAppointmentId: Long
  ): Single<Unit> {
    return coreDataLayerRepository.deleteLocalAppointmentTicket(
      ticketAppointmentId
    )
  }

  fun addStateListener(listener: StateListener) {
    // StateRegistry is a shared object, so a listener added through any instance stays registered
    // until removeStateListener is called with the same listener.
    StateRegistry.add(listener)
  }

  fun removeStateListener(listener: StateListener) {
    StateRegistry.remove(listener)
  }

  /**
   * Unzips the bundled map tiles on a background thread when none are on disk yet.
   */
  private fun scheduleAssetCopy(
    context: Context,
    configuration: AppConfiguration
  ) {
    // let only binds the context to the name app. The work is started here and is not tied to the
    // caller's lifecycle.
    context.let { app ->
      Observable.just(configuration)
        .subscribeOn(Schedulers.io())
        .subscribe({ result ->
          unzipAssets(app, configuration, result)
        }, {
          logError(it)
        })
    }
  }

  private fun unzipAssets(
    context: Context,
    configuration: AppConfiguration,
    config: AppConfiguration
  ) {
    // The tile folder is resolved under the app's private filesDir, using the relative path that
    // FileUtils.getMapTilesDir(true) returns.
    val cachedFiles = File(context.filesDir, FileUtils.getMapTilesDir(true))
    val files = FileUtils.listFileNames(cachedFiles)
    // Extraction runs only when the listing is empty. If even one file is already there, nothing
    // is unzipped, so the check decides between a first install and a later start.
    if (files.isEmpty()) {
      // The bundled archive is extracted into configuration.appId. The unused config
      // argument has no effect on where it goes.
      ZipExtractor.unzip(context, "512.zip", configuration.appId, true, true)
    }
  }

  fun getAppointmentLiveData(queueId: Long?): LiveData<Appointment> {
    // The nullable queueId is passed straight through, so how a null id is handled is up to
    // getQueueForIdLive.
    return coreDataLayerRepository.getQueueForIdLive(queueId)
  }

  fun getAppointmentTicketLiveData(poiId: Long?): LiveData<AppointmentData> {
    return coreDataLayerRepository.getAppointmentTicketLive(poiId)
  }

  fun getAvailableTickets(
    appointmentTimes: AppointmentTimes,
    queueId: Long?
  ): List<AppointmentTicketEntity> {
    // Returns a plain List rather than a stream, so the lookup runs on whatever thread calls this.
    return coreDataLayerRepository.getAppointmentTicketsInRange(appointmentTimes, queueId)
  }

  /**
   * Stream form of the alert list. getAlertsLiveData below returns the same item type as LiveData
   * for UI observers.
   */
  fun observeAlerts(): Observable<List<AlertItemData>> = coreDataLayerRepository.getAlerts()

  fun saveAlert(alertEntity: AlertEntity) {
    // saveAlert writes through the repository's updateAlert, and dismissAlert removes by the
    // string alert id.
    coreDataLayerRepository.updateAlert(alertEntity)
  }

  fun dismissAlert(alertIdString: String) {
    coreDataLayerRepository.deleteAlert(alertIdString)
  }

  fun getAlert(alertIdString: String): AlertDataForNotification? {
    // Returns null when the repository has no alert for that id. getAlertLiveData gives the
    // observable version.
    return coreDataLayerRepository.getAlertDataById(alertIdString)
  }

  fun getAlertLiveData(alertIdString: String): LiveData<AlertDataForNotification> {
    return coreDataLayerRepository.getAlertDataByIdLive(alertIdString)
  }

  fun getAlertsByTypeLiveData(
    poiId: Long,
    vararg alertTypeIds: Int
  ): LiveData<List<AlertEntity>> {
    // The spread operator passes each alert type id as its own vararg element. For example,
    // getAlertsByTypeLiveData(5, 1, 2) hands the repository poiId 5 and type ids 1 and 2.
    return coreDataLayerRepository.getAlertsByPoiLive(poiId, *alertTypeIds)
  }

  fun getAlertsLiveData(): LiveData<List<AlertItemData>> {
    return coreDataLayerRepository.getAlertsLive()
  }

  fun fetchBlockouts(
    venuePassTypeId: Int,
    endDate: String
  ): Observable<Response<List<BlockoutDay>>> {
    // Network call for one venue pass type up to endDate. getBlockouts below reads a stored List
    // synchronously for the same id type.
    return coreDataLayerRepository.getBlockoutDates(venuePassTypeId, endDate)
  }

  fun fetchBlockoutList(): Observable<Response<List<VenuePassType>>> {
    // blockoutsAll is read as a repository property. It takes no pass type filter, unlike
    // fetchBlockouts.
    return coreDataLayerRepository.blockoutsAll
  }

  fun fetchInteractiveBeacons(): Observable<List<BeaconNotificationData>> {
    // Observable form of the beacon list. getInteractiveBeacons further down returns it as
    // LiveData.
    return coreDataLayerRepository.getInteractiveBeaconsSync()
  }

  fun fetchRegisteredAlerts(): Observable<Response<RegisteredAlertsResponse>> {
    return coreDataLayerRepository.fetchRegisteredAlerts()
  }

  fun setRideOpenAlert(
    bodyParams: RideOpenAlertBodyParams
  ): Observable<Response<ResponseBody>> {
    return coreDataLayerRepository.setRideOpenAlert(bodyParams)
  }

  fun deleteResponseBody(
    id: Long
  ): Observable<Response<ResponseBody>> {
    // Pairs with setRideOpenAlert: the id goes to deleteRideOpenAlert.
    return coreDataLayerRepository.deleteRideOpenAlert(id)
  }

  fun fetchResponseBody(
    id: Long
  ): Observable<Response<ResponseBody>> {
    // Pairs with setWaitTimeAlert: the id goes to deleteWaitTimeAlert, not to a fetch.
    return coreDataLayerRepository.deleteWaitTimeAlert(id)
  }

  fun setWaitTimeAlert(
    bodyParams: WaitTimeAlertBodyParams
  ): Observable<Response<ResponseBody>> {
    return coreDataLayerRepository.setWaitTimeAlert(bodyParams)
  }

  fun getBlockouts(venuePassTypeId: Int): List<BlockoutDay> {
    return coreDataLayerRepository.getBlockouts(venuePassTypeId)
  }

  /**
   * Returns nothing. It hands currentDate and beaconId to the repository's updateBeaconNotificationDate, so callers
   * get no status back.
   */
  fun getCurrentDateBlockoutStatus(currentDate: Date, beaconId: Long?) {
    coreDataLayerRepository.updateBeaconNotificationDate(currentDate, beaconId)
  }

  fun fetchConfigResponse(): Observable<Response<PointOfInterestResponse>> {
    // Returns the repository's fetchPois network response, wrapped in a retrofit Response so
    // callers can read the HTTP status.
    return coreDataLayerRepository.fetchPois()
  }

  /**
   * The id is a point of interest id. getPoiReservations below takes a venue id and uses
   * getReservations instead.
   */
  fun fetchPoiReservations(poiId: Long): Observable<List<ReservationPoiItem>> {
    return coreDataLayerRepository.getReservationsForPoi(poiId)
  }

  fun getPoiReservations(venueId: Long): Observable<List<ReservationPoiItem>> {
    return coreDataLayerRepository.getReservations(venueId)
  }

  fun getReservationsByPoiType(poiTypeId: PointOfInterest.PoiType): Observable<List<ReservationPoiItem>> {
    // Filters reservations by a PoiType enum value instead of by a numeric id.
    return coreDataLayerRepository.getReservationsByType(poiTypeId)
  }

  fun getRecommendedItineraries(): List<RecommendedItinerary>? {
    // The result is nullable, so callers must handle null as well as an empty list.
    return coreDataLayerRepository.getRecommendedItineraries()
  }

  fun fetchSingleUseUep(
    queueId: Long,
    appointmentTimeId: Long,
    params: SingleUEPRequest
  ): Observable<Response<SingleUEPResponse>> {
    // Both the queue and the appointment time id are sent with the request body, so a UEP is
    // fetched for one specific appointment slot.
    return coreDataLayerRepository.fetchSingleUseUep(queueId, appointmentTimeId, params)
  }

  fun getUepList(id: Long?): List<SingleUEP>? {
    // Forwards to getActiveUeps, so only the entries that the repository treats as active come
    // back for the id.
    return coreDataLayerRepository.getActiveUeps(id)
  }

  fun fetchWaitTimes(): Observable<Response<WaitTimesFeedResponse>> {
    return coreDataLayerRepository.fetchWaitTimes()
  }

  fun refreshData(): Observable<Unit> {
    // Despite its name, this runs the repository's observeAndUpdateTickets. It does not reload
    // other data.
    return coreDataLayerRepository.observeAndUpdateTickets()
  }

  fun saveNewsList(newsList: List<News>) {
    // Replaces the stored news list with newsList, using the repository's replaceNews.
    coreDataLayerRepository.replaceNews(newsList)
  }

  fun getAllNewsLiveData(): LiveData<List<News>> {
    return coreDataLayerRepository.getActiveNews()
  }

  fun saveNews(news: News) {
    // saveNews writes through the repository's updateNews, while the method named updateNews below
    // writes through insertNews.
    coreDataLayerRepository.updateNews(news)
  }

  fun getNewsLiveData(newsId: Long): LiveData<News> {
    return coreDataLayerRepository.getNewsById(newsId)
  }

  fun updateNews(news: News) {
    coreDataLayerRepository.insertNews(news)
  }

  fun getOffersByIdsLiveData(offerIds: List<Long>): LiveData<List<Offer>> {
    // Returns full Offer rows for the given ids. getOffersLiveData further down returns only the
    // matching ids.
    return coreDataLayerRepository.getOfferSeriesList(offerIds)
  }

  /**
   * The ids are passed to the news lookup, getActiveNewsIds. A null list is passed through unchanged.
   */
  fun getListLiveDataByIds(newsIds: List<Long>?): LiveData<List<Long>> {
    return coreDataLayerRepository.getActiveNewsIds(newsIds)
  }

  fun getPoisLiveData(poiIds: List<Long>): LiveData<List<Long>> {
    // Emits only the ids that the repository still finds among poiIds, not the POI rows
    // themselves.
    return coreDataLayerRepository.getPoiIdsLive(poiIds)
  }

  fun getMobilePage(pageIdentifier: String): MobilePageEntity? {
    return coreDataLayerRepository.getMobilePage(pageIdentifier)
  }

  fun getMobileFoodOrderingItems(externalRefId: String): List<VenueDetails.MfdoOption>? {
    return coreDataLayerRepository.getMobileFoodOrderingItems(externalRefId)
  }

  fun observeSwimlanes(
    type: SwimLane.SwimLaneType,
    isEnabled: Boolean
  ): Observable<List<SwimLaneData>> {
    // This leaves out every ended series. getSwimlanes below also keeps the given series.
    return coreDataLayerRepository.getAllSwimLaneItems(type, isEnabled)
  }

  fun getSwimlanes(
    type: SwimLane.SwimLaneType,
    isEnabled: Boolean,
    eventSeriesId: Long
  ): Observable<List<SwimLaneData>> {
    return coreDataLayerRepository.getSwimLaneItems(type, isEnabled, eventSeriesId)
  }

  fun getPoiLiveData(
    poiId: Long?
  ): LiveData<PointOfInterest2> {
    // LiveData form of getPoiById below. Both pass a nullable id to the repository unchanged.
    return coreDataLayerRepository.getPoiLive(poiId)
  }

  fun getPoiById(
    poiId: Long?
  ): PointOfInterest2? {
    return coreDataLayerRepository.getPoi(poiId)
  }

  fun getPointsOfInterest(
    poiId: Long?
  ): List<PoiEventSeriesTime>? {
    // A synchronous read. getPointsOfInterestLiveData gives the same event series times as
    // LiveData.
    return coreDataLayerRepository.getPoiEventSeriesTimes(poiId)
  }

  fun getPointsOfInterestLiveData(
    poiId: Long?
  ): LiveData<List<PoiEventSeriesTime>> {
    return coreDataLayerRepository.getPoiEventSeriesTimesLive(poiId)
  }

  fun getState(context: Context): DataLayerState {
    // Loads state from the shared StateRegistry using this instance's configuration. initialize
    // calls it to hand the state to the synchronizers.
    return StateRegistry.load(context, configuration)

  }

  fun updateFlag(
    poiId: Long,
    isFavorite: Boolean
  ) {
    // Takes a non-null id and uses setPoiFavorite.
    coreDataLayerRepository.setPoiFavorite(poiId, isFavorite)
  }

  /**
   * Unlike updateFlag, this accepts a null id and goes through updateFavorite.
   */
  fun updateFlagById(
    poiId: Long?,
    isChecked: Boolean
  ) {
    coreDataLayerRepository.updateFavorite(poiId, isChecked)
  }

  fun searchPois(
    searchQuery: String,
    latitude: Double?,
    longitude: Double?,
    currentMode: Boolean
  ): LiveData<List<SearchPoiData>> {
    // Latitude and longitude are nullable, so a search can run without a location. currentMode is
    // passed through unchanged.
    return coreDataLayerRepository.searchPois(searchQuery, latitude, longitude, currentMode)
  }

  fun fetchShowTimes(): Observable<Response<ShowTimesFeedResponse>> {
    return coreDataLayerRepository.fetchShowTimes()
  }

  fun fetchUep(uepId: Long): Observable<Response<OfferCouponResponse>> {
    return coreDataLayerRepository.fetchUep(uepId)
  }

  fun getPoisByQuery(query: SimpleSQLiteQuery): LiveData<List<PointOfInterest2>> {
    // The query is usually built by one of the build*Query methods below and is run as given.
    return coreDataLayerRepository.getPoisByQueryLive(query)
  }

  fun getPoiMapFlow(simpleSQLiteQuery: SimpleSQLiteQuery): Observable<List<MapData>> {
    // Observable form of the map query. getPoiMapLiveData takes the same kind of query and returns
    // LiveData.
    return coreDataLayerRepository.getMapData(simpleSQLiteQuery)
  }

  private fun logError(t: Throwable) {
    // Only Throwable.toString(), meaning the class name and message, is logged at debug level. The
    // stack trace is not included.
    Timber.d(t.toString())
  }

  fun deleteShowTimeAlerts() {
    coreDataLayerRepository.deleteShowTimeAlerts()
  }

  fun getEventSeriesLiveData(id: Long?): LiveData<EventSeries> {
    // getEventSeries(Long?) goes to getEventSeriesById, and getEventSeriesById(Long) goes to
    // getEventSeries. The two names are crossed relative to the repository calls they make.
    return coreDataLayerRepository.getEventSeriesLiveById(id)
  }

  fun getEventSeries(id: Long?): EventSeries? {
    return coreDataLayerRepository.getEventSeriesById(id)
  }

  fun getEventSeriesById(id: Long): EventSeries? {
    return coreDataLayerRepository.getEventSeries(id)
  }

  fun getEventSeriesDates(id: Long?): LiveData<List<EventSeriesDate>> {
    // Returns the dates for one series through the repository's getEventSeriesDetails.
    return coreDataLayerRepository.getEventSeriesDetails(id)
  }

  fun getEventSeriesList(eventSeriesIds: List<Long>): LiveData<List<EventSeries>> {
    return coreDataLayerRepository.getEventSeriesListLive(eventSeriesIds)
  }

  fun getEventSeriesForDisplay(
    eventSeriesIdList: List<Long>,
    displayType: EventSeries.EventSeriesMode,
    sortByDate: Boolean
  ): LiveData<List<EventSeries>> {
    // displayType and sortByDate are passed through unchanged. Which series are shown and in what
    // order is decided in getEventSeriesByDisplayType.
    return coreDataLayerRepository.getEventSeriesByDisplayType(eventSeriesIdList, displayType, sortByDate)
  }

  fun getEventSeriesByIds(eventSeriesIds: List<Long>): LiveData<List<Long>> {
    // Like the other *IdsLive calls, this returns only the ids that still match, not the
    // EventSeries rows.
    return coreDataLayerRepository.getEventSeriesIdsLive(eventSeriesIds)
  }

  fun getOfferLiveData(
    offerId: Long,
  ): LiveData<Offer> {
    // Takes a non-null id and uses getOfferSeries. getOfferLiveDataById below accepts null and
    // uses getOfferLive.
    return coreDataLayerRepository.getOfferSeries(offerId)
  }

  fun getOfferLiveDataById(
    offerId: Long?,
  ): LiveData<Offer> {
    return coreDataLayerRepository.getOfferLive(offerId)
  }

  fun getOfferDetailLiveData(offerId: Long): LiveData<OfferDetailData> {
    return coreDataLayerRepository.getOfferDetail(offerId)
  }

  fun getOfferDetailsLiveData(offerId: Long): LiveData<OfferImagesDetailData> {
    // Returns the image details for the offer. getOfferDetailLiveData above returns the text
    // detail data.
    return coreDataLayerRepository.getOfferImageDetail(offerId)
  }

  fun getOffersLiveData(offerIds: List<Long>): LiveData<List<Long>> {
    return coreDataLayerRepository.getOfferIdsLive(offerIds)
  }

  fun getShowtimesLiveData(poiId: Long): LiveData<ShowData> {
    return coreDataLayerRepository.getShowTimes(poiId)
  }

  fun buildFlagQuery(isChecked: Boolean): SimpleSQLiteQuery {
    // The builders from here down only call PoiQueries and never touch the repository, so they
    // work before initialize.
    return PoiQueries.getFavoritesQuery(isChecked)
  }

  fun buildBooleanQuery(isChecked: Boolean): SimpleSQLiteQuery {
    // Same flag as buildFlagQuery, but it uses PoiQueries' ordered favorites query.
    return PoiQueries.getFavoritesOrderedQuery(isChecked)
  }

  fun buildQueryById(poiId: Long?): SimpleSQLiteQuery {
    return PoiQueries.getPoiByIdQuery(poiId)
  }

  fun buildPoiIdsQuery(poiIds: List<Long>, sortType: Int): SimpleSQLiteQuery {
    // The result is meant for query-taking methods such as getPoisByQuery. sortType is passed
    // through as given.
    return PoiQueries.getPoiEventsByIdsQuery(poiIds, sortType)
  }

  /**
   * sortType is forwarded to the repository's POI lookup, which binds it as the filter sort type.
   */
  fun getPoiMapByIds(poiIds: List<Long>, sortType: Int): Observable<List<MapData>> {
    return coreDataLayerRepository.getPoisByIds(poiIds, sortType)
  }

  fun buildPoiListQuery(poiIdList: List<Long>, sortType: Int): SimpleSQLiteQuery {
    return PoiQueries.getPoiDetailsByIdsQuery(poiIdList, sortType)
  }

  fun buildWhereQuery(
    whereClause: String,
    orderBy: String,
    bindArgList: List<Any>
  ): SimpleSQLiteQuery {
    // All three arguments are passed to PoiQueries unchanged. This class does not check or escape
    // whereClause and orderBy.
    return PoiQueries.getPoisWhereQuery(whereClause, orderBy, bindArgList)
  }

  fun buildLocationQuery(
    latitude: Double?,
    longitude: Double?,
    sortType: Int,
    whereClause: String,
    orderBy: String,
    bindArgList: List<Any>
  ): SimpleSQLiteQuery {
    // Adds the nullable coordinates and sortType to the same clause, order and argument inputs
    // that buildWhereQuery takes.
    return PoiQueries.getNearbyPoisQuery(
      latitude,
      longitude,
      sortType,
      whereClause,
      orderBy,
      bindArgList
    )
  }

  fun buildQueryForId(offerId: Long?): SimpleSQLiteQuery {
    return PoiQueries.getOffersQuery(offerId)
  }

  fun buildPoiQuery(
    sortType: Int,
    groupByPoi: Boolean,
    limit: Int?
  ): SimpleSQLiteQuery {
    // limit is nullable. groupByPoi and sortType are passed through unchanged.
    return PoiQueries.getUpcomingEventsQuery(sortType, groupByPoi, limit)
  }

  /**
   * Same builder as buildQueryById, with the POI id left null and the lookup made by contentId.
   */
  fun buildContentQuery(contentId: String): SimpleSQLiteQuery {
    return PoiQueries.getPoiByIdQuery(null, contentId)
  }

  fun getSearchQueriesLiveData(landsFilter: Boolean): LiveData<List<SearchPoiData>> {
    // landsFilter goes to getPoisByDefaultTypes, so no search text is involved.
    return coreDataLayerRepository.getPoisByDefaultTypes(landsFilter)
  }

  fun getPoiSummaryLiveData(poiId: Long?): LiveData<PoiDetails> {
    // getPoiSummaryLiveData accepts a null id and returns PoiDetails, while getPoiDetailsLiveData
    // needs a non-null id and returns DetailData.
    return coreDataLayerRepository.getPoiDetailsById(poiId)
  }

  fun getPoiDetailsLiveData(poiId: Long): LiveData<DetailData> {
    return coreDataLayerRepository.getPoiDetailData(poiId)
  }

  fun getExploreListLiveData(simpleSQLiteQuery: SimpleSQLiteQuery): LiveData<List<ExploreListData>> {
    return coreDataLayerRepository.getExploreList(simpleSQLiteQuery)
  }

  fun getPoiMapLiveData(simpleSQLiteQuery: SimpleSQLiteQuery): LiveData<List<MapData>> {
    return coreDataLayerRepository.getMapDataLive(simpleSQLiteQuery)
  }

  fun getFavorite(poiId: Long?): FavoritesDetails? {
    // A synchronous, nullable read of favorite details for one POI.
    return coreDataLayerRepository.getFavoritesDetails(poiId)
  }

  fun getGeofencesLiveData(ids: List<String>): LiveData<List<GeofenceLocationEntity>> {
    // Geofences are looked up by string ids, not by numeric POI ids.
    return coreDataLayerRepository.getGeofences(ids)
  }

  fun getInteractiveBeacons(): LiveData<List<BeaconNotificationData>> {
    return coreDataLayerRepository.getInteractiveBeacons()
  }

  fun getMobileFoodOrderingVenues(vararg externalRefIds: String?): LiveData<List<VenueDetails>> {
    // The nullable external reference ids are spread into the repository's vararg. Whether null
    // entries match anything is decided there.
    return coreDataLayerRepository.getMobileFoodOrderingVenues(*externalRefIds)
  }

  fun getVenueHomeLiveData(localVenueId: Long?): LiveData<VenueData> {
    return coreDataLayerRepository.getVenueHome(localVenueId)
  }

  fun getVenueListLiveData(vararg venueIds: Long): LiveData<List<Venue2>> {
    // The LongArray vararg is converted to a List. For example, getVenueListLiveData(3, 7) passes
    // listOf(3L, 7L).
    return coreDataLayerRepository.getVenuesByIds(venueIds.toList())
  }

  fun getVenueFilters(vararg poiTypeIds: Int): LiveData<List<MultiChoiceFilterData>> {
    // The poi type ids are spread into the repository's vararg without being copied into a list.
    return coreDataLayerRepository.getMultiChoiceFilters(*poiTypeIds)
  }

  fun getVenue(localVenueId: Long?): Venue2? {
    // getVenue returns a nullable snapshot. getVenueLiveData below takes a non-null id and returns
    // an observable value.
    return coreDataLayerRepository.getVenue(localVenueId)
  }

  fun getVenueLiveData(localVenueId: Long): LiveData<Venue2> {
    return coreDataLayerRepository.getVenueLive(localVenueId)
  }

  fun getNameLiveData(localVenueId: Long?): LiveData<String> {
    return coreDataLayerRepository.getVenueName(localVenueId)
  }

  /**
   * Returns the repository's getPoiHoursNow result for poiId.
   */
  fun getTextById(poiId: Long?): String? {
    return coreDataLayerRepository.getPoiHoursNow(poiId)
  }

  fun getStringListById(poiId: Long?): List<String> {
    // Returns a non-null List, so callers only need to check whether it is empty.
    return coreDataLayerRepository.getShowTimesForPoi(poiId)
  }

  fun observeVenueHours(date: Date, vararg venueIds: Long): Observable<Map<Long, VenueHoursWithVenue>> {
    // The yyyy-MM-dd pattern turns the instant into a day key with no time part, so any time
    // during the same day gives the same string.
    val dateString = DateUtils.formatDateWithPattern(date, "yyyy-MM-dd")
    return coreDataLayerRepository.getVenueHours(dateString, *venueIds)
  }

  fun observeVenueHoursToday(vararg venueIds: Long): Observable<Map<Long, VenueHoursWithVenue>> {
    // Date() is the current instant, so "today" is whichever day that instant formats to under the
    // pattern above.
    return observeVenueHours(Date(), *venueIds)
  }

  fun getVenueHours(date: Date, vararg venueIds: Long): LiveData<Map<Long, VenueHours>> {
    val dateString = DateUtils.formatDateWithPattern(date, "yyyy-MM-dd")

    // Same date formatting as observeVenueHours, but the result is LiveData keyed by venue id and
    // holds VenueHours without the venue.
    return coreDataLayerRepository.getVenueHoursLive(dateString, *venueIds)
  }

  fun getVenueHoursToday(vararg venueIds: Long): LiveData<Map<Long, VenueHours>> {
    return getVenueHours(Date(), *venueIds)
  }

  /**
   * Returns the map tile path for tileId from MapTileUtils. No repository is involved, so this
   * works before initialize.
   */
  fun getDisplayText(context: Context, tileId: Long?): String? {
    return MapTileUtils.getMapTilePath(context, tileId)
  }

  fun initialize(context: Context) {
    // The token is cleared before injection, so every initialize starts without a stored token.
    PrefsStore.clearToken(context)
    val coreDataLayerHolder = CoreDataLayerHolder
    // Fills both lateinit fields. Every step after this one depends on coreDataLayerRepository
    // being set.
    coreDataLayerHolder.getInstance(context, configuration, session).component.inject(this)
    // Runs asynchronously, so initialize returns without waiting for the unzip to finish.
    scheduleAssetCopy(context, configuration)
    // Must come after inject, because it reads coreDataLayerRepository and also calls getState to
    // pass the current state.
    SyncSetup.registerSynchronizers(configuration, coreDataLayerRepository, getState(context))
  }

  fun submitGuestFeedback(guestFeedbackBody: GuestFeedbackBody): Observable<Response<Any>> {
    return coreDataLayerRepository.postGuestFeedback(guestFeedbackBody)
  }

  fun registerPushToken(
    token: String?,
    uuid: String?,
    enabled: Boolean
  ): Observable<Response<ResponseBody>> {
    // The token and uuid may be null, and they are sent together with the enabled flag.
    return coreDataLayerRepository.registerPushToken(token, uuid, enabled)
  }

  fun getCount(): LiveData<Int> {
    // favoriteCount is a repository property covering all favorites. getCountFor narrows the count
    // to a nullable venue id.
    return coreDataLayerRepository.favoriteCount
  }

  fun getCountFor(venueId: Long?): LiveData<Int> {
    return coreDataLayerRepository.getFavoriteCountFor(venueId)
  }

  fun fetchWayfindingRoute(
    currentLatitude: Double,
    currentLongitude: Double,
    nextStopId: Long,
    waypoint: RoutingOption
  ): Observable<Response<WayfindingRouteResponse>> {
    // The current coordinates, the next stop id and the RoutingOption are sent together in one
    // route request.
    return coreDataLayerRepository.getWayfindingRoute(
      currentLatitude,
      currentLongitude,
      nextStopId,
      waypoint
    )
  }

  /**
   * The constructor reference is given to SingletonHolder, so the singleton is created through the
   * companion rather than with a direct constructor call.
   */
  companion object : SingletonHolder<CoreDataLayer, AppConfiguration, EnvironmentProvider, Unit>(::CoreDataLayer)
}
