package com.talbeza.orlandoresort.controller.userinterface.events;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.BaseObservable;

import org.parceler.Parcel;

import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecoration;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

/**
 * A view model holding the {@link EventScheduleItem} list, its section headers and the
 * adapter that binds them
 */
@Parcel
public class EventScheduleViewModel extends BaseObservable {
    // Item list
    List<BaseBindingItem> mItems;

    // List adapter
    private ItemAdapter dataBoundAdapter;

    // Consumer callback
    private EventScheduleItemCallback actionCallback;

    {
        // The instance initializer runs before the constructor body, so mItems exists when the
        // adapter is created from it.
        mItems = new ArrayList<>();
    }

    public EventScheduleViewModel() {
        // The callback field's initializer also runs before this body, so the adapter gets a
        // non-null callback. It starts with an empty array.
        setDataBoundAdapter(new ItemAdapter(callback, mItems.toArray()));
    }

    /**
     * Method to fire bindings specifically for the reusable recyclerview binding
     */
    private void setDataBoundAdapter(ItemAdapter dataBoundAdapter) {
        this.dataBoundAdapter = dataBoundAdapter;
        notifyPropertyChanged(284);
    }

    /**
     * Update the dataBinding adapter with the view model's items
     */
    private void update() {
        if (dataBoundAdapter != null) {
            // toArray hands the adapter a snapshot, so later changes to mItems are not seen until
            // update runs again.
            dataBoundAdapter.replaceItems(mItems.toArray());
        }
    }

    /**
     * Clears the data from </br>
     * <p>
     * 1. This view model's list </br>
     * 2. the adapter
     */
    public void clear() {
        // Clear internal contract items
        mItems.clear();

        // Clear View representation
        if (dataBoundAdapter != null) {
            // The adapter is cleared directly here; setItems then refills it through update.
            dataBoundAdapter.clearItems();
        }
    }

    /**
     * Reusable adapter which will automatically bind the the property within recyclerview
     *
     * @return The filled adapter with property items
     */
    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    /**
     * Automatically updates indexes for appropriate section custom header placement
     */
    private StickyHeaderDecoration.StickyHeaderAdapter headerInterface = new StickyHeaderDecoration.StickyHeaderAdapter() {

        @Override
        public boolean isHeaderPosition(int position) {
            // Positions index into mItems, so it must hold the same sequence the adapter shows,
            // headers included.
            return getItem(position) instanceof PoiSectionHeader;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Find header above
            while (!isHeaderPosition(position)) {
                // If there are no more index
                if (--position < 0) {
                    // With no header above, the section falls back to position 0.
                    position = 0;
                    break;
                }
            }
            return position;
        }

        @Override
        public BaseBindingItem getItem(int position) {
            // An out-of-range position throws from List.get.
            return mItems.get(position);
        }
    };

    /**
     * @return The interface to plug into the {@link StickyHeaderDecoration} when adding it to
     * a recyclerview
     */
    public StickyHeaderDecoration.StickyHeaderAdapter getHeaderInterface() {
        return this.headerInterface;
    }

    /**
     * Callback for receiving click events from the recyclerview adapter
     */
    EventScheduleItemCallback callback = new EventScheduleItemCallback() {

        /**
         * Pass up click event
         */
        @Override
        public void onItemClick(EventScheduleItem item) {
            if (actionCallback != null) {
                // Clicks are dropped while no consumer is set.
                actionCallback.onItemClick(item);
            }
        }
    };

    /**
     * Sets the consumer that receives item clicks
     */
    public void setActionCallback(EventScheduleItemCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Replace the view model's items and update the list adapter
     *
     * @param items Universal item list to place into view model
     */
    public void setItems(List<BaseBindingItem> items) {
        // items must be non-null, since addAll throws on null. Clearing first means new items
        // replace the old ones and are never appended.
        clear();
        mItems.addAll(items);
        update();
    }
}
