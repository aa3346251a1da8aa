/*
 * Holds one process-wide environment configuration and fetches it with Volley as a Base64 payload
 * that is AES-decrypted with a key derived from the configured keys value, then parsed from JSON
 * into an Environment. initInstance must run before getInstance returns anything. initFromStorage
 * restores a cached Environment only when its URL matches the configured one. load queues at most
 * one request at a time; its listener keeps a package-approved result in memory and in Storage,
 * sends the client code to the dispatcher and recomputes status. Environment.loadData reads either
 * a mobileApps schema (default section merged with a product section) or a flat one, and
 * venue-keyed integration lookups fall back to a "default" entry.
 */
package com.cynetor.vncoredata.data;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cynetor.vncoredata.CoreDataModule;
import com.cynetor.vncoredata.MessageDispatcher;
import com.cynetor.vncoredata.data.http.OAuthJsonRequest;
import com.cynetor.vncoredata.data.http.Requests;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vncoredata.utils.Utils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every override of the inherited lifecycle hooks (clear, initFromStorage, initOnline, refresh,
 * reload) calls the DataActivity version first and then applies environment-specific work, so
 * inherited status and storage flags are updated before this class reads them.
 */
public class Environments extends DataActivity {
    // Keep a singleton for the class.
    protected static Environments g_Instance;
    /**
     * Name, URL and keys value must all be non-empty for canLoad to pass; the name is handed to
     * the request and ends up as Environment.m_Name, which loadData uses for the image host
     * suffix.
     */
    private String m_EnvironmentName;
    private String m_EnvironmentUrl;
    /**
     * This keys value is the text hashed into the AES key in Request.decode, so a wrong value
     * makes every fetched payload decode to null.
     */
    private String m_KeysValue;
    /**
     * Non-null exactly while a queued request has not yet delivered; load checks it to avoid
     * queueing a second request, and updateStatus maps it to status 2.
     */
    private com.android.volley.Request<Environment> m_EnvironmentRequest = null;

    /**
     * Last accepted environment, from storage or network; only clear resets it to null, while
     * reload and a failed fetch keep the old one.
     */
    private Environment m_Environment = null;

    /*
     * Internal functions.
     */
    protected Environments(Application context, String name, String url, String keys) {
        super(context);
        // Only stores the values; nothing is read or fetched until initFromStorage, initOnline,
        // load or setValues runs.
        m_EnvironmentName = name;
        m_EnvironmentUrl = url;
        m_KeysValue = keys;
    }

    public static void clearInstance() {
        // Afterwards getInstance returns null until initInstance runs again; this does not call
        // clear, so a request queued by the old instance still runs its listener on that instance.
        g_Instance = null;
    }

    private void constructEnvironment() {
        // Does nothing while no environment is held; otherwise it sends the client code, which
        // loadData defaults to 1 when settings omit clientCode, to the dispatcher under the event
        // key shown.
        if (m_Environment != null) {
            MessageDispatcher.getInstance().notifyModuleForEvent("set_analytics_client_code", m_Environment.getClientCode());
        }
    }

    /*
     * External functions.
     */
    public static Environments getInstance() {
        // Returns null until initInstance has been called, and again after clearInstance.
        return g_Instance;
    }

    public static Environments initInstance(Application context, String name, String url, String keys) {
        // Each call builds a new instance and replaces the stored one; the previous instance is
        // neither cleared nor cancelled.
        return (g_Instance = new Environments(context, name, url, keys));
    }

    private void loadFromStorage() {
        // Storage returns a plain Object, so the cast below relies on ENVIRONMENT data being an
        // Environment, which the load listener is the writer of in this class.
        Object loadedData = Storage.getInstance().getData(Storage.DataType.ENVIRONMENT);
        if (loadedData != null) {
            // The environment retrieved must be of the same URL, otherwise it's wrong.
            Environment retrieved = (Environment) loadedData;
            // A cached environment fetched from a different URL is discarded, so after setValues
            // changes the URL the stale configuration is not used and m_Environment becomes null.
            if (!retrieved.getUrl().equals(m_EnvironmentUrl)) {
                retrieved = null;
            }

            // Set the environment and construct it.
            m_Environment = retrieved;
            // Runs even when the cached value was discarded; constructEnvironment then does
            // nothing because m_Environment is null.
            constructEnvironment();
        }
    }

    private void updateStatus() {
        // Handle the loading state.
        if (m_EnvironmentRequest != null) {
            // Order of checks matters: a pending request wins over a held environment, so a
            // refresh with an environment in memory reports 2 until delivery, then 3 if any
            // environment is held (the old one when the new fetch failed) or 4 when none is.
            setStatus(2);
        }
        // Handle the loaded state.
        else if (m_Environment != null) {
            setStatus(3);
        }
        // Handle the default state.
        else {
            setStatus(4);
        }
    }

    /**
     * All three values are required; a null or empty one (length 0) makes initFromStorage,
     * initOnline and load return early without touching state.
     */
    public boolean canLoad() {
        // Must have a valid environment.
        if ((m_EnvironmentName == null) || (m_EnvironmentName.length() <= 0)) {
            return false;
        }

        // Must have a valid url.
        if ((m_EnvironmentUrl == null) || (m_EnvironmentUrl.length() <= 0)) {
            return false;
        }

        // Must have valid environment keys.
        if ((m_KeysValue == null) || (m_KeysValue.length() <= 0)) {
            return false;
        }

        // Success!
        return true;
    }

    @Override
    public void clear() {
        // Let data activity clear first.
        super.clear();

        // Cancel the current request.
        if (m_EnvironmentRequest != null) {
            // Cancelling first means Volley will not deliver this request, so its listener cannot
            // later write m_Environment back after the reset below.
            m_EnvironmentRequest.cancel();
            m_EnvironmentRequest = null;
        }

        // Allow the environment to be loaded again.
        m_Environment = null;
    }

    public Environment getEnvironment() {
        return m_Environment;
    }

    @Override
    public void initFromStorage() {
        // The inherited m_StorageSucceeded flag is set true only when a URL-matching cached
        // environment was found, so later calls skip Storage; a miss leaves it false and the next
        // call reads Storage again.
        super.initFromStorage();
        if (!canLoad()) {
            return;
        }

        // Only retrieve from storage if we didn't already succeed.
        if (!m_StorageSucceeded) {
            loadFromStorage();
            m_StorageSucceeded = m_Environment != null;
        }
    }

    @Override
    public void initOnline(boolean connected) {
        // A load starts here only when connected and the inherited status is 1 or lower; once
        // updateStatus has set 2, 3 or 4, this path stops fetching and refresh or setValues must
        // call load directly.
        super.initOnline(connected);
        if (!canLoad()) {
            return;
        }

        // Only retrieve online if we are connected, and we have a load wait state.
        if (connected && (getStatus() <= 1)) {
            load();
        }
    }

