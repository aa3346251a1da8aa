package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * A category header row of the menu list: the name of one minor category, shown above that
 * category's items. It is parcelled with the rest of the list into saved state.
 */
public class VenueItemModel extends BaseBindingItem implements Parcelable {

    private final String name;

    public VenueItemModel(String name) {
        this.name = name;
    }

    protected VenueItemModel(Parcel in) {
        name = in.readString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_venue_item_category;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<VenueItemModel> CREATOR = new Creator<VenueItemModel>() {
        @Override
        public VenueItemModel createFromParcel(Parcel in) {
            return new VenueItemModel(in);
        }

        @Override
        public VenueItemModel[] newArray(int size) {
            return new VenueItemModel[size];
        }
    };
}
