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
import com.solranex.coredatalayer.network.request.SingleUepRequest;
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

import io.reactivex.i;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.b;
import retrofit2.http.k;
import retrofit2.http.o;
import retrofit2.http.s;
import retrofit2.http.y;
import retrofit2.t;

/**
 * Path placeholders must match the names on the parameters exactly, including case.
 * createAppointment and getAppointment use "AppointmentTimeId", while updateAppointment,
 * createTicket and deleteTicket use "appointmentTimeId".
 */
public interface ApiService {

    /**
     * This call sends no X-UNIWebService-ServiceVersion header. The same holds for getShowTimes,
     * getBlockoutDates, getUrl, getPassTypes, getItinerary, getMobilePages and getBeaconMessages.
     */
    @retrofit2.http.f("/api/pointsofinterest/rides/waittimes")
    i<t<WaitTimesFeedResponse>> getWaitTimes(@retrofit2.http.t("city") String city, @retrofit2.http.t("pageSize") String pageSize);

    @retrofit2.http.f("/api/venues/{venueId}/hours")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<List<NetworkVenueHours>>> getVenueHours(@s("venueId") long venueId, @retrofit2.http.t("endDate") String endDate);

    /**
     * Ticket creation uses the v1.8.4 path, while deleteTicket and the other appointment calls use
     * v1.6.1. Changing one path does not change the others.
     */
    @o("/api/Queues/{queueId}/AppointmentTimes/{appointmentTimeId}/Appointments/v1.8.4/Tickets")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<SingleUEPResponse>> createTicket(@s("queueId") long queueId, @s("appointmentTimeId") long appointmentTimeId, @retrofit2.http.a SingleUepRequest singleUepRequest);


    /**
     * The path ends in the ticket id and has no "Tickets" segment, unlike createTicket.
     */
    @b("/api/Queues/{queueId}/AppointmentTimes/{appointmentTimeId}/Appointments/v1.6.1/{appointmentTicketId}")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<ResponseBody>> deleteTicket(@s("queueId") long queueId, @s("appointmentTimeId") long appointmentTimeId, @s("appointmentTicketId") long appointmentTicketId);

    @retrofit2.http.f("/api/pointsofinterest/shows/showtimes")
    i<t<ShowTimesFeedResponse>> getShowTimes(@retrofit2.http.t("city") String city, @retrofit2.http.t("pageSize") String pageSize);

