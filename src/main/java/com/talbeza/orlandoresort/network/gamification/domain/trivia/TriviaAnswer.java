/*
 * Trivia answer option parsed by Gson and passed between Android components as a Parcelable, with
 * value equality for comparing answers. The Parcel constructor and writeToParcel share one field
 * order: answerText, imageAltText, imageUrl, the correct flag as a byte, schemaRootName, answerId,
 * type, menuType. equals and hashCode cover every field except menuType, so two answers that
 * differ only in menuType compare equal and hash the same.
 */
package com.talbeza.orlandoresort.network.gamification.domain.trivia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TriviaAnswer implements Parcelable {

    public static final Creator<TriviaAnswer> CREATOR = new Creator<TriviaAnswer>() {
        @Override
        public TriviaAnswer createFromParcel(Parcel in) {
            return new TriviaAnswer(in);
        }

        @Override
        public TriviaAnswer[] newArray(int size) {
            return new TriviaAnswer[size];
        }
    };

    @SerializedName("answerText")
    private String answerText;

    @SerializedName("imageAltText")
    private String imageAltText;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("isCorrect")
    private boolean correct;

    @SerializedName("schemaRootName")
    private String schemaRootName;

    @SerializedName("answerId")
    private String answerId;

    @SerializedName("type")
    private String type;

    @SerializedName("menuType")
    private String menuType;

    protected TriviaAnswer(Parcel in) {
        answerText = in.readString();
        imageAltText = in.readString();
        imageUrl = in.readString();
        // The flag was written as one byte, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        correct = in.readByte() != 0;
        schemaRootName = in.readString();
        answerId = in.readString();
        type = in.readString();
        menuType = in.readString();
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMenuType() {
        return menuType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answerText);
        dest.writeString(imageAltText);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (correct ? 1 : 0));
        dest.writeString(schemaRootName);
        dest.writeString(answerId);
        dest.writeString(type);
        dest.writeString(menuType);
    }

    public String getAnswerText() {
        return answerText;
    }

    /**
     * Compares correct, answerId, answerText, imageAltText, imageUrl, schemaRootName and type,
     * treating two nulls as equal; using getClass() rather than instanceof means a subclass
     * instance never equals a plain TriviaAnswer.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TriviaAnswer answer = (TriviaAnswer) o;

        if (correct != answer.correct) return false;
        if (answerId != null ? !answerId.equals(answer.answerId) : answer.answerId != null)
            return false;
        if (answerText != null ? !answerText.equals(answer.answerText) : answer.answerText != null)
            return false;
        if (imageAltText != null ? !imageAltText.equals(answer.imageAltText) : answer.imageAltText != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(answer.imageUrl) : answer.imageUrl != null)
            return false;
        if (schemaRootName != null ? !schemaRootName.equals(answer.schemaRootName) : answer.schemaRootName != null)
            return false;
        return type != null ? type.equals(answer.type) : answer.type == null;

    }

    public boolean isCorrect() {
        return correct;
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, counting null as 0 and
     * correct as 1 or 0. Example: with every string null and correct true, the running value goes
     * 0, 0, 0, 0, then 31*0+1=1, then 31, then 961.
     */
    @Override
    public int hashCode() {
        int result = answerId != null ? answerId.hashCode() : 0;
        result = 31 * result + (answerText != null ? answerText.hashCode() : 0);
        result = 31 * result + (imageAltText != null ? imageAltText.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (correct ? 1 : 0);
        result = 31 * result + (schemaRootName != null ? schemaRootName.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * Shows only the text and id; a null field prints as the word null.
     */
    @Override
    public String toString() {
        return "Answer Text: " + answerText + " Answer ID: " + answerId;
    }
}