    /**
     * Checks connectivity and canLoad, queues a request only if none is pending, then always
     * recomputes status, so repeated calls during a fetch just report status 2 again. The pass
     * argument is null, so the decryption key comes from the keys value alone.
     */
    public void load() {
        // We must be connected to online.
        if (!Connectivity.getInstance().isOnline()) {
            return;
        }

        // We must be able to actually load.
        if (!canLoad()) {
            return;
        }

        // Load the environment when it is needed.
        if (m_EnvironmentRequest == null) {
            // Load the environment.
            com.android.volley.Request<Environment> request = new Environment.Request(m_EnvironmentUrl, m_EnvironmentName, m_KeysValue, null, new Response.Listener<Environment>() {
                // Runs for failures as well, because Request.deliverError forwards a null
                // environment to this listener; the pending field is cleared first so updateStatus
                // no longer reports status 2.
                @Override
                public void onResponse(Environment value) {
                    // Unset the current pending request.
                    m_EnvironmentRequest = null;

                    // Succeeded the request.
                    if (value != null) {
                        // value is null after a network, decryption or parsing failure; a decoded
                        // environment whose bundleIds list omits this app's package is dropped,
                        // and in both cases any previously held environment stays in place.
                        if (value.checkPackageValidForEnvironment(getContext().getPackageName())) {
                            // Save the environment in memory.
                            m_Environment = value;

                            // Save the environment in-storage.
                            Storage.getInstance().setData(Storage.DataType.ENVIRONMENT, m_Environment);
                        }
                    }

                    // Try to construct the environment and update the status.
                    if (m_EnvironmentRequest == null) {
                        // Sends the client code again even when the fetch failed and the old
                        // environment was kept, then recomputes status as 3 or 4.
                        constructEnvironment();
                        updateStatus();
                    }
                }
            });

            // Perform the request.
            Requests.getInstance().getQueue().add((m_EnvironmentRequest = request));
        }

        // Update the status.
        updateStatus();
    }

    @Override
    public void refresh() {
        // DataActivity's refresh runs first, then load, which queues nothing if a request is
        // already pending.
        super.refresh();
        load();
    }

    @Override
    public void reload() {
        // Unlike clear, this keeps m_Environment, so getEnvironment still returns the old value;
        // with the pending field nulled, the next load queues a fresh request.
        super.reload();

        // Cancel the current request.
        if (m_EnvironmentRequest != null) {
            m_EnvironmentRequest.cancel();
            m_EnvironmentRequest = null;
        }
    }

    public void setValues(String name, String url, String keys) {
        // The new values take effect for the following calls; m_Environment from the previous URL
        // is not cleared here.
        m_EnvironmentName = name;
        m_EnvironmentUrl = url;
        m_KeysValue = keys;

        // Reinitialize from storage and load.
        initFromStorage();
        load();
    }

    /*
     * Static structures.
     */

    public static class Environment implements Serializable {
        /*
         * Key constants.
         */
        public static final String THIRD_PARTY_INTEFRATIONS_EXPERIENCE = "experience";
        /**
         * Integration names used as keys inside each m_ThirdPartyIntegrationsJson entry by
         * getThirdPartyIntegrationConfigs.
         */
        public static final String THIRD_PARTY_INTEFRATIONS_LIVESAFE = "livesafe";
        public static final String THIRD_PARTY_INTEFRATIONS_LOCALYTICS = "localytics";
        public static final String THIRD_PARTY_INTEFRATIONS_MERIDIAN = "meridian";
        public static final String THIRD_PARTY_INTEFRATIONS_TICKETMASTER = "ticketmaster";
        public static final String THIRD_PARTY_INTEFRATIONS_VISA = "visa";

        /*
         * Common fields.
         */

        // General.
        protected String m_Url = null;
        /**
         * Set from the Environments name before loadData runs; loadData compares it with
         * "production" for the image host suffix and isDev compares it with "dev".
         */
        protected String m_Name = null;

        // Hosts.
        protected String m_GameHost = null;
        protected String m_SportsDataServiceHost = null;
        protected String m_NotifyHost = null;
        protected String m_StadiumHost = null;
        protected String m_RuhendrixHost = null;
        protected String m_SecureRuhendrixHost = null;
        protected String m_LoyaltyHost = null;
        protected String m_UserHost = null;
        protected String m_UserLocationHost = null;
        protected String m_ImageServerHost = null;
        /**
         * Host fields are read from the endpoints section with a null fallback, so an absent key
         * leaves them null.
         */
        protected String m_esClusterHost = null;
        protected String m_CanopyHost = null;
        protected String introModeName = null;
        protected String m_SurveyHost = null;
        protected String fanEngagementHost = null;
        protected String m_UIConfigPlatform = null;
        protected String m_SecureUserHost = null;
        protected String m_SecureAccessHost = null;
        protected String m_SecureLoyaltyHost = null;
        protected String securePushItApiHost = null;
        protected String m_SplunkHost = null;
        /**
         * -1 means splunkPort was absent from endpoints.
         */
        protected int m_SplunkPort = -1;
        /**
         * Starts at -1, but loadData always overwrites it through setVenueCode with a default of
         * 1.
         */
        protected int m_VenueCode = -1;

        // Settings.
        protected int m_ClientCode = -1;
        /**
         * Upgrade fields stay null unless the config has an upgrades object; when it does, the two
         * button texts default to Upgrade and Skip.
         */
        protected String latestVersion = null;
        protected String m_RequiredVersion = null;
        protected String m_UpgradeButtonText = null;
        protected String skipButtonText = null;
        protected String m_PlayStoreUrl = null;
        /**
         * OAuth fields are filled only from the android sub-object of the oauth section.
         */
        protected String m_OAuthConsumerKey = null;
        protected String m_OAuthConsumerSecret = null;
        protected String m_BraintreeKey = null;
        protected String m_ExperienceUrl = null;
        protected String experienceAPIUrl = null;
        protected String m_EventUrl = null;
        protected String m_EventsUrl = null;
        protected String m_LotsUrl = null;
        protected String m_PoiBaseUrl = null;
        protected String m_AppLinkBaseUrl = null;
        protected String m_VenueApiHost = null;
        protected String m_VenueServiceHost = null;
        protected String m_PersonaApiHost = null;
        protected String m_AppetizeAPIKey = null;
        protected String m_AppetizeAPIServer = null;
        protected boolean m_AppetizeIsStaging = false;
        /**
         * Settings below are filled in loadData with fallbacks when keys are absent, for example 5
         * for this distance and 23 for the zoom scale.
         */
        protected long m_MeridianSnapToRouteDistance;
        protected  int m_MeridianMaximumMapZoomScale;
        protected int m_BeaconThreshold;
        protected double m_SystemThreshold;
        protected int m_BeaconMaxAverageAge;
        protected boolean m_RouteAutoAdvanceEnabled;
        protected int m_UpdateDistance;
        protected int m_CrowsCheckTime;
        /**
         * The four HTTP values are read with optInt and no fallback, so an absent key yields 0.
         */
        protected int m_HttpStale;
        protected int m_HttpStaleInVenue;
        protected int m_HttpTimeout;
        protected int m_HttpTimeoutInVenue;
        protected int m_BackgroundStaleTime;
        protected String m_ParkingPassPeripheralKey;
        protected String m_ParkingPassCentralKey;
        protected String m_ParkingPassNotifyCharacteristic;
        protected String m_ParkingPassReadCharacteristic;
        protected int m_PayByPhoneDistance;
        protected String m_TicketsApplicationId;
        protected String m_LogeUrl;
        /**
         * null means settings had no bundleIds, which checkPackageValidForEnvironment treats as
         * allowing every package.
         */
        protected String[] m_ValidPackages = null;
        protected String m_UIConfigIntro;
        protected String m_UIConfigTickets;
        protected String m_LogeCategoryExclude;
        protected String m_GameSummaryAPIVersion;
        protected String m_GameCenterType;
        /**
         * Keyed by venue key or "default"; each value maps integration names to their config
         * objects and may be null when the source value was not an object.
         */
        protected Map<String, JSONObject> m_ThirdPartyIntegrationsJson;
        /**
         * Holds only the object-valued personas, in the key order of the source object.
         */
        protected JSONArray m_PersonasJSON;
        /**
         * These three poll intervals default to 60, 4 and 10 when settings omit them.
         */
        protected long stadiumOrdersOpenedPollInterval;
        protected long stadiumOrdersPendingPollInterval;
        protected long stadiumOrdersSocketPollInterval;
        protected String m_UIConfigHost;
        protected String m_VisaCheckoutApiKey;
        protected String m_VisaCheckoutProfileName;
        protected String m_VisaCheckoutMerchantId;
        /*
         * Static structures.
         */

