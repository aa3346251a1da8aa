/*
 * Carries a title, a list of tags and a timestamp between Android components as a Parcelable.
 * writeToParcel writes the title, then a presence byte for the tag list, then the list when
 * present, then the timestamp. The Parcel constructor reads them back in that same order, so the
 * two must change together. The public constructor leaves the timestamp at 0 until setTimestamp is
 * called.
 */
package com.talbeza.orlandoresort.model.gamification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class GamificationEntry implements Parcelable
{
    //***************************************
    // Constants
    //***************************************
    public static final Parcelable.Creator<GamificationEntry> CREATOR = new Parcelable.Creator<GamificationEntry>()
    {
        public GamificationEntry createFromParcel(Parcel source)
        {
            return new GamificationEntry(source);
        }

        public GamificationEntry[] newArray(int size)
        {
            return new GamificationEntry[size];
        }
    };


    //***************************************
    // Instance Variables
    //***************************************
    private final String title;
    /**
     * May be null; the parcel format keeps null apart from an empty list through a marker byte.
     */
    private final List<String> tags;
    private long timestamp;


    //***************************************
    // Constructors
    //***************************************
    public GamificationEntry(String title, List<String> tags)
    {
        this.title = title;
        this.tags = tags;
    }

    protected GamificationEntry(Parcel in)
    {
        this.title = in.readString();
        // A marker of 1 means a list follows; any other value restores tags as null.
        if (in.readByte() == 0x01)
        {
            tags = new ArrayList<>();
            in.readList(this.tags, String.class.getClassLoader());
        } else
        {
            tags = null;
        }
        // Read last because writeToParcel writes the timestamp after the optional list.
        timestamp = in.readLong();
    }


    //***************************************
    // Public Methods
    //***************************************
    public List<String> getTags()
    {
        return tags;
    }

    public String getTitle()
    {
        return title;
    }

    public long getTimestamp() { return timestamp; }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.title);
        if (tags == null)
        {
            dest.writeByte((byte) (0x00));
        } else
        {
            dest.writeByte((byte) (0x01));
            dest.writeList(tags);
        }
        dest.writeLong(this.timestamp);
    }
}
