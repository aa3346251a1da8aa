/*
 * Declares reservation storage operations and, in a nested helper, two routines built only on
 * them: one deletes by timestamp and then reads a user's reservations, the other works out each
 * summary's expiry and deletes the expired ones by id.
 */
package com.solranex.coredatalayer.persistence.dao;

import android.database.sqlite.SQLiteConstraintException;

import com.solranex.coredatalayer.model.uep.SingleUEP;
import com.solranex.coredatalayer.model.uep.SingleUEPData;
import com.solranex.coredatalayer.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public interface ReservationDao {
    void insertReservations(SingleUEP... reservations);

    void deleteReservation(Integer id);

    void deleteReservationsByUser(Long userId);

    void deleteOutdated(long timestamp);

    List<SingleUEPData> getAllReservationSummaries();

    List<SingleUEP> getReservationsByUser(Long userId);

    List<SingleUEP> getReservationsSince(Long userId, long timestamp);

    final class ReservationDaoHelper {
        public static List<SingleUEP> refreshReservations(ReservationDao reservationDao, Long userId, long timestamp) {
            // Deleting before the read makes the returned list reflect the deletion;
            // deleteOutdated receives no user id.
            reservationDao.deleteOutdated(timestamp);
            return reservationDao.getReservationsByUser(userId);
        }

        public static void purgeOutdatedReservations(ReservationDao reservationDao, long nowMillis) {
            // Collect expired reservations first, then delete them
            List<SingleUEPData> outdated = new ArrayList<>();
            for (SingleUEPData singleUEPData : reservationDao.getAllReservationSummaries()) {
                DateUtils dateUtils = DateUtils.INSTANCE;
                // Expiry comes from the expiration date, and when that yields null, from the start
                // of the day after the start time.
                Long expiresAt = dateUtils.parseDateToMillis(singleUEPData != null ? singleUEPData.getExpirationDate() : null);
                if (expiresAt == null) {
                    String startTime = null;
                    if (singleUEPData != null) {
                        startTime = singleUEPData.getStartTime();
                    }
                    expiresAt = dateUtils.getNextDayStartMillis(dateUtils.parseIsoDate(startTime));
                }
                // A summary with no usable date counts as expired; the comparison is strict, so
                // expiry equal to nowMillis is kept.
                if (expiresAt == null || nowMillis > expiresAt.longValue()) {
                    outdated.add(singleUEPData);
                }
            }
            for (SingleUEPData singleUEPData : outdated) {
                // Each delete has its own try, so a constraint failure on one id is logged and the
                // loop continues.
                try {
                    reservationDao.deleteReservation(singleUEPData != null ? singleUEPData.getId() : null);
                } catch (SQLiteConstraintException e) {
                    timber.log.Timber.e(e, "Exception while deleting outdated Reservation");
                }
            }
        }
    }
}
