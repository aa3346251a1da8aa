package com.dalsalio.TrustDefender;

import java.util.ArrayList;
import java.util.List;

/**
 * What one profile request carries besides the device checks: the caller's session id and its
 * own attributes.
 */
public class ProfilingOptions {

    String sessionId;
    List<String> customAttributes = new ArrayList<>();

    public ProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public ProfilingOptions setCustomAttributes(List<String> customAttributes) {
        this.customAttributes = customAttributes != null ? new ArrayList<>(customAttributes) : new ArrayList<String>();
        return this;
    }
}
