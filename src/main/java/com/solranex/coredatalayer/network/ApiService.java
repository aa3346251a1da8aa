/*
 * Declares backend HTTP endpoints as a Retrofit interface; Retrofit generates the implementation,
 * turning each annotation into a method, path, static headers, query string and body. Every call
 * returns an RxJava Observable of a Retrofit Response, so a non-2xx status still arrives as a
 * Response to check with isSuccessful(), and only transport or conversion failures reach onError.
 * Most calls pass a city query. Paths starting with "/" resolve against the host of the base URL,
 * not its path. Bodies are serialized by whatever converter the Retrofit instance was built with.
 */
package com.solranex.coredatalayer.network;

import com.solranex.coredatalayer.model.alert.RideOpenAlertBodyParams;
import com.solranex.coredatalayer.model.alert.WaitTimeAlertBodyParams;
import com.solranex.coredatalayer.model.appointments.Appointment;
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse;
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTimeBodyParams;
import com.solranex.coredatalayer.model.blockout.BlockoutDay;
import com.solranex.coredatalayer.model.blockout.VenuePassType;
import com.solranex.coredatalayer.model.guestFeedback.GuestFeedbackBody;
import com.solranex.coredatalayer.model.offer.OfferSeries;
import com.solranex.coredatalayer.model.push.PushRegistration;
import com.solranex.coredatalayer.model.venue.NetworkVenueHours;
import com.solranex.coredatalayer.network.request.SingleUEPRequest;
import com.solranex.coredatalayer.network.response.AppointmentsResponse;
import com.solranex.coredatalayer.network.response.BeaconMessagesResult;
import com.solranex.coredatalayer.network.response.ConfigResponse;
import com.solranex.coredatalayer.network.response.ControlPropertiesBodyParams;
import com.solranex.coredatalayer.network.response.EventSeriesResponse;
import com.solranex.coredatalayer.network.response.MobilePagesResponse;
import com.solranex.coredatalayer.network.response.NewsResponse;
import com.solranex.coredatalayer.network.response.OfferCouponResponse;
import com.solranex.coredatalayer.network.response.OfferVendorsResponse;
import com.solranex.coredatalayer.network.response.PointOfInterestResponse;
import com.solranex.coredatalayer.network.response.RecommendedItineraryResponse;
import com.solranex.coredatalayer.network.response.RegisteredAlertsResponse;
import com.solranex.coredatalayer.network.response.SearchResponse;
import com.solranex.coredatalayer.network.response.ShowTimesFeedResponse;
import com.solranex.coredatalayer.network.response.SingleUEPResponse;
import com.solranex.coredatalayer.network.response.WayfindingRouteResponse;
import com.solranex.coredatalayer.network.response.WaitTimesFeedResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Retrofit drops a null city or pageSize from the query string rather than sending it empty.
     */
    @GET("/api/pointsofinterest/rides/waittimes")
    Observable<Response<WaitTimesFeedResponse>> getWaitTimes(@Query("city") String city, @Query("pageSize") String pageSize);

    @GET("/api/venues/{venueId}/hours")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<List<NetworkVenueHours>>> getVenueHours(@Path("venueId") long venueId, @Query("endDate") String endDate);

    /**
     * The version segment v1.8.4 is literal path text, unlike the v1.6.1 used by the other
     * appointment endpoints; the SingleUEPRequest becomes the request body.
     */
    @POST("/api/Queues/{queueId}/AppointmentTimes/{appointmentTimeId}/Appointments/v1.8.4/Tickets")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<SingleUEPResponse>> createTicket(@Path("queueId") long queueId, @Path("appointmentTimeId") long appointmentTimeId, @Body SingleUEPRequest singleUepRequest);


    /**
     * ResponseBody leaves the reply unconverted, so callers judge the delete by the status code.
     */
    @DELETE("/api/Queues/{queueId}/AppointmentTimes/{appointmentTimeId}/Appointments/v1.6.1/{appointmentTicketId}")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<ResponseBody>> deleteTicket(@Path("queueId") long queueId, @Path("appointmentTimeId") long appointmentTimeId, @Path("appointmentTicketId") long appointmentTicketId);

    @GET("/api/pointsofinterest/shows/showtimes")
    Observable<Response<ShowTimesFeedResponse>> getShowTimes(@Query("city") String city, @Query("pageSize") String pageSize);

    @POST("/api/Queues/{queueId}/AppointmentTimes/{AppointmentTimeId}/Appointments/v1.6.1/Create?blnReturnObjectModel=true")
    @Headers({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    Observable<Response<AppointmentTicketResponse>> createAppointment(@Path("queueId") long queueId,
                                                      @Path("AppointmentTimeId") long id,
                                                      @Query("deviceId") String deviceId,
                                                      @Body AppointmentTimeBodyParams appointmentTimeBodyParams);

    /**
     * Three path ids pick the queue, the appointment time and the appointment itself; the body is
     * sent with PUT to that appointment.
     */
    @PUT("/api/Queues/{queueId}/AppointmentTimes/{appointmentTimeId}/Appointments/v1.6.1/{id}?blnReturnObjectModel=true")
    @Headers({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    Observable<Response<AppointmentTicketResponse>> updateAppointment(@Path("queueId") long queueId,
                                                      @Path("appointmentTimeId") long appointmentTimeId,
                                                      @Path("id") long id,
                                                      @Query("city") String city,
                                                      @Body AppointmentTimeBodyParams appointmentTimeBodyParams);


    /**
     * Annotation order does not matter; the JSON content type and version header are added to the
     * request as written.
     */
    @Headers({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    @POST("/api/push/waitTimeAlert")
    Observable<Response<ResponseBody>> postWaitTimeAlert(@Query("city") String city, @Body WaitTimeAlertBodyParams waitTimeAlertBodyParams);

    /**
     * pageSize=all is fixed in the path, so only city varies between calls.
     */
    @GET("/api/eventseries?pageSize=all")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<EventSeriesResponse>> getEventSeries(@Query("city") String city);

    /**
     * passId is an int, while most ids here are long; the query name EndDate is capitalized,
     * unlike endDate in getVenueHours, and Retrofit sends names exactly as written.
     */
    @GET("/api/BlockoutDates/{passId}")
    Observable<Response<List<BlockoutDay>>> getBlockoutDates(@Path("passId") int passId, @Query("EndDate") String date);

    @GET
    Observable<Response<ResponseBody>> getUrl(@Url String url);

    @Headers({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    @POST("/api")
    Observable<Response<ConfigResponse>> postRequest(@Header("Date") String date,@Query("city") String city, @Body ControlPropertiesBodyParams body);

    /**
     * Same path and query shape as updateAppointment, but it reads the appointment instead of
     * changing it.
     */
    @Headers({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    @GET("/api/Queues/{queueId}/AppointmentTimes/{AppointmentTimeId}/Appointments/v1.6.1/{id}?blnReturnObjectModel=true")
    Observable<Response<AppointmentTicketResponse>> getAppointment(@Path("queueId") long queueId,
                                                   @Path("AppointmentTimeId") long appointmentTimeId,
                                                   @Path("id") long id, @Query("city") String city);

    /**
     * Only the city query varies; the reply is a plain list, not a wrapper response.
     */
    @GET("/api/PassTypes")
    Observable<Response<List<VenuePassType>>> getPassTypes(@Query("city") String city);

    /**
     * page is a primitive int, so it is always sent, while a null pageSize is left out.
     */
    @GET("/api/news/")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<NewsResponse>> getNews(@Query("city") String city, @Query("pageSize") String pageSize, @Query("page") int page);

    /**
     * offerId is placed in the path; the reply carries the coupon for that offer.
     */
    @GET("/api/Offers/{offerId}/CouponCode")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<OfferCouponResponse>> getCouponCode(@Path("offerId") long offerId);

    @GET("/api/Offers/Vendors")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<OfferVendorsResponse>> getVendors(@Query("city") String city);

    /**
     * The reply type is Object, so no specific model is bound to the feedback response.
     */
    @POST("/api/Forms/GuestFeedback")
    @Headers({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    Observable<Response<Object>> postGuestFeedback(@Query("city") String city, @Body GuestFeedbackBody guestFeedbackBody);

    @GET("/api/Itinerary")
    Observable<Response<RecommendedItineraryResponse>> getItinerary(@Query("city") String city, @Query("pageSize") String pageSize);

    @GET("/api/venues")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<SearchResponse>> getVenues(@Query("city") String city);

    /**
     * cityOrlando is only a parameter name; the value sent is whatever city string the caller
     * passes. Paging is fixed in the path.
     */
    @GET("/api/Queues?page=1&pageSize=all")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<AppointmentsResponse>> getQueues(@Query("city") String cityOrlando);

    /**
     * As with getQueues, the city sent is whatever the caller passes, whatever the parameter is
     * named.
     */
    @GET("/api/pointsofinterest")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<PointOfInterestResponse>> getPointsOfInterest(@Query("city") String cityOrlando);

    /**
     * No city query here; page and pageSize are both strings, and a null one is omitted.
     */
    @GET("/api/MobilePages")
    Observable<Response<MobilePagesResponse>> getMobilePages(@Query("page") String page, @Query("pageSize")String pageSize);

    /**
     * Both city and deviceId narrow the registered alerts returned for this device.
     */
    @GET("/api/push")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<RegisteredAlertsResponse>> getPush(@Query("city") String city, @Query("deviceId") String deviceId);


    /**
     * The vendor string is URL-encoded into the path segment by Retrofit.
     */
    @GET("/api/Offers/{vendor}")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<OfferSeries>> getOffers(@Path("vendor") String vendor);

    /**
     * The alert to delete is named only by query parameters; there is no body.
     */
    @DELETE("/api/push/waitTimeAlert")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<ResponseBody>> deleteWaitTimeAlert(@Query("city") String city, @Query("deviceId") String deviceId, @Query("rideId") long rideId);

    @GET("/api/BeaconMessages")
    Observable<Response<BeaconMessagesResult>> getBeaconMessages(@Query("city") String city);


    @GET("/api/AdditionalAppts/QueuesWithAppointments/{QueueId}?page=1&pageSize=all")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<Appointment>> getQueuesWithAppointments(@Path("QueueId") long queueId, @Query("city") String city, @Query("appTimeForToday") String appTimeForToday, @Query("partySize") int partySize);

    /**
     * Two placeholders share one segment, joined by an underscore; the doubles are written with
     * their toString form, so 28.5 and -81.4 give /api/routing/28.5_-81.4/ followed by poiId.
     */
    @GET("/api/routing/{startLatitude}_{startLongitude}/{poiId}")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<WayfindingRouteResponse>> getRouting(@Path("startLatitude") double startLatitude, @Path("startLongitude") double startLongitude, @Path("poiId") long poiId, @Query("waypointOption") String waypointOption);

    /**
     * Mirrors deleteWaitTimeAlert on the ride-open path: city, deviceId and rideId all go in the
     * query string.
     */
    @DELETE("/api/push/rideOpenAlert")
    @Headers("X-UNIWebService-ServiceVersion: 1")
    Observable<Response<ResponseBody>> deleteRideOpenAlert(@Query("city") String city, @Query("deviceId") String deviceId, @Query("rideId") long rideId);

    /**
     * The x-instance-id header is set per call alongside the static headers; a null value leaves
     * it out.
     */
    @POST("/api/push")
    @Headers({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    Observable<Response<ResponseBody>> postPush(@Query("city") String city,
                                @Body PushRegistration pushRegistration,
                                @Header("x-instance-id") String xInstanceId);

    /**
     * The RideOpenAlertBodyParams object is serialized as the body; city goes in the query string.
     */
    @POST("/api/push/rideOpenAlert")
    @Headers({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    Observable<Response<ResponseBody>> postRideOpenAlert(@Query("city") String city, @Body RideOpenAlertBodyParams rideOpenAlertBodyParams);

}
