/*
 * Carries one onboarding slide, made of a title, an image URL and a sort order, as a Parcelable.
 * writeToParcel writes the two strings and then the int. The private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. There are no setters, so values stay as
 * constructed.
 */
package com.talbeza.orlandoresort.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

public class OnboardingSlide implements Parcelable
{
    //***************************************
    // Constants
    //***************************************
    public static final Parcelable.Creator<OnboardingSlide> CREATOR = new Parcelable.Creator<OnboardingSlide>()
    {
        public OnboardingSlide createFromParcel(Parcel source)
        {
            return new OnboardingSlide(source);
        }

        public OnboardingSlide[] newArray(int size)
        {
            return new OnboardingSlide[size];
        }
    };

    //***************************************
    // Instance Variables
    //***************************************
    private String title;
    private String imageUrl;
    private int    sortOrder;

    //***************************************
    // Constructors
    //***************************************
    private OnboardingSlide(Parcel in)
    {
        // The order must match writeToParcel: title, then imageUrl, then sortOrder.
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.sortOrder = in.readInt();
    }

    public OnboardingSlide(String title, String imageUrl, int sortOrder)
    {
        this.title = title;
        this.imageUrl = imageUrl;
        this.sortOrder = sortOrder;
    }

    //***************************************
    // Public Methods
    //***************************************
    public String getTitle()
    {return title;}

    public String getImageUrl()
    {return imageUrl;}

    public int getSortOrder()
    {return sortOrder;}

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override public int describeContents()
    {return 0;}

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.sortOrder);
    }
}
