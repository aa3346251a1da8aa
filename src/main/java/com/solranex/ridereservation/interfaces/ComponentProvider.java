/*
 * Hands out the AppInjector held by whatever implements this interface, so callers can ask it for
 * injection.
 */
package com.solranex.ridereservation.interfaces;

import com.solranex.ridereservation.di.AppInjector;

public interface ComponentProvider {
    AppInjector getInjector();
}
