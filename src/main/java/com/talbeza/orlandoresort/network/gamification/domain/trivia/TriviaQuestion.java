/*
 * Trivia question with its answer options, parsed by Gson and sent between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel agree on one order: a null flag and the
 * answers list first, then contentId, menuType, questionText, questionType, imageAltText and
 * imageUrl; both sides must change together.
 */
package com.talbeza.orlandoresort.network.gamification.domain.trivia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TriviaQuestion implements Parcelable {

    public static final Creator<TriviaQuestion> CREATOR = new Creator<TriviaQuestion>() {
        @Override
        public TriviaQuestion createFromParcel(Parcel in) {
            return new TriviaQuestion(in);
        }

        @Override
        public TriviaQuestion[] newArray(int size) {
            return new TriviaQuestion[size];
        }
    };

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("imageAltText")
    private String imageAltText;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("questionText")
    private String questionText;

    @SerializedName("questionType")
    private String questionType;

    @SerializedName("answers")
    private List<TriviaAnswer> answers;

    @SerializedName("menuType")
    private String menuType;

    protected TriviaQuestion(Parcel in) {
        // Flag 1 means an answers list follows, and 0 means it was null; an empty list keeps flag
        // 1 and reads back empty rather than null.
        if (in.readByte() == 1) {
            answers = new ArrayList<>();
            // Passing TriviaAnswer's class loader lets readList rebuild each answer through its
            // CREATOR.
            in.readList(answers, TriviaAnswer.class.getClassLoader());
        } else {
            answers = null;
        }
        contentId = in.readString();
        menuType = in.readString();
        questionText = in.readString();
        questionType = in.readString();
        imageAltText = in.readString();
        imageUrl = in.readString();
    }

    public List<TriviaAnswer> getAnswers() {
        return answers;
    }

    public String getContentId() {
        return contentId;
    }

    public String getImageAltText() {
        return imageAltText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionText() {
        return questionText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the flag first lets the reader decide whether to call readList; writeList then
        // parcels each TriviaAnswer through its writeToParcel.
        if (answers == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(answers);
        }
        dest.writeString(contentId);
        dest.writeString(menuType);
        dest.writeString(questionText);
        dest.writeString(questionType);
        dest.writeString(imageAltText);
        dest.writeString(imageUrl);
    }
}
