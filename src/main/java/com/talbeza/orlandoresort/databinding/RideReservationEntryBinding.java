/*
 * Gives callers three text views of an entry screen and declares two bindable variables, an
 * observable screen model and an action callback. A concrete subclass receives these through the
 * two abstract setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.AboutScreenBaseObservable;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.callbacks.ActionCallback;

public abstract class RideReservationEntryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    // variables
    @Bindable
    protected AboutScreenBaseObservable baseObservables;
    @Bindable
    protected ActionCallback callbacks;

    /**
     * The three TextViews share a type and are told apart only by position, so swapping arguments
     * still compiles but binds the wrong view.
     */
    protected RideReservationEntryBinding(final Object bindingComponent,
                                          final View root,
                                          final int localFieldCount,
                                          final TextView firstText,
                                          final TextView secondText,
                                          final TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Each setter takes a nullable value, either the callbacks object or the screen model.
     */
    public abstract void setCallbacks(@Nullable ActionCallback callbacks);
    public abstract void setBaseObservables(@Nullable AboutScreenBaseObservable baseObservables);
}
