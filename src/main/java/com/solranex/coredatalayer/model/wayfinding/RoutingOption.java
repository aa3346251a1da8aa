/*
 * Waypoint options, each keeping its raw string, such as "InRoute", in rawVal.
 */
package com.solranex.coredatalayer.model.wayfinding;

public enum RoutingOption {
    OPTION_ALL("All"),
    OPTION_NONE("None"),
    OPTION_IN_ROUTE("InRoute");

    private final String rawVal;

    RoutingOption(String rawVal){
        this.rawVal = rawVal;
    }

    public final String getRawVal(){
        return this.rawVal;
    }
}
