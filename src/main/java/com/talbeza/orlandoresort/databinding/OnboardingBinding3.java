/*
 * Abstract binding with seven views: a LinearLayout container, a Guideline, an
 * InfiniteJazzyViewPager, a footer FrameLayout, a title TextView, a ConstraintLayout and an
 * options RecyclerView. It has one OnboardingListViewModel variable, set through an abstract
 * setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels.OnboardingListViewModel;
import com.talbeza.orlandoresort.view.infiniteviewpager.InfiniteJazzyViewPager;

/**
 * An abstract binding class.
 */
public abstract class OnboardingBinding3 extends ViewDataBinding {
    // variables
    protected OnboardingListViewModel viewModel;

    // views with ids)
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final InfiniteJazzyViewPager pager;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView optionsList;

    /**
     * Each view is stored in the final field of the same name; localFieldCount goes to
     * ViewDataBinding.
     */
    protected OnboardingBinding3(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , Guideline guideline
        , InfiniteJazzyViewPager pager
        , FrameLayout footerContainer
        , TextView titleText
        , ConstraintLayout contentLayout
        , RecyclerView optionsList
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.container = container;
        this.guideline = guideline;
        this.pager = pager;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.optionsList = optionsList;
    }

    /**
     * Accepts null, so an implementation must handle the model being absent.
     */
    public abstract void setViewModel(@Nullable OnboardingListViewModel ViewModel);

}
