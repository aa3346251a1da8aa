/*
 * Holds the views of the personality quiz layout (a frame, a title, a root constraint layout, a
 * linear layout and a progress bar) and the PersonalityQuizViewModel the layout binds.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizViewModel;

public abstract class PersonalityBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Bindable
    protected PersonalityQuizViewModel mViewModel;

    /**
     * Stores the given views unchanged and passes the binding component, root and local field
     * count to ViewDataBinding.
     */
    protected PersonalityBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout FrameContainer, TextView TitleText, ConstraintLayout RootLayout, LinearLayout LinearLayout, ProgressBar ProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = FrameContainer;
        this.titleText = TitleText;
        this.rootLayout = RootLayout;
        this.linearLayout = LinearLayout;
        this.progressBar = ProgressBar;
    }
    /**
     * Abstract, so the concrete layout binding decides how a new or null view model updates the
     * views.
     */
    public abstract void setViewModel(@Nullable PersonalityQuizViewModel ViewModel);
}
