/*
 * Exposes a trivia footer's answer TextView inside a NotchableLinearLayout; the
 * TriviaFooterViewModel and the GamificationCallbacks it binds are passed in through setViewModel
 * and setListener.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaFooterViewModel;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class TriviaQuestionBinding7 extends ViewDataBinding {

    public final NotchableLinearLayout notchLayout;
    public final TextView answerText;

    /**
     * No setter shares this field's name, but setViewModel takes the same TriviaFooterViewModel
     * type.
     */
    protected TriviaFooterViewModel questionViewModel;
    protected GamificationCallbacks listener;

    protected TriviaQuestionBinding7(Object obj, View view, int i, TextView textView, NotchableLinearLayout notchableLinearLayout) {
        super(obj, view, i);
        this.answerText = textView;
        this.notchLayout = notchableLinearLayout;
    }

    public abstract void setListener(GamificationCallbacks gamificationCallbacks);

    public abstract void setViewModel(TriviaFooterViewModel triviaFooterViewModel);

}
