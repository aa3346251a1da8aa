/*
 * Assigns dependencies straight into CoreDataLayer's fields, which works because both classes
 * share a package. There is no null check, and a later call overwrites an earlier value.
 */
package com.solranex.coredatalayer;

import com.solranex.coredatalayer.gamehub.GameHubLocalProvider;
import com.solranex.coredatalayer.persistence.ParkDataRepository;

/**
 * Sets the injected dependencies of a {@link CoreDataLayer}.
 */
public final class DataLayerSetters {
    public static void setPersistence(CoreDataLayer coreDataLayer, ParkDataRepository coreDataLayerRepository) {
        coreDataLayer.coreDataLayerRepository = coreDataLayerRepository;
    }

    public static void setGameHub(CoreDataLayer coreDataLayer, GameHubLocalProvider gameHubCoreDataLayer) {
        coreDataLayer.gameHubCoreDataLayer = gameHubCoreDataLayer;
    }
}
