/*
 * Reservation contract built on Kotlin Function1 callbacks: one request call and one registration
 * for ReservationResult updates.
 */
package com.solranex.ridereservation.ui.reservation;

import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public interface ReservationListener {

  /**
   * Takes a mapper from the ValidatedTickets response to a ReservationCheckResult, plus a handler
   * for that result.
   */
  void requestReservation(
      String reservationAreaId,
      Function1<? super Response<ValidatedTickets>, ? extends ReservationCheckResult> formatFailureReason,
      Function1<? super ReservationCheckResult, Unit> handleReservationError);
  
  void observeResult(Function1<? super ReservationResult, Unit> callback);
}
