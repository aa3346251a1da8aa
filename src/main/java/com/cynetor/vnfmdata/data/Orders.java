/*
 * Keeps an order list in memory, fills it from storage or from an HTTP JSON endpoint, and keeps it
 * current through websocket events and a polling timer. The nested Data base class runs one
 * request at a time: load queues a request, didLoad records the response tags and status, and the
 * subclass's doLoad merges the returned orders into the existing list. OrdersData persists
 * successful responses and re-arms a one-second timer whose deadline depends on whether orders are
 * open or pending and on the socket state. The outer Orders singleton forwards data and status
 * changes to its own listeners, FMDataManager and MessageDispatcher, and routes websocket order
 * events into addOrder or updateOrder.
 */
package com.cynetor.vnfmdata.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.android.volley.Response;
import com.cynetor.vncoredata.MessageDispatcher;
import com.cynetor.vncoredata.data.DataActivity;
import com.cynetor.vncoredata.data.Environments;
import com.cynetor.vncoredata.data.User;
import com.cynetor.vncoredata.data.WebSocketActivity;
import com.cynetor.vncoredata.data.http.Http;
import com.cynetor.vncoredata.data.http.Requests;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vncoredata.utils.Utils;
import com.cynetor.vncoredata.utils.CyneTorLog;
import com.cynetor.vnfmdata.FMData;
import com.cynetor.vnfmdata.facade.FMDataManager;
import com.cynetor.vnlocationservice.Analytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Access goes through the static g_Instance set by initInstance; getInstance returns null until
 * then, and clearInstance drops it.
 */
public class Orders extends DataActivity
{
	// Types

	private static class OrdersData extends Data
	{
		/**
		 * Set once the polling-started analytics event has gone out, so that event is sent once
		 * per polling run and the stopped event is only sent after a started one.
		 */
		private boolean analyticsPollStarted = false;
		/**
		 * Last poll interval in milliseconds, recorded by updatePollTimer and reported in the
		 * analytics events.
		 */
		private long analyticsPollInterval = 0;
		protected Context m_Context;
		/**
		 * Deadline in SystemClock.elapsedRealtime milliseconds for the next poll-triggered
		 * refresh; 0 means no refresh is due.
		 */
		protected long m_PollTime;
		/**
		 * Ticks every second while polling is wanted; null when no polling is active.
		 */
		protected Timer m_PollTimer;

		public OrdersData(Context context, Data.Listener listener)
		{
			super(Type.Order, listener);

			m_Context = context;
		}

		/**
		 * Merges remote into local in place and returns local: a remote order replaces the local
		 * one with the same order UUID, or, when it has no UUID, the first UUID-less local order
		 * with an equal creation date; otherwise it is appended. Positions are stored 1-based so 0
		 * means no match. Example: local [A(uuid a), B(no uuid, created t)] and remote [A2(uuid
		 * a), C(no uuid, created t), D(uuid d)] give [A2, C, D].
		 */
		private Order.List mergeOrders( final Order.List local, final Order.List remote ) {
			// With nothing local, the remote list is used as is, so the result is the list parsed
			// from the response.
			if( local == null || local.isEmpty() ) return remote;

			List<Integer> wodids = new ArrayList<>();

			Map<String, Integer> ids = new HashMap<>();

			for( int i = 0; i < local.size(); ++i ) {
				Order o = local.get(i);
				if( o.getOrderUuid() != null ) {
					ids.put( o.getOrderUuid(), i + 1 );
				} else {
					wodids.add( i + 1 );
				}
			}

			for(Order r : remote) {
				Integer idx = 0;
				if(r.getOrderUuid() == null ) {
					for (int index : wodids) {
						if ( local.get( index - 1 ).getDateCreated().equals( r.getDateCreated() ) ) {
							idx = index;
							break;
						}
					}
				}
				else
					idx = ids.get(r.getOrderUuid());

				// idx is null for an unknown UUID and 0 for an unmatched UUID-less order; both
				// append. Appended orders go past the recorded positions, so later lookups still
				// point at the original local entries.
				if( idx != null && idx > 0) {
					local.set(idx - 1, r);
				} else {
					local.add(r);
				}
			}

			return local;
		}


