/*
 * Keeps the user's current stadium seat in one shared instance. It loads the seat from settings on
 * activate and saves it back on every change. setSeat stores the seat and, when a source is given,
 * reports it to the server through a queued HTTP status request. It then saves the seat and tells
 * listeners through onSeatChanged on the UI thread. While active it listens to the venue service
 * so that losing the current venue clears the seat; deactivate removes these registrations.
 * getInstance returns null until initInstance has run.
 */
package com.cynetor.vnlocationservice.stadium;

import android.app.Application;

import com.android.volley.Response;
import com.cynetor.vncoredata.data.DataActivity;
import com.cynetor.vncoredata.data.User;
import com.cynetor.vncoredata.data.WebSocketActivity;
import com.cynetor.vncoredata.data.http.Http;
import com.cynetor.vncoredata.data.http.Requests;
import com.cynetor.vncoredata.data.storage.Settings;
import com.cynetor.vncoredata.utils.Utils;
import com.cynetor.vnlocationservice.venues.Venues;

import org.json.JSONObject;

public class Stadium extends DataActivity {
	/**
	 * Null until initInstance runs, and null again after clearInstance.
	 */
	protected static Stadium g_Instance = null;
	
	//-----------------------------------------------------------
	// Properties
	//-----------------------------------------------------------
	protected Seat m_Seat;
	
	//-----------------------------------------------------------
	// Work
	//-----------------------------------------------------------
	protected WebSocketActivity.Listener m_GameListner = new WebSocketActivity.Listener(){
		// called when the socket status changed
		@Override
        public void onSocketStatusChanged()
        {
        }

		// called when the order information for this user has changed		
		@Override
		public void onOrdersUpdated(JSONObject response) {
		}
	};
	
	private Venues.Listener venuesListener = new Venues.Listener() {
		@Override
		public void onVenueChanged() {
			// Only the loss of any current venue clears the seat; switching to another venue keeps
			// it. Clearing goes through setSeat(null), so settings and listeners are updated as
			// well.
			if(Venues.getInstance().getCurrentVenue() == null) {
				setSeat(null);
			}
		}
	};

	//-----------------------------------------------------------
	// Seat
	//-----------------------------------------------------------
	protected Http.StatusRequest m_SeatRequest = null;

	//-----------------------------------------------------------
	// Listener
	//-----------------------------------------------------------
	public static class Listener extends DataActivity.Listener {
		public void onSeatChanged() {}
	}
	
	//-----------------------------------------------------------
	// Instance methods
	//-----------------------------------------------------------
	public static void clearInstance() {
		g_Instance = null;
	}
	
	public static Stadium getInstance() {
		return g_Instance;
	}
	
	public static Stadium initInstance(Application app) {
		// Each call builds a new instance and replaces the shared one.
		g_Instance = new Stadium(app);
		
		return g_Instance;
	}

	//------------------------------------------------------------
	// Local Functions
	//------------------------------------------------------------
	public Stadium(Application app) {
		super(app);
	}
	
	@Override
	protected Class<Listener> getListenerClass() {
		return Listener.class;
	}
	
	//------------------------------------------------------------
	// Lifecycle Functions
	//------------------------------------------------------------
	@Override
	public void initFromStorage() {
		super.initFromStorage();
	}
	
	@Override
	public void initOnline(boolean force) {
		super.initOnline(force);
	}
	
	@Override
	public void activate() {
		super.activate();
		// Replaces any seat held in memory with the JSON that setSeat last saved to settings.
		m_Seat = Seat.fromJSONString(Settings.getInstance().getUserStadiumSeat());
		// Both listeners added here are removed in deactivate, so activate and deactivate are
		// meant to be called in pairs.
		WebSocketActivity.getInstance().addListener(m_GameListner);
		Venues.getInstance().addListener(venuesListener);

	}

	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	public void reload() {
		super.reload();
		}

	@Override
	public void deactivate() {
		super.deactivate();
		WebSocketActivity.getInstance().removeListener(m_GameListner);
		Venues.getInstance().removeListener(venuesListener);
	}

	@Override
	public void clear() {
		super.clear();
	}

	//------------------------------------------------------------
	// Seat Functions
	//------------------------------------------------------------
	public Seat getSeat() {
		return m_Seat;
	}
	
	public void setSeat(Seat seat) {
		setSeat(seat, null, null);
	}
	
	/**
	 * The seat is reported only when it is non-null and source is non-empty, and source is sent as
	 * seat_type. The one-argument overload passes a null source, so it only stores the seat and
	 * notifies listeners. For example, setSeat(seat, "scan", id) sends a request, while
	 * setSeat(seat) does not.
	 */
	public void setSeat(Seat seat, String source, String event_uuid) {
		m_Seat = seat;
		if(seat!= null && Utils.Str.lenght(source) > 0)
			sendSeatToServer(event_uuid, m_Seat.getSeatUuid(), source);
		// A null seat passes null to settings, so clearing the seat also overwrites the stored
		// value.
		Settings.getInstance().setUserStadiumSeat(m_Seat != null ? m_Seat.toJSONString() : null);
		notifyListenersOnUiThread("onSeatChanged");
	}
	
	protected void sendSeatToServer(String event_uuid, String seat_uuid, String seat_type) {
		User user = User.getInstance();
		// Without a user, no request is built or queued.
		if (user != null) {
			// Arguments are inserted as text, so a null becomes the word null inside quotes, for
			// example "event_uuid":"null".
			String request = String.format("{\"event_uuid\":\"%s\", \"seat_uuid\":\"%s\", \"seat_type\":\"%s\"}",
					event_uuid,
					seat_uuid, seat_type);
			
			// Holds the latest request until its response arrives; a second call overwrites the
			// reference but leaves the earlier request in the queue.
			m_SeatRequest = new Http.StatusRequest(user.getReportSeatUrl(), request, user.getUserAuthProvider(), new Response.Listener<Integer>() {
				@Override
				public void onResponse(Integer responseCode) {
					doResponse(responseCode);
				}
			});
			Requests.getInstance().getQueue().add(m_SeatRequest);
		}
	}

	/**
	 * The response code is not examined; the only effect is dropping the reference to the finished
	 * request.
	 */
	public void doResponse(int responseCode) {
		m_SeatRequest = null;
	}


}
