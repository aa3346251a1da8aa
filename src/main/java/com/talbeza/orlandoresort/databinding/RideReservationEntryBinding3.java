/*
 * Gives typed access to a ride reservation entry screen held in a ScrollView, with header and
 * footer ConstraintLayouts, an image, two RecyclerViews and three text views. Its one bound
 * variable, a GroupSelectorBaseObservable, is supplied through setObservables, which each concrete
 * subclass implements.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.GroupSelectorBaseObservable;

public abstract class RideReservationEntryBinding3 extends ViewDataBinding {

    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView imageView;
    public final TextView descriptionText;
    public final RecyclerView mainRecyclerView;
    public final RecyclerView secondaryRecyclerView;
    public final AppCompatTextView titleText;
    public final TextView subtitleText;
    public final ScrollView scrollView;

    protected GroupSelectorBaseObservable observables;

    /**
     * Arguments run scroll view, header, footer, image, main list, secondary list, title,
     * subtitle, description; the two RecyclerViews and the two plain TextViews share types, so
     * position alone decides which field each one lands in.
     */
    protected RideReservationEntryBinding3(Object obj, View view, int i, ScrollView scrollView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatTextView appCompatTextView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.scrollView = scrollView;
        this.headerLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.imageView = imageView;
        this.mainRecyclerView = recyclerView;
        this.secondaryRecyclerView = recyclerView2;
        this.titleText = appCompatTextView;
        this.subtitleText = textView;
        this.descriptionText = textView2;
    }

    /**
     * Declared abstract here, so callers set the observable through this method rather than
     * through the protected field.
     */
    public abstract void setObservables(GroupSelectorBaseObservable groupSelectorBaseObservable);

}
