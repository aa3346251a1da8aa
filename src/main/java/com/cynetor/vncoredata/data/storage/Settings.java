/*
 * Keeps all app settings in one JSONObject that is loaded lazily on the first get or put, either
 * from the Storage SETTINGS entry or, when that is absent, from the default SharedPreferences,
 * which are then saved to Storage. Typed getters read through makeKey with defaults. Each put or
 * remove compares with the current value and commits a string copy of the whole object only when
 * something changes. A key prefix lets several key sets share that object. initInstance builds the
 * shared instance, preferring a subclass named by the core data service, and some setters also
 * fire Listener callbacks.
 */
package com.cynetor.vncoredata.data.storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.cynetor.vncoredata.CoreDataModule;
import com.cynetor.vncoredata.data.DataActivity;
import com.cynetor.vncoredata.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;

public class Settings extends DataActivity {
	
	/**
	 * Callbacks invoked by name: setMyInfoFilled fires onMyInfoDataStatusChanged on the UI thread,
	 * setTMAccount, setTicketAccount and populateUserEmailWithTM fire onTMAccountChanged, and
	 * setTicketmasterUserEmail fires onTMUserEmailChanged.
	 */
	public static class Listener extends DataActivity.Listener {
		public void onMyInfoDataStatusChanged() {}
		public void onTMAccountChanged() {}
		public void onTMUserEmailChanged() {}
		public void onSeasonTicketHolderChanged() {}
	}
	
	/**
	 * A location is kept as four string entries under this prefix: provider, latitude, longitude
	 * and altitude.
	 */
	private static final String LOCATION_PREFIX = "last_known_location_";

	/**
	 * Set by initInstance; getInstance returns null before that call and after clearInstance.
	 */
	protected static Settings g_Instance = null;

	static public void clearInstance() {
		g_Instance = null;
	}	

	protected Context m_Context;
	protected String m_ApplicationName;
	protected String m_ApplicationVersion;
	/**
	 * Prepended to every key by makeKey; null means keys are used exactly as given.
	 */
	protected String m_KeyPrefix;
	/**
	 * Null until load runs; every getter, put and remove calls load first when it is still null.
	 */
	protected JSONObject m_Data;
	
	/**
	 * Memory caches for values that are also persisted under device_name and device_mac_address.
	 */
	private String m_DeviceName = null;
	private String m_DeviceMacAddress = null;
	
	/**
	 * Nothing is read here; the data stays null until the first accessor triggers load.
	 */
	public Settings(Application context, String applicationName, String applicationVersion) {
		super(context); 
		m_Context = (Context)context;
		m_ApplicationName = applicationName;
		m_ApplicationVersion = applicationVersion;
		m_KeyPrefix = null;
		m_Data = null;
	}
	
	/**
	 * Copies the top-level entries into a new object through the JSONObject(source, names)
	 * constructor; null input gives null, and a JSONException is reported and also gives null.
	 */
	private JSONObject cloneJSONObject(JSONObject o) {
		if (o == null) {
			return null;
		}
		
		// names() is null for an object with no entries, so that case returns a fresh empty
		// object.
		JSONArray names = o.names();
		if (names == null) {
			return new JSONObject();
		}
		
		int count = names.length();
		String[] keys = new String[count];
		
		for (int i = 0; i < count; ++i) {
			String key = names.optString(i);
			keys[i] = key;
		}
		
		JSONObject r = null;
		try {
			r = new JSONObject(o, keys);
		} catch (JSONException e) {
			Storage.getInstance().notifyListeners("onCaughtException", e);
		}
		
		return r;
	}
	
	static public Settings getInstance() {
		return g_Instance;
	}
	
	/**
	 * Any exception in the try, such as a missing class, no public (Application, String, String)
	 * constructor, a throwing constructor or a class that does not extend Settings, falls back to
	 * the base class.
	 */
	static public Settings initInstance(Application context, String applicationName, String applicationVersion) {
		try {
			Class<?> settingsClass = Class.forName(CoreDataModule.getInstance().getCoreDataService().settingsClassName);
			// Get a user-supplied Settings class and instantiate
			Constructor<?> c = settingsClass.getConstructor(new Class<?>[]{Application.class, String.class, String.class});
			g_Instance = (Settings)c.newInstance(context, applicationName, applicationVersion);
		}
		catch (Exception e) {
			// Instantiate a default Settings class
			g_Instance = new Settings(context, applicationName, applicationVersion);
		}
		
		return g_Instance;
	}
	
