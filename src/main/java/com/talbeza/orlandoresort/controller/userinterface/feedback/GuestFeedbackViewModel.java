/*
 * Serves as the data-binding model for the guest feedback form. Name, email and message are bound
 * observable fields, and reading any of them recomputes the valid flag from those three plus the
 * terms flag. Two RxJava PublishSubjects carry events to the screen: clear() pushes a reset
 * signal, and submitFeedback() pushes this model as a submit request. The trimmed getters then
 * give the screen cleaned values to send.
 */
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
    /**
     * A PublishSubject delivers only to subscribers present at the moment of emission, so a reset
     * or submit that fires before the screen subscribes is lost.
     */
    private io.reactivex.subjects.PublishSubject<String> resetSignal = io.reactivex.subjects.PublishSubject.create();
    /**
     * Each emission is this same instance, so subscribers read the form's current values at the
     * time they handle the event.
     */
    private io.reactivex.subjects.PublishSubject<GuestFeedbackViewModel> submitRequests = io.reactivex.subjects.PublishSubject.create();


    //Getter/Setter
    // /////////////////////////////////
    void setSending(boolean sending) {
        this.sending = sending;
        // Bindings are told that one property has changed, identified by its generated id.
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
     * Each tap on the form's send button, for the screen to send the feedback.
     */
    Observable<GuestFeedbackViewModel> getSubmitRequests() {
        return submitRequests;
    }

    public void submitFeedback() {
        submitRequests.onNext(this);
    }

    /**
     * This neither recomputes valid nor notifies, so the new value reaches valid only on the next
     * updateValid, which for example runs when a bound field getter is read.
     */
    void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    /**
     * Null or empty input is returned unchanged, so the result may be null; otherwise " Ann "
     * becomes "Ann". The email and message getters follow the same rule.
     */
    String getTrimmedName() {
        if (!TextUtils.isEmpty(name.get())) {
            return name.get().trim();
        } else {
            return name.get();
        }
    }

    String getTrimmedEmail() {
        if (!TextUtils.isEmpty(email.get())) {
            return email.get().trim();
        } else {
            return email.get();
        }
    }

    String getTrimmedMessage() {
        if (!TextUtils.isEmpty(message.get())) {
            return message.get().trim();
        } else {
            return message.get();
        }
    }

    public String getComment() {
        return comment;
    }

    public ObservableField<String> getName() {
        // Each time the binding reads a field, validity is refreshed, which is how valid tracks
        // the user's typing.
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
        resetSignal.onNext("");
    }

    //Helper
    // /////////////////////////////////
    void updateValid() {
        // With name "A", email "b" and message "c" but terms not accepted, valid is false; it
        // becomes true only once all four conditions hold.
        valid = !TextUtils.isEmpty(name.get()) &&
                !TextUtils.isEmpty(email.get()) &&
                !TextUtils.isEmpty(message.get()) &&
                termsAccepted;
        notifyPropertyChanged(364);
    }
}
