/*
 * Holds a trivia link row's question TextView, Space and NotchableLinearLayout, and keeps a
 * QuizLinkViewModel and a TriviaActionHandler as bound variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.TriviaActionHandler;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.QuizLinkViewModel;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class TriviaBinding2 extends ViewDataBinding {

    public final NotchableLinearLayout notchLayout;
    public final Space spacer;
    public final TextView questionText;

    protected QuizLinkViewModel viewModel;
    protected TriviaActionHandler listener;

    /**
     * Arguments come as question text, spacer, notch layout, which is the reverse of the field
     * order above.
     */
    protected TriviaBinding2(Object obj, View view, int i, TextView textView, Space space, NotchableLinearLayout notchableLinearLayout) {
        super(obj, view, i);
        this.questionText = textView;
        this.spacer = space;
        this.notchLayout = notchableLinearLayout;
    }

}