	/**
	 * The string and boolean variants use separate keys, so setting one does not change the other.
	 */
	public String UIConfigSpecialModeValue() { return getString("ui_config_special_mode_value"); }
	public boolean UIConfigSpecialModeValueBoolean() { return getBoolean("ui_config_special_mode_value_boolean"); }
	
	
	/**
	 * Called after every change, so the Storage copy follows the in-memory object; a null clone is
	 * stored as null.
	 */
	protected void commit() {
		synchronized (m_Data) {
			if (m_Data != null) {
				// Clone to confirm not being changed during write
				JSONObject clone = cloneJSONObject(m_Data);
				Storage.getInstance().setData(Storage.DataType.SETTINGS, clone != null ? clone.toString() : null);
			}
		}
	}
	
	public String getApplicationName() { return m_ApplicationName; }
	public String getApplicationVersion() { return m_ApplicationVersion; }
	public String getAttendedEvent() { return getString("event_attended"); }
	/**
	 * A missing key reads as false.
	 */
	public boolean getBoolean(String key) {
		if (m_Data == null) {
			load();
		}
		return m_Data.optBoolean(makeKey(key), false);
	}
	public String getCachedAppName() { return getString("app_name"); }
	public boolean getCanopyAuthenticated() { return getBoolean("canopy_user_authenticated"); }
	@Override
	public Context getContext() { return m_Context; }
	/**
	 * -1 is returned when no camera was ever stored.
	 */
	public int getDefaultCamera() { return getInt("default_camera", -1); }
	/**
	 * Looks in three places in order: the member cache, the stored setting, then the Wi-Fi
	 * connection info. Only a non-empty Wi-Fi value is cached and stored, so when none is found
	 * the result is null or empty and the next call tries again.
	 */
	public String getDeviceMacAddress() {
		// Cache MAC address in member variable
		if (m_DeviceMacAddress == null || m_DeviceMacAddress.length() == 0) {
			// Not in member variable, check storage
			m_DeviceMacAddress = getString("device_mac_address");
			if (m_DeviceMacAddress == null || m_DeviceMacAddress.length() == 0) {
				// Not in storage, create from wifi manager, and store
				WifiManager wm = (WifiManager) m_Context.getSystemService(Context.WIFI_SERVICE);
				// A missing Wi-Fi service or connection info leaves the address unset instead of
				// throwing.
				WifiInfo wi = wm == null ? null : wm.getConnectionInfo();
				String macAddress = wi == null ? null : wi.getMacAddress();
				if (macAddress != null && macAddress.length() > 0) {
					m_DeviceMacAddress = macAddress;
					putString("device_mac_address", m_DeviceMacAddress);
				}
			}
		}
		return m_DeviceMacAddress;
	}
	
