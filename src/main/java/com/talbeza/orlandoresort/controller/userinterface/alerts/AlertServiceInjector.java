/*
 * Assigns a CoreDataLayer to a boot-completed alert service by setting its dataRepository field
 * directly from this package.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import com.solranex.coredatalayer.CoreDataLayer;

/**
 * Sets the data layer on a SetAlertsOnBootCompletedService.
 */
public final class AlertServiceInjector {

    public static void setCoreDataLayer(SetAlertsOnBootCompletedService service, CoreDataLayer dataRepository) {
        service.dataRepository = dataRepository;
    }

}
