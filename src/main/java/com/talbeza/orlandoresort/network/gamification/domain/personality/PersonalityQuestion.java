package com.talbeza.orlandoresort.network.gamification.domain.personality;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question of a personality quiz with its answers; parcelled in field order.
 */
public final class PersonalityQuestion implements Parcelable {

    public static final Creator<PersonalityQuestion> CREATOR = new Creator<PersonalityQuestion>() {
        @Override
        public PersonalityQuestion createFromParcel(Parcel in) {
            return new PersonalityQuestion(in);
        }

        @Override
        public PersonalityQuestion[] newArray(int size) {
            return new PersonalityQuestion[size];
        }
    };

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("questionText")
    private String questionText;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("imageAltText")
    private String imageAltText;

    @SerializedName("answers")
    private List<PersonalityAnswer> answers;

    private PersonalityQuestion(Parcel in) {
        contentId = in.readString();
        questionText = in.readString();
        imageUrl = in.readString();
        imageAltText = in.readString();
        answers = in.createTypedArrayList(PersonalityAnswer.CREATOR);
    }

    public String getContentId() {
        return contentId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageAltText() {
        return imageAltText;
    }

    public List<PersonalityAnswer> getAnswers() {
        return answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(questionText);
        dest.writeString(imageUrl);
        dest.writeString(imageAltText);
        dest.writeTypedList(answers);
    }
}