		/**
		 * Puts a new order at the front, creating the list if nothing has loaded yet, then
		 * notifies the listener and recomputes polling, since the new order may be outstanding.
		 */
		void addOrder(Order order)
		{
			Order.List list = getList();

			if (list == null)
			{
				list = new Order.List();
				m_Data = list;
			}

			list.add(0, order);

			if (m_Listener != null)
				m_Listener.onDataChanged(this);

			updatePollTimer();
		}

		@Override
		protected void clear()
		{
			super.clear();

			// Remove the poll timer
			clearPollTimer();
		}

		/**
		 * Sends the stopped analytics event only if a started one was sent, then cancels the timer
		 * and zeroes the deadline; with no timer running the second part does nothing.
		 */
		protected void clearPollTimer()
		{
			if( analyticsPollStarted ) {
				analyticsPollStarted = false;
				analyticsPollInterval = 0;
				Analytics.getInstance().send(Analytics.Categories.F_AND_B, Analytics.Actions.FM_POLLING, new Analytics.Property[]{ new Analytics.Property(Analytics.Properties.POLLING_STATUS, "stopped"), new Analytics.Property(Analytics.Properties.POLLING_INTERVAL_MILLISEC, analyticsPollInterval) } );
			}

			if (m_PollTimer != null)
			{
				CyneTorLog.d(this, "Clear refresh timer");

				m_PollTimer.cancel();
				m_PollTimer = null;
				m_PollTime = 0;
			}
		}

		@Override
		protected void didLoad(Http.ObjectQueryResponse response)
		{
			super.didLoad(response);

			// Status 3, set by the base class when doLoad returned data, stores the raw response
			// list, so storage holds the server's latest response rather than the merged list.
			// Polling is then recomputed, which re-arms the deadline that onPollTimer cleared.
			if (m_Status == 3)
			{
				if( response.getList()!= null) {
					Storage.getInstance().setData(Storage.DataType.ORDERS, response.getList().toString());
				}
			}

			updatePollTimer();
		}

		@Override
		protected Object doLoad(Http.ObjectQueryResponse response)
		{
			// When the response yields no order list the existing list is kept; if that is also
			// null, the base class records status 4.
			Order.List newOrders = Order.List.fromJSON(response.getList());
			Order.List oldOrders = getList();
			if(newOrders == null)
				return oldOrders;

			return mergeOrders(oldOrders, newOrders);
		}

		public Order.List getList()
		{
			// Returns null when nothing has loaded or m_Data holds another type.
			return ((m_Data != null) && (m_Data instanceof Order.List)) ? (Order.List) m_Data : null;
		}

		@Override
		protected String getUrl()
		{
			Environments.Environment environment;
			String baseUrl;

			environment = Environments.getInstance().getEnvironment();
			baseUrl = (environment != null) ? environment.getStadiumHost() : null;
			// The URL is the host, then the orders API version, then /orders.json; load only calls
			// this after canLoad has confirmed a host.
			baseUrl = String.format("%s%s/orders.json", baseUrl, FMData.getInstance().fbmService.ordersApiVersion);
			return baseUrl;
		}

		/**
		 * Restores orders from the JSON array string saved by didLoad; a missing or non-string
		 * entry leaves m_Data untouched, and malformed JSON is printed and ignored.
		 */
		public void loadOrdersFromStorage()
		{
			Object orderListString = Storage.getInstance().getData(Storage.DataType.ORDERS);

			//Load from local
			if(orderListString != null && orderListString instanceof String) {
				try {
					m_Data = Order.List.fromJSON(new JSONArray((String) orderListString));
				}catch (JSONException ex){
					ex.printStackTrace();
				}
			}
		}

