/*
 * Shows itinerary points of interest in a RecyclerView, one row each, with a title, a venue
 * subtitle, a visited checkbox and a circle badge for wait, show or event times. Each row has two
 * separate states. The checked state comes from the item data; a checkbox click adjusts a local
 * count, saves the change on a background thread and tells the listener. Selection mode keeps its
 * own list of ids, changed by clicks or long presses and pruned whenever setItems replaces the
 * data. Show and event badges can load their times on an io thread and bind them on the main
 * thread, but only if the row still shows the same id.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiAnnotationLabels;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.WaitTimeBubbleLabel;
import com.talbeza.orlandoresort.controller.userinterface.events.EventBadgeBinder;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreViewHolder;
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiBadgeHelper;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.pointofinterest.PoiEventSeriesTime;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.explorelist.ExploreListData;
import com.solranex.uprlocalization.LocalizedStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

//******************************************************************************
// MyItineraryAdapter
//******************************************************************************

public class MyItineraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
implements View.OnClickListener
{
	//******************************************************************************
	// Member Fields
	//******************************************************************************
	private List<ExploreListData> items;
	/**
	 * Used to load show and event times and to save checked state; binding skips every row while
	 * it is null.
	 */
	private CoreDataLayer dataLayer;
	private LocalizedStrings localizer;
	/**
	 * Taken from the items' checked flags at each non-null setItems, then moved up or down by one
	 * for each checkbox click.
	 */
	private int checkedCount;

	/**
	 * Ordered list of selected poi ids; toggleSelection and selectAll check contains first, so
	 * they add no duplicates.
	 */
	private ArrayList<Long> selectedIds;
	private AnalyticsTracker analytics;
	/**
	 * When true, row clicks toggle selection instead of opening the item, and checkboxes are
	 * hidden.
	 */
	private boolean selectionMode;

	/**
	 * Most callbacks check this for null before calling it.
	 */
	private final ItineraryListener listener;


	//******************************************************************************
	// ItineraryListener
	//******************************************************************************

	public interface ItineraryListener
	{
		/**
		 * Called on a long press outside selection mode, before the pressed row is toggled.
		 */
		public void onSelectionStarted();

		/**
		 * Called after each checkbox click, once the checked count has changed.
		 */
		public void onSelectionChanged();

		/**
		 * Called after each selection toggle and after selectAll.
		 */
		public void onDataChanged();

		/**
		 * venueId is -1 when the item has no venue.
		 */
		public void onPoiClicked(final Long poiId, final Long venueId);
	}


	//******************************************************************************
	// Constructors
	//******************************************************************************

	public MyItineraryAdapter(CoreDataLayer dlLayer, ItineraryListener listener,  LocalizedStrings localizer, AnalyticsTracker tracker)
	{
		// Starts with selection mode off, an empty selection and no items until setItems is
		// called.
		super();

		analytics = tracker;
		dataLayer = dlLayer;
		this.listener = listener;
		selectedIds = new ArrayList<>();
		checkedCount = 0;
		selectionMode = false;
		this.localizer = localizer;
	}


	//******************************************************************************
	// Helper Methods
	//******************************************************************************

	public List<Long> getSelectedIds(){
		// Returns a copy, so callers can't change the adapter's selection through it.
		return new ArrayList<>(selectedIds);
	}

	public int getSelectedCount()
	{
		return selectedIds.size();
	}


	/**
	 * Does nothing to the selection unless selection mode is on. A long press calls
	 * onSelectionStarted first, so the first row is only selected if that callback has already
	 * turned selection mode on. onDataChanged fires in both cases.
	 */
	private void toggleSelection(final Long poiId, final int position){
		if(selectionMode){
			if(selectedIds.contains(poiId)){
				selectedIds.remove(poiId);
			} else{
				selectedIds.add(poiId);
			}
			notifyItemChanged(position);
		}
		if(listener!=null)listener.onDataChanged();
	}

	/**
	 * Null data is stored but leaves the count and the selection as they were and sends no
	 * refresh.
	 */
	void setItems(final List<ExploreListData> data)
	{
		items = data;

		//Re-map selectedIds with the refreshed data
		if(items != null)
		{
			checkedCount = 0;
			for(final ExploreListData poi : items)
			{
				if(poi.isChecked())
				{
					checkedCount++;
				}
			}

			// Keeps only the selected ids still present in the new data, in their old order. For
			// example, selection [5, 9] with new ids 9 and 12 becomes [9].
			ArrayList<Long> refreshedSelectedIds = new ArrayList<>();
			for(final Long selectedPoiId : selectedIds){
				for(final ExploreListData poi : items){
					final Long poiId = poi.getPoiId();
					if(selectedPoiId.equals(poiId)){
						refreshedSelectedIds.add(poiId);
					}
				}
			}
			selectedIds.clear();
			selectedIds.addAll(refreshedSelectedIds);

			notifyDataSetChanged();
		}
	}

	/**
	 * Every row is rebound because checkbox visibility and highlight color both depend on the
	 * mode. Turning the mode off also empties the selection.
	 */
	public void setSelectionMode(final boolean selectionMode)
	{
		this.selectionMode = selectionMode;

		if(!selectionMode)
		{
			selectedIds.clear();
		}

		notifyDataSetChanged();
	}

	/**
	 * Adds every loaded id not yet selected, whatever the mode; rows show the highlight only while
	 * selection mode is on.
	 */
	public void selectAll(){
		if(items != null){
			for(final ExploreListData poi : items){
				final Long poiId = poi.getPoiId();
				if(!selectedIds.contains(poiId)){
					selectedIds.add(poiId);
				}
			}
		}

		notifyDataSetChanged();
		if(listener!=null)listener.onDataChanged();
	}

	//******************************************************************************
	// Accessors
	//******************************************************************************

	@Override
	public int getItemCount()
	{
		if(items != null)
		{
			return items.size();
		}
		return 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Every row uses one layout, and its resource id is the view type that onCreateViewHolder
		// and onBindViewHolder switch on.
		return R.layout.item_my_itinerary;
	}

	int getCheckedCount()
	{
		return checkedCount;
	}


	//******************************************************************************
	// Interface Methods
	//******************************************************************************

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Timber.d("onCreateViewHolder");

		// Stays null for any view type other than the single layout.
		RecyclerView.ViewHolder viewHolder = null;

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		switch (viewType)
		{
			case (R.layout.item_my_itinerary):
			{
				View view = inflater.inflate(R.layout.item_my_itinerary, parent, false);
				viewHolder = new MyItineraryViewHolder(view, localizer);
				final MyItineraryViewHolder itineraryHolder = (MyItineraryViewHolder) viewHolder;
				// All rows share this adapter as checkbox listener; onClick finds the row's item
				// through the tags set at bind time.
				itineraryHolder.checkBox.setOnClickListener(this);

				break;
			}
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		Timber.d("onBindViewHolder");

		int viewType = getItemViewType(position);
		switch (viewType)
		{
			case (R.layout.item_my_itinerary):
			{
				if (items != null && dataLayer != null)
				{
					final ExploreListData poi = items.get(position);
					final int poiTypeId = poi.getPoiTypeId();
					final Long poiId = poi.getPoiId();
					final Long venueId;
					if (poi.getVenueId() != null) {
						venueId = poi.getVenueId();
					}
					else {
						// Stands in for a missing venue in the click callback.
						venueId = -1L; //NO Venue ID
					}
					final String landName = poi.getVenueLandDisplayName();
					final Integer waitTime = poi.getWaitTime();
					final boolean isChecked = poi.isChecked();

					String venueName = poi.getVenueDisplayName();
					final MyItineraryViewHolder itemHolder = (MyItineraryViewHolder) holder;
					final Context context = itemHolder.itemView.getContext();

					if (poiTypeId == PointOfInterest.PoiType.HOTEL.getId()) {
						venueName = context.getString(R.string.poi_list_item_venue_name_hotel);
					}
					// For this one venue, when the venue and land names are both present, the
					// subtitle becomes a localized label built from the two.
					if (venueId == 13825L && !TextUtils.isEmpty(venueName) && !TextUtils.isEmpty(landName)) {
						venueName = localizer.getString(PoiAnnotationLabels.ANNOTATION_VENUE_LABEL.getKey(),venueName,landName);
					}

					final String displayName = poi.getPoiDisplayName() != null ? poi.getPoiDisplayName() : "";
					itemHolder.titleView.setText(displayName);
					// Checked items get a dimmed title.
					itemHolder.titleView.setTextColor(ContextCompat.getColor(context, isChecked ? R.color.text_gray_dim : R.color.text_primary));

					itemHolder.subtitleView.setText(venueName != null? venueName.toUpperCase(Locale.US) : "");
					// Only a null name hides the subtitle; an empty name still leaves it visible
					// with no text.
					itemHolder.subtitleView.setVisibility(venueName != null? View.VISIBLE : View.GONE);
					// Sets the checkbox only when its state differs from the data.
					if (itemHolder.checkBox.isChecked() != isChecked) {
						itemHolder.checkBox.setChecked(isChecked);
					}
					// These tags tell onClick which item a recycled checkbox belongs to, and tell
					// the async callbacks whether the holder still shows the same item.
					itemHolder.checkBox.setTag(R.id.key_view_tag_my_itinerary_is_checked_poi_id, poiId);
					itemHolder.checkBox.setTag(R.id.key_view_tag_my_itinerary_is_checked_poi_display_name, displayName);
					// INVISIBLE keeps the checkbox's space, so the row layout doesn't shift
					// between modes.
					itemHolder.checkBox.setVisibility(selectionMode? View.INVISIBLE : View.VISIBLE);

					// New listeners are set at every bind, capturing this row's ids; the position
					// is read when the click happens, so it stays right after the list moves.
					itemHolder.clickableLayout.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							if (selectionMode) {
								toggleSelection(poiId, itemHolder.getBindingAdapterPosition());
							}
							else if (listener != null && dataLayer != null){
								listener.onPoiClicked(poiId, venueId);
							}
						}
					});

					itemHolder.clickableLayout.setOnLongClickListener(new View.OnLongClickListener()
					{
						@Override
						public boolean onLongClick(View view)
						{
							// A press in selection mode is left unconsumed and returns false.
							if(!selectionMode && listener!=null){
								listener.onSelectionStarted();
								toggleSelection(poiId, itemHolder.getBindingAdapterPosition());
								return true;
							}
							return false;
						}
					});

					// Highlighted only when selection mode is on and this id is selected.
					int selectedColor = ContextCompat.getColor(context, selectionMode && selectedIds.contains(poiId) ? R.color.default_activated_translucent : R.color.transparent);
					itemHolder.selectedLayout.setBackgroundColor(selectedColor);

					// Circle Badge:
					if(poiTypeId == PointOfInterest.PoiType.RIDE.getId()){
						// Uses the item's opening time if it has one, or else the earliest future
						// date from its venue hours.
						String closedUntil = poi.getOpensAt()!=null? poi.getOpensAt() : PoiBadgeHelper.formatEarliestFutureDate(poi.getVenueHoursList());
						PoiBadgeHelper.bindRideCircleBadgeViews(poi.getVirtualLineEnabled(), waitTime, poi.getRecurringWaitTime(), closedUntil, itemHolder, localizer);
					}
					else if(poiTypeId == PointOfInterest.PoiType.SHOW.getId() || poiTypeId == PointOfInterest.PoiType.PARADE.getId())
					{
						PoiBadgeHelper.bindRideCircleBadgeViews(poi.getVirtualLineEnabled(), waitTime, poi.getRecurringWaitTime(), null, itemHolder, localizer);
						// Show times are fetched only when the ride badge has left the badge
						// container hidden.
						if (itemHolder.leftContainer.getVisibility() == View.GONE) {
							// Local container that disposes itself when the stream completes;
							// nothing else holds it.
							final CompositeDisposable subscriptions = new CompositeDisposable();

							final Disposable showTimesDisposable = io.reactivex.Observable.just(dataLayer)
								.subscribeOn(Schedulers.io())
								.map(dl -> fetchShowTimes(poiId, dl))
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(showTimes -> {
									// The holder may have been recycled for another item before
									// the result arrives, so the result is bound only while the
									// checkbox tag still holds this id.
									if (poiId.equals(itemHolder.checkBox.getTag(R.id.key_view_tag_my_itinerary_is_checked_poi_id))) {
										bindShowTimes(poi, itemHolder, context, showTimes);
									}
								}, Timber::e, subscriptions::dispose);

							subscriptions.add(showTimesDisposable);
						}
					}
					else if (poiTypeId == PointOfInterest.PoiType.EVENT.getId() && poi.getStartDateUnix() !=null)
					{
						// A start of -1 means no single time is known, so the times are fetched
						// instead (see the else branch).
						if(poi.getStartDateUnix() !=-1) {
							Long startUnix = poi.getStartDateUnix();
							Long endUnix = poi.getEndDateUnix();
							// Long.MAX_VALUE as the start is turned into 0 before the badge is
							// built.
							startUnix = Long.MAX_VALUE == startUnix ? 0 : startUnix;
							// Wraps this one start and end in a series entry so the event badge
							// binder can take it as a one-item list.
							final PoiEventSeriesTime eventTime = new PoiEventSeriesTime(0L, null, null, startUnix, endUnix, null, null, null);
							if (poi.getWaitTime() == null) {
								EventBadgeBinder.bindEventTimesBadge(Collections.singletonList(eventTime), itemHolder, true);
							} else {
								PoiBadgeHelper.bindRideCircleBadgeViews(poi.getVirtualLineEnabled(), poi.getWaitTime(), poi.getRecurringWaitTime(), null, itemHolder, localizer);
							}
						}else{

							// With no wait time, the event's times are loaded in the background;
							// with a wait time, the ride badge is shown instead.
							if(poi.getWaitTime() ==null){
								final CompositeDisposable subscriptions = new CompositeDisposable();

								final Disposable eventTimesDisposable = io.reactivex.Observable.just(dataLayer)
										.subscribeOn(Schedulers.io())
										.map(dl -> fetchEventTimes(poiId, dl))
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(eventTimes -> {
											// Same recycled-holder check as for show times.
											if (poiId.equals(itemHolder.checkBox.getTag(R.id.key_view_tag_my_itinerary_is_checked_poi_id))) {
												bindEventTimes(itemHolder, eventTimes);
											}
										}, Timber::e, subscriptions::dispose);

								subscriptions.add(eventTimesDisposable);
							}
							else{
								PoiBadgeHelper.bindRideCircleBadgeViews(poi.getVirtualLineEnabled(), poi.getWaitTime(), poi.getRecurringWaitTime(), null, itemHolder, localizer);
							}
						}
					}
					else{
						// Items of any other type, and events with no start date, get no badge.
						itemHolder.leftContainer.setVisibility(View.GONE);
					}


					// Builds the row's accessibility text with one line each for the venue, the
					// name and any visible badge text. Venue "Park A" and name "Ride B" with no
					// badge give "Park A\nRide B\n"; the venue here is not uppercased.
					StringBuilder builder = new StringBuilder();

					if (!TextUtils.isEmpty(venueName)) {
						builder.append(venueName).append("\n");
					}

					builder.append(displayName).append("\n");

					// A badge filled in later by an async callback is not part of this text.
					if (itemHolder.leftContainer.getVisibility() == View.VISIBLE) {
						final CharSequence badgeDescription = itemHolder.leftContainer.getContentDescription();
						if (badgeDescription != null && badgeDescription.length() > 0) {
							builder.append(badgeDescription).append("\n");
						}
					}

					itemHolder.itemView.setContentDescription(builder.toString());
				}
				break;
			}
		}
	}
	/**
	 * Makes a blocking data layer call, so callers run it on the io scheduler.
	 */
	private static List fetchShowTimes(Long poiId, CoreDataLayer dataLayer) throws Exception{
		return dataLayer.getStringListById(poiId);
	}

	private void bindShowTimes(final ExploreListData poi, final MyItineraryViewHolder holder, final Context context, final List showTimes) throws Exception{
		// Formats times with the "HH:mm" pattern and the localizer's current locale.
		PoiBadgeHelper.bindShowCircleBadgeViews(poi.getVirtualLineEnabled(),poi.getPoiTypeId(), showTimes, "HH:mm", holder,context, Locale.forLanguageTag(localizer.getCurrentLocale()));
	}
	private static List fetchEventTimes(Long poiId, CoreDataLayer dataLayer) throws Exception{
		return dataLayer.getPointsOfInterest(poiId);
	}

	private static void bindEventTimes(final MyItineraryViewHolder holder, final List eventTimes) throws Exception{
		EventBadgeBinder.bindEventTimesBadge(eventTimes,holder, true);
	}


	@Override
	public void onClick(View view)
	{
		Timber.d("onClick");
		// Clicks on other views are ignored.
		if ((view.getId()) == R.id.item_my_itinerary_is_checked_checkbox)
		{
			// Android has already toggled the checkbox when the click arrives, so this is the new
			// state.
			boolean isChecked = ((CheckBox) view).isChecked();

			if (isChecked)
			{
				// Analytics records only checking, not unchecking, and names the item by the
				// display name tag.
				logItineraryEvent((String) view.getTag(R.id.key_view_tag_my_itinerary_is_checked_poi_display_name));
				checkedCount++;
			}
			else
			{
				checkedCount--;
			}

			final Long poiId = (Long) view.getTag(R.id.key_view_tag_my_itinerary_is_checked_poi_id);

			// The count and the listener still update for ids that are null or 0; only the save is
			// skipped.
			if (poiId != null && poiId != 0) // skip invalid poi ids
			{
				final CompositeDisposable subscriptions = new CompositeDisposable();
				final boolean visitedStatus = isChecked;

				// The save runs on an io thread; errors are logged and the container disposes
				// itself when the stream completes.
				final Disposable disposable = io.reactivex.Observable.just(dataLayer)
					.subscribeOn(Schedulers.io())
					.subscribe(dl -> setCheckedInStatus(poiId, visitedStatus, dl), Timber::e, subscriptions::dispose);

				subscriptions.add(disposable);
			}

			listener.onSelectionChanged();

		}
	}

	private static void setCheckedInStatus(Long poiId, boolean isChecked, CoreDataLayer dataLayer) throws Exception{
		// Saves the checked state through the itinerary favorites store.
		ItineraryFavorites.setFavorite(poiId, isChecked, dataLayer);
	}



	//******************************************************************************
	// ViewHolder
	//******************************************************************************

	static class MyItineraryViewHolder extends ExploreViewHolder
	{
		/**
		 * Its background color marks the row as selected in selection mode.
		 */
		public ViewGroup selectedLayout;
		public ViewGroup clickableLayout;
		public CheckBox checkBox;

		/**
		 * Maps the badge views onto the generic fields it inherits from ExploreViewHolder, under
		 * their existing names. The fixed localized labels are set here once, so each bind only
		 * changes the dynamic badge parts.
		 */
		public MyItineraryViewHolder(final View v, final LocalizedStrings localizer)
		{
			super(v);
			selectedLayout = v.findViewById(R.id.item_my_itinerary_action_mode_selected_layout);
			clickableLayout = v.findViewById(R.id.item_my_itinerary_clickable_layout);
			checkBox = v.findViewById(R.id.item_my_itinerary_is_checked_checkbox);
			titleView = (TextView) v.findViewById(R.id.item_my_itinerary_display_name_text);
			subtitleView = (TextView) v.findViewById(R.id.item_my_itinerary_venue_name_text);
			leftContainer = (LinearLayout) v.findViewById(R.id.poi_item_circle_badge_root_container);
			rightContainer = (LinearLayout) v.findViewById(R.id.poi_item_circle_badge_wait_time_layout);
			priceView = (TextView) v.findViewById(R.id.poi_item_circle_badge_wait_time_num_text);
			ratingView = (TextView) v.findViewById(R.id.poi_item_circle_badge_wait_time_text);
			ratingView.setText(localizer.getString(WaitTimeBubbleLabel.RECURRING.getKey()));
			distanceView = (TextView) v.findViewById(R.id.poi_item_circle_badge_wait_time_min_wait_text);
			distanceView.setText(localizer.getString(WaitTimeBubbleLabel.MINUTE_WAIT.getKey()));
			hoursView = (TextView) v.findViewById(R.id.poi_item_circle_badge_wait_time_min_wait_virtual_line_text);
			hoursView.setText(localizer.getString(WaitTimeBubbleLabel.MIN_WAIT_OR_VIRTUAL_LINE.getKey()));
			imageContainer = (FrameLayout) v.findViewById(R.id.poi_item_circle_badge_show_time_layout);
			overlayView = v.findViewById(R.id.poi_item_circle_badge_show_time_background_gray);
			dividerView = v.findViewById(R.id.poi_item_circle_badge_show_time_background_blue);
			labelThree = (TextView) v.findViewById(R.id.poi_item_circle_badge_show_time_starts_time_text);
			labelOne = (TextView) v.findViewById(R.id.poi_item_circle_badge_show_time_starts_text);
			labelOne.setText(localizer.getString(WaitTimeBubbleLabel.START.getKey()));
			labelTwo = (TextView) v.findViewById(R.id.poi_item_circle_badge_show_time_opens_text);
			labelTwo.setText(localizer.getString(WaitTimeBubbleLabel.OPENS.getKey()));
			labelFour = (TextView) v.findViewById(R.id.poi_item_circle_badge_show_time_am_pm_text);
			labelSix = (TextView) v.findViewById(R.id.poi_item_circle_badge_virtual_line_show_time_text);
			iconContainer = (ViewGroup) v.findViewById(R.id.poi_item_circle_badge_closed_layout);
			detailOne = (TextView) v.findViewById(R.id.poi_item_circle_badge_closed_text);
			detailOne.setText(localizer.getString(WaitTimeBubbleLabel.CLOSED.getKey()));
			detailTwo = (TextView) v.findViewById(R.id.poi_item_circle_badge_weather_text);
			detailTwo.setText(localizer.getString(WaitTimeBubbleLabel.WEATHER.getKey()));
			detailThree = (TextView) v.findViewById(R.id.poi_item_circle_badge_temporary_text);
			detailThree.setText(localizer.getString(WaitTimeBubbleLabel.DELAYED.getKey()));
			detailFour = (TextView) v.findViewById(R.id.poi_item_circle_badge_temporary_weather_text);
			detailFour.setText(localizer.getString(WaitTimeBubbleLabel.DELAYED.getKey()));
			detailFive = (TextView) v.findViewById(R.id.poi_item_circle_badge_closed_capacity_text);
			detailFive.setText(localizer.getString(WaitTimeBubbleLabel.AT_CAPACITY.getKey()));
			backgroundView = v.findViewById(R.id.poi_item_circle_badge_closed_uncolored_badge);
			foregroundView = v.findViewById(R.id.poi_item_circle_badge_closed_colored_badge);
			footerView = (TextView) v.findViewById(R.id.poi_item_circle_badge_coming_soon_text);
			footerView.setText(localizer.getString(WaitTimeBubbleLabel.COMING_SOON.getKey()));
			secondaryTitle = (TextView) v.findViewById(R.id.poi_item_circle_badge_no_wait_text);
			secondaryDetail = (TextView) v.findViewById(R.id.poi_item_circle_badge_virtual_line_text);
			labelFive = (TextView) v.findViewById(R.id.poi_item_circle_badge_virtual_line_text_for_show);

			// Blue and gray circle backgrounds for the wait-time, closed and show-time badge
			// layers.
			rightContainer.setBackgroundResource(R.drawable.shape_circle_badge_item_blue_with_gray_stroke);
			iconContainer.setBackgroundResource(R.drawable.shape_circle_badge_item_gray_with_gray_stroke);
			dividerView.setBackgroundResource(R.drawable.shape_circle_badge_item_blue_with_gray_stroke);
			overlayView.setBackgroundResource(R.drawable.shape_circle_badge_item_gray_with_gray_stroke);
		}
	}

	public void logItineraryEvent(final String itineraryName) {
		// Uses the item display name as the action and a fixed itinerary check label; the other
		// arguments are null.
		analytics.trackAction(itineraryName,"- Itinerary Check" ,null,  null, null);
	}
}
