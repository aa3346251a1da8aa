package com.talbeza.orlandoresort.controller.userinterface.feedback;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import io.reactivex.Observable;

/**
 * View model for guest feedback view mode
 */
public class GuestFeedbackViewModel extends BaseObservable {

    //Members
    // /////////////////////////////////
    private final ObservableField<String> name = new ObservableField<>();
    private final ObservableField<String> email = new ObservableField<>();
    private final ObservableField<String> message = new ObservableField<>();
    private boolean valid;
    private boolean loading;
    private boolean sending;
    private String comment;
    private boolean termsAccepted;
    private io.reactivex.subjects.a<String> resetSignal = io.reactivex.subjects.a.a0();


    //Getter/Setter
    // /////////////////////////////////
    void setSending(boolean sending) {
        this.sending = sending;
        notifyPropertyChanged(408);
    }

    public void setComment(String comment) {
        this.comment = comment;
        notifyPropertyChanged(1330);
    }

    Observable<String> getResetSignal() {
        return resetSignal;
    }

    /**
     * Neither recomputes valid nor notifies, so a new value takes effect only at the next
     * updateValid call.
     */
    void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    /**
     * A null or empty value is returned unchanged, so callers may receive null.
     */
    String getTrimmedName() {
        if (!TextUtils.isEmpty(name.n())) {
            return name.n().trim();
        } else {
            return name.n();
        }
    }

    String getTrimmedEmail() {
        if (!TextUtils.isEmpty(email.n())) {
            return email.n().trim();
        } else {
            return email.n();
        }
    }

    String getTrimmedMessage() {
        if (!TextUtils.isEmpty(message.n())) {
            return message.n().trim();
        } else {
            return message.n();
        }
    }

    public String getComment() {
        return comment;
    }

    /**
     * Each read recomputes valid and fires a change notification, so bindings that read a field
     * keep valid current.
     */
    public ObservableField<String> getName() {
        updateValid();
        return name;
    }

    public ObservableField<String> getEmail() {
        updateValid();
        return email;
    }

    public ObservableField<String> getMessage() {
        updateValid();
        return message;
    }

    public boolean getValid() {
        return valid;
    }

    public boolean getLoading() {
        return loading;
    }

    public boolean getSending() {
        return sending;
    }

    //Methods
    // /////////////////////////////////

    public void clear() {
        // Only passes an empty string to resetSignal; name, email, message and the flags are not
        // changed here.
        resetSignal.c("");
    }

    //Helper
    // /////////////////////////////////
    void updateValid() {
        // All three fields must be neither null nor empty, and the terms must be accepted.
        valid = !TextUtils.isEmpty(name.n()) &&
                !TextUtils.isEmpty(email.n()) &&
                !TextUtils.isEmpty(message.n()) &&
                termsAccepted;
        notifyPropertyChanged(364);
    }
}
