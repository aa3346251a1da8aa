/*
 * Keeps the app's venue list and resolves a current venue from three candidates: one the user
 * selected, one the device is detected inside, and one flagged as default, in that priority.
 * Venues are first restored from a cached copy in storage, then fetched over the network; a fetch
 * is started when the socket is enabled and again whenever the websocket reports a venue change.
 * Each load re-derives the default, selected and inside venues. Location and IP-address listeners,
 * registered in activate and removed in deactivate, re-run the zone check. One shared instance is
 * created by initInstance.
 */
package com.cynetor.vnlocationservice.venues;

import android.app.Activity;
import android.app.Application;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynetor.vncoredata.CoreDataModule;
import com.cynetor.vncoredata.data.DataActivity;
import com.cynetor.vncoredata.data.Environments;
import com.cynetor.vncoredata.data.User;
import com.cynetor.vncoredata.data.WebSocketActivity;
import com.cynetor.vncoredata.data.http.OAuthJsonArrayRequest;
import com.cynetor.vncoredata.data.http.Requests;
import com.cynetor.vncoredata.data.storage.Settings;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vnlocationservice.CoreLocationManager;
import com.cynetor.vnlocationservice.IPAddresses;

import org.json.JSONArray;
import org.json.JSONObject;

public class Venues extends DataActivity
	{
	/**
	 * Set by initInstance and cleared by clearInstance, so getInstance returns null before the
	 * first and after the second.
	 */
	protected static Venues g_Instance;

	/**
	 * Null until storage or the network supplies a list; a failed fetch keeps the previous list.
	 */
	protected Venue.List allVenues;
	protected Venue defaultVenue;
	protected Venue insideVenue;
	protected Venue selectedVenue;
	
	private String reasonInsideVenueDetected;

	/**
	 * Pending fetch; while non-null, loadVenues starts no second request, and it is reset on
	 * completion, on failure or in deactivate.
	 */
	private Request<?> venuesRequest;

	/**
	 * These three listeners only take effect between activate and deactivate; location and IP
	 * changes re-run the zone check, and websocket venue changes re-fetch the list.
	 */
	private CoreLocationManager.Listener coreLocationListener = new CoreLocationManager.Listener()
		{
		@Override public void onLocationChanged()
			{
			checkIsInVenueZone();
			}
		};

	private IPAddresses.Listener ipAddressesListener = new IPAddresses.Listener()
		{
		@Override public void onIPAddressChanged()
			{
			checkIsInVenueZone();
			}
		};

	private WebSocketActivity.Listener venuesListener = new WebSocketActivity.Listener()
		{
		@Override public void onVenuesChanged(JSONObject object)
			{
			loadVenues();
			}
		};

	public Venues(Application application)
		{
		super(application);
		}

	public static void clearInstance()
		{
		g_Instance.m_Listerners.clear();
		g_Instance = null;
		}

	/**
	 * Called on both success and failure; a null list keeps the existing one, so a failed fetch
	 * after a storage load still leaves venues. Default and selected are updated before the zone
	 * check, so listeners notified by setInsideVenue see fresh values from getCurrentVenue.
	 */
	private void didLoadVenues(Venue.List venueList)
		{
		venuesRequest = null;

		if (venueList != null)
			allVenues = venueList;

		updateDefaultVenue();
		updateSelectedVenue();
		checkIsInVenueZone();

		// Status 3 whenever a list exists, including a cached one kept after a failure, otherwise
		// 4.
		setStatus(allVenues != null ? 3 : 4);
		}

	public static Venues getInstance()
		{ return g_Instance; }

	/**
	 * When the core data service names a class, it is built reflectively through a public
	 * (Application) constructor and must be a Venues subclass. Any failure prints the trace and
	 * returns null; g_Instance is then left unchanged.
	 */
	public static Venues initInstance(Application application)
		{
		try
			{
			String className = CoreDataModule.getInstance().getCoreDataService().venuesClassName;
			if (className == null)
				return g_Instance = new Venues(application);
			else
				return g_Instance = (Venues) Class.forName(className).getConstructor(Application.class).newInstance(application);
			}
		catch (Exception ex)
			{
			ex.printStackTrace();
			return null;
			}
		}

	/**
	 * Returns silently when a request is pending, no environment is set or it has no venue host;
	 * status 2 is set only once a request is actually issued.
	 */
	private void loadVenues()
		{
		if (venuesRequest != null)
			return;

		Environments.Environment environment = Environments.getInstance().getEnvironment();
		if (environment == null)
			return;

		String url = environment.getVenueServiceHost();
		if (url == null)
			return;

		setStatus(2);
		// The configured host must already carry a query string, because the flag is appended with
		// '&': a value ending in ?site=1 becomes ?site=1&active=all.
		url = String.format("%s&active=all", url);
		venuesRequest = new OAuthJsonArrayRequest(url, User.getInstance().getUserAuthProvider(),
			new Response.Listener<JSONArray>()
				{
				@Override public void onResponse(JSONArray venues)
					{
					if (venues != null)
						{
						Venue.List venueList = Venue.List.fromJSON(venues);
						didLoadVenues(venueList);
						// The raw JSON text is cached after parsing so that loadVenuesFromStorage
						// can restore this list on a later start.
						Storage.getInstance().setData(Storage.DataType.VENUES, venues.toString());
						}
					else
						{
						didLoadVenues(null);
						}
					}
				},
			new Response.ErrorListener()
				{
				@Override public void onErrorResponse(VolleyError volleyError)
					{
					didLoadVenues(null);
					}
				});

		Requests.getInstance().getQueue().add(venuesRequest);
		}

	/**
	 * Only string data is parsed; a parse error is printed and leaves allVenues unchanged.
	 */
	private void loadVenuesFromStorage()
		{
		Object rawData = Storage.getInstance().getData(Storage.DataType.VENUES);
		if (rawData != null && rawData instanceof String)
			{
			try
				{
				JSONArray venues = new JSONArray((String) rawData);
				allVenues = Venue.List.fromJSON(venues);
				}
			catch (Exception e)
				{
				e.printStackTrace();
				}
			}
		}

	/**
	 * Restores the choice saved by setSelectedVenue, without notifying listeners; nothing changes
	 * when no list exists or no uuid was saved.
	 */
	private void updateSelectedVenue()
		{
		if (allVenues == null)
			return;

		String uuid = Settings.getInstance().getString("selected_venue_uuid");
		if (uuid != null)
			selectedVenue = allVenues.getVenue(uuid);
		}

	// Service

	@Override public void activate()
		{
		super.activate();
		CoreLocationManager.getInstance().addListener(coreLocationListener);
		IPAddresses.getInstance().addListener(ipAddressesListener);
		WebSocketActivity.getInstance().addListener(venuesListener);
		}

	/**
	 * Picks the first venue in list order whose zone reports true, or null when none does, which
	 * clears insideVenue. Listeners are notified even if the venue is unchanged. Nothing happens
	 * while no list is loaded.
	 */
	protected void checkIsInVenueZone()
		{
		if (allVenues != null)
			{
			Venue venue = null;

			for (Venue curVenue : allVenues)
				{
				if (curVenue.isInVenueZone())
					{
					venue = curVenue;
					break;
					}
				}

			setInsideVenue(venue);
			}
		}

	@Override public void deactivate()
		{
		super.deactivate();
		CoreLocationManager.getInstance().removeListener(coreLocationListener);
		IPAddresses.getInstance().removeListener(ipAddressesListener);
		WebSocketActivity.getInstance().removeListener(venuesListener);

		// A cancelled Volley request delivers neither callback, so didLoadVenues will not run for
		// it.
		if (venuesRequest != null)
			{
			venuesRequest.cancel();
			venuesRequest = null;
			}
		}

	// Venues

	public Venue.List getAllVenues()
		{ return allVenues; }

	/**
	 * With a selected venue A and an inside venue B, A is returned; after setSelectedVenue(null),
	 * B becomes current.
	 */
	public Venue getCurrentVenue()
		{
		if (selectedVenue != null)
			return selectedVenue;
		else if (insideVenue != null)
			return insideVenue;
		else if (defaultVenue != null)
			return defaultVenue;
		else
			return null;
		}

	public String getCurrentVenueName()
		{
		Venue curVenue = getCurrentVenue();
		return curVenue == null ? null : curVenue.getVenueName();
		}

	public Venue getDefaultVenue()
		{ return defaultVenue; }

	public Venue getInsideVenue()
		{ return insideVenue; }

	@Override protected Class<Listener> getListenerClass()
		{ return Venues.Listener.class; }

	public String getReasonInsideVenueDetected()
		{ return reasonInsideVenueDetected; }

	public Venue getSelectedVenue()
		{ return selectedVenue; }

	@Override public void initFromStorage()
		{
		super.initFromStorage();

		// The local venue cache is used only when the base class's storage init did not succeed;
		// the flag turns true only if that cache parsed into a list.
		if (m_StorageSucceeded == false)
			{
			loadVenuesFromStorage();
			m_StorageSucceeded = allVenues != null;
			}
		}

	@Override public void initOnline(boolean socketEnabled)
		{
		super.initOnline(socketEnabled);
		// A fetch starts only while status is 1 or below, so status 2, 3 or 4 from a loading or
		// finished fetch skips it.
		if (socketEnabled && getStatus() <= 1)
			{
			loadVenues();
			}
		}

	@Override public void onResume(Activity activity)
		{
		super.onResume(activity);
		// Re-checks the zone on return to the foreground, without waiting for a location or IP
		// callback.
		checkIsInVenueZone();
		}

	public void setCurrentVenuePersona(String personaUUID)
		{
		// Applies to whichever venue getCurrentVenue resolves at the time of the call.
		getCurrentVenue().setSelectedPersona(personaUUID);
		notifyListeners("onCurrentVenuePersonaChanged");
		}

	public void setDefaultVenue(Venue venue)
		{
		this.defaultVenue = venue;
		notifyListeners("onVenueChanged");
		}

	public void setInsideVenue(Venue venue)
		{
		this.insideVenue = venue;
		notifyListeners("onInsideVenueChanged");
		notifyListeners("onVenueChanged");
		}
	
	public void setReasonInsideVenueDetected(String reason)
		{
		this.reasonInsideVenueDetected = reason;
		}

	/**
	 * The uuid is persisted so that updateSelectedVenue restores the choice after the next load;
	 * null clears the saved value.
	 */
	public void setSelectedVenue(Venue venue)
		{
		this.selectedVenue = venue;

		Settings.getInstance().putString("selected_venue_uuid", selectedVenue != null ? selectedVenue.getUuid() : null);
		notifyListeners("onVenueChanged");
		}

	/**
	 * The first venue flagged isDefault wins. If none is flagged, defaultVenue keeps its previous
	 * value and no notification is sent.
	 */
	public void updateDefaultVenue()
		{
		if (allVenues == null)
			{
			setDefaultVenue(null);
			return;
			}

		for (Venue venue : allVenues)
			{
			if (venue.isDefault)
				{
				setDefaultVenue(venue);
				break;
				}
			}
		}

	// Listener

	public static class Listener extends DataActivity.Listener
		{
		/**
		 * Empty defaults, so subclasses override only the events they need; the method names match
		 * the strings passed to notifyListeners.
		 */
		public void onCurrentVenuePersonaChanged()
			{}

		public void onInsideVenueChanged()
			{}

		public void onVenueChanged()
			{}
		}
	}