    /**
     * The query string inside the path is fixed, and deviceId is added after it as a further query
     * parameter.
     */
    @o("/api/Queues/{queueId}/AppointmentTimes/{AppointmentTimeId}/Appointments/v1.6.1/Create?blnReturnObjectModel=true")
    @k({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    i<t<AppointmentTicketResponse>> createAppointment(@s("queueId") long queueId,
                                                      @s("AppointmentTimeId") long id,
                                                      @retrofit2.http.t("deviceId") String deviceId,
                                                      @retrofit2.http.a AppointmentTimeBodyParams appointmentTimeBodyParams);

    /**
     * Unlike createAppointment, this takes city instead of deviceId and adds the appointment id as
     * a path segment.
     */
    @retrofit2.http.p("/api/Queues/{queueId}/AppointmentTimes/{appointmentTimeId}/Appointments/v1.6.1/{id}?blnReturnObjectModel=true")
    @k({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    i<t<AppointmentTicketResponse>> updateAppointment(@s("queueId") long queueId,
                                                      @s("appointmentTimeId") long appointmentTimeId,
                                                      @s("id") long id,
                                                      @retrofit2.http.t("city") String city,
                                                      @retrofit2.http.a AppointmentTimeBodyParams appointmentTimeBodyParams);


    @k({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    @o("/api/push/waitTimeAlert")
    i<t<ResponseBody>> postWaitTimeAlert(@retrofit2.http.t("city") String city, @retrofit2.http.a WaitTimeAlertBodyParams waitTimeAlertBodyParams);

    /**
     * pageSize=all is fixed in the path, so the only argument is city.
     */
    @retrofit2.http.f("/api/eventseries?pageSize=all")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<EventSeriesResponse>> getEventSeries(@retrofit2.http.t("city") String city);

    /**
     * The query key here is "EndDate" with a capital E, unlike "endDate" in getVenueHours.
     */
    @retrofit2.http.f("/api/BlockoutDates/{passId}")
    i<t<List<BlockoutDay>>> getBlockoutDates(@s("passId") int passId, @retrofit2.http.t("EndDate") String date);

    /**
     * The whole request address comes from the argument rather than a fixed path.
     */
    @retrofit2.http.f
    i<t<ResponseBody>> getUrl(@y String url);

    /**
     * The Date header value comes from the date argument.
     */
    @k({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    @o("/api")
    i<t<ConfigResponse>> postRequest(@retrofit2.http.i("Date") String date,@retrofit2.http.t("city") String city, @retrofit2.http.a ControlPropertiesBodyParams body);

    @k({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    @retrofit2.http.f("/api/Queues/{queueId}/AppointmentTimes/{AppointmentTimeId}/Appointments/v1.6.1/{id}?blnReturnObjectModel=true")
    i<t<AppointmentTicketResponse>> getAppointment(@s("queueId") long queueId,
                                                   @s("AppointmentTimeId") long appointmentTimeId,
                                                   @s("id") long id, @retrofit2.http.t("city") String city);

    @retrofit2.http.f("/api/PassTypes")
    i<t<List<VenuePassType>>> getPassTypes(@retrofit2.http.t("city") String city);

    @retrofit2.http.f("/api/news/")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<NewsResponse>> getNews(@retrofit2.http.t("city") String city, @retrofit2.http.t("pageSize") String pageSize, @retrofit2.http.t("page") int page);

    @retrofit2.http.f("/api/Offers/{offerId}/CouponCode")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<OfferCouponResponse>> getCouponCode(@s("offerId") long offerId);

    @retrofit2.http.f("/api/Offers/Vendors")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<OfferVendorsResponse>> getVendors(@retrofit2.http.t("city") String city);

    @o("/api/Forms/GuestFeedback")
    @k({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    i<t<Object>> postGuestFeedback(@retrofit2.http.t("city") String city, @retrofit2.http.a GuestFeedbackBody guestFeedbackBody);

    @retrofit2.http.f("/api/Itinerary")
    i<t<RecommendedItineraryResponse>> getItinerary(@retrofit2.http.t("city") String city, @retrofit2.http.t("pageSize") String pageSize);

    @retrofit2.http.f("/api/venues")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<SearchResponse>> getVenues(@retrofit2.http.t("city") String city);

    /**
     * page and pageSize are fixed in the path. The parameter named cityOrlando is still sent under
     * the key "city".
     */
    @retrofit2.http.f("/api/Queues?page=1&pageSize=all")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<AppointmentsResponse>> getQueues(@retrofit2.http.t("city") String cityOrlando);

    @retrofit2.http.f("/api/pointsofinterest")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<PointOfInterestResponse>> getPointsOfInterest(@retrofit2.http.t("city") String cityOrlando);

    /**
     * page is a String here but an int in getNews.
     */
    @retrofit2.http.f("/api/MobilePages")
    i<t<MobilePagesResponse>> getMobilePages(@retrofit2.http.t("page") String page, @retrofit2.http.t("pageSize")String pageSize);

    @retrofit2.http.f("/api/push")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<RegisteredAlertsResponse>> getPush(@retrofit2.http.t("city") String city, @retrofit2.http.t("deviceId") String deviceId);


    @retrofit2.http.f("/api/Offers/{vendor}")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<OfferSeries>> getOffers(@s("vendor") String vendor);

    /**
     * The alert to remove is chosen by city, deviceId and rideId in the query, and no body object
     * is passed. deleteRideOpenAlert works the same way.
     */
    @b("/api/push/waitTimeAlert")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<ResponseBody>> deleteWaitTimeAlert(@retrofit2.http.t("city") String city, @retrofit2.http.t("deviceId") String deviceId, @retrofit2.http.t("rideId") long rideId);

    @retrofit2.http.f("/api/BeaconMessages")
    i<t<BeaconMessagesResult>> getBeaconMessages(@retrofit2.http.t("city") String city);


    /**
     * "QueueId" has a capital Q and must stay matched to the parameter annotation.
     */
    @retrofit2.http.f("/api/AdditionalAppts/QueuesWithAppointments/{QueueId}?page=1&pageSize=all")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<Appointment>> getQueuesWithAppointments(@s("QueueId") long queueId, @retrofit2.http.t("city") String city, @retrofit2.http.t("appTimeForToday") String appTimeForToday, @retrofit2.http.t("partySize") int partySize);

    /**
     * Latitude and longitude share one path segment, joined by an underscore and each written in
     * its decimal string form.
     */
    @retrofit2.http.f("/api/routing/{startLatitude}_{startLongitude}/{poiId}")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<WayfindingRouteResponse>> getRouting(@s("startLatitude") double startLatitude, @s("startLongitude") double startLongitude, @s("poiId") long poiId, @retrofit2.http.t("waypointOption") String waypointOption);

    @b("/api/push/rideOpenAlert")
    @k("X-UNIWebService-ServiceVersion: 1")
    i<t<ResponseBody>> deleteRideOpenAlert(@retrofit2.http.t("city") String city, @retrofit2.http.t("deviceId") String deviceId, @retrofit2.http.t("rideId") long rideId);

    /**
     * The instance id travels in the "x-instance-id" header, separate from the registration
     * object.
     */
    @o("/api/push")
    @k({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    i<t<ResponseBody>> postPush(@retrofit2.http.t("city") String city,
                                @retrofit2.http.a PushRegistration pushRegistration,
                                @retrofit2.http.i("x-instance-id") String xInstanceId);

    @o("/api/push/rideOpenAlert")
    @k({"Content-Type: application/json", "X-UNIWebService-ServiceVersion: 1"})
    i<t<ResponseBody>> postRideOpenAlert(@retrofit2.http.t("city") String city, @retrofit2.http.a RideOpenAlertBodyParams rideOpenAlertBodyParams);

}