        public static class Request extends OAuthJsonRequest<Environment> {
            /**
             * Keys value from Environments; together with m_Pass it forms the text hashed into the
             * AES key.
             */
            private final String m_Value;
            private final String m_Name;
            /**
             * Optional extra secret appended to the key text; Environments.load always passes
             * null.
             */
            private final String m_Pass;
            /**
             * Kept so decode can stamp the source URL onto the Environment, which loadFromStorage
             * later compares with the configured URL.
             */
            private final String m_Url;

            public Request(String url, String name, String value, String pass, Response.Listener<Environment> listener) {
                // Plain GET with no body; failures reach the listener through the deliverError
                // override below.
                super(Method.GET, url, null, listener, null);

                // Set the fields.
                m_Url = url;
                m_Name = name;
                m_Value = value;
                m_Pass = pass;
            }

            /**
             * Key text is the keys value (plus m_Pass when given) followed by a newline; its MD5
             * digest gives a 16-byte AES-128 key. The Base64-decoded payload carries the IV in its
             * first 16 bytes and the ciphertext after, so a 64-byte payload gives a 16-byte IV and
             * 48 ciphertext bytes for CBC with PKCS5 padding.
             */
            protected Environment decode(String data) {
                Environment environment;
                try {
                    // Construct the key.
                    String keyData;
                    // With m_Pass null the text is value plus newline; otherwise value and pass
                    // are joined with nothing between them before the newline.
                    if (m_Pass == null) {
                        keyData = String.format("%s\n", m_Value);
                    }
                    else {
                        keyData = String.format("%s%s\n", m_Value, m_Pass);
                    }

                    // Get the MD5 hash of the key.
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    // getBytes uses the platform default charset, which is UTF-8 on Android, so
                    // keys with non-ASCII characters hash as their UTF-8 bytes.
                    md.update(keyData.getBytes());
                    byte[] key = md.digest();

                    // Create the cipher.
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

                    // Decode the data.
                    byte[] decoded = Base64.decode(data, 0);
                    // The IV spec reads bytes 0 to 15 of the decoded payload; a payload shorter
                    // than 16 bytes throws here and the catch turns that into null.
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(decoded, 0, 16));

                    // Decrypt the data.
                    String decryptedData = new String(cipher.doFinal(decoded, 16, decoded.length - 16));

                    // Decode the JSON string into an environment.
                    environment = Environment.createEnvironment(m_Url, m_Name, new JSONObject(decryptedData));
                } catch (Exception ignored) {
                    // Any failure here, such as bad Base64, a wrong key causing a padding error,
                    // or invalid JSON, is logged and yields null, which the Environments listener
                    // treats as a failed fetch.
                    ignored.printStackTrace();
                    environment = null;
                }

                // Return the decoded environment.
                return environment;
            }

            /**
             * Routing errors into deliverResponse(null) makes the Environments listener run on
             * failure too, so its pending field is cleared and status recomputed either way.
             */
            @Override
            public void deliverError(VolleyError error) {
                // Deliver the null environment.
                deliverResponse(null);
            }

            @Override
            protected Response<Environment> parseNetworkResponse(NetworkResponse networkResponse) {
                try {
                    // Decryption and parsing happen here on Volley's network thread rather than at
                    // delivery; a null from decode still travels as a success response with cache
                    // headers, and only an unsupported charset in parseResponseString becomes a
                    // ParseError.
                    return Response.success(decode(parseResponseString(networkResponse)), HttpHeaderParser.parseCacheHeaders(networkResponse));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }
        }

        /*
         * Internal functions.
         */

        private String getMeridianKey(String venueKey, String keyName) {
            // Returns null when no integration config resolves; when one exists but lacks keyName,
            // optString yields an empty string rather than null.
            String key = null;

            // Pull the data from the third party integration configs.
            JSONObject meridianTokens = getThirdPartyIntegrationConfigs(THIRD_PARTY_INTEFRATIONS_MERIDIAN, venueKey);
            if (meridianTokens != null) {
                key = meridianTokens.optString(keyName);
            }

            // Return the key.
            return key;
        }

        private JSONObject getSportsDataConfig() {
            // Uses the venue-less lookup, so only the "default" integrations entry is consulted.
            return getThirdPartyIntegrationConfigs("sportsData");
        }

        /*
         * External functions.
         */

        public Environment(String envUrl, String name, JSONObject data) {
            // Name and URL are assigned before loadData because loadData reads m_Name when
            // building the image host suffix.
            m_Name = name;
            m_Url = envUrl;

            // Load the data.
            loadData(data);
        }

        /**
         * Looks up a subclass by the class name held in the core data service and calls its
         * (String, String, JSONObject) constructor reflectively; any failure there, whether an
         * unknown class, a missing constructor or an exception thrown inside that constructor,
         * falls back to a plain Environment built from the same data.
         */
        public static Environment createEnvironment(String envUrl, String name, JSONObject data){
            Environment environment;
            try {
                Class cls = Class.forName(CoreDataModule.getInstance().getCoreDataService().environmentClassName);
                environment = (Environment) cls.getConstructor(String.class, String.class, JSONObject.class).newInstance(envUrl, name, data);
            } catch(Exception exception){
                //depedency class not supplied so use default class.
                environment = new Environment(envUrl, name, data);
            }
            return environment;
        }

        public boolean canGameHostApi(){
            // True only with a non-empty game host and a game center type that is null, empty or
            // "nfl" in any case; since loadData reads the type without a fallback, an absent type
            // is empty and passes. A host with type "NBA" gives false.
            return Utils.Str.isNotEmpty(getGameHost()) && (getGameCenterType() == null || getGameCenterType().isEmpty() || "nfl".equalsIgnoreCase(getGameCenterType()));
        }

        public boolean canSportsDataHostApi(){
            // Case-insensitive match on "nba" only; unlike canGameHostApi it does not check that
            // any host is set.
            return "nba".equalsIgnoreCase(getGameCenterType());
        }

        /**
         * A null list allows any package; an empty bundleIds array makes an empty list that
         * rejects every package. Comparison ignores case, so a list holding com.example.App
         * accepts com.example.app.
         */
        public boolean checkPackageValidForEnvironment(String packageName) {
            // Check that the package is whitelisted for this environment.
            boolean valid = true;
            if (m_ValidPackages != null) {
                valid = false;

                // Loop through and compare the packages.
                for (String validPkg : m_ValidPackages) {
                    if (validPkg.equalsIgnoreCase(packageName)) {
                        valid = true;
                        break;
                    }
                }
            }

            // Return the result of the validation.
            return valid;
        }

        public String getAppetizeAPIKey() {
            return m_AppetizeAPIKey;
        }

