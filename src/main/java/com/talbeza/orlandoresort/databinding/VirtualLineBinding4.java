/*
 * Holds the views of the virtual line reservation times screen in two sets, each under a
 * ConstraintLayout Group. One set is the empty state with its header and subheader; the other is
 * the times state with its header and time slot list. A divider and a ReservationTimesObservable,
 * assigned through setVirtualLineObservables, complete the binding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.ReservationTimesObservable;

public abstract class VirtualLineBinding4 extends ViewDataBinding {

    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references.
     */
    @NonNull
    public final Group timesGroup;
    @NonNull
    public final AppCompatTextView timesHeaderText;
    @NonNull
    public final RecyclerView timeSlotList;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final AppCompatTextView emptyHeaderText;
    @NonNull
    public final AppCompatTextView emptySubHeaderText;

    @Bindable
    protected ReservationTimesObservable mVirtualLineObservables;

    /**
     * The empty-state views come first, then the divider, then the times views. The two Groups and
     * the three AppCompatTextViews share types, so swapping emptyGroup with timesGroup, or any two
     * headers, compiles and wires the wrong state.
     */
    protected VirtualLineBinding4(Object _bindingComponent, View _root, int _localFieldCount, Group emptyGroup, AppCompatTextView emptyHeaderText,
                                  AppCompatTextView emptySubHeaderText, View divider, Group timesGroup, AppCompatTextView timesHeaderText,
                                  RecyclerView timeSlotList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyGroup = emptyGroup;
        this.emptyHeaderText = emptyHeaderText;
        this.emptySubHeaderText = emptySubHeaderText;
        this.divider = divider;
        this.timesGroup = timesGroup;
        this.timesHeaderText = timesHeaderText;
        this.timeSlotList = timeSlotList;
    }

    public abstract void setVirtualLineObservables(@Nullable ReservationTimesObservable virtualLineObservables);
}
