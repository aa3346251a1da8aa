/*
 * Carries one onboarding entry, made of an index, a label and a caption, between Android
 * components as a Parcelable. writeToParcel writes the index, label and caption in that order. The
 * Parcel constructor reads them back in the same order, so the two must change together. There are
 * no setters, so each value stays as constructed.
 */
package com.talbeza.orlandoresort.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

public class OnboardingItem implements Parcelable
{
    //***************************************
    // Constants
    //***************************************
    public static final Parcelable.Creator<OnboardingItem> CREATOR = new Parcelable.Creator<OnboardingItem>()
    {
        public OnboardingItem createFromParcel(Parcel source)
        {
            return new OnboardingItem(source);
        }

        public OnboardingItem[] newArray(int size)
        {
            return new OnboardingItem[size];
        }
    };

    //***************************************
    // Instance Variables
    //***************************************
    private String caption;
    private final int    index  ;
    private final String label;

    //***************************************
    // Constructors
    //***************************************
    public OnboardingItem(int index, String label, String caption)
    {
        this.index = index;
        this.label = label;
        this.caption = caption;
    }

    protected OnboardingItem(Parcel in)
    {
        // Reads in the exact order writeToParcel wrote: the int first, then label, then caption.
        this.index = in.readInt();
        this.label = in.readString();
        this.caption = in.readString();
    }

    //***************************************
    // Public Methods
    //***************************************
    public String getCaption()
    {return caption;}

    public int getIndex()
    {return index;}

    public String getLabel()
    {return label;}

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override public int describeContents()
    {return 0;}

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.index);
        dest.writeString(this.label);
        dest.writeString(this.caption);
    }
}
