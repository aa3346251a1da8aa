/*
 * Lists resort cities, each carrying the parameter string from getCityParam, for example "usj" for
 * JAPAN.
 */
package com.solranex.coredatalayer.constants;

public enum ResortCity {

    ORLANDO("orlando"),
    HOLLYWOOD("hollywood"),
    JAPAN("usj");

    ResortCity(String cityParam) {
        this.cityParam = cityParam;
    }

    private final String cityParam;

    public final String getCityParam() {
        return cityParam;
    }
}
