/*
 * Supported regions, each holding a time zone ID string such as "US/Eastern" in tzID, in the form
 * that java.util.TimeZone accepts.
 */
package com.solranex.coredatalayer.model.common;

public enum TimeZoneId {
    US_EASTERN("US/Eastern"),
    US_PACIFIC("US/Pacific"),
    JAPAN_STANDARD("Japan"),
    SINGAPORE_STANDARD("Singapore");


    private final String tzID;

    TimeZoneId(String tzStr){
        this.tzID = tzStr;
    }

    public final String getTzID(){
        return this.tzID;
    }
}