		/**
		 * Runs on the UI thread each second. Once the deadline passes it zeroes it, so only one
		 * refresh fires per arming, and it skips the refresh if a request is already in flight;
		 * the next arming comes from updatePollTimer after that load completes.
		 */
		protected void onPollTimer()
		{
			if ((0 < m_PollTime) && (m_PollTime < SystemClock.elapsedRealtime()))
			{
				if( !analyticsPollStarted ) {
					analyticsPollStarted = true;
					Analytics.getInstance().send(Analytics.Categories.F_AND_B, Analytics.Actions.FM_POLLING, new Analytics.Property[]{ new Analytics.Property(Analytics.Properties.POLLING_STATUS, "started"), new Analytics.Property(Analytics.Properties.POLLING_INTERVAL_MILLISEC, analyticsPollInterval) } );
				}

				CyneTorLog.d(this, "on refresh timer");

				m_PollTime = 0;

				if (!isLoading())
					refresh();
			}
		}

		/**
		 * Replaces the order with the same UUID by moving the given one to the front; the listener
		 * and the polling update run even when no list exists.
		 */
		public void updateOrder(Order order)
		{
			Order.List list = getList();

			if( list != null ){
				Order orderForRemove = list.getOrder(order.getOrderUuid());
				CyneTorLog.d(this, "orderForRemove" +orderForRemove);
				list.remove(orderForRemove);
				list.add(0, order);

			}else{
				CyneTorLog.d(this, "(Unexpected case)Stadium.UpdateOrder.getList == Null: This was causing an Exception" +
						" : m_Data != null =" + (m_Data != null));
			}

			if (m_Listener != null)
				m_Listener.onDataChanged(this);

			updatePollTimer();
		}

		/**
		 * Picks the shortest applicable interval in seconds: pending-assigned orders, opened
		 * orders, and the socket interval when orders are outstanding and the socket status is not
		 * 2 or the last load ended with status 4. Example with the default values: pending and
		 * opened orders with the socket down give min(4, 60) = 4, then min(10, 4) = 4, so 4000 ms.
		 * A zero result stops polling.
		 */
		public void updatePollTimer()
		{
			final long DefaultOrdersOpenedPollInterval = 60;
			final long DefaultOrdersPendingPollInterval = 4;
			final long DefaultOrdersSocketPollInterval = 10;
			long pollInterval;
			long openedPollInterval;
			long pendingPollInterval;
			long socketPollInterval;

			// With the poll service off, the timer is neither started nor stopped here.
			if(!FMData.getInstance().fbmService.usePollService)
				return;

			openedPollInterval = DefaultOrdersOpenedPollInterval;
			pendingPollInterval = DefaultOrdersPendingPollInterval;
			socketPollInterval = DefaultOrdersSocketPollInterval;
			// Environment values replace all three defaults together, whatever they hold.
			if ((Environments.getInstance() != null) && (Environments.getInstance().getEnvironment() != null))
			{
				Environments.Environment environment = Environments.getInstance().getEnvironment();
				openedPollInterval = environment.getStadiumOrdersOpenedPollInterval();
				pendingPollInterval = environment.getStadiumOrdersPendingPollInterval();
				socketPollInterval = environment.getStadiumOrdersSocketPollInterval();
			}

			pollInterval = 0;
			// Only statuses above 2 allow polling, so a call made before any load or while a
			// request is queued (status 2) stops the timer; didLoad re-arms it.
			if (2 < getStatus())
			{
				Order.List list = getList();

				if ((list != null) && list.hasPendingAssignedOrders())
					pollInterval = pendingPollInterval;

				if ((list != null) && list.hasOpenedOrders())
					pollInterval = (0 < pollInterval) ? Math.min(openedPollInterval, pollInterval) : openedPollInterval;

				boolean refreshNeeded = false;

				// If the Websocket is disconnected in the Orders screen,
				// we should only poll if there are any outstanding orders.
				// If there are no outstanding orders and the websocket is still disconnected, then polling should not take place.
				boolean socketStatusDisconnected = WebSocketActivity.getInstance().getSocketStatus() != 2 || getStatus() == 4;
				boolean hasOutstandingOrders = list!=null && (list.hasOpenedOrders() || list.hasPendingAssignedOrders());

				if( socketStatusDisconnected && hasOutstandingOrders )
					refreshNeeded = true;

				if (refreshNeeded)
					pollInterval = (0 < pollInterval) ? Math.min(socketPollInterval, pollInterval) : socketPollInterval;
			}

			if (0 < pollInterval)
			{
				// Intervals are configured in seconds; the timer deadline works in milliseconds.
				pollInterval *= 1000;

				// One timer is reused; later calls only move the deadline.
				if (m_PollTimer == null)
				{
					CyneTorLog.d(this, "Setup refresh timer");

					m_PollTimer = new Timer();
					m_PollTimer.schedule(new TimerTask()
					{
						public void run()
						{
							// The tick is posted to the UI thread through m_Context, so
							// onPollTimer does not run on the Timer's own thread.
							Utils.Thread.runOnUiThread(m_Context, new Runnable()
							{
								@Override
								public void run()
								{
									onPollTimer();
								}
							});
						}
					}, 1000, 1000);
				}
				analyticsPollInterval = pollInterval;
				long pollTime = SystemClock.elapsedRealtime() + pollInterval;
				// An earlier pending deadline wins, so a longer new interval never postpones a
				// refresh already due sooner. Example: a deadline at now+4000 is kept when 60000
				// ms is computed.
				m_PollTime = ((0 < m_PollTime) ? Math.min(m_PollTime, pollTime) : pollTime);
			}
			else
				clearPollTimer();
		}
	}

