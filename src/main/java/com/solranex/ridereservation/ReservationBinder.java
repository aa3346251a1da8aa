package com.solranex.ridereservation;

import com.solranex.ridereservation.network.ReservationRepository;

public final class ReservationBinder {
    // Assigns the repository to the given manager.
    public static void bind(EntitlementManager target, ReservationRepository repository) {
        // No null check: a null repository is stored as given, and a null target throws
        // NullPointerException.
        target.repository = repository;
    }
}
