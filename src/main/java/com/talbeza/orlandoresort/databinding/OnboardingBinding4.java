/*
 * Binds a page made of an image, a scroll view, a title text and a layout guideline to one label
 * view model, which a concrete subclass receives through the single abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels.LabelViewModel;

public abstract class OnboardingBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    /**
     * Guideline is a ConstraintLayout positioning helper that is not drawn; holding it lets code
     * read or move that position.
     */
    @NonNull
    public final Guideline guideline;
    // variables
    @Bindable
    protected LabelViewModel viewModel;

    protected OnboardingBinding4(final Object bindingComponent,
                                 final View root,
                                 final int localFieldCount,
                                 final ImageView imageView,
                                 final ScrollView scrollView,
                                 final TextView titleText,
                                 final Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.guideline = guideline;
    }

    /**
     * Takes the same LabelViewModel type as the viewModel field despite the different name, and
     * accepts null.
     */
    public abstract void setOnboardingViewModel(@Nullable LabelViewModel viewModel);
}
