package com.cynetor.vncoredata.data;

import com.cynetor.vncoredata.data.storage.Settings;

import java.util.UUID;

/**
 * This installation's identity towards the servers.
 */
public class Device {

    private static final String DEVICE_UUID_KEY = "device_uuid";

    /**
     * A random UUID made on first use and kept in Settings, so it stays the same for the life of
     * the installation.
     */
    public static synchronized String getDeviceUUID() {
        Settings settings = Settings.getInstance();
        String uuid = settings.getString(DEVICE_UUID_KEY);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            settings.putString(DEVICE_UUID_KEY, uuid);
        }
        return uuid;
    }
}
