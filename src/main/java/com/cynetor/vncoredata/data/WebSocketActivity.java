/*
 * Keeps one shared object that owns a WebSocket connection to the environment's notify host, turns
 * incoming JSON text into listener callbacks, and folds the connection state into the status kept
 * by DataActivity. start builds the socket and connects, and onConnect then sends the client id.
 * onMessage parses each text frame, notifies onMessage, and hands the object to acknowledgeData,
 * which dispatches on its first key through m_LoadMap to the reset, update or request handlers.
 * Disconnects and errors schedule a reconnect only while m_WebSocket is non-null, so exit clears
 * that field before disconnecting. Each change of m_WebSocketStatus in start, onConnect and
 * reConnect is followed by updateStatus.
 */
package com.cynetor.vncoredata.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import com.cynetor.vncoredata.utils.CyneTorLog;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers String.format in acknowledgeData, which is called without a Locale.
 */
@SuppressLint("DefaultLocale")
public class WebSocketActivity extends DataActivity implements WebSocket.Listener{
    
    /**
     * Set by initInstance and cleared by clearInstance, so getInstance returns null before the
     * first initInstance and after clearInstance.
     */
    protected static WebSocketActivity g_Instance = null;
    
    public static WebSocketActivity getInstance() {
        return g_Instance;
    }

    /**
     * Each call replaces the shared instance, and the earlier instance is not stopped here, so
     * call exit on it first if it may hold a socket.
     */
    public static WebSocketActivity initInstance(Application application) {
        return g_Instance = new WebSocketActivity(application);
    }

