/*
 * Wraps one Stand as a bindable list row that carries a venue name, fulfillment options and table
 * option labels. It is Parcelable so the list can be saved in instance state. Most getters read
 * through to the wrapped stand, so they need a non-null stand.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.coredatalayer.model.venue.mobilefoodordering.VenueDetails;
import com.cynetor.vnfmdata.data.Stand;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VenueStandItem extends BaseBindingItem implements Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: stand, venue name, then the option list;
     * changing one order without the other corrupts restored items.
     */
    protected VenueStandItem(Parcel in) {
        stand = (Stand) in.readSerializable();
        venueName = in.readString();
        List<VenueDetails.MfdoOption> fulfillmentOptions = new ArrayList<>();
        in.readList(fulfillmentOptions, VenueDetails.MfdoOption.class.getClassLoader());
        fulfillmentTypes = fulfillmentOptions;

    }


    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_stand_view;
    }

    /**
     * Wraps each stand in list order into a new LinkedList; an empty input gives an empty list.
     */
    public static List<VenueStandItem> wrapStands(Stand.List standsList) {
        List<VenueStandItem> standItems = new LinkedList<>();
        for(Stand stand : standsList) {
            standItems.add(new VenueStandItem(stand));
        }
        return standItems;
    }

    /**
     * Starts empty, so supportsPickUp and supportsTableDelivery are false until
     * setFulfillmentTypes is called.
     */
    private List<VenueDetails.MfdoOption> fulfillmentTypes = new ArrayList<>();

    public void setTableOption2(String tableOption2) {
        this.tableOption2 = tableOption2;
    }

    public String getTableOption2() {
        return tableOption2;

    }

    public void setTableOption1(String tableOption1) {
        this.tableOption1 = tableOption1;
    }

    public String getTableOption1() {
        return tableOption1;
    }

    public Stand getStand() {
        return this.stand;
    }

    public String getListingUrl() {
        return this.stand.getListingUrl();
    }

    public VenueStandItem(Stand stand) {
        this.stand = stand;
    }

    public String getStandUuid(){
        return this.stand.getStandUuid();
    }

    /**
     * Returns the stand's listing URL, the same value as getListingUrl.
     */
    public String getImageUrl() {
        return this.stand.getListingUrl();
    }
    /**
     * Hash of the stand's UUID string; throws if the stand or its UUID is null.
     */
    public int getUuidHashCode() {
        return getStandUuid().hashCode();
    }

    public String getLandArea() {
        return this.stand.getAncestorLocationLandArea();
    }

    public String getStandName() {
        return this.stand.getName();
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public boolean supportsPickUp() {
        return this.fulfillmentTypes.contains(VenueDetails.MfdoOption.PICK_UP);
    }

    public boolean supportsTableDelivery() {
        return this.fulfillmentTypes.contains( VenueDetails.MfdoOption.TABLE_DELIVERY);
    }

    public void setFulfillmentTypes(List<VenueDetails.MfdoOption> x){
        this.fulfillmentTypes = x;
    }

    public String getVenueName(){
        return this.venueName;
    }

    private String tableOption1;
    private String tableOption2;
    private Stand stand;
    private String venueName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stand goes through Java serialization, the venue name as a string and the options as
        // a list.
        dest.writeSerializable(this.stand);
        dest.writeString(this.venueName);
        dest.writeList(this.fulfillmentTypes);
    }

    /**
     * Rebuilds items through the Parcel constructor.
     */
    public static final Creator<VenueStandItem> CREATOR = new Creator<VenueStandItem>() {
        @Override
        public VenueStandItem createFromParcel(Parcel in) {
            return new VenueStandItem(in);
        }

        @Override
        public VenueStandItem[] newArray(int size) {
            return new VenueStandItem[size];
        }
    };
}
