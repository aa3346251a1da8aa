/*
 * Tracks whether the device is online from connectivity broadcasts and on-demand polls. A receiver
 * registered in onResume and removed in onPause feeds each intent to updateConnection.
 * updateConnection records the connected flag per network type in m_Networks, sets the status to 3
 * or 4, and for Wi-Fi or mobile events sends analytics on connect and disconnect. verify fills the
 * same map by querying ConnectivityManager directly. Status changes reach listeners through the
 * inherited notify methods, and a lasting offline state triggers a delayed Connection_Failed
 * analytics event.
 */
package com.cynetor.vncoredata.data;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.SparseBooleanArray;

import com.cynetor.vncoredata.MessageDispatcher;
import com.cynetor.vncoredata.data.storage.Settings;
import com.cynetor.vncoredata.utils.CyneTorLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Connectivity extends DataActivity {

    /**
     * Set by initInstance and cleared by clearInstance; the broadcast receiver reads it on each
     * broadcast.
     */
    protected static Connectivity g_Instance;

    /**
     * Same numeric values as ConnectivityManager.TYPE_MOBILE and TYPE_WIFI, the type keys stored
     * in m_Networks.
     */
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;

    private ConnectivityBroadcastReceiver conBroadcastReceiver;

    /**
     * Maps each network type to its last reported connected flag; entries are only added or set,
     * never removed, so a type stays known after it goes away.
     */
    private SparseBooleanArray m_Networks = new SparseBooleanArray();
    /**
     * Last Wi-Fi SSID and mobile carrier reported to analytics, used to send connect events only
     * on a change and disconnect events only after a connect.
     */
    private String m_CurrentSSID = null;
    private String m_CurrentMobileCarrier = null;
    private Timer m_FailureTimer;

    public static class ConnectivityListener extends Listener {
        public void onNetworkTypeChanged() {}
    }

    private static class ConnectivityBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Goes through the static instance; any exception, including one from a null
                // instance after clearInstance, is swallowed.
                Connectivity.getInstance().updateConnection(intent);
            } catch (Exception ex) {
            }
        }
    }

    public static Connectivity getInstance() {
        return g_Instance;
    }

    public static Connectivity initInstance(Application application) {
        g_Instance = new Connectivity(application);
        return g_Instance;
    }

    public static void clearInstance() {
        g_Instance = null;
    }

    protected Connectivity(Application application) {
        super(application);
    }

    /**
     * Checks again 3 seconds later and reports only if the status is still offline, so a drop that
     * recovers within that time sends nothing. Each offline update creates its own Timer and
     * cancels any check still pending.
     */
    private void analyticsConnectionFailed() {
        if (m_FailureTimer != null) {
            m_FailureTimer.cancel();
        }
        Timer timer = new Timer();
        m_FailureTimer = timer;

        // Fires once after 3000 ms on the Timer's own background thread.
        timer.schedule(new TimerTask(){
            @Override
            public void run() {
                // status 4: offline
                if (getStatus() == 4) {
                    CyneTorLog.d(this, "Connection_Failed");

                    Map<String, Object> params = new HashMap<String, Object>();

                    params.put("category", "Connection");
                    params.put("action", "Connection_Failed");

                    Map<String, Object> properties = new HashMap<String, Object>();
                    properties.put("connection_failure_type", new Integer(getStatus()));

                    params.put("properties", properties);

                    // Sent through MessageDispatcher as send_analytics with category, action and
                    // properties, the same shape as the Wi-Fi and mobile events.
                    MessageDispatcher.getInstance().notifyModuleForEvent("send_analytics", params);
                }
            }
        }, 3000);
    }

    @Override
    protected Class<ConnectivityListener> getListenerClass() {
        return ConnectivityListener.class;
    }

    public int getNetworkType() {
        // SparseBooleanArray keeps its keys in ascending order, so with mobile and Wi-Fi both
        // connected this returns 0 (TYPE_MOBILE); with none connected it returns -1.
        for(int i = 0;i < m_Networks.size();i++) {
            boolean connected = m_Networks.valueAt(i);
            if (connected) {
                return m_Networks.keyAt(i);
            }
        }

        return -1;
    }

    public boolean isOffline() {
        return !isOnline();
    }

    public boolean isOnline() {
        // Online if any recorded type is connected; an empty map counts as offline.
        for(int i = 0;i < m_Networks.size();i++) {
            boolean connected = m_Networks.valueAt(i);
            if (connected) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);

        if (m_Context != null) {
            if (conBroadcastReceiver != null) {
                // An IllegalArgumentException means the receiver was not registered; the field is
                // cleared either way so onResume registers a fresh one.
                try {
                    m_Context.unregisterReceiver(conBroadcastReceiver);
                    conBroadcastReceiver = null;
                } catch (IllegalArgumentException ex) {
                    conBroadcastReceiver = null;
                }
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        if (m_Context != null) {
            // Registers at most once until onPause clears the field, so repeated resumes add no
            // duplicate receivers.
            if (conBroadcastReceiver == null) {
                conBroadcastReceiver = new ConnectivityBroadcastReceiver();
                m_Context.registerReceiver(conBroadcastReceiver, intentFilter);
            }
        }
    }

    @Override
    protected void setStatus(int status) {
        // Only an actual change goes out through notifyListenersOnUiThread. A repeated online
        // status instead sends onNetworkTypeChanged, so switching from Wi-Fi to mobile while
        // staying online is still reported. A repeated offline status sends nothing.
        if (m_Status != status) {
            m_Status = status;
            notifyListenersOnUiThread("onStatusChanged");
        } else if (status == 3) {
            notifyListeners("onNetworkTypeChanged");
        }
    }

    protected void updateConnection(Intent intent) {
        // Both actions are read through the Wi-Fi extra key; a missing extra gives a null entry,
        // which updateConnectionInfo skips before recomputing status from the flags already
        // stored.
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

        final NetworkInfo[] connectedNetworks = new NetworkInfo[1];
        connectedNetworks[0] = info;

        updateConnectionInfo(connectedNetworks);

        final String action = intent.getAction();
        if (action != null) {
            if(action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                processWifiCheck(intent);
            } else if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                processMobileCheck();
            }
        }
    }

    protected void updateConnectionInfo(final NetworkInfo[] connectedNetworks) {
        // Null or empty input changes nothing, not even the status.
        if(connectedNetworks == null) return;
        if (connectedNetworks.length == 0) return;

        for (NetworkInfo info : connectedNetworks) {
            if (info != null) {
                int networkType = info.getType();
                // Overwrites the flag for this type only; other types keep their earlier values.
                m_Networks.put(networkType, info.isConnected());
            }
        }

        // status 3: online, status 4: offline
        if (isOnline()) {
            // Logs only on the transition into online, but setStatus(3) still runs every time, so
            // repeated online updates reach listeners as network-type changes.
            if (getStatus() != 3) {
                CyneTorLog.d(this, "Connected");
            }
            setStatus(3);
        } else {
            setStatus(4);
            // Every offline update schedules a delayed check, replacing any pending one.
            analyticsConnectionFailed();
        }
    }

    private void processWifiCheck(Intent intent) {
        WifiManager wifiManager = (WifiManager)m_Context.getSystemService(Context.WIFI_SERVICE);
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        NetworkInfo.State wifiNetworkState = info.getState();

        if (wifiNetworkState == NetworkInfo.State.CONNECTED) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The SSID can come back wrapped in double quotes, which are stripped so it compares
            // against the stored value.
            String ssid = wifiInfo.getSSID().replace("\"", "");
            CyneTorLog.d(this, "Wifi - Connected:" + ssid);

            // Stores the MAC address from the Wi-Fi connection info in Settings on every connected
            // broadcast, even when the SSID is unchanged.
            Settings.getInstance().setDeviceMacAddress(wifiInfo.getMacAddress());

            // Sends Wifi_Connected only when the SSID differs from the last one, so repeated
            // CONNECTED broadcasts for the same network report once, with the RSSI as strength.
            if (ssid != null && !ssid.equals(m_CurrentSSID)) {
                m_CurrentSSID = ssid;
                CyneTorLog.d(this, "Wifi - SSID:" + m_CurrentSSID + "\t strength:" + wifiInfo.getRssi());

                Map<String, Object> params = new HashMap<String, Object>();

                params.put("category", "Wifi");
                params.put("action", "Wifi_Connected");

                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("wifi_ssid", m_CurrentSSID);
                properties.put("wifi_strength", wifiInfo.getRssi());

                params.put("properties", properties);

                MessageDispatcher.getInstance().notifyModuleForEvent("send_analytics", params);
            }
        }

        if (wifiNetworkState == NetworkInfo.State.DISCONNECTED) {
            // Reports a disconnect only after a recorded connect, then forgets the SSID so
            // reconnecting to the same network reports again.
            if (m_CurrentSSID != null) {
                CyneTorLog.d(this, "Wifi - Disconnected:" + m_CurrentSSID);

                Map<String, Object> params = new HashMap<String, Object>();

                params.put("category", "Wifi");
                params.put("action", "Wifi_Disconnected");

                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("wifi_ssid", m_CurrentSSID);

                params.put("properties", properties);

                MessageDispatcher.getInstance().notifyModuleForEvent("send_analytics", params);

                m_CurrentSSID = null;
            }
        }
    }

    private void processMobileCheck() {
        ConnectivityManager connectivityManager = (ConnectivityManager) m_Context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Queried from ConnectivityManager rather than the intent, so the mobile state is checked
        // on every connectivity broadcast, whatever network it was about.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // No mobile network info available.
        if (networkInfo == null) {
            return;
        }

        NetworkInfo.State state = networkInfo.getState();

        if (state == NetworkInfo.State.CONNECTED) {
            // The extra info is recorded as the carrier; a null value sends nothing and leaves the
            // previous carrier in place.
            String mobileCarrier = networkInfo.getExtraInfo();

            if (mobileCarrier != null && !mobileCarrier.equals(m_CurrentMobileCarrier)) {
                m_CurrentMobileCarrier = mobileCarrier;
                CyneTorLog.d(this, "Mobile - Connected: " + m_CurrentMobileCarrier);

                Map<String, Object> params = new HashMap<String, Object>();

                params.put("category", "Mobile");
                params.put("action", "Mobile_Connected");

                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("wireless_carrier", m_CurrentMobileCarrier);

                params.put("properties", properties);

                MessageDispatcher.getInstance().notifyModuleForEvent("send_analytics", params);
            }
        } else if (state == NetworkInfo.State.DISCONNECTED) {
            // As with Wi-Fi, a disconnect is reported once per recorded carrier, which is then
            // cleared.
            if (m_CurrentMobileCarrier != null) {
                CyneTorLog.d(this, "Mobile - Disconnected: " + m_CurrentMobileCarrier);

                Map<String, Object> params = new HashMap<String, Object>();

                params.put("category", "Mobile");
                params.put("action", "Mobile_Disconnected");

                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("wireless_carrier", m_CurrentMobileCarrier);

                params.put("properties", properties);

                MessageDispatcher.getInstance().notifyModuleForEvent("send_analytics", params);

                m_CurrentMobileCarrier = null;
            }
        }
    }

    /**
     * Polls every network now instead of waiting for a broadcast. API 21 and later use
     * getAllNetworks, older versions use getAllNetworkInfo. On API 21 and later, types not returned
     * are marked disconnected; on older versions they keep their earlier flags.
     */
    public void verify() {
        ConnectivityManager connectivityManager = (ConnectivityManager) m_Context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = null;

            if (connectivityManager != null) {
                networks = connectivityManager.getAllNetworks();
            }

            if (networks != null) {
                // At least one slot, so an empty network list still passes updateConnectionInfo's
                // length check: with no networks the array is [null], every flag has just been set
                // false, and the status becomes 4.
                NetworkInfo[] connectedNetworks = new NetworkInfo[Math.max(networks.length, 1)];

                for (int i = 0; i < m_Networks.size(); i++) {
                    m_Networks.put(m_Networks.keyAt(i), false);
                }

                for (int i=0;i<networks.length;i++) {
                    Network network = networks[i];
                    // getNetworkInfo can return null for a network that has gone away; such
                    // entries are skipped later.
                    NetworkInfo info = connectivityManager.getNetworkInfo(network);
                    connectedNetworks[i] = info;
                }

                updateConnectionInfo(connectedNetworks);
            }
        } else {
            NetworkInfo[] networks = null;

            if (connectivityManager != null) {
                networks = connectivityManager.getAllNetworkInfo();
            }

            if (networks != null) {
                updateConnectionInfo(networks);
            }
        }
    }

}