	/**
	 * Base for one remotely loaded dataset: holds the payload, the last ETag and request tag, the
	 * pending request and an integer status reported through Listener. Status is 0 after clear, 2
	 * once a request is queued, 3 when a response produced data, and 4 on error or no data.
	 */
	private static abstract class Data
	{
		protected static enum Type { Vendor, POI, Order, Section };

		protected String contentTag;
		protected String requestTag;
		protected Object m_Data;
		protected Listener m_Listener;
		protected Http.JsonRequest m_Request;
		protected int m_Status;
		protected Type m_Type;

		public static class Listener
		{
			public void onDataChanged(Data data) { }
			public void onStatusChanged(Data data) { }
		}

		protected Data(Type dataType, Listener listener)
		{
			m_Type = dataType;
			m_Listener = listener;
		}

		/**
		 * Requires an environment with a stadium host and a user auth provider; otherwise load and
		 * refresh do nothing.
		 */
		protected boolean canLoad()
		{
			Environments.Environment environment;
			boolean result;

			environment = Environments.getInstance().getEnvironment();
			result = (environment != null) && (environment.getStadiumHost() != null) && (User.getInstance().getUserAuthProvider() != null);
			return result;
		}

		/**
		 * Cancels any pending request so its response is not delivered after the reset, and drops
		 * both tags so the next request carries none.
		 */
		protected void clear()
		{
			if (m_Request != null)
			{
				m_Request.cancel();
				m_Request = null;
			}

			m_Data = null;
			contentTag = null;
			requestTag = null;
			m_Status = 0;
		}

		/**
		 * Runs for every response, error or not, clearing m_Request first so isLoading turns
		 * false. On success the ETag and the CyneTorRequestTag header are kept for the next
		 * request.
		 */
		protected void didLoad(Http.ObjectQueryResponse response)
		{
			int status;

			m_Request = null;

			if (response.getError() != null)
				status = 4;
			else
			{
				contentTag = response.getETag();
				requestTag = response.getResponseHeaderValue("CyneTorRequestTag");
				m_Data = doLoad(response);
				status = (m_Data != null) ? 3 : 4;
			}

			setStatus(status);
		}

		protected abstract Object doLoad(Http.ObjectQueryResponse response);

		public int getStatus()
		{
			return m_Status;
		}

		public Type getType()
		{
			return m_Type;
		}

		protected abstract String getUrl();

		protected boolean isLoading()
		{
			return m_Request != null;
		}

		/**
		 * Issues a new request whenever canLoad passes, replacing the reference to any pending
		 * one; refresh adds the no-pending-request check. The tags from the previous response are
		 * sent back with it.
		 */
		public void load()
		{
			if (canLoad())
			{
				m_Request = new Http.JsonRequest(getUrl(), User.getInstance().getUserAuthProvider(), new Response.Listener<Http.ObjectQueryResponse>()
				{
					@Override
					public void onResponse(Http.ObjectQueryResponse response)
					{
						didLoad(response);
					}
				});
				m_Request.addContentTag(contentTag);
				m_Request.addHeader("CyneTorSinceRequestTag", requestTag);
				Requests.getInstance().getQueue().add(m_Request);
				setStatus(2);
			}
		}

