package com.cynetor.vncoredata;

import java.io.Serializable;

/**
 * Settings a client hands to the core module. The class names, when set, name subclasses that the
 * data layer builds instead of its own Environment, Settings, Venue and Venues; null keeps the
 * defaults.
 */
public class CoreDataService implements Serializable {

    public boolean checkOrganizationEnv = true;

    public String environmentClassName = null;
    public String settingsClassName = null;
    public String venueClassName = null;
    public String venuesClassName = null;
}
