/*
 * Declares the Retrofit endpoints for queue reservations: availability checks, ticket validation,
 * reserving a time slot or the first free one, confirming, cancelling, entitlement summaries,
 * posting entitlements to an instance's reservations, and fetching a reservation's visual ID
 * image. Every method sends the x-instance-id and accept-language headers and returns an RxJava
 * Observable of a retrofit2 Response. A non-2xx status therefore arrives as a Response to inspect,
 * while transport failures still end the stream with an error.
 */
package com.solranex.ridereservation.network;

import com.solranex.ridereservation.network.reservationlist.ReservationImageResponse;
import com.solranex.ridereservation.network.reservationlist.ReservationResponseItem;

import com.solranex.ridereservation.network.reservation.request.ReservationRequestBody;
import com.solranex.ridereservation.network.reservation.response.ReserveFirstAvailableResponse;
import com.solranex.ridereservation.network.reservation.response.ReserveTimeSlotResponse;
import com.solranex.ridereservation.network.reservation.response.ReservationAvailabilityResponse;
import com.solranex.ridereservation.network.reservation.response.ReservationValidationResponse;
import com.solranex.ridereservation.network.summaryentitlements.request.EntitlementRequest;
import com.solranex.ridereservation.network.summaryentitlements.response.EntitlementSummariesResponse;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

/**
 * Paths start with a slash, so Retrofit resolves them from the host root of the base URL and drops
 * any path the base URL has. Each Observable is cold: the request runs on subscription and runs
 * again on every new subscription.
 */
public interface ReservationApi {

    @GET("/instances/{id}/location-queues/{queue-id}/queue-reservations/{confirmation-number}/visual-id-image")
    Observable<Response<ReservationImageResponse>> getVisualIdImage(
            @Header("x-instance-id") String xInstanceId,
            @Header("accept-language") String acceptLanguage,
            @Path("id") String instanceId,
            @Path("queue-id") String queueId,
            @Path("confirmation-number") String confirmationNumber
    );

    /**
     * The instance id is taken twice, as the header and as the {id} segment; nothing here checks
     * that the two values match.
     */
    @POST("/instances/{id}/queue-reservations")
    Observable<Response<List<ReservationResponseItem>>> createQueueReservations(
            @Header("x-instance-id") String xInstanceId,
            @Header("accept-language") String acceptLanguage,
            @Path("id") String instanceId,
            @Body EntitlementRequest requestBody
    );

    /**
     * The unticketed guest count is a primitive int, so it is always sent as a query parameter,
     * including 0 for a party with no unticketed guests.
     */
    @POST("/resort-areas/{code}/location-queues/{id}/availability")
    Observable<Response<List<ReservationAvailabilityResponse>>> checkAvailability(
            @Header("x-instance-id") String xInstanceId,
            @Header("accept-language") String acceptLanguage,
            @Path("code") String resortId,
            @Path("id") String queueId,
            @Query("unticketed_guest_count") int unticketedGuestCount,
            @Body EntitlementRequest requestBody
    );

    @POST("/usage-summary-entitlements")
    Observable<Response<EntitlementSummariesResponse>> getUsageSummaryEntitlements(
            @Header("x-instance-id") String xInstanceId,
            @Header("accept-language") String acceptLanguage,
            @Body EntitlementRequest requestBody
    );

    @POST("/resort-areas/{code}/location-queues/{id}/validate-ticket-location-queues")
    Observable<Response<ReservationValidationResponse>> validateTicketLocationQueues(
            @Header("x-instance-id") String xInstanceId,
            @Header("accept-language") String acceptLanguage,
            @Path("code") String resortId,
            @Path("id") String queueId,
            @Body EntitlementRequest request
    );

    /**
     * With Response<Unit> callers read only the status; this path and the cancel path have the
     * same shape and differ only in the last segment.
     */
    @POST("/instances/{id}/location-queues/{queue-id}/queue-reservations/{confirmation-number}/confirm")
    Observable<Response<Unit>> confirmQueueReservation(
            @Header("x-instance-id") String xInstanceId,
            @Header("accept-language") String acceptLanguage,
            @Path("id") String instanceId,
            @Path("queue-id") String queueId,
            @Path("confirmation-number") String confirmationNumber
    );

    /**
     * Unlike the other resort-area calls, reserve takes a ReservationRequestBody body instead of an
     * EntitlementRequest.
     */
    @POST("/resort-areas/{code}/location-queues/{id}/reserve")
    Observable<Response<ReserveTimeSlotResponse>> reserve(
            @Header("x-instance-id") String xInstanceId,
            @Header("accept-language") String acceptLanguage,
            @Path("code") String resortId,
            @Path("id") String queueId,
            @Body ReservationRequestBody requestBody
    );

    @POST("/instances/{id}/location-queues/{queue-id}/queue-reservations/{confirmation-number}/cancel")
    Observable<Response<Unit>> cancelQueueReservation(
            @Header("x-instance-id") String xInstanceId,
            @Header("accept-language") String acceptLanguage,
            @Path("id") String instanceId,
            @Path("queue-id") String queueId,
            @Path("confirmation-number") String confirmationNumber
    );

    /**
     * Takes the same path parameters, guest count and EntitlementRequest body as
     * checkAvailability; only the last path segment and the response type differ, so both calls
     * can be fed from the same inputs.
     */
    @POST("/resort-areas/{code}/location-queues/{id}/reserve-first-available")
    Observable<Response<ReserveFirstAvailableResponse>> reserveFirstAvailable(
            @Header("x-instance-id") String xInstanceId,
            @Header("accept-language") String acceptLanguage,
            @Path("code") String resortId,
            @Path("id") String queueId,
            @Query("unticketed_guest_count") int unticketedGuestCount,
            @Body EntitlementRequest requestBody
    );
}