		public void refresh()
		{
			if ((m_Request == null) && canLoad())
				load();
		}

		/**
		 * The listener fires only when the value changes.
		 */
		protected void setStatus(int status)
		{
			if (m_Status != status)
			{
				m_Status = status;

				if (m_Listener != null)
					m_Listener.onStatusChanged(this);
			}
		}
	}

	public static class Listener extends DataActivity.Listener
	{
		public void onOrderAdded(Order order) { }
		public void onOrderUpdated(Order order) { }
		public void onOrdersChanged() { }
		public void onOrdersListStatusChanged(Integer status) { }
	}

	// Attributes

	protected static Orders g_Instance;

	/**
	 * Registered with the websocket in activate and removed in deactivate.
	 */
	protected WebSocketActivity.Listener m_GameListner = new WebSocketActivity.Listener()
	{
		// An order event carries only an id; the full order is fetched, then either replaces the
		// stored order with the same UUID or is added at the front.
		private void handleUpdatedOrder(JSONObject eventJson) {
			if (eventJson == null)
				return;

			final String orderId = eventJson.optString("id");

			if (orderId == null)
				return;

			RequestExecutor.getInstance(null).loadOrder(orderId,new RequestExecutor.LoadOrderCallback() {
				@Override
				public void onResult(final Order order, final Http.ObjectQueryResponse response) {

					if (order != null) {

						if (Orders.this.containsOrder(order)) {
							Orders.this.updateOrder(order);
						} else {
							Orders.this.addOrder(order);
						}
					}
				}
			});
		}

		@Override
		public void onOrdersUpdated(final JSONObject eventJson) {
			handleUpdatedOrder(eventJson);

		}

		@Override
		public void onSocketStatusChanged()
		{
			// Set up refresh timers
			if (FMData.getInstance().fbmService.usePollService)
				m_OrdersData.updatePollTimer();

			// Socket status 2 also triggers an immediate refresh, which does nothing while a
			// request is pending.
			if( WebSocketActivity.getInstance().getSocketStatus() == 2) {

				m_OrdersData.refresh();
			}

		}
	};

	/**
	 * Bridges OrdersData callbacks to this activity's notification methods.
	 */
	protected Data.Listener m_DataListner = new Data.Listener()
	{
		@Override
		public void onDataChanged(Data data) { Orders.this.onDataContentChanged(data); }
		@Override
		public void onStatusChanged(Data data) { Orders.this.onDataStatusChanged(data); }
	};

	protected OrdersData m_OrdersData;

	// Construction

	public Orders(Application application)
	{
		super(application);

		m_OrdersData = new OrdersData(getContext(), m_DataListner);
	}

	public static void clearInstance()
	{
		g_Instance = null;
	}

	/**
	 * Matches by order UUID only, so an order without one is never reported as present and goes
	 * through addOrder.
	 */
	private boolean containsOrder(final Order order) {
		if (order == null) {
			return false;
		}
		Order existingOrder = getOrder(order.getOrderUuid());
		return existingOrder != null;

	}

	public static Orders getInstance()
	{
		return g_Instance;
	}

	public static Orders initInstance(Application application)
	{
		g_Instance = new Orders(application);
		return g_Instance;
	}

	@Override
	public void activate()
	{
		super.activate();

		WebSocketActivity.getInstance().addListener(m_GameListner);
	}

	/**
	 * The list is updated first, so FMDataManager listeners see the order already stored.
	 */
	public void addOrder(Order order)
	{
		m_OrdersData.addOrder(order);
		FMDataManager.getInstance().notifyListeners("onOrderAdded", order);
	}

	@Override
	public void clear()
	{
		super.clear();

		m_OrdersData.clear();
	}

	@Override
	public void deactivate()
	{
		super.deactivate();

		WebSocketActivity.getInstance().removeListener(m_GameListner);
	}

