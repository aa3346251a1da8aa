/*
 * Bundles what one onboarding flow needs: a title, a list of items, a list of pages, a header
 * slide and a version number. It is assembled in code through the nested Builder, whose chained
 * setters fill fields that build hands to the private constructor. It travels between Android
 * components as a Parcelable. The parcel order is title, items, pages, header, version, and the
 * Parcel constructor must read exactly what writeToParcel writes. Each list element type supplies
 * its own CREATOR for reading back.
 */
package com.talbeza.orlandoresort.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OnboardingScreen implements Parcelable
{
    //***************************************
    // Constants
    //***************************************
    public static final Parcelable.Creator<OnboardingScreen> CREATOR = new Parcelable.Creator<OnboardingScreen>()
    {
        public OnboardingScreen createFromParcel(Parcel source)
        {
            return new OnboardingScreen(source);
        }

        public OnboardingScreen[] newArray(int size)
        {
            return new OnboardingScreen[size];
        }
    };

    //***************************************
    // Instance Variables
    //***************************************
    private String title;
    private List<OnboardingOption> pages;
    private OnboardingSlide header;
    private List<OnboardingItem> items;
    private int version;

    //***************************************
    // Constructors
    //***************************************
    private OnboardingScreen(Builder builder)
    {
        // Lists and the header are stored as the Builder holds them, not copied.
        this.title = builder.getTitle();
        this.items = builder.getItems();
        this.pages = builder.getPages();
        this.header = builder.getHeader();
        this.version = builder.getVersion();
    }

    private OnboardingScreen(Parcel in)
    {
        this.title = in.readString();
        // createTypedArrayList rebuilds each element through OnboardingItem.CREATOR; a list
        // written as null comes back null.
        this.items = in.createTypedArrayList(OnboardingItem.CREATOR);
        this.pages = in.createTypedArrayList(OnboardingOption.CREATOR);
        // The slide's class loader lets the parcel locate OnboardingSlide's CREATOR; a null header
        // written by writeParcelable reads back as null.
        this.header = in.readParcelable(OnboardingSlide.class.getClassLoader());
        this.version = in.readInt();
    }

    //***************************************
    // Public Methods
    //***************************************
    public List<OnboardingOption> getPages()
    {return pages;}

    public OnboardingSlide getHeader()
    {return header;}

    public List<OnboardingItem> getItems()
    {return items;}

    @Override public int describeContents()
    {return 0;}

    public int getVersion()
    {return version;}

    public String getTitle()
    {return title;}

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.title);
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.pages);
        // The incoming flags are passed on, so the header writes itself under the same conditions
        // as this screen.
        dest.writeParcelable(this.header, flags);
        dest.writeInt(this.version);
    }

    /**
     * Every value is optional; any left unset reach the screen as null or 0. The outer constructor
     * reads the values through getters, of which only getTitle is public.
     */
    public static class Builder
    {
        private String                 title;
        private List<OnboardingOption> pages;
        private OnboardingSlide        header;
        private List<OnboardingItem>   items;
        private int                    version;

        private List<OnboardingOption> getPages()
        {return pages;}

        private OnboardingSlide getHeader()
        {return header;}

        private List<OnboardingItem> getItems()
        {return items;}

        private int getVersion()
        {return version;}

        /**
         * Each call makes a new screen from the current values; the lists are shared with it, not
         * copied.
         */
        public OnboardingScreen build()
        {return new OnboardingScreen(this);}

        public String getTitle()
        {return title;}

        public Builder pages(List<OnboardingOption> pages)
        {
            this.pages = pages;
            return this;
        }

        public Builder header(OnboardingSlide header)
        {
            this.header = header;
            return this;
        }

        public Builder items(List<OnboardingItem> items)
        {
            this.items = items;
            return this;
        }

        public Builder version(int version)
        {
            this.version = version;
            return this;
        }

        public Builder title(String title)
        {
            this.title = title;
            return this;
        }
    }
}
