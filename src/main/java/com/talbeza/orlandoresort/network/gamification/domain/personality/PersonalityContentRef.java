/*
 * Content id and type pair that Gson reads from JSON and that can travel in an Android Parcel; the
 * Parcel constructor reads the two strings back in the same order writeToParcel writes them, id
 * then type, and swapping either side would mix them up.
 */
package com.talbeza.orlandoresort.network.gamification.domain.personality;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PersonalityContentRef implements Parcelable {
    public static final Creator<PersonalityContentRef> CREATOR = new Creator<PersonalityContentRef>() {
        @Override
        public PersonalityContentRef createFromParcel(Parcel in) {
            return new PersonalityContentRef(in);
        }

        @Override
        public PersonalityContentRef[] newArray(int size) {
            return new PersonalityContentRef[size];
        }
    };

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("type")
    private String type;

    /**
     * Order must match writeToParcel: contentId first, then type.
     */
    protected PersonalityContentRef(Parcel in) {
        contentId = in.readString();
        type = in.readString();
    }

    public String getContentId() {
        return contentId;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(type);
    }
}
