/*
 * Personality quiz answer that Gson fills from JSON and that can pass through an Android Parcel;
 * the protected Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: id, text, correct flag, personality count and array, then type.
 */
package com.talbeza.orlandoresort.network.gamification.domain.personality;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PersonalityAnswer implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild answers from a Parcel; it only delegates to
     * the Parcel constructor.
     */
    public static final Creator<PersonalityAnswer> CREATOR = new Creator<PersonalityAnswer>() {
        @Override
        public PersonalityAnswer createFromParcel(Parcel in) {
            return new PersonalityAnswer(in);
        }

        @Override
        public PersonalityAnswer[] newArray(int size) {
            return new PersonalityAnswer[size];
        }
    };

    @SerializedName("answerId")
    private String answerId;

    @SerializedName("answerText")
    private String answerText;

    @SerializedName("personality")
    private String[] personality;

    @SerializedName("type")
    private String type;

    @SerializedName("isCorrect")
    private boolean correct;

    protected PersonalityAnswer(Parcel in) {
        answerId = in.readString();
        answerText = in.readString();
        correct = in.readByte() != 0;
        // The count written just before the array sizes it so readStringArray can fill it in
        // place; a null array went out as length 0, so it comes back empty.
        personality = new String[in.readInt()];
        in.readStringArray(personality);
        type = in.readString();

    }

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String[] getPersonality() {
        return personality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answerId);
        dest.writeString(answerText);
        dest.writeByte((byte)(correct ? 1 : 0));
        // Writing an empty array in place of null means the count and array are always present for
        // the reader.
        String[] written = personality != null ? personality : new String[0];
        dest.writeInt(written.length);
        dest.writeStringArray(written);
        dest.writeString(type);
    }
}
