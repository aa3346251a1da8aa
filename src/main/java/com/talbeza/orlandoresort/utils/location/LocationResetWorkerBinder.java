package com.talbeza.orlandoresort.utils.location;

import com.solranex.coredatalayer.CoreDataLayer;

/**
 * <h3>LocationResetWorkerBinder</h3>
 * <p>
 * Sets the {@link CoreDataLayer} of a {@link LocationResetWorker}.
 */
public final class LocationResetWorkerBinder {

    /**
     * This writes the field directly, so this class has to stay in the package of
     * LocationResetWorker.
     */
    public static void setCallback(LocationResetWorker worker, CoreDataLayer coreDataLayerFacade) {

        worker.coreDataLayerFacade = coreDataLayerFacade;
    }
}
