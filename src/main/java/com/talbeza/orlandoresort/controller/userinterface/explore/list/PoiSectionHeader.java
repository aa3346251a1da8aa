/*
 * A section header list item holding a label text and a count, bound to the
 * list_poi_section_header layout and parceled by hand through writeToParcel and the Parcel
 * constructor that CREATOR uses.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class PoiSectionHeader extends BaseBindingItem implements android.os.Parcelable {
    String text;
    int count;

    /**
     * Leaves text null and count 0.
     */
    public PoiSectionHeader() { }

    public PoiSectionHeader(String text, int count) {
        this.count = count;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads text and then count, so this write order must stay in step
        // with it.
        parcel.writeString(text);
        parcel.writeInt(count);
    }

    /**
     * Protected, so outside this package and its subclasses new instances come from a Parcel only
     * through CREATOR.
     */
    protected PoiSectionHeader(Parcel parcel) {
        text = parcel.readString();
        count = parcel.readInt();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_poi_section_header;
    }

    public static final Parcelable.Creator<PoiSectionHeader> CREATOR = new Parcelable.Creator<PoiSectionHeader>() {
        @Override
        public PoiSectionHeader createFromParcel(Parcel in) {
            return new PoiSectionHeader(in);
        }

        @Override
        public PoiSectionHeader[] newArray(int size) {
            return new PoiSectionHeader[size];
        }
    };
}