	public String getDeviceName() {
		// Cache device name in member variable
		if (m_DeviceName == null || m_DeviceName.length() == 0) {
			// Not in member variable, check storage
			m_DeviceName = getString("device_name");
			if (m_DeviceName == null || m_DeviceName.length() == 0) {
				// Not in storage, create from Build info, make sure first letter is capitalized, and store
				String manufacturer = Build.MANUFACTURER;
				String model = Build.MODEL;
		        // Avoids repeating the maker: manufacturer "acme" with model "ACME X1" gives "ACME
		        // X1", while model "X1" gives "acme X1".
		        if (model.toUpperCase().startsWith(manufacturer.toUpperCase())) {
		        	m_DeviceName = model;
		        }
		        else {
		        	m_DeviceName = manufacturer + " " + model;
		        }
		        if (m_DeviceName != null && m_DeviceName.length() > 0) {
		        	// Capitalizes only the first character, so "acme X1" becomes "Acme X1" before
		        	// it is stored.
		        	char first = m_DeviceName.charAt(0);
		        	if (!Character.isUpperCase(first)) {
		        		m_DeviceName = Character.toUpperCase(first) + m_DeviceName.substring(1);
		        	}
		        	putString("device_name", m_DeviceName);
		        }
			}
		}
		return m_DeviceName;
	}
	public String getEnvironment() { return getString("environment"); }
	public int getEventStatus() { return getInt("event_status",0); }
	public String getEventStatusStr() { return getString("event_status_str"); }
	protected String getExternalSecretId() { return getString("external_secret_id"); }
	protected String getExternalUserToken() { return getString("external_user_token"); }
	public String getFindAndSubscribeEventUuid() { return getString("find_and_subscribe_reported_event_uuid"); }
	public String getFlickrData() { return getString("flickr_data"); }
	public String getGCMRegId() { return getString("gcm_reg_id"); }
	public String getGCMRegIdAppVersion() { return getString("gcm_reg_id_app_version"); }
	/**
	 * Each version has its own key; version "2" reads game_event_selected_filter_2.
	 */
	public String getGameEventFilter(String version) {
		// Game event filter default value is empty string
		return getString(String.format("game_event_selected_filter_%s", version), "");
	}
	public boolean getHasDinePlan() { return getBoolean("has_dine_plan"); }
	public String getIGData() { return getString("instagram_data"); }
	public int getInt(String key, int defaultValue) {
		if (m_Data == null) {
			load();
		}
		return m_Data.optInt(makeKey(key), defaultValue);
	}
	/**
	 * Returns null both for an empty stored string, which is what setLastFanEngagementGame(null)
	 * writes, and for text that cannot be parsed.
	 */
	public JSONObject getLastFanEngagementGame() {
		String gameJson = getString("last_fan_engagement_game");
		JSONObject json = null;
		if (gameJson != null && gameJson.length() > 0) {
			try {
				json = new JSONObject(gameJson);
			} catch (JSONException e) {
				Storage.getInstance().notifyListeners("onCaughtException", e);
				e.printStackTrace();
			}
		}
		return json;
	}
	/**
	 * Only the provider entry decides whether a location exists; the other three strings are
	 * parsed with Double.valueOf.
	 */
	public Location getLastKnownLocation() {
		String provider = getString(LOCATION_PREFIX + "provider");
		if (provider == null) {
			return null;
		}
		Location lastKnownLocation = new Location(provider);
		lastKnownLocation.setLatitude(Double.valueOf(getString(LOCATION_PREFIX + "latitude")));
		lastKnownLocation.setLongitude(Double.valueOf(getString(LOCATION_PREFIX + "longitude")));
		lastKnownLocation.setAltitude(Double.valueOf(getString(LOCATION_PREFIX + "altitude")));
		return lastKnownLocation;
	}
	public String getLastLocation() { return getString("last_location"); }
	/**
	 * The type is placed directly before "social_network", so type "x_" uses the key
	 * x_social_network.
	 */
	public String getLinkedAccountData(String type) { return getString(type + "social_network"); }
	@Override
	protected Class<Listener> getListenerClass() { return Listener.class; }
	public String getLocationId() { return getString("location_id"); }
	public long getLong(String key, long defaultValue) {
		if (m_Data == null) {
			load();
		}
		return m_Data.optLong(makeKey(key), defaultValue);
	}
	public String getLoyaltyWalkupCode() { return getString("loyalty_walkup"); }
	public String getMeetUp() { return getString("meet_up"); }
	public String getNavigationStaticOrigin() { return getString("navigation_static_origin"); }
	public String getNinersUserEmail() { return getString("niners_email"); }
	public String getParkSpot() { return getString("spot"); }
	public String getProfilePic() { return getString("profile_pic"); }
	public String getReportedAvailAppVersion() {
		return getString("reported_avail_app_version", "");
	}
	public String getSettingKeyPrefix() { return m_KeyPrefix; }
	public String getString(String key) { return getString(key, null); }
	/**
	 * All reads go through makeKey, so values written under one prefix are not seen under another.
	 */
	public String getString(String key, String defaultValue) {
		if (m_Data == null) {
			load();
		}
		return m_Data.optString(makeKey(key), defaultValue);
	}
	/**
	 * Never returns null: a missing or unparsable value yields an empty object.
	 */
	public JSONObject getTMAccount() {
		String tmAccount = getString("tm_account");
		JSONObject tmAccountJson = null;
		try {
			if (tmAccount != null) {
				tmAccountJson = new JSONObject(tmAccount);
			} else {
				tmAccountJson = new JSONObject();
			}
		} catch (JSONException e) {
			Storage.getInstance().notifyListeners("onCaughtException", e);
			tmAccountJson = new JSONObject();
		}
		return tmAccountJson;
	}
	/**
	 * Same rules as getTMAccount: an empty object stands in for missing or unparsable data.
	 */
	public JSONObject getTicketAccount() {
		String ticketAccount = getString("ticket_account");
		JSONObject ticketAccountJson = null;
		try {
			if (ticketAccount != null) {
				ticketAccountJson = new JSONObject(ticketAccount);
			} else {
				ticketAccountJson = new JSONObject();
			}
		} catch (JSONException e) {
			Storage.getInstance().notifyListeners("onCaughtException", e);
			ticketAccountJson = new JSONObject();
		}
		return ticketAccountJson;
	}
	public String getTicketmasterUserAccountNumber() { return getString("ticketmaster_account_number"); }
	public String getTicketmasterUserEmail() { return getString("ticketmaster_email"); }
	public String getTickets() { return getString("tickets"); }
	public String getUIConfig() { return getString("ui_config"); }
	public String getUIConfigAll() { return getString("ui_config_all"); }
	public String getUIConfigDefaultMode() { return getString("ui_config_default_mode"); }
	public String getUIConfigSelectedEntry() { return getString("ui_config_selected_entry"); }
	public boolean getUseAccessible() { return getBoolean("accessible"); }
	public String getUserCCPassword() { return getString("cc_password"); }
	public String getUserCCPin() { return getString("cc_pin"); }
	public String getUserEmail() { return getString("user_email"); }
	public String getUserOrdersEmail() { return getString("user_orders_email"); }
	protected String getUserSecret() { return getString("user_secret"); }
	public String getUserStadiumSeat() { return getString("stadium_seat"); }
	protected String getUserToken() { return getString("user_token", null); }
	public String getUserUUID() { return getString("user_uuid"); }
	public boolean isFirstLaunchIntroComplete() { return getBoolean("first_launch_into_complete"); }
	public boolean isLoyaltyLogoutForced() { return getBoolean("loyalty_logout_forced"); }
	public boolean isMyInfoFilled() { return getBoolean("my_info_filled"); }
	public boolean isPostUIConfigProcessed() { return getBoolean("post_ui_config_processed"); }
	public boolean isTrackerOn() { return getBoolean("tracker"); }
	public boolean isUsingTestData() { return getBoolean("use_test_data"); }
	
