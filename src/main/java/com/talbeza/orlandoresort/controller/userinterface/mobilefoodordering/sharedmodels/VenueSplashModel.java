/*
 * Holds the bindable data for a venue splash header: an image URL, two flags that say whether
 * table-number entry and service options apply, and three labels looked up from localized strings.
 * The public constructor fills every field. The Parcel constructor restores only the URL, sets
 * both flags to false and sets the three labels to null, because writeToParcel writes nothing but
 * the URL. Code that reads the flags or labels should therefore work from an instance built with
 * LocalizedStrings rather than one rebuilt from a parcel.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.uprlocalization.LocalizedStrings;

public class VenueSplashModel extends BaseBindingItem implements Parcelable {

    public static final Creator<VenueSplashModel> CREATOR = new Creator<VenueSplashModel>() {
        @Override
        public VenueSplashModel createFromParcel(Parcel in) {
            return new VenueSplashModel(in);
        }

        @Override
        public VenueSplashModel[] newArray(int size) {
            return new VenueSplashModel[size];
        }
    };
    private String imageUrl;

    /**
     * Final and set only in a constructor. It is false on any instance created from a parcel.
     */
    private final boolean isTableNumberEnabled;

    /**
     * Same rule as isTableNumberEnabled: false after a parcel round trip.
     */
    private final boolean isServiceOptionEnabled;

    public String getDiningOptionTwoLabel() {
        return diningOptionTwoLabel;
    }

    /**
     * The three label fields are final and hold the lookup result from construction. They are null
     * when the instance comes from a parcel.
     */
    private final String diningOptionTwoLabel;

    public String getDiningOptionOneLabel() {
        return diningOptionOneLabel;
    }

    private final String diningOptionOneLabel;

    public String getServiceOptionsHeader() {
        return serviceOptionsHeader;
    }

    private final String serviceOptionsHeader;

    /**
     * Reads exactly one string to match writeToParcel. The final fields must still be assigned
     * here, so fixed defaults are used.
     */
    protected VenueSplashModel(Parcel in) {
        imageUrl = in.readString();
        isTableNumberEnabled = false;
        diningOptionOneLabel = null;
        diningOptionTwoLabel = null;
        serviceOptionsHeader = null;
        isServiceOptionEnabled = false;
    }

    /**
     * Resolves all three labels now, so a null localizedStrings throws a NullPointerException
     * before the object exists.
     */
    public VenueSplashModel(String imageUrl, boolean isTableNumberEnabled,
                            boolean isServiceOptionEnabled,
                            LocalizedStrings localizedStrings) {
        this.imageUrl = imageUrl;
        this.isTableNumberEnabled = isTableNumberEnabled;
        this.isServiceOptionEnabled = isServiceOptionEnabled;
        diningOptionTwoLabel = localizedStrings.getString(RestaurantLabels.TABLE_NUMBER_DINING_OPTION_2.getKey());
        diningOptionOneLabel = localizedStrings.getString(RestaurantLabels.TABLE_NUMBER_DINING_OPTION_1.getKey());
        serviceOptionsHeader = localizedStrings.getString(RestaurantLabels.TABLE_NUMBER_SERVICE_OPTIONS_HEADER.getKey());
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_venue_splash_view;
    }

    public int getPlaceholderDrawable() {
        return R.drawable.ic_no_image_logo_list;
    }

    public String getImageSource() {
        return imageUrl;
    }

    public boolean isTableNumberEnabled() {
        return isTableNumberEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the URL goes into the parcel. The flags and labels are not carried across.
        dest.writeString(imageUrl);
    }

    public boolean isServiceOptionEnabled() {
        return isServiceOptionEnabled;
    }
}