        public String getAppetizeAPIServer() {
            return m_AppetizeAPIServer;
        }

        public boolean getAppetizeIsStaging() {
            return m_AppetizeIsStaging;
        }

        public String getApplinkBaseUrl() {
            return m_AppLinkBaseUrl;
        }

        public int getBackgroundStaleTime() {
            return m_BackgroundStaleTime;
        }

        public int getBeaconMaxAverageAge() {
            return m_BeaconMaxAverageAge;
        }

        public int getBeaconThreshold() {
            return m_BeaconThreshold;
        }

        public String getBraintreeKey(){
            return m_BraintreeKey;
        }

        public String getCanopyHost() {
            return m_CanopyHost;
        }

        public int getClientCode() {
            return m_ClientCode;
        }

        public int getCrowsCheckTime() {
            return m_CrowsCheckTime;
        }

        public String getESClusterHost() {
            return m_esClusterHost;
        }

        public String getEventUrl() {
            return m_EventUrl;
        }

        public String getEventsUrl() {
            return m_EventsUrl;
        }

        public String getExperienceAPIUrl() {
            return experienceAPIUrl;
        }

        public ExperienceConfig getExperienceConfig() {
            // Parse the experience integration configs.
            JSONObject experienceConfigsJson = getThirdPartyIntegrationConfigs(THIRD_PARTY_INTEFRATIONS_EXPERIENCE);
            // Reads the venue-less lookup, so only the "default" entry's config is used.
            return experienceConfigsJson == null ? null : ExperienceConfig.fromJson(experienceConfigsJson);
        }

        public String getExperienceUrl() {
            return m_ExperienceUrl;
        }

        public String getFanEngagementHost() {
            return fanEngagementHost;
        }

        public String getGameCenterType() {
            return m_GameCenterType;
        }

        public String getGameHost() {
            return m_GameHost;
        }

        public String getGameSummaryAPIVersion() {
            return m_GameSummaryAPIVersion;
        }

        public int getHttpStale() {
            return m_HttpStale;
        }

        public int getHttpStaleInVenue() {
            return m_HttpStaleInVenue;
        }

        public int getHttpTimeout() {
            return m_HttpTimeout;
        }

        public int getHttpTimeoutInVenue() {
            return m_HttpTimeoutInVenue;
        }

        public String getImageServerHost() {
            return m_ImageServerHost;
        }

