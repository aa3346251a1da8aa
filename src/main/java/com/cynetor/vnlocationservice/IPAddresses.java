package com.cynetor.vnlocationservice;

import com.cynetor.vncoredata.data.Connectivity;
import com.cynetor.vncoredata.utils.CyneTorLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's own IPv4 address on its current network, which tells a venue's Wi-Fi apart from
 * elsewhere. It is read again whenever connectivity changes. With at-venue calls on, a change of
 * address tells the listeners, which then check whether the device is at a venue.
 */
public class IPAddresses {

    public static class Listener {
        public void onIPAddressChanged() {}
    }

    private static IPAddresses g_Instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private String ipAddress;
    private boolean makeAtVenueCalls = true;

    private final Connectivity.ConnectivityListener connectivityListener = new Connectivity.ConnectivityListener() {
        @Override
        public void onStatusChanged() {
            if (g_Instance == IPAddresses.this) {
                update();
            }
        }

        @Override
        public void onNetworkTypeChanged() {
            if (g_Instance == IPAddresses.this) {
                update();
            }
        }
    };

    public static IPAddresses getInstance() {
        return g_Instance;
    }

    public static IPAddresses initInstance() {
        g_Instance = new IPAddresses();
        return g_Instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setMakeAtVenueCalls(boolean makeAtVenueCalls) {
        this.makeAtVenueCalls = makeAtVenueCalls;
    }

    /**
     * Reads the address now and follows connectivity from then on.
     */
    public void start() {
        if (Connectivity.getInstance() != null) {
            Connectivity.getInstance().addListener(connectivityListener);
        }
        update();
    }

    private void update() {
        String address = readAddress();
        boolean changed = address == null ? ipAddress != null : !address.equals(ipAddress);
        ipAddress = address;
        if (changed && makeAtVenueCalls) {
            for (Listener listener : listeners) {
                listener.onIPAddressChanged();
            }
        }
    }

    /**
     * The first IPv4 address of an interface that is up and not the loopback.
     */
    private static String readAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            CyneTorLog.e("IPAddresses", "Could not read the network interfaces", e);
        }
        return null;
    }
}
