/*
 * Holds the bindable data for an item splash image: one image URL and a fixed placeholder
 * drawable. Because it is Parcelable, it can be passed between Android components. The image URL
 * is the only state written to and read from the parcel.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class ItemSplashModel extends BaseBindingItem implements Parcelable {

    public static final Creator<ItemSplashModel> CREATOR = new Creator<ItemSplashModel>() {
        @Override
        public ItemSplashModel createFromParcel(Parcel in) {
            return new ItemSplashModel(in);
        }

        @Override
        public ItemSplashModel[] newArray(int size) {
            return new ItemSplashModel[size];
        }
    };
    private String imageUrl;

    /**
     * Used by CREATOR. Reads back the single string that writeToParcel wrote.
     */
    protected ItemSplashModel(Parcel in) {
        imageUrl = in.readString();
    }

    public ItemSplashModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_item_splash_view;
    }
    /**
     * Returns the same drawable for every instance, independent of the URL.
     */
    public int getPlaceholderDrawable(){
        return R.drawable.ic_no_image_logo_list;
    }
    /**
     * Returns the same field as getImageUrl, so both getters always agree.
     */
    public String getImageSource(){
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the URL. Any other field added later must be written here and read in the
        // Parcel constructor in the same order.
        dest.writeString(imageUrl);
    }
}
