package com.solranex.ridereservation.network;

import com.solranex.ridereservation.network.reservationlist.ReservationImageResponse;
import com.solranex.ridereservation.network.reservationlist.ReservationResponseItem;

import com.solranex.ridereservation.network.reservation.request.ReservationRequest2;
import com.solranex.ridereservation.network.reservation.response.ReserveFirstAvailableResponse;
import com.solranex.ridereservation.network.reservation.response.ReserveTimeSlotResponse;
import com.solranex.ridereservation.network.reservation.response.ReservationAvailabilityResponse;
import com.solranex.ridereservation.network.reservation.response.ReservationValidationResponse;
import com.solranex.ridereservation.network.summaryentitlements.request.EntitlementRequest;
import com.solranex.ridereservation.network.summaryentitlements.response.EntitlementSummariesResponse;

import io.reactivex.i;

import java.util.List;

import kotlin.w;

import retrofit2.http.f;
import retrofit2.http.s;
import retrofit2.t;

/**
 * Retrofit service for ride reservations. Every call sends the x-instance-id and accept-language
 * headers. Each path placeholder must match a parameter name exactly, or Retrofit rejects the
 * method.
 */
public interface ReservationApi {

    /**
     * Paths under /instances/{id} take the instance id as a path value as well as in the
     * x-instance-id header, and both are passed separately.
     */
    @f("/instances/{id}/location-queues/{queue-id}/queue-reservations/{confirmation-number}/visual-id-image")
    i<t<ReservationImageResponse>> getVisualIdImage(
            @retrofit2.http.i("x-instance-id") String xInstanceId,
            @retrofit2.http.i("accept-language") String acceptLanguage,
            @s("id") String instanceId,
            @s("queue-id") String queueId,
            @s("confirmation-number") String confirmationNumber
    );

    /**
     * Returns a list, so one request can yield several reservation items.
     */
    @retrofit2.http.o("/instances/{id}/queue-reservations")
    i<t<List<ReservationResponseItem>>> createQueueReservations(
            @retrofit2.http.i("x-instance-id") String xInstanceId,
            @retrofit2.http.i("accept-language") String acceptLanguage,
            @s("id") String instanceId,
            @retrofit2.http.a EntitlementRequest requestBody
    );

    /**
     * The count goes out as unticketed_guest_count. It is a primitive int and cannot be null, so
     * pass 0 when there are no unticketed guests.
     */
    @retrofit2.http.o("/resort-areas/{code}/location-queues/{id}/availability")
    i<t<List<ReservationAvailabilityResponse>>> checkAvailability(
            @retrofit2.http.i("x-instance-id") String xInstanceId,
            @retrofit2.http.i("accept-language") String acceptLanguage,
            @s("code") String resortId,
            @s("id") String queueId,
            @retrofit2.http.t("unticketed_guest_count") int unticketedGuestCount,
            @retrofit2.http.a EntitlementRequest requestBody
    );

    @retrofit2.http.o("/usage-summary-entitlements")
    i<t<EntitlementSummariesResponse>> getUsageSummaryEntitlements(
            @retrofit2.http.i("x-instance-id") String xInstanceId,
            @retrofit2.http.i("accept-language") String acceptLanguage,
            @retrofit2.http.a EntitlementRequest requestBody
    );

    @retrofit2.http.o("/resort-areas/{code}/location-queues/{id}/validate-ticket-location-queues")
    i<t<ReservationValidationResponse>> validateTicketLocationQueues(
            @retrofit2.http.i("x-instance-id") String xInstanceId,
            @retrofit2.http.i("accept-language") String acceptLanguage,
            @s("code") String resortId,
            @s("id") String queueId,
            @retrofit2.http.a EntitlementRequest request
    );

    /**
     * Confirm and cancel address a single reservation by instance, queue and confirmation number,
     * the same triple used for the visual-id-image path.
     */
    @retrofit2.http.o("/instances/{id}/location-queues/{queue-id}/queue-reservations/{confirmation-number}/confirm")
    i<t<w>> confirmQueueReservation(
            @retrofit2.http.i("x-instance-id") String xInstanceId,
            @retrofit2.http.i("accept-language") String acceptLanguage,
            @s("id") String instanceId,
            @s("queue-id") String queueId,
            @s("confirmation-number") String confirmationNumber
    );

    /**
     * Unlike the other resort-area calls, reserve takes a ReservationRequest2 body instead of an
     * EntitlementRequest.
     */
    @retrofit2.http.o("/resort-areas/{code}/location-queues/{id}/reserve")
    i<t<ReserveTimeSlotResponse>> reserve(
            @retrofit2.http.i("x-instance-id") String xInstanceId,
            @retrofit2.http.i("accept-language") String acceptLanguage,
            @s("code") String resortId,
            @s("id") String queueId,
            @retrofit2.http.a ReservationRequest2 requestBody
    );

    @retrofit2.http.o("/instances/{id}/location-queues/{queue-id}/queue-reservations/{confirmation-number}/cancel")
    i<t<w>> cancelQueueReservation(
            @retrofit2.http.i("x-instance-id") String xInstanceId,
            @retrofit2.http.i("accept-language") String acceptLanguage,
            @s("id") String instanceId,
            @s("queue-id") String queueId,
            @s("confirmation-number") String confirmationNumber
    );

    /**
     * Takes the same inputs as checkAvailability, including the unticketed guest count.
     */
    @retrofit2.http.o("/resort-areas/{code}/location-queues/{id}/reserve-first-available")
    i<t<ReserveFirstAvailableResponse>> reserveFirstAvailable(
            @retrofit2.http.i("x-instance-id") String xInstanceId,
            @retrofit2.http.i("accept-language") String acceptLanguage,
            @s("code") String resortId,
            @s("id") String queueId,
            @retrofit2.http.t("unticketed_guest_count") int unticketedGuestCount,
            @retrofit2.http.a EntitlementRequest requestBody
    );
}
