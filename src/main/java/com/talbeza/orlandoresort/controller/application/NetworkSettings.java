package com.talbeza.orlandoresort.controller.application;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import timber.log.Timber;

/**
 * The addresses and client settings of the network layer, read from assets/endpoints.properties.
 * A Java system property named "hollywoodresort." plus the key overrides the file's value, so a
 * run or a test can point the app at servers on this machine.
 */
public final class NetworkSettings {

    static final String FILE = "endpoints.properties";
    static final String OVERRIDE_PREFIX = "hollywoodresort.";

    private final Properties values = new Properties();

    public NetworkSettings(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            values.load(in);
        } catch (IOException e) {
            Timber.w(e, "No %s; only system properties are read", FILE);
        }
    }

    /**
     * The value of the key: the system property if set, else the file's value, else "".
     */
    public String get(String key) {
        String value = System.getProperty(OVERRIDE_PREFIX + key);
        if (value == null) {
            value = values.getProperty(key, "");
        }
        return value.trim();
    }

    public String getGatewayHost() {
        return get("gateway.host");
    }

    public String getCommercePlatform() {
        return get("commerce.platform");
    }

    public String getClientId() {
        return get("client.id");
    }

    public String getClientSecret() {
        return get("client.secret");
    }

    public String getApiKey() {
        return get("api.key");
    }
}
