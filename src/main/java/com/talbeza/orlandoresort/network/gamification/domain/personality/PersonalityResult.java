/*
 * One possible personality quiz outcome, parsed by Gson and carried between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor share a fixed field order: contentId, a
 * null flag and the ctaLink list, then description, heroImage, personality, schemaRootName, tcmId
 * and title. Any field added to one side must be added at the same place on the other.
 */
package com.talbeza.orlandoresort.network.gamification.domain.personality;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PersonalityResult implements Parcelable {

    public static final Creator<PersonalityResult> CREATOR = new Creator<PersonalityResult>() {
        @Override
        public PersonalityResult createFromParcel(Parcel in) {
            return new PersonalityResult(in);
        }

        @Override
        public PersonalityResult[] newArray(int size) {
            return new PersonalityResult[size];
        }
    };

    @SerializedName("schemaRootName")
    private String schemaRootName;

    @SerializedName("personality")
    private String personality;

    @SerializedName("description")
    private String description;

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("tcmId")
    private String tcmId;

    @SerializedName("title")
    private String title;

    @SerializedName("heroImage")
    private String heroImage;

    /**
     * Gson fills this from the ctaLink key, reading each element as a PersonalityEntry.
     */
    @SerializedName("ctaLink")
    private List<PersonalityEntry> ctaLinks;

    protected PersonalityResult(Parcel in) {
        contentId = in.readString();
        // Flag byte 1 means a list follows, and 0 means the list was null; an empty list is
        // written with flag 1, so empty and null stay distinct after a round trip.
        if (in.readByte() == 1) {
            ctaLinks = new ArrayList<>();
            // The PersonalityEntry class loader is passed so readList can recreate the element
            // objects.
            in.readList(ctaLinks, PersonalityEntry.class.getClassLoader());
        } else {
            ctaLinks = null;
        }
        description = in.readString();
        heroImage = in.readString();
        personality = in.readString();
        schemaRootName = in.readString();
        tcmId = in.readString();
        title = in.readString();
    }

    public String getContentId() {
        return contentId;
    }

    public String getDescription() {
        return description;
    }

    public String getHeroImage() {
        return heroImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<PersonalityEntry> getCtaLinks() {
        return ctaLinks;
    }

    public String getPersonality() {
        return personality;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        // The flag is written before the list so the reader knows whether to call readList.
        if (ctaLinks == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(ctaLinks);
        }
        dest.writeString(description);
        dest.writeString(heroImage);
        dest.writeString(personality);
        dest.writeString(schemaRootName);
        dest.writeString(tcmId);
        dest.writeString(title);
    }
}
