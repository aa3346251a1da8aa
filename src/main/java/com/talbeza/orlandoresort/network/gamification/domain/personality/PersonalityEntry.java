package com.talbeza.orlandoresort.network.gamification.domain.personality;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A call-to-action link of a personality result: its text and the content it opens.
 */
public final class PersonalityEntry implements Parcelable {

    public static final Creator<PersonalityEntry> CREATOR = new Creator<PersonalityEntry>() {
        @Override
        public PersonalityEntry createFromParcel(Parcel in) {
            return new PersonalityEntry(in);
        }

        @Override
        public PersonalityEntry[] newArray(int size) {
            return new PersonalityEntry[size];
        }
    };

    @SerializedName("text")
    private String text;

    @SerializedName("contentRef")
    private PersonalityContentRef contentRef;

    private PersonalityEntry(Parcel in) {
        text = in.readString();
        contentRef = in.readParcelable(PersonalityContentRef.class.getClassLoader());
    }

    public String getText() {
        return text;
    }

    public PersonalityContentRef getContentRef() {
        return contentRef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeParcelable(contentRef, flags);
    }
}
