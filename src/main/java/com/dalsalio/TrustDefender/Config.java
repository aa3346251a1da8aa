package com.dalsalio.TrustDefender;

import android.content.Context;

/**
 * How TrustDefender profiles this device: the app's context, the organization the profiles are
 * for, and whether the position is part of the checks.
 */
public class Config {

    Context context;
    String orgId;
    boolean useOkHttp = true;
    boolean registerForLocationServices;

    public Config setContext(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
        return this;
    }

    public Config setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    /**
     * Which HTTP stack would carry profiles to the profiling service. No profile leaves the
     * device in this build, so it is only kept.
     */
    public Config setUseOKHTTP(boolean useOkHttp) {
        this.useOkHttp = useOkHttp;
        return this;
    }

    /**
     * Whether the device's last known position is checked for being mocked.
     */
    public Config setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }
}
