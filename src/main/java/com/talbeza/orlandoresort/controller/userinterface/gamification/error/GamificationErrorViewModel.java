package com.talbeza.orlandoresort.controller.userinterface.gamification.error;

import android.text.TextUtils;
import android.view.View;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The error dialog of the gamification screens: a title, a message, a positive button and an
 * optional negative one (shown only when it has a text). A click on either button is published on
 * getActions with that button's text.
 */
public class GamificationErrorViewModel extends BaseItemViewModel {

    private final PublishSubject<String> actions = PublishSubject.create();

    private final String title;

    private final String message;

    private final String positiveButtonText;

    private final String negativeButtonText;

    public GamificationErrorViewModel(GamificationTheme theme, String title, String message,
                                      String positiveButtonText, String negativeButtonText) {
        super(theme);
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public int getNegativeButtonVisibility() {
        return TextUtils.isEmpty(negativeButtonText) ? View.GONE : View.VISIBLE;
    }

    public void onPositiveButtonClick() {
        actions.onNext(positiveButtonText != null ? positiveButtonText : "");
    }

    public void onNegativeButtonClick() {
        actions.onNext(negativeButtonText != null ? negativeButtonText : "");
    }

    public Observable<String> getActions() {
        return actions;
    }
}