	/**
	 * First-run migration: when Storage has no SETTINGS entry, every default SharedPreferences
	 * entry is copied in and committed at once, so later loads read from Storage. A stored string
	 * that cannot be parsed is reported to Storage listeners.
	 */
	protected void load() {
		if (m_Data == null) {
			Object obj = Storage.getInstance().getData(Storage.DataType.SETTINGS);
			if (obj == null) {
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
				m_Data = new JSONObject(sp.getAll());
				commit();
			}
			else {
				try {
					m_Data = new JSONObject((String)obj);
				} catch (JSONException e) {
					Storage.getInstance().notifyListeners("onCaughtException", e);				
				}
			}
		}
	}
	
	/**
	 * With prefix "u1_", key "user_email" becomes "u1_user_email".
	 */
	protected String makeKey(String key) {
		return m_KeyPrefix != null ? m_KeyPrefix + key : key;
	}
	
	/**
	 * Only fills an empty or missing email; an existing user email is kept and no listener is
	 * told.
	 */
	public void populateUserEmailWithTM(String tmEmail) {
		String userEmail = getUserEmail();
		if (userEmail == null || userEmail.isEmpty()) {
			putString("user_email", tmEmail);
			notifyListeners("onTMAccountChanged");
		}
	}
	
	/**
	 * Compares against optBoolean with a false default, so writing false to a missing key changes
	 * and commits nothing, and the key still reads as false.
	 */
	public void putBoolean(String key, boolean value) {
		if (m_Data == null) {
			load();
		}
		try {
			key = makeKey(key);
			if (m_Data.optBoolean(key, false) != value) {
				m_Data.put(key, value);
				commit();
			}
		}
		catch (JSONException e) {
			Storage.getInstance().notifyListeners("onCaughtException", e);
		}
	}
	public void putGameEventFilter(String event, String version) { putString(String.format("game_event_selected_filter_%s", version), event); }
	public void putInt(String key, int value) {
		if (m_Data == null) {
			load();
		}
		try {
			key = makeKey(key);
			// The has check makes sure a missing key is always written, even when the value equals
			// optInt's 0.
			if (!m_Data.has(key) || m_Data.optInt(key) != value) {
				m_Data.put(key, value);
				commit();
			}
		}
		catch (JSONException e) {
			Storage.getInstance().notifyListeners("onCaughtException", e);
		}
	}
	public void putLong(String key, long value) {
		if (m_Data == null) {
			load();
		}
		try {
			key = makeKey(key);
			// A missing key reads as 0 here, so putting 0 for an absent key stores and commits
			// nothing.
			if (m_Data.optLong(key) != value) {
				m_Data.put(key, value);
				commit();
			}
		}
		catch (JSONException e) {
			Storage.getInstance().notifyListeners("onCaughtException", e);
		}
	}
	/**
	 * A null value removes the key, and an equal value returns before commit; only a real change
	 * is committed.
	 */
	public void putString(String key, String value) {
		if (m_Data == null) {
			load();
		}
		try {
			key = makeKey(key);
			// Also considering null to be valid value
			String currentValue = m_Data.optString(key, null);
			if (value == null) {
				if (currentValue == null) {
					return;
				}
				else {
					m_Data.remove(key);
				}
			}
			else {
				if (currentValue != null && currentValue.equals(value)) {
					return;
				}
				else {
					m_Data.put(key, value);
				}
			}
			commit();
		}
		catch (JSONException e) {
			Storage.getInstance().notifyListeners("onCaughtException", e);
		}
	}
	/**
	 * Commits only when the key was present.
	 */
	public void remove(String key) {
		if (m_Data == null) {
			load();
		}
		key = makeKey(key);
		if (m_Data.has(key)) {
			m_Data.remove(key);
			commit();
		}
	}
	/**
	 * Drops every entry, including those under other prefixes, and saves the empty object; the
	 * device name and MAC caches in memory keep their values.
	 */
	public void reset() {
		m_Data = new JSONObject();
		commit();
	}
	public void setAttendedEvent(String eventID) { putString("event_attended", eventID); }
	public void setCachedAppName(String appName) { putString("app_name", appName); }
	public void setCanopyAuthenticated(boolean auth) { putBoolean("canopy_user_authenticated", auth); }
	public void setDefaultCamera(int camera) { putInt("default_camera", camera); }
	/**
	 * Null, empty or unchanged addresses are ignored.
	 */
	public void setDeviceMacAddress(String macAddress) {
		if (macAddress != null && macAddress.length() > 0 && !Utils.Str.equals(m_DeviceMacAddress, macAddress)) {
			// MAC address has changed, update member variable and storage
			m_DeviceMacAddress = macAddress;
			putString("device_mac_address", m_DeviceMacAddress);
		}
	}
	public void setEnvironment(String env) { putString("environment", env); }
	/**
	 * Status 0 clears both entries rather than storing a zero: (3, "x") stores both, (0, anything)
	 * removes both.
	 */
	public void setEventStatus(int status, String statusStr) {
		if (status != 0) {
			putInt("event_status", status);
			putString("event_status_str", statusStr);
		}
		else {
			remove("event_status");
			remove("event_status_str");
		}
	}
	protected void setExternalSecretId(String value) { putString("external_secret_id", value); }
	protected void setExternalUserToken(String value) { putString("external_user_token", value); }
	public void setFindAndSubscribeEventUuid(String eventUuid) { putString("find_and_subscribe_reported_event_uuid", eventUuid); }
	public void setFirstLaunchIntroComplete(boolean bool) { putBoolean("first_launch_into_complete", bool); }
	public void setFlickrData(String data) { putString("flickr_data", data); }
	/**
	 * Stores the current application version next to the id under gcm_reg_id_app_version.
	 */
	public void setGCMRegId(String regId) {
		putString("gcm_reg_id", regId);
		putString("gcm_reg_id_app_version", getApplicationVersion());
	}
	public void setHasDinePlan(boolean bool) { putBoolean("has_dine_plan", bool); }
	public void setIGData(String data) { putString("instagram_data", data); }	
	public void setLastFanEngagementGame(JSONObject gameJson) {
		// A null game is stored as an empty string, which getLastFanEngagementGame reads back as
		// null.
		putString("last_fan_engagement_game", gameJson == null ? "" : gameJson.toString());
	}
	public void setLastKnownLocation(Location location) {
		if (location == null) {
			// Clearing the provider is enough for getLastKnownLocation to return null
			putString(LOCATION_PREFIX + "provider", null);
		} else {
			// Each of the four putString calls commits on its own, so one update can commit up to
			// four times.
			location = Utils.Location.getJsonFriendlyLocation(location);
			putString(LOCATION_PREFIX + "provider", location.getProvider());
			putString(LOCATION_PREFIX + "latitude", String.valueOf(location.getLatitude()));
			putString(LOCATION_PREFIX + "longitude", String.valueOf(location.getLongitude()));
			putString(LOCATION_PREFIX + "altitude", String.valueOf(location.getAltitude()));
		}
	}
	public void setLastLocation(String location) { putString("last_location", location); }
	public void setLinkedAccountData(String type, String data) { putString(type + "social_network", data); }
	public void setLocationId(String locationId) { putString("location_id", locationId); }
	public void setLoyaltyLogoutForced(boolean isForced) { putBoolean("loyalty_logout_forced", isForced); }
	public void setLoyaltyWalkupCode(String code) { putString("loyalty_walkup", code); }
	public void setMeetUp(String text) { putString("meet_up", text); }
	public void setMyInfoFilled(boolean bool) {
		putBoolean("my_info_filled", bool);
		// Listeners are told on the UI thread even when the stored value did not change.
		notifyListenersOnUiThread("onMyInfoDataStatusChanged");
	}
	public void setNavigationStaticOrigin(String origin) { putString("navigation_static_origin", origin); }
	public void setNinersUserEmail(String email) { putString("niners_email", email); }
	public void setParkSpot(String parkSpot) { putString("spot", parkSpot); }
	public void setPostUIConfigProcessed(boolean bool) { putBoolean("post_ui_config_processed", bool); }
	public void setProfilePic(String picURL) { putString("profile_pic", picURL); }
	public void setReportedAvailAppVersion(String appVersion) { putString("reported_avail_app_version", appVersion); }
	/**
	 * Nothing is reloaded; later reads and writes just see a different set of keys in the same
	 * object.
	 */
	public void setSettingKeyPrefix(String prefix) { m_KeyPrefix = prefix; }
	public void setTMAccount(JSONObject tmAccount) {
		// A null account removes the entry; listeners are told even when nothing changed.
		putString("tm_account", tmAccount != null ? tmAccount.toString() : null);
		notifyListeners("onTMAccountChanged");
	}
	public void setTicketAccount(JSONObject ticketAccount) {
		putString("ticket_account", ticketAccount != null ? ticketAccount.toString() : null);
		notifyListeners("onTMAccountChanged");
	}	
	public void setTicketmasterUserAccountNumber(String tmAccountNumber) { putString("ticketmaster_account_number", tmAccountNumber); }
	public void setTicketmasterUserEmail(String ticketmasterEmail) {
		// onTMUserEmailChanged fires whether or not the stored email changed.
		putString("ticketmaster_email", ticketmasterEmail);
		notifyListeners("onTMUserEmailChanged");
	}
	public void setTickets(String tix) { putString("tickets", tix); }
	public void setTrackerOn(boolean bool) { putBoolean("tracker", bool); }
	public void setUIConfig(String data) { putString("ui_config", data); }
	public void setUIConfigAll(String data) { putString("ui_config_all", data); }
	public void setUIConfigDefaultMode(String mode) { putString("ui_config_default_mode", mode); }
	public void setUIConfigSelectedEntry(String entry) { putString("ui_config_selected_entry", entry); }	
	public void setUIConfigSpecialModeValue(String value) { putString("ui_config_special_mode_value", value); }
	public void setUIConfigSpecialModeValue(boolean value) { putBoolean("ui_config_special_mode_value_boolean", value); }
	public void setUseAccessible(boolean bool) { putBoolean("accessible", bool); }
	public void setUserCCPassword(String password) { putString("cc_password", password); }
	public void setUserCCPin(String pin) { putString("cc_pin", pin); }
	public void setUserEmail(String email) { putString("user_email", email); }
	public void setUserOrdersEmail(String email) { putString("user_orders_email", email); }
	protected void setUserSecret(String secret) { putString("user_secret", secret); }
	public void setUserStadiumSeat(String seat) { putString("stadium_seat", seat); }
	protected void setUserToken(String token) { putString("user_token", token); }
	protected void setUserUUID(String uuid) { putString("user_uuid", uuid); }
	public void setUsingTestData(boolean bool) { putBoolean("use_test_data", bool); }
	
} // Settings class