	@Override
	protected Class<Listener> getListenerClass()
	{
		return Listener.class;
	}

	public Order getOrder(String orderUuid)
	{
		if( orderUuid == null)
			return null;

		if (m_OrdersData != null && m_OrdersData.getList() != null)
			return m_OrdersData.getList().getOrder(orderUuid);

		return null;
	}

	public Order.List getOrders()
	{
		return m_OrdersData.getList();
	}

	public int getOrdersStatus()
	{
		return m_OrdersData.getStatus();
	}

	/**
	 * Builds a new list on each call, keeping orders whose isToday check passes against the
	 * current midnight; empty, not null, when nothing has loaded.
	 */
	public Order.List getTodayOrders()
	{
		Date targetDate = Utils.DateTime.midnightDate();
		ArrayList<Order> todayOrders = getOrders();
		Order.List list = new Order.List();

		if (todayOrders != null)
		{
			for (Order order : todayOrders)
			{
				if (order.isToday(targetDate))
					list.addOrder(order);
			}
		}

		return list;
	}

	/**
	 * Falls back to stored orders only when the base class did not restore data; success is then
	 * judged by whether a list was parsed.
	 */
	@Override
	public void initFromStorage()
	{
		super.initFromStorage();

		if (!m_StorageSucceeded)
		{
			m_OrdersData.loadOrdersFromStorage();
			m_StorageSucceeded = (m_OrdersData.getList() != null);
		}
	}

	/**
	 * Fetches orders only when coming back from offline and the activity status is at most 1.
	 */
	@Override
	public void initOnline(boolean wasOffline)
	{
		super.initOnline(wasOffline);

		if (wasOffline && (getStatus() <= 1))
		{
			m_OrdersData.load();
		}
	}

	/**
	 * Order content changes notify listeners on the UI thread and directly, then FMDataManager and
	 * MessageDispatcher.
	 */
	protected void onDataContentChanged(Data data)
	{
		if (data.getType() == Data.Type.Order)
		{
			notifyListenersOnUiThread("onOrdersChanged");
			notifyListeners("onOrdersChanged");
			FMDataManager.getInstance().notifyListeners("onOrdersChanged", null);
			MessageDispatcher.getInstance().notifyModuleForEvent("on_orders_changed", null);
		}
	}

	/**
	 * The orders status becomes the activity status; statuses 2 and 3 also send the same change
	 * notifications as a content change, so listeners hear both when a request is queued and when
	 * it succeeds.
	 */
	protected void onDataStatusChanged(Data data)
	{
		setStatus(data.getStatus());

		if( data.getType() == Data.Type.Order ) {
			if( data.getStatus() == 2 || data.getStatus() == 3) {
				notifyListenersOnUiThread("onOrdersChanged");
				notifyListeners("onOrdersChanged");
				FMDataManager.getInstance().notifyListeners("onOrdersChanged", null);
				MessageDispatcher.getInstance().notifyModuleForEvent("on_orders_changed", null);
			}

		}
	}

	/**
	 * Only the timer is stopped; the next updatePollTimer call, after a load or socket change,
	 * creates a new one.
	 */
	@Override
	public void onStop(Activity activity)
	{
		// Remove the orders poll timer
		m_OrdersData.clearPollTimer();
	}

	@Override
	public void refresh()
	{
		super.refresh();

		m_OrdersData.refresh();
	}

	public void refreshOrders()
	{
		m_OrdersData.refresh();
	}

	@Override
	public void reload()
	{
		super.reload();
	}

	/**
	 * Every activity status change is also forwarded to FMDataManager as
	 * onOrdersListStatusChanged.
	 */
	@Override
	protected void setStatus(int status)
	{
		super.setStatus(status);
		FMDataManager.getInstance().notifyListeners("onOrdersListStatusChanged", new Integer(status));
	}

	/**
	 * The list is updated before FMDataManager listeners are told.
	 */
	public void updateOrder(Order order)
	{
		m_OrdersData.updateOrder(order);
		FMDataManager.getInstance().notifyListeners("onOrderUpdated",order);
	}
}
