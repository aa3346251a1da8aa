package com.talbeza.orlandoresort.controller.userinterface.gamification.error;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The no-connection dialog of the gamification screens: a message and a button. A click on the
 * button is published on getActions with the message.
 */
public class ErrorItemViewModel extends BaseItemViewModel {

    private final PublishSubject<String> actions = PublishSubject.create();

    private String message;

    public ErrorItemViewModel(GamificationTheme theme) {
        super(theme);
    }

    public void setMessage(String message) {
        this.message = message;
        notifyChange();
    }

    @Override
    public String getTitle() {
        return message;
    }

    public int getTitleColor() {
        return getTextColor();
    }

    public int getSubtitleColor() {
        return getButtonColor();
    }

    public void onClicked() {
        actions.onNext(message != null ? message : "");
    }

    public Observable<String> getActions() {
        return actions;
    }
}