        public String getIntroModeName() {
            return introModeName;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public LiveSafeConfig getLiveSafeConfig(String venueKey) {
            // Venue-aware: the venue's own entry is used when it has this integration, otherwise
            // the "default" entry.
            JSONObject liveSafeConfigData = getThirdPartyIntegrationConfigs(THIRD_PARTY_INTEFRATIONS_LIVESAFE, venueKey);
            return liveSafeConfigData == null ? null : LiveSafeConfig.fromJson(liveSafeConfigData);
        }

        public LocalyticsConfig getLocalyticsConfig() {
            JSONObject localyticsConfigJson = getThirdPartyIntegrationConfigs(THIRD_PARTY_INTEFRATIONS_LOCALYTICS);
            return localyticsConfigJson == null ? null : LocalyticsConfig.fromJson(localyticsConfigJson);
        }

        public String getLogeCategoryExclude() {
            return m_LogeCategoryExclude;
        }

        public String getLogeUrl() {
            return m_LogeUrl;
        }

        public String getLotsUrl() {
            return m_LotsUrl;
        }

        public String getLoyaltyHost() {
            return m_LoyaltyHost;
        }

        public String getMeridianAppKey() {
            // The overload without a venue passes null, which makes the lookup use only the
            // "default" entry.
            return getMeridianAppKey(null);
        }

        public String getMeridianAppKey(String venueKey) {
            return getMeridianKey(venueKey, "appKey");
        }

        public String getMeridianMapKey() {
            return getMeridianMapKey(null);
        }

        public String getMeridianMapKey(String venueKey) {
            return getMeridianKey(venueKey, "mapKey");
        }

        public int getMeridianMaximumMapZoomScale() {
            return m_MeridianMaximumMapZoomScale;
        }

        public long getMeridianSnapToRouteDistance(){
            return m_MeridianSnapToRouteDistance;
        }

        public String getName() {
            return m_Name;
        }

        public String getNotifyHost() {
            return m_NotifyHost;
        }

        public String getOAuthConsumerKey(){
            return m_OAuthConsumerKey;
        }

        public String getOAuthConsumerSecret(){
            return m_OAuthConsumerSecret;
        }

        public String getParkingPassCentralKey() {
            return m_ParkingPassCentralKey;
        }

        public String getParkingPassPeripheralKey() {
            return m_ParkingPassPeripheralKey;
        }

        public int getPayByPhoneDistance() {
            return m_PayByPhoneDistance;
        }

        public JSONArray getPersonasJSON() {
            return m_PersonasJSON;
        }

        public String getPersonasServiceHost() {
            return m_PersonaApiHost;
        }

        public String getPlayStoreUrl(){
            return m_PlayStoreUrl;
        }

        public String getPoiBaseUrl(){
            return m_PoiBaseUrl;
        }

        public String getRequiredVersion() {
            return m_RequiredVersion;
        }

        public String getRuhendrixHost() {
            return m_RuhendrixHost;
        }

        public String getSecureAccessHost() {
            return m_SecureAccessHost;
        }

        public String getSecureLoyaltyHost() {
            return m_SecureLoyaltyHost;
        }

        public String getSecurePushItApiHost() {
            return securePushItApiHost;
        }

        public String getSecureRuhendrixHost() {
            return m_SecureRuhendrixHost;
        }

        public String getSecureUserHost() {
            return m_SecureUserHost;
        }

        public String getSkiDataAutoLoginSecretKey() {
            JSONObject skidataIntegration = getThirdPartyIntegrationConfigs("skidata");
            // The skidata getters all read the "default" entry's config and return an empty string
            // when their key is missing inside it.
            return skidataIntegration.optString("skiDataAutoLoginSecretKey");
        }

        public String getSkiDataAutoLoginUrl() {
            JSONObject skidataIntegration = getThirdPartyIntegrationConfigs("skidata");
            return skidataIntegration.optString("skiDataAutoLoginBaseUrl");
        }

        public String getSkiDataHost() {
            JSONObject skidataIntegration = getThirdPartyIntegrationConfigs("skidata");
            return skidataIntegration.optString("skiDataHost");
        }

        public String getSkiDataPassword() {
            JSONObject skidataIntegration = getThirdPartyIntegrationConfigs("skidata");
            return skidataIntegration.optString("skiDataPassword");
        }

        public String getSkiDataUser() {
            JSONObject skidataIntegration = getThirdPartyIntegrationConfigs("skidata");
            return skidataIntegration.optString("skiDataUser");
        }

        public String getSkipButtonText(){
            return skipButtonText;
        }

        public String getSplunkHost() {
            return m_SplunkHost;
        }

        public int getSplunkPort() {
            return m_SplunkPort;
        }

        public String getSportsDataServiceHost() {
            return m_SportsDataServiceHost;
        }

        public String getStadiumHost() {
            return m_StadiumHost;
        }

        public long getStadiumOrdersOpenedPollInterval() {
            return stadiumOrdersOpenedPollInterval;
        }

        public long getStadiumOrdersPendingPollInterval() {
            return stadiumOrdersPendingPollInterval;
        }

        public long getStadiumOrdersSocketPollInterval() {
            return stadiumOrdersSocketPollInterval;
        }

        public String getSurveyHost() {
            return m_SurveyHost;
        }

        public double getSystemThreshold() {
            return m_SystemThreshold;
        }

        public String getTeamShortId(){
            String teamShortId = null;
            // The sportsData integration may not be configured; return null in that case.
            JSONObject sportsDataJsonObject = getSportsDataConfig();
            if(sportsDataJsonObject != null) {
                teamShortId = Utils.JSON.optString(sportsDataJsonObject, "teamShortId", null);
            }
            return teamShortId;
        }

        protected JSONObject getThirdPartyIntegrationConfigs(String integration) {
            // A null venue key skips the venue branch and goes straight to the "default" entry.
            return getThirdPartyIntegrationConfigs(integration, null);
        }

        /**
         * Resolution order: the venue's entry when venueKey is given and that entry has the
         * integration, otherwise the "default" entry. For example, venue "v1" whose entry lacks
         * the integration falls through to the default entry's value. A venue value that is not a
         * JSON object also falls back, since optJSONObject then returns null.
         */
        protected JSONObject getThirdPartyIntegrationConfigs(String integration, String venueKey) {
            // No configs were loaded.
            if (m_ThirdPartyIntegrationsJson == null) {
                // Null until loadData has seen a thirdPartyIntegrations section.
                return null;
            }

            JSONObject config = null;

            // Check if a venue key was given.
            // Check if the venue key has a config.
            // Check if the venue key contains the third party integration.
            JSONObject venueConfig;
            if ((venueKey != null) && (m_ThirdPartyIntegrationsJson.containsKey(venueKey)) &&
                    (venueConfig = m_ThirdPartyIntegrationsJson.get(venueKey)) != null &&
                    (venueConfig.has(integration))) {
                // Set the config.
                config = venueConfig.optJSONObject(integration);
            }

            // Venue configuration failed.
            if (config == null) {
                // Check if the default is available.
                if (m_ThirdPartyIntegrationsJson.containsKey("default")) {
                    // Returns null when the default entry has no object under this integration
                    // name.
                    config = m_ThirdPartyIntegrationsJson.get("default").optJSONObject(integration);
                }
            }

            // Return the effective config.
            return config;
        }

        public TicketmasterConfig getTicketmasterConfig(String venueKey) {
            // Venue-aware like the other lookups; returns null only when neither the venue entry
            // nor the default entry has this integration.
            JSONObject ticketMasterConfigsJsonData = getThirdPartyIntegrationConfigs(THIRD_PARTY_INTEFRATIONS_TICKETMASTER, venueKey);
            return ticketMasterConfigsJsonData == null ? null : TicketmasterConfig.fromJson(ticketMasterConfigsJsonData);
        }

        public String getTicketsApplicationId(){
            return m_TicketsApplicationId;
        }

        public String getUIConfigHost(){
            return m_UIConfigHost;
        }

        public String getUIConfigIntro(){
            return m_UIConfigIntro;
        }

        public String getUIConfigPlatform() {
            return m_UIConfigPlatform;
        }

        public String getUIConfigTickets(){
            return m_UIConfigTickets;
        }

        public int getUpdateDistance() {
            return m_UpdateDistance;
        }

        public String getUpgrateButtonText(){
            return m_UpgradeButtonText;
        }

        public String getUrl() {
            return m_Url;
        }

        public String getUserHost() {
            return m_UserHost;
        }

        public String getUserLocationHost() {
            return m_UserLocationHost;
        }

        public String getVenueApiHost(){
            return m_VenueApiHost;
        }

        public int getVenueCode() {
            return m_VenueCode;
        }

        public String getVenueServiceHost(){
            return m_VenueServiceHost;
        }

        public String getVisaCheckoutApiKey() {
            return m_VisaCheckoutApiKey;
        }

        public String getVisaCheckoutMerchantId() {
            return m_VisaCheckoutMerchantId;
        }

        public String getVisaCheckoutProfileName() {
            return m_VisaCheckoutProfileName;
        }

        public boolean isDev(){
            String environment = getName();
            // Case-insensitive, so names "dev" and "DEV" both return true.
            return !environment.isEmpty() && environment.equalsIgnoreCase("dev");
        }

        public boolean isRouteAutoAdvanceEnabled() {
            return m_RouteAutoAdvanceEnabled;
        }

        /**
         * Accepts two schemas: one with a mobileApps object holding a "default" section and
         * optional per-product sections, and a flat one with endpoints, settings, upgrades, oauth,
         * thirdPartyIntegrations and personas at the top level. The chosen sections are then read
         * into fields with the fallbacks given to each opt call; the reads of endpoints and
         * settings have no null check, so both sections are preconditions.
         */
        public void loadData(JSONObject data) {
            // Make sure the data is valid.
            if (data == null) {
                return;
            }

            JSONObject endpoints = null;
            JSONObject settings = null;
            JSONObject upgrades = null;
            JSONObject oauth = null;
            JSONObject thirdPartyIntegrations = null;
            JSONObject personas = null;

            // Configuration schema with per-product mobile app sections.
            JSONObject mobileApps = data.optJSONObject("mobileApps");
            if (mobileApps != null) {
                // The "default" mobile app section supplies the base values that a product section
                // may later be merged over.
                JSONObject salesPitchMobileApp = mobileApps.optJSONObject("default");

                //load defaults
                endpoints = salesPitchMobileApp.optJSONObject("endpoints");
                settings = salesPitchMobileApp.optJSONObject("settings");
                upgrades = salesPitchMobileApp.optJSONObject("upgrades");
                oauth = salesPitchMobileApp.optJSONObject("oauth");

                // Only the android sub-object of oauth is kept; without one, oauth becomes null
                // and the OAuth fields stay unset.
                if (oauth != null) {
                    oauth = oauth.optJSONObject("android");
                }
                //load third party integrations
                thirdPartyIntegrations = salesPitchMobileApp.optJSONObject("thirdPartyIntegrations");

                //personas from the default section take precedence,
                //the product section is used as a fallback
                personas = salesPitchMobileApp.optJSONObject("personas");

                //load the product of the current organization
                Organization.Organizations organizationsInstance = Organization.Organizations.getInstance();
                // A missing organizations singleton or organization leaves product null;
                // optJSONObject(null) then finds no product section, so the defaults are used
                // alone.
                Organization organization = organizationsInstance != null ? organizationsInstance.getOrganization() : null;
                String product = organization != null ? organization.getProduct() : null;
                //if the config has a product specific section, merge it over the defaults
                JSONObject otherOrganizationMobileApp = mobileApps.optJSONObject(product);
                if (otherOrganizationMobileApp != null) {
                    //load and overwrite defaults
                    JSONObject defaultEndpoints = endpoints;
                    JSONObject otherEndpoints = otherOrganizationMobileApp.optJSONObject("endpoints");
                    // Each default section is combined with the product's matching section through
                    // Utils.JSON.merge, and the same is done for settings, upgrades and
                    // integrations below.
                    endpoints = Utils.JSON.merge(defaultEndpoints, otherEndpoints);
                    JSONObject defaultSettings = settings;
                    JSONObject otherSettings = otherOrganizationMobileApp.optJSONObject("settings");
                    settings = Utils.JSON.merge(defaultSettings, otherSettings);
                    JSONObject defaultUpgrades = upgrades;
                    JSONObject otherUpgrades = otherOrganizationMobileApp.optJSONObject("upgrades");
                    upgrades = Utils.JSON.merge(defaultUpgrades, otherUpgrades);
                    JSONObject defaultOAuth = oauth;
                    JSONObject otherOAuth = otherOrganizationMobileApp.optJSONObject("oauth");
                    // Product oauth is merged only when the product section has an oauth object,
                    // and then only its android sub-object.
                    if (otherOAuth != null) {
                        oauth = Utils.JSON.merge(defaultOAuth, otherOAuth.optJSONObject("android"));
                    }
                    JSONObject defaultThirdPartyIntegrations = thirdPartyIntegrations;
                    JSONObject otherThirdPartyIntegrations = otherOrganizationMobileApp.optJSONObject("thirdPartyIntegrations");
                    thirdPartyIntegrations = Utils.JSON.merge(defaultThirdPartyIntegrations, otherThirdPartyIntegrations);
                    //fallback to product defined personas
                    if (personas == null) {
                        personas = otherOrganizationMobileApp.optJSONObject("personas");
                    }
                }
                //flat configuration schema
            } else {
                endpoints = data.optJSONObject("endpoints");
                settings = data.optJSONObject("settings");
                upgrades = data.optJSONObject("upgrades");
                oauth = data.optJSONObject("oauth");
                // The flat schema also keeps only the android sub-object of oauth.
                oauth = oauth != null ? oauth.optJSONObject("android") : null;
                thirdPartyIntegrations = data.optJSONObject("thirdPartyIntegrations");
                personas = data.optJSONObject("personas");
            }

            // For each of the endpoints.
            m_GameHost = endpoints.optString("gameHost", null);
            m_SportsDataServiceHost = endpoints.optString("sportsDataServiceHost", null);
            m_NotifyHost = endpoints.optString("notifyHost", null);
            m_StadiumHost = endpoints.optString("stadiumApiHost", null);
            m_RuhendrixHost = Utils.JSON.optUrl(endpoints, "ruhendrixApiHost", null);
            m_LoyaltyHost = endpoints.optString("loyaltyApiHost", null);
            m_UserHost = endpoints.optString("userApiHost", null);
            m_UserLocationHost = endpoints.optString("userLocationApiHost", null);
            m_ImageServerHost = endpoints.optString("imageServerHost", null);
            m_esClusterHost = endpoints.optString("esClusterHost", null);
            m_CanopyHost = endpoints.optString("canopyApiHost", null);
            m_SurveyHost = endpoints.optString("surveyApiHost", null);
            fanEngagementHost = endpoints.optString("fanEngagementHost", null);
            m_SecureUserHost = endpoints.optString("secureUserApiHost", null);
            m_SecureAccessHost = endpoints.optString("secureAccessBaseUrl", null);
            m_SecureLoyaltyHost = endpoints.optString("secureLoyaltyApiHost", null);
            securePushItApiHost = endpoints.optString("securePushItApiHost", null);
            m_SecureRuhendrixHost = endpoints.optString("secureRuhendrixApiHost", null);
            m_SplunkHost = endpoints.optString("splunkHost", null);
            m_SplunkPort = endpoints.optInt("splunkPort", -1);
            m_ExperienceUrl = endpoints.optString("experienceUrl", null);
            experienceAPIUrl = endpoints.optString("experienceApiUrl", null);
            m_EventUrl = endpoints.optString("eventUiUrl", null);
            m_EventsUrl = endpoints.optString("eventsUrl", null);
            m_LotsUrl = endpoints.optString("lotsUrl", null);
            m_PoiBaseUrl = endpoints.optString("poiBaseUrl", null);
            m_AppLinkBaseUrl = endpoints.optString("applinkBaseUrl");
            m_UIConfigHost = endpoints.optString("uiConfigHost");
            m_VenueApiHost = endpoints.optString("venueApiHost", null);
            m_VenueServiceHost = endpoints.optString("venueServiceHost", null);
            m_PersonaApiHost = endpoints.optString("personaServiceHost", null);
            m_LogeUrl = endpoints.optString("logeUrl");
            m_GameSummaryAPIVersion = endpoints.optString("gameSummaryAPIVersion");
            m_GameCenterType = endpoints.optString("gameCenterType");

            //allow the environment to override the platform
            m_UIConfigPlatform = endpoints.optString("androidUIConfigPlatform");
            // The androidUIConfigPlatform key wins; when it is absent or empty, the key literally
            // named m_UIConfigPlatform is read instead.
            if(TextUtils.isEmpty(m_UIConfigPlatform)) {
                //fall back to the generic platform key
                m_UIConfigPlatform = endpoints.optString("m_UIConfigPlatform");
            }

            // For each of the settings.
            introModeName = settings.optString("introModeName", null);
            // Both codes default to 1 when absent; the client code later reaches the dispatcher
            // through constructEnvironment.
            setVenueCode(settings.optInt("venueCode", 1));
            setClientCode(settings.optInt("clientCode", 1));
            m_MeridianSnapToRouteDistance = settings.optLong("meridianSnapToRouteDistance", 5);
            m_MeridianMaximumMapZoomScale = settings.optInt("meridianMaximumMapZoomScale", 23);
            m_BeaconThreshold = settings.optInt("beaconThreshold", -90);
            m_SystemThreshold = settings.optDouble("systemThreshold", 10.0);
            m_BeaconMaxAverageAge = settings.optInt("beaconMaxAverageAge", 4);
            m_RouteAutoAdvanceEnabled = settings.optBoolean("routeAutoAdvanceEnabled", true);
            m_UpdateDistance = settings.optInt("updateDistance", 30);
            m_CrowsCheckTime = settings.optInt("crowdCheckTime", 300);
            // No fallback given, so each absent HTTP key becomes 0.
            m_HttpStale = settings.optInt("httpStale");
            m_HttpStaleInVenue = settings.optInt("httpStaleInVenue");
            m_HttpTimeout = settings.optInt("httpTimeout");
            m_HttpTimeoutInVenue = settings.optInt("httpTimeoutInVenue");
            stadiumOrdersOpenedPollInterval = settings.optLong("stadiumOrdersOpenedPollInterval", 60);
            stadiumOrdersPendingPollInterval = settings.optLong("stadiumOrdersPendingPollInterval", 4);
            stadiumOrdersSocketPollInterval = settings.optLong("stadiumOrdersSocketPollInterval", 10);
            m_UIConfigIntro = settings.optString("uiConfigIntro", null);
            m_UIConfigTickets = settings.optString("uiConfigTickets", null);
            m_BackgroundStaleTime = settings.optInt("backgroundStale", 1800);
            m_ParkingPassPeripheralKey = settings.optString("parkingPassPeripheralKey");
            m_ParkingPassCentralKey = settings.optString("parkingPassCentralKey");
            m_ParkingPassNotifyCharacteristic = settings.optString("parkingPassNotifyCharacteristic");
            m_ParkingPassReadCharacteristic = settings.optString("parkingPassReadCharacteristic");
            m_TicketsApplicationId = settings.optString("ticketsApplicationId");
            // Appetize values fall back to the placeholder strings shown and to non-staging when
            // the settings omit them.
            m_AppetizeAPIKey = settings.optString("appetizeApiKey", "YOUR_APPETIZE_API_KEY");
            m_AppetizeAPIServer = settings.optString("appetizeAndroidSourceServerParam", "sample_client_android");
            m_AppetizeIsStaging = settings.optBoolean("appetizeUseStaging", false);
            m_PayByPhoneDistance = settings.optInt("payByPhoneDistance", -65);
            m_LogeCategoryExclude = settings.optString("logeCategoryExclude");

            // Check for the valid packages.
            Object rawpackages = settings.opt("bundleIds");
            // bundleIds may be an array or a single string; any other type, or absence, leaves
            // m_ValidPackages as it was.
            if (rawpackages != null) {
                // Array of bundle IDs.
                if (rawpackages instanceof JSONArray) {
                    JSONArray packageArray = (JSONArray) rawpackages;
                    m_ValidPackages = new String[packageArray.length()];
                    // optString on a non-string array element yields its string form, so every
                    // slot of the array is filled.
                    for (int p = 0; p < packageArray.length(); ++p) {
                        m_ValidPackages[p] = packageArray.optString(p);
                    }
                }
                // Only one bundle ID provided.
                else if (rawpackages instanceof String) {
                    // A single string becomes a one-element list, so checking it works the same as
                    // with an array.
                    m_ValidPackages = new String[1];
                    m_ValidPackages[0] = (String) rawpackages;
                }
            }

            // Parse upgrade information.
            if (upgrades != null) {
                // Versions and the store URL stay null when absent; only the button texts get
                // defaults.
                latestVersion = upgrades.optString("playstoreLatestVersion", null);
                m_RequiredVersion = upgrades.optString("playstoreRequiredVersion", null);
                m_UpgradeButtonText = upgrades.optString("playstoreButtonText", "Upgrade");
                skipButtonText = upgrades.optString("playstoreSkipButtonText", "Skip");
                m_PlayStoreUrl = upgrades.optString("playstoreUrl", null);
            }

            //pull values out for OAuth
            if (oauth != null) {
                // Absent OAuth keys become empty strings, since these reads have no fallback.
                m_OAuthConsumerKey = oauth.optString("consumerKey");
                m_OAuthConsumerSecret = oauth.optString("consumerSecret");
                m_BraintreeKey = oauth.optString("signatureMethod");
            }

            if (personas != null) {
                JSONArray array = new JSONArray();
                // Only object-valued personas are copied into the array, in the key order of the
                // personas object.
                Iterator<String> personasKeys = personas.keys();
                try {
                    while (personasKeys.hasNext()) {
                        String key = personasKeys.next();
                        if (personas.get(key) instanceof JSONObject) {
                            array.put(personas.get(key));
                        }
                        m_PersonasJSON = array;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if(thirdPartyIntegrations != null) {
                // Set the third party configs.
                // Save the values into a temporary map for later parsing.
                Iterator<String> keys = thirdPartyIntegrations.keys();
                // A fresh map replaces any earlier configs; values that are not objects are stored
                // as null, which the venue branch of getThirdPartyIntegrationConfigs checks for.
                m_ThirdPartyIntegrationsJson = new HashMap<>();
                while (keys.hasNext()) {
                    String integration = keys.next();
                    JSONObject integrationJSON = thirdPartyIntegrations.optJSONObject(integration);
                    m_ThirdPartyIntegrationsJson.put(integration, integrationJSON);
                }
            }

            // Runs after the map is built so the lookup sees this load's integrations; with no
            // integrations the lookup returns null and the three checkout values keep their
            // previous values.
            JSONObject visaCheckoutConfig = getThirdPartyIntegrationConfigs(THIRD_PARTY_INTEFRATIONS_VISA);
            if (visaCheckoutConfig != null) {
                m_VisaCheckoutApiKey = visaCheckoutConfig.optString("apiKey", null);
                m_VisaCheckoutMerchantId = visaCheckoutConfig.optString("merchantId", null);
                m_VisaCheckoutProfileName = visaCheckoutConfig.optString("profileName", null);
            }

            // Add the name to the image server host.
            if ((m_Name.compareToIgnoreCase("production") != 0) && (m_ImageServerHost != null)) {
                m_ImageServerHost = m_ImageServerHost + m_Name + "_";
            }
        }

        public void setClientCode(int clientCode) {
            // Also called by loadData, so a value set here is overwritten if loadData runs again.
            m_ClientCode = clientCode;
        }

        public void setVenueCode(int code) {
            m_VenueCode = code;
        }

        /**
         * Built by fromJson from one integration config; getFlattenV3Config derives a flattened
         * view of the stored v3 object on each call.
         */
        public static class TicketmasterConfig implements Serializable {
            private static final String DEFAULT_KEY = "default";
            private static final String ARCHTICS_KEY = "archtics";
            private static final String HOST_KEY = "host";

            private String accountName;
            private String apiKey;
            private String apiUrl;
            private String helpPageUrl;
            private String teamName;
            private String xclient;
            private JSONObject tmV3Config;

            public static TicketmasterConfig fromJson(JSONObject ticketmasterConfigsJson) {

                TicketmasterConfig config = new TicketmasterConfig();
                // androidApiKey is preferred; when absent, the shared apiKey is used, as an empty
                // string if that is absent too.
                String tmApiKey = ticketmasterConfigsJson.optString("androidApiKey", null);
                if(tmApiKey==null){
                    tmApiKey = ticketmasterConfigsJson.optString("apiKey");
                }
                config.setApiKey(tmApiKey);
                config.setApiUrl(ticketmasterConfigsJson.optString("apiUrl"));
                config.setHelpPageUrl(ticketmasterConfigsJson.optString("helpPageUrl"));
                config.setXClient(ticketmasterConfigsJson.optString("xclient"));
                config.setAccountName(ticketmasterConfigsJson.optString("parentAppName"));
                config.setTeamName(ticketmasterConfigsJson.optString("organizationName"));
                // v3 may be absent, leaving tmV3Config null, which makes getFlattenV3Config return
                // null.
                JSONObject v3 = ticketmasterConfigsJson.optJSONObject("v3");
                config.setTmV3Config(v3);
                return config;
            }

            /**
             * Resolves a value that is either a plain string or an object with an "android" entry.
             */
            private String getAndroidValue(String key, JSONObject tmJSON){

                String value = null;

                // Empty key or null JSON gives null; a value that is neither a string nor an
                // object, such as a number, also gives null; an object without "android" gives an
                // empty string.
                if(!Utils.Str.isEmpty(key) && tmJSON != null){
                    Object tmObject = tmJSON.opt(key);

                    if(tmObject == null){
                        return null;
                    }
                    else if(tmObject instanceof String){
                        value = (String) tmObject;
                    }
                    else if(tmObject instanceof  JSONObject){
                        value = ((JSONObject) tmObject).optString("android");
                    }
                }

                return value;
            }

            /**
             * Merges the v3 "default" block with the block named tmKey, then rewrites each entry
             * to its android value and drops entries that resolve to null; for example
             * {a:{android:"x"}, b:5} becomes {a:"x"}. It reads tmV3Config directly, which
             * getFlattenV3Config checks for null first.
             */
            private void put(String tmKey, JSONObject tmFlattenV3Config){
                try {
                    JSONObject defaultJSON = getTmV3Config().optJSONObject(DEFAULT_KEY);
                    JSONObject specificJSON = getTmV3Config().optJSONObject(tmKey);
                    JSONObject mergedDefaultSpecificJSON = Utils.JSON.merge(defaultJSON, specificJSON);

                    if(mergedDefaultSpecificJSON != null) {
                        //flatten each value to its android form
                        Iterator<String> keysIterator = mergedDefaultSpecificJSON.keys();
                        while(keysIterator.hasNext()){
                            String mergedJSONKey = keysIterator.next();
                            String androidValue = getAndroidValue(mergedJSONKey, mergedDefaultSpecificJSON);
                            if (androidValue == null) {
                                // Removal goes through the iterator, and the put below only
                                // replaces values of existing keys, so the key walk stays valid
                                // while entries change.
                                keysIterator.remove();
                            } else {
                                mergedDefaultSpecificJSON.put(mergedJSONKey, androidValue);
                            }
                        }
                        // The merged object is added only when the merge yields an object, so the
                        // result may lack this key.
                        tmFlattenV3Config.put(tmKey, mergedDefaultSpecificJSON);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public String getAccountName() {
                return accountName;
            }

            public String getApiKey() {
                return apiKey;
            }

            public String getApiUrl() {
                return apiUrl;
            }

            /**
             * Returns null without v3; otherwise builds a new object on each call holding the
             * flattened "archtics" and "host" blocks, in that order.
             */
            public JSONObject getFlattenV3Config(){
                JSONObject tmFlattenV3Config = null;
                if(getTmV3Config() != null){
                    tmFlattenV3Config = new JSONObject();
                    put(ARCHTICS_KEY, tmFlattenV3Config);
                    put(HOST_KEY, tmFlattenV3Config);
                }
                return tmFlattenV3Config;
            }

            public String getHelpPageUrl() {
                return helpPageUrl;
            }

            public String getTeamName() {
                return teamName;
            }

            public JSONObject getTmV3Config() {
                return tmV3Config;
            }

            public String getXClient() {
                return xclient;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public void setApiKey(String apiKey) {
                this.apiKey = apiKey;
            }

            public void setApiUrl(String apiUrl) {
                // Appends the path directly, so "h/" becomes "h/api/v1", a value without a
                // trailing slash gets no separator, and an absent apiUrl becomes just "api/v1".
                this.apiUrl = apiUrl+"api/v1";
            }

            public void setHelpPageUrl(String helpPageUrl) {
                this.helpPageUrl = helpPageUrl;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setTmV3Config(JSONObject tmV3Config) {
                this.tmV3Config = tmV3Config;
            }

            public void setXClient(String xclient) {
                this.xclient = xclient;
            }
        }

        public static class LocalyticsConfig implements Serializable {
            private String appKey = null;

            public static LocalyticsConfig fromJson(JSONObject localyticsConfigJSON) {
                if (localyticsConfigJSON == null) {
                    return null;
                }

                LocalyticsConfig config = new LocalyticsConfig();
                // appKey stays null when the config has no android sub-object, and becomes empty
                // when that object lacks appKey.
                JSONObject androidMap = localyticsConfigJSON.optJSONObject("android");
                if (androidMap != null) {
                    config.setAppKey(androidMap.optString("appKey"));
                }

                return config;
            }

            public String getAppKey() {
                return appKey;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }
        }

        public static class LiveSafeConfig implements Serializable {
            static final String ORD_ID_JSON_KEY = "orgId";
            static final String ACCESS_KEY_JSON_KEY = "accessKey";
            static final String SECRET_KEY_JSON_KEY = "secretKey";
            static final String BACKGROUND_JSON_KEY = "backgroundColor";
            static final String FOREGROUND_COLOR_JSON_KEY = "foregroundColor";

            private int orgId;
            private String apiKey;
            private String secretKey;
            private int primaryColor;
            private int secondaryColor;

            /**
             * Package-private, so only classes in this package, such as
             * Environment.getLiveSafeConfig, build it.
             */
            static LiveSafeConfig fromJson(JSONObject liveSafeConfigJsonData) {
                if (liveSafeConfigJsonData == null) {
                    return null;
                }

                LiveSafeConfig config = new LiveSafeConfig();
                config.setApiKey(liveSafeConfigJsonData.optString(ACCESS_KEY_JSON_KEY));
                config.setSecretKey(liveSafeConfigJsonData.optString(SECRET_KEY_JSON_KEY));
                // An absent orgId becomes 0 through optInt.
                config.setOrgId(liveSafeConfigJsonData.optInt(ORD_ID_JSON_KEY));
                // Colors default to black and white; Color.parseColor throws
                // IllegalArgumentException for an unparseable string, and nothing here catches it.
                String background = liveSafeConfigJsonData.optString(BACKGROUND_JSON_KEY, "#000000");
                config.setPrimaryColor(Color.parseColor(background));
                String foreground = liveSafeConfigJsonData.optString(FOREGROUND_COLOR_JSON_KEY, "#ffffff");
                config.setSecondaryColor(Color.parseColor(foreground));

                return config;
            }


            public String getApiKey() {
                return apiKey;
            }

            public int getOrgId() {
                return orgId;
            }

            public int getPrimaryColor() {
                return primaryColor;
            }

            public int getSecondaryColor() {
                return secondaryColor;
            }

            public String getSecretKey() {
                return secretKey;
            }

            void setApiKey(String apiKey) {
                this.apiKey = apiKey;
            }

            void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            void setPrimaryColor(int primaryColor) {
                this.primaryColor = primaryColor;
            }

            void setSecondaryColor(int secondaryColor) {
                this.secondaryColor = secondaryColor;
            }

            void setSecretKey(String secretKey) {
                this.secretKey = secretKey;
            }
        }

        public static class ExperienceConfig implements Serializable {
            private String apiKey;
            private String appId;
            private String appName;
            private String subdomain;
            private String ssoSigningKey;
            private String appSource;
            private boolean canEditProfile;

            public static ExperienceConfig fromJson(JSONObject experienceConfigsJson) {
                if (experienceConfigsJson == null) {
                    return null;
                }

                ExperienceConfig config = new ExperienceConfig();
                config.setAppId(experienceConfigsJson.optString("appId"));
                config.setAppName(experienceConfigsJson.optString("appName"));
                config.setAppSource(experienceConfigsJson.optString("appSource"));
                config.setSubdomain(experienceConfigsJson.optString("subDomain"));
                config.setApiKey(experienceConfigsJson.optString("apiKey"));
                config.setSsoSigningKey(experienceConfigsJson.optString("ssoSigningKey"));
                // canEditProfile defaults to true when absent; the string fields above become
                // empty strings when their keys are missing.
                config.setCanEditProfile(experienceConfigsJson.optBoolean("canEditProfile", true));
                return config;
            }

            public String getApiKey() {
                return apiKey;
            }

            public String getAppId() {
                return appId;
            }

            public String getAppName() {
                return appName;
            }

            public String getAppSource() {
                return appSource;
            }

            public boolean getCanEditProfile() {
                return canEditProfile;
            }

            public String getSsoSigningKey() {
                return ssoSigningKey;
            }

            public String getSubdomain() {
                return subdomain;
            }

            public void setApiKey(String apiKey) {
                this.apiKey = apiKey;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public void setAppSource(String appSource) {
                this.appSource = appSource;
            }

            public void setCanEditProfile(boolean canEditProfile) {
                this.canEditProfile = canEditProfile;
            }

            public void setSsoSigningKey(String ssoSigningKey) {
                this.ssoSigningKey = ssoSigningKey;
            }

            public void setSubdomain(String subdomain) {
                this.subdomain = subdomain;
            }
        }
    }
}