    /**
     * Parses a fixed JSON object with four arrays (team_matchup, game_stats, team_leaders,
     * scores), where each entry has a name and a visiting and home score; nothing in this class
     * calls it.
     */
    public static JSONObject getSampleData() {
        JSONObject js = null;
        try {
             js = new JSONObject("{\n" +
                     "\t\"team_matchup\" : [\n" +
                     "\t\t{ \"name\":\"PTS\", \"score_dimension\":\"PPG.AVG.\", \"visiting\" : { \"score\":102}, \"home\" : { \"score\":118} },\n" +
                     "\t\t{ \"name\":\"AST\", \"score_dimension\":\"APG.AVG.\", \"visiting\" : { \"score\":20 }, \"home\" : { \"score\":24 } },\n" +
                     "\t\t{ \"name\":\"DEP\", \"score_dimension\":\"APG.AVG.\", \"visiting\" : { \"score\":34 }, \"home\" : { \"score\":27 } },\n" +
                     "\t\t{ \"name\":\"PTS\", \"score_dimension\":\"XYZ.AVG.\", \"visiting\" : { \"score\":6  }, \"home\" : { \"score\":8  } }\n" +
                     "\t],\n" +
                     "\t\"game_stats\" : [\n" +
                     "\t\t{ \"name\":\"AST\", \"score_dimension\":\"AST.AVG.\", \"visiting\" : { \"score\":150}, \"home\" : { \"score\":223} },\n" +
                     "\t\t{ \"name\":\"EPS\", \"score_dimension\":\"EPS.AVG.\", \"visiting\" : { \"score\":3  }, \"home\" : { \"score\":5  } },\n" +
                     "\t\t{ \"name\":\"BBQ\", \"score_dimension\":\"BBQ.AVG.\", \"visiting\" : { \"score\":210}, \"home\" : { \"score\":156} },\n" +
                     "\t\t{ \"name\":\"LTR\", \"score_dimension\":\"LTR.AVG.\", \"visiting\" : { \"score\":120}, \"home\" : { \"score\":168} },\n" +
                     "\t\t{ \"name\":\"QRT\", \"score_dimension\":\"QTR.AVG.\", \"visiting\" : { \"score\":135}, \"home\" : { \"score\":87 } },\n" +
                     "\t\t{ \"name\":\"MQS\", \"score_dimension\":\"MQS.AVG.\", \"visiting\" : { \"score\":14 }, \"home\" : { \"score\":25 } }\n" +
                     "\t],\n" +
                     "\t\"team_leaders\" : [\n" +
                     "\t\t{ \"name\":\"PTS\", \"score_dimension\":\"PTS\", \"visiting\" : { \"score\":102,  \"player\" : { \"name\":\"Player One\",     \"icon\":\"sample_team_leader.png\"}}, \"home\" : { \"score\":118,  \"player\" : { \"name\":\"Player Two\",    \"icon\":\"sample_team_leader.png\"}}},\n" +
                     "\t\t{ \"name\":\"AST\", \"score_dimension\":\"AST\", \"visiting\" : { \"score\":23,   \"player\" : { \"name\":\"Player Three\",   \"icon\":\"sample_team_leader.png\"}}, \"home\" : { \"score\":32,   \"player\" : { \"name\":\"Player Four\",   \"icon\":\"sample_team_leader.png\"}}},\n" +
                     "\t\t{ \"name\":\"REB\", \"score_dimension\":\"REB\", \"visiting\" : { \"score\":3.14, \"player\" : { \"name\":\"Player Five\",    \"icon\":\"sample_team_leader.png\"}}, \"home\" : { \"score\":4.20, \"player\" : { \"name\":\"Player Six\",    \"icon\":\"sample_team_leader.png\"}}},\n" +
                     "\t\t{ \"name\":\"SSW\", \"score_dimension\":\"SSW\", \"visiting\" : { \"score\":24,   \"player\" : { \"name\":\"Player Seven\",   \"icon\":\"sample_team_leader.png\"}}, \"home\" : { \"score\":28,   \"player\" : { \"name\":\"Player Eight\",  \"icon\":\"sample_team_leader.png\"}}}\n" +
                     "\t],\n" +
                     "\t\"scores\" : [\n" +
                     "\t\t{ \"name\":\"1\", \"visiting\" : { \"score\":27 }, \"home\" : { \"score\":26 } },\n" +
                     "\t\t{ \"name\":\"2\", \"visiting\" : { \"score\":18 }, \"home\" : { \"score\":27 } },\n" +
                     "\t\t{ \"name\":\"3\", \"visiting\" : { \"score\":25 }, \"home\" : { \"score\":18 } },\n" +
                     "\t\t{ \"name\":\"4\", \"visiting\" : { \"score\":31 }, \"home\" : { \"score\":24 } },\n" +
                     "\t\t{ \"name\":\"T\", \"visiting\" : { \"score\":101}, \"home\" : { \"score\":108} }\n" +
                     "\t]\n" +
                     "}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // Null when the literal fails to parse, because the exception is only printed.
        return js;
    }
    
    public static void clearInstance() {
        g_Instance = null;
    }
    
    /**
     * Integer codes kept in m_WebSocketStatus; updateStatus counts Connected as usable, Connecting
     * and Reconnecting as busy, Failed as bad, and Unknown as nothing.
     */
    public static class SocketStatus
    {
        public static final int Unknown       = 0;
        public static final int Connecting    = 1;
        public static final int Connected     = 2;
        public static final int Failed        = 3;
        public static final int Reconnecting  = 4;
    }
    
    /**
     * Every callback is an empty default, so a subclass overrides only what it needs; the method
     * name strings passed to notifyListeners and notifyListenersOnUiThread in this class match
     * these methods.
     */
    public static class Listener extends DataActivity.Listener
    {
        public void onLoyaltyUpdated() {}
        public void onLoyaltyUpdated(JSONObject data) {}
        public void onLoyaltyQRCodeUpdated() {}
        public void onOrdersUpdated(JSONObject data) {}
        public void onUIConfigUpdated() {}
        public void onEnvironmentUpdated() {}
        public void onNavigationRequest(JSONObject data) {}
        public void onUserLocationChanged(JSONObject data) {}
        public void onLightShowChanged(JSONObject data) {}
        public void onRequestLocation() {}
        public void onRequestBeaconStrength(JSONObject data) {}
        public void onSocketStatusChanged() {}
        public void onTicketsChanged() {}
        public void onVenuesChanged(JSONObject data) {}
        public void onPersonasChanged(JSONObject data) {}
        public void onAdsChanged() {}
        public void onWebsocketConnect(String openReason) {}
        public void onWebsocketSuccessfullDisconnect(String closeReason) {}
        public void onWebsocketUnsuccessfullDisconnect(String closeReason) {}
        public void onWebsocketError(String error) {}
        public void onMessage(JSONObject data) {}
        public void onUpdate(JSONObject obj) {}
    }

    /**
     * Handler for one top-level message key; updateStatus counts it as busy only when m_AutoLoad
     * is true and m_Status is 2, and the three handlers built in initLoadable all pass false.
     */
    private abstract class Loadable
    {
        public boolean m_AutoLoad = false;
        public int m_Status       = 0;

        public Loadable(boolean autoLoad) {
            m_AutoLoad = autoLoad;
        }

        public abstract void load(JSONObject data, Object inState) throws JSONException;
    }

    /**
     * Appends subPath directly to the notify host with no separator, so makeNotifyUrl("ws") yields
     * the host followed by "ws"; returns null when there is no environment or the host is null or
     * empty.
     */
    protected static String makeNotifyUrl(String subPath) {
        Environments.Environment env = Environments.getInstance().getEnvironment();
        if (env != null) {
            String host = env.getNotifyHost();
            if (host != null && host.length() > 0) {
                return host.concat(subPath);
            }
        }

        return null;
    }

    /**
     * Set to true in the constructor, so start works by default until setWebSocketEnabled(false).
     */
    private boolean webSocketEnabled;
    
    protected WebSocket m_WebSocket;
    protected int m_WebSocketStatus;

    /**
     * Maps a message's first key ("reset", "update" or "request") to its handler; acknowledgeData
     * reads it under synchronized(this).
     */
    Map<String, Loadable> m_LoadMap = new HashMap<>();
    private String closeReason;
    private String openReason;
    
    public WebSocketActivity(Application application) {
        super(application);
        webSocketEnabled = true;
        initLoadable();
    }

    @Override
    protected Class<Listener> getListenerClass() {
        return Listener.class;
    }

    public int getSocketStatus() { return m_WebSocketStatus; }

    /**
     * The isEmpty guard keeps a second call from replacing handlers that are already registered.
     */
    private void initLoadable() {
        if (m_LoadMap.isEmpty()) {
            m_LoadMap.put("reset", new Loadable(false) {
                @Override
                public void load(JSONObject data, Object inState) {
                    ClearData();
                }
            });
            // onUpdate gets the whole message after checkUpdate, even when checkUpdate ignores the
            // resource.
            m_LoadMap.put("update", new Loadable(false) {
                @Override
                public void load(JSONObject data, Object inState) {
                    checkUpdate(data);
                    notifyListenersOnUiThread("onUpdate", data);
                }
            });
            m_LoadMap.put("request", new Loadable(false) {
                @Override
                public void load(JSONObject data, Object inState) {
                    checkRequest(data);
                }
            });
        }
    }

    
    /**
     * Reads data.update.resource and compares it without regard to case. Tickets, ui_config,
     * environment and loyalty_qr_code notify a no-argument callback and return; the other known
     * resources fall through to one notify that passes the update object. For example
     * {"update":{"resource":"Orders"}} calls onOrdersUpdated with {"resource":"Orders"}, and an
     * unknown resource returns without notifying.
     */
    protected void checkUpdate(JSONObject data) {
        
        JSONObject update = data.optJSONObject("update");
        if (update != null && update.has("resource")) {
            String resource = update.optString("resource");
            
            String method = null;
            JSONObject updateData = update;
            
            if (resource != null) {
                if (resource.compareToIgnoreCase("tickets") == 0) {
                    method = "onTicketsChanged";
                    notifyListenersOnUiThread(method);
                    return;
                    
                } else if (resource.compareToIgnoreCase("loyalty") == 0) {
                    method = "onLoyaltyUpdated";
                    notifyListenersOnUiThread(method);

                } else if (resource.compareToIgnoreCase("loyalty_qr_code") == 0) {
                    method = "onLoyaltyQRCodeUpdated";
                    notifyListenersOnUiThread(method);
                    return;
                    
                } else if (resource.compareToIgnoreCase("orders") == 0) {
                    method = "onOrdersUpdated";
                } else if (resource.compareToIgnoreCase("user") == 0) {
                    method = "onUserInfoUpdated";
                } else if (resource.compareToIgnoreCase("ui_config") == 0) {
                    method = "onUIConfigUpdated";
                    notifyListenersOnUiThread(method);
                    return;
                } else if (resource.compareToIgnoreCase("environment") == 0) {
                    method = "onEnvironmentUpdated";
                    notifyListenersOnUiThread(method);
                    return;
                } else if (resource.compareToIgnoreCase("navigation") == 0) {
                    method = "onNavigationRequest";
                    // Navigation passes only the nested "data" object, which is null when that key
                    // is missing or not an object.
                    updateData = update.optJSONObject("data");
                } else if (resource.compareToIgnoreCase("user_location") == 0) {
                    method = "onUserLocationChanged";
                } else if (resource.compareToIgnoreCase("light_show") == 0) {
                    method = "onLightShowChanged";
                } else if (resource.compareToIgnoreCase("venues") == 0) {
                    method = "onVenuesChanged";
                } else if (resource.compareToIgnoreCase("personas") == 0) {
                    method = "onPersonasChanged";
                } else if (resource.compareToIgnoreCase("ads") == 0) {
                    method = "onAdsChanged";
                } else return;

                notifyListenersOnUiThread(method, updateData);
            }
        }
    }
    
    /**
     * user_location triggers onRequestLocation with no argument, and beacon_strength passes the
     * whole request object; any other resource is ignored.
     */
    protected void checkRequest(JSONObject data) {
        JSONObject request = data.optJSONObject("request");
        String method;
        if (request != null && request.has("resource")) {
            String resource = request.optString("resource");
            if (resource != null) {
                if (resource.compareToIgnoreCase("user_location") == 0) {
                    method = "onRequestLocation";
                    notifyListenersOnUiThread(method);
                }
                else if (resource.compareToIgnoreCase("beacon_strength") == 0) {
                    method = "onRequestBeaconStrength";
                    notifyListenersOnUiThread(method, request);
                }
            }
        }
    }

    /**
     * Runs when a message's first key is "reset"; here it only logs, and a subclass can override
     * it to drop its cached data.
     */
    public void ClearData() {
        CyneTorLog.d(this, "Clear data");
    }
    
    protected String acknowledgeData(JSONObject data) {
        return acknowledgeData(data, null);
    }

    /**
     * Takes the first key the JSONObject iterator yields as the message type, so {"update":{...}}
     * returns "update" and runs that handler, while an empty object returns null. Any exception
     * from a handler is swallowed and the key is still returned. inState is passed through, but
     * the three handlers here ignore it.
     */
    protected String acknowledgeData(JSONObject data, Object inState) {
        String result = null;
        synchronized (this) {
            try {
                Iterator<String> it = data.keys();
                if (it.hasNext()) {
                    result = it.next();
                }

                if (result != null) {
                    CyneTorLog.d(this, String.format("Got key: %s", result));
                    Loadable load = m_LoadMap.get(result);
                    if (load != null) {
                        load.load(data, inState);
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }
    
    @Override
    public void activate() {
        super.activate();

    }

    /**
     * Clearing the data also closes the socket, with "Clear" as the reason reported to
     * onWebsocketSuccessfullDisconnect.
     */
    @Override
    public void clear() {
        super.clear();
        exit("Clear");
    }

    @Override
    public void deactivate() {
        super.deactivate();
    }

    /**
     * The field is nulled before disconnect, so an onDisconnect or onError raised by the close
     * finds m_WebSocket null in reConnect and schedules nothing. The reason is stored first so
     * that onSuccessfulDisconnect can report it. updateStatus is not called here.
     */
    public void exit(String reason) {
        CyneTorLog.d(this, "Data Exit");
        if(this.m_WebSocket != null) {
            closeReason = reason;
            WebSocket socket = this.m_WebSocket;
            this.m_WebSocket = null;
            socket.disconnect();
            m_WebSocketStatus = SocketStatus.Unknown;
        }
    }

    @Override
    public void initFromStorage() {
        super.initFromStorage();
    }
    
    /**
     * The socket starts only on the first online load; later calls leave it as it is.
     */
    @Override
    public void initOnline(boolean firstLoad) {
        super.initOnline(firstLoad);

        if (firstLoad) {
            start("Start");
        }
    }

    /**
     * True from the moment start creates the socket, even before it connects, until exit clears
     * it.
     */
    public boolean isStarted() {
        return m_WebSocket != null;
    }

    public boolean isWebSocketEnabled() {
        return webSocketEnabled;
    }

    /**
     * The client id is sent as "ClientId=<uuid>" before the status becomes Connected, and only
     * when the user has a UUID. onWebsocketConnect is notified even when the socket is already
     * gone, and it uses the last stored openReason ("Start", "Enabled" or "Retry").
     */
    @Override
    public void onConnect() {
        if (m_WebSocket!= null)
        {
            String clientID = User.getInstance().getUserUUID();
            if (clientID != null) {
                m_WebSocket.send("ClientId=" + clientID);
            }
            m_WebSocketStatus = SocketStatus.Connected;
            notifyListenersOnUiThread("onSocketStatusChanged");
            updateStatus();
        }

        notifyListeners("onWebsocketConnect", openReason);
    }

    /**
     * The reconnect is scheduled before listeners hear of the drop; it fires only if the socket is
     * still held five seconds later.
     */
    @Override
    public void onDisconnect(int code, String reason)
    {
        reConnect("Retry");
        notifyListeners("onWebsocketUnsuccessfullDisconnect", reason);
    }
    
    /**
     * Handled like a disconnect: a retry after five seconds, then an error notice with the
     * exception text.
     */
    @Override
    public void onError(Exception e) {
        reConnect("Retry");
        notifyListeners("onWebsocketError", e.toString());
    }

    @Override
    public void onLowMemory(Activity activity) {
        super.onLowMemory(activity);
    }

    /**
     * Listeners see every parsed object before the key dispatch; text that is not a JSON object is
     * dropped with no notice.
     */
    @Override
    public void onMessage(String message) {
        try {
            JSONObject js = new JSONObject(message);
            notifyListeners("onMessage", js);
            acknowledgeData(js);
        } catch (Exception e) {
        }
    }
    
    /**
     * Binary frames are ignored.
     */
    @Override
    public void onMessage(byte[] data) {
    }

    @Override
    public void onStart(Activity activity)
    {
        super.onStart(activity);
    }

    /**
     * Stopping closes the socket with reason "Stop"; onStart does not call start, so a new
     * connection needs start, setWebSocketEnabled(true) or a first-load initOnline.
     */
    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        exit("Stop");
    }

    /**
     * Reports the reason that exit stored in closeReason.
     */
    @Override
    public void onSuccessfulDisconnect() {
        notifyListeners("onWebsocketSuccessfullDisconnect", closeReason);
    }

    @Override
    public void onUnseccessfullDisconnect(Exception error) {
        notifyListeners("onWebsocketUnsuccessfullDisconnect", error != null ? error.toString() : null);
    }
    
    /**
     * Each call makes a one-shot Timer that fires after 5000 ms and cancels itself inside run to
     * end its thread. The run reads m_WebSocket again when it fires, so an exit during the wait
     * stops the retry, and connect is called again on the same socket object.
     */
    protected void  reConnect(final String openReason) {
        CyneTorLog.d(this, "Try websocket reconnect");
        if(m_WebSocket != null) {

            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    WebSocket socket = m_WebSocket;
                    if(socket != null) {
                        m_WebSocketStatus = SocketStatus.Reconnecting;
                        // Stored so the next onConnect reports "Retry" as its open reason.
                        WebSocketActivity.this.openReason = openReason;
                        socket.connect();
                        notifyListenersOnUiThread("onSocketStatusChanged");
                        updateStatus();
                    }
                }
            }, 5000);
        }
    }
    
    @Override
    public void refresh() {
        super.refresh();
    }

    /**
     * Silently drops the data when no socket exists; it does not check whether the socket is
     * connected yet.
     */
    public void send(String data) {
        if (this.m_WebSocket == null) return;
        this.m_WebSocket.send(data);
    }
    
    /**
     * Acts only when the value changes, so enabling twice does not start a second socket.
     */
    public void setWebSocketEnabled(boolean arg) {
        if (webSocketEnabled != arg) {
            webSocketEnabled = arg;
            if (arg) {
                start("Enabled");
            } else {
                exit("Disabled");
            }
        }
    }
    
    
    /**
     * Does nothing when disabled or already started. If no notify URL is available, m_WebSocket
     * stays null and the status code is left unchanged.
     */
    public void start(String reason) {
        CyneTorLog.d(this, "Data start");
        if (!webSocketEnabled) return;

        if (m_WebSocket == null) {
            String url = makeNotifyUrl("ws");
            if (url != null) {
                m_WebSocketStatus = SocketStatus.Connecting;
                m_WebSocket = new WebSocket(URI.create(url), this, null);
                // openReason is set before connect so that onConnect reports this reason.
                openReason = reason;
                m_WebSocket.connect();
                notifyListenersOnUiThread("onSocketStatusChanged");
                updateStatus();
            }
            // Runs even when no URL was found, so the DataActivity status reflects whatever socket
            // status is current.
            updateStatus();
        }
    }
    
    /**
     * Precedence is bad, then busy, then usable: Failed sets status 4, Connecting or Reconnecting
     * sets 2, and Connected sets 3. For example, Reconnecting gives busy=1 and calls setStatus(2).
     * Unknown with no busy loadables leaves the status unchanged.
     */
    protected void updateStatus() {
        int useable = 0;
        int busy    = 0;
        int bad     = 0;
        
        for (Loadable load : m_LoadMap.values()) {
            if (load.m_AutoLoad && load.m_Status == 2) {
                busy++;
            }
        }
        
        switch (m_WebSocketStatus) {
        case SocketStatus.Connected:
            useable++;
            break;
        case SocketStatus.Connecting:
        case SocketStatus.Reconnecting:
            busy++;
            break;
        case SocketStatus.Failed:
            bad++;
            break;
        }
        
        if (bad > 0) setStatus(4);
        else if (busy > 0) setStatus(2);
        else if (useable > 0) setStatus(3);
    }
}
