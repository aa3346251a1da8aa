/*
 * Holds the venue list rows and the item adapter that displays them, turning stand items into a
 * sorted list with a section header before each new venue name. setVenues sorts the input,
 * rebuilds the sticky-header callbacks, inserts headers and copies the result into both the
 * internal row list and the adapter. It also exposes the error flag, screen title, view-orders
 * label and whether the order facade holds any orders.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecoration;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;
import com.cynetor.vnclientcore.FMDataFacade;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VenuesViewModel extends BaseObservable {
    /**
     * Rows in display order, headers and stands mixed; the sticky-header callbacks index into this
     * same list.
     */
    private List<BaseBindingItem> items;


    public List getItems() {
        return this.items;
    }

    public ItemAdapter dataBoundAdapter;
    public ItemAdapter getDataBoundAdapter() {
        return this.dataBoundAdapter;
    }

    public StickyHeaderDecoration.StickyHeaderAdapter headerInterface;
    public StickyHeaderDecoration.StickyHeaderAdapter getHeaderInterface() {
        return this.headerInterface;
    }

    public VenuesViewModel(ItemAdapter.Listener venueActionListener) {
        this.items = new ArrayList<>();
        // Stays null until the first setVenues call creates the callbacks.
        this.headerInterface = null;
        dataBoundAdapter =  new ItemAdapter(venueActionListener);
    }

    public String getTitle(){
        return(UniversalOrlandoApplication.getAppContext().getString(R.string.activity_mofo_venues_list));
    }

    public String getViewMyOrdersLabel(){
        TridionConfig tridionConfig =  CartInventoryErrors.getTridionConfig();
        return(tridionConfig.getMfoViewMyOrdersButtonLabel());
    }




    public boolean isErrorVisible() {
        return errorVisible;
    }

    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
        notifyPropertyChanged(1098);

    }

    private boolean errorVisible;

    /**
     * Replaces the sticky-header callbacks and notifies bindings; the callbacks read the live
     * items list, so they see whatever setItems stores later.
     */
    private void createHeaderInterface() {
        headerInterface = new StickyHeaderDecoration.StickyHeaderAdapter()
        {

            // item position is a section header
            @Override
            public boolean isHeaderPosition(int position) {
                return getItem(position) instanceof PoiSectionHeader;
            }

            // Get position of the section header
            @Override
            public int getSectionForPosition(int position) {
                // Walks back to the nearest header. Example: with rows [Header, stand, stand],
                // position 2 gives 0; if no header lies at or before the position, it returns 0.
                while(!isHeaderPosition(position)) {
                    if(--position < 0) {
                        position = 0;
                        break;
                    }
                }
                return position;
            }

            @Override
            public BaseBindingItem getItem(int position) {
                return items.get(position);
            }
        };
        notifyPropertyChanged(504);
    }

    /**
     * As a side effect, fills an empty venue name on either item with the resort name. Named
     * venues are then ordered by String.compareTo and resort-named ones go last. Example: Bar
     * against Alpha gives a positive value, so Alpha comes first; resort name against Alpha gives
     * 1. Pairs that are not both VenueStandItem compare as equal.
     */
    private static int compareVenues(Parcelable _x, Parcelable _y) {
        int returnValue = 0;
        if (_x instanceof VenueStandItem && _y instanceof VenueStandItem) {
            VenueStandItem x = (VenueStandItem) _x;
            if (TextUtils.isEmpty(x.getVenueName())) {
                x.setVenueName("Universal Orlando Resort");
            }
            VenueStandItem y = (VenueStandItem) _y;
            if (TextUtils.isEmpty(y.getVenueName())) {
                y.setVenueName("Universal Orlando Resort");
            }
            if (x.getVenueName().equals("Universal Orlando Resort") && y.getVenueName().equals("Universal Orlando Resort")) {
                returnValue = 0;
            } else if (x.getVenueName().equals("Universal Orlando Resort")) {
                returnValue = 1;
            } else if (y.getVenueName().equals("Universal Orlando Resort")) {
                returnValue = -1;
            } else {
                returnValue = x.getVenueName().compareTo(y.getVenueName());
            }
        }
        return returnValue;
    }

    private List<? extends Parcelable> sortVenues(List<? extends Parcelable> inputList) {
        try {
            // Sorts in place; an exception is logged and the list is returned in whatever order
            // sorting left it.
            Collections.sort(inputList, VenuesViewModel::compareVenues);
        } catch (Exception e) {
            Timber.d("Error with Sorting");
        }
        return inputList;
    }

    /**
     * True only when the facade exists and reports a non-null, non-empty order list.
     */
    public boolean hasOrders(){
        return FMDataFacade.getInstance() != null && FMDataFacade.getInstance().getOrders() != null && FMDataFacade.getInstance().getOrders().size() > 0;
    }

    /**
     * Sorting first puts each venue name in one run, so each name gets one header. Example: stands
     * named B, A, A become [Header A, A, A, Header B, B]. Entries that are not VenueStandItem are
     * dropped, and the caller's list is sorted and renamed in place.
     */
    public void setVenues(List<? extends Parcelable> items) {
        String lastAnchorRestaurantName = null;
        List<BaseBindingItem> venueItems = new ArrayList<>();
        this.createHeaderInterface();

        for(Parcelable item : sortVenues(items))
        {
            String currentAnchorRestaurantName;

            if (item instanceof VenueStandItem) {
                VenueStandItem venueStandItem = (VenueStandItem) item;
                if (TextUtils.isEmpty(venueStandItem.getVenueName())) {
                    venueStandItem.setVenueName("Universal Orlando Resort");
                }
                currentAnchorRestaurantName = venueStandItem.getVenueName();
                // Comparing with null is false for the first stand, so the first stand always
                // opens a section.
                if (!currentAnchorRestaurantName.equals(lastAnchorRestaurantName)) {
                    int color = ContextCompat.getColor(UniversalOrlandoApplication.getAppContext(), R.color.android_default_gray_background);
                    venueItems.add(new PoiSectionHeader(currentAnchorRestaurantName, color));

                    lastAnchorRestaurantName = currentAnchorRestaurantName;
                }
                venueItems.add(venueStandItem);
            }
        }

        setItems(venueItems);
    }

    /**
     * Copies into the existing list rather than replacing it, so the sticky-header callbacks keep
     * pointing at current data; the adapter is then cleared and refilled with the same rows.
     */
    public void setItems(List<BaseBindingItem> items) {
        this.items.clear();
        this.items.addAll(items);

        this.dataBoundAdapter.clearItems();
        this.dataBoundAdapter.addItems(this.items.toArray());
    }
}
