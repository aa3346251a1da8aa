/*
 * Binds a single-column trivia answer item: one NotchableLinearLayout plus a bindable
 * SingleColumnAnswerViewModel and a GamificationActionHandler listener. No setters are declared
 * here, so a concrete subclass fills both variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationActionHandler;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleColumnAnswerViewModel;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class GamificationTriviaBinding extends ViewDataBinding {
    @NonNull
    public final NotchableLinearLayout notchLayout;

    // variables
    @Bindable
    protected SingleColumnAnswerViewModel mViewModel;
    /**
     * The listener slot sits next to the answer model and is null until assigned.
     */
    @Bindable
    protected GamificationActionHandler mListener;

    /**
     * Stores the notch layout after the base class records the root view.
     */
    protected GamificationTriviaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NotchableLinearLayout notchLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notchLayout = notchLayout;
    }
}
