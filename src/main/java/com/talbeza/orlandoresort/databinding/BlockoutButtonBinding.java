/*
 * Binds one button to a blockout view model and a venue, leaving storage of both and the button's
 * rebinding to a concrete subclass through two abstract setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.blockout.BlockoutViewModel;
import com.solranex.coredatalayer.model.venue.Venue2;

public abstract class BlockoutButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button button;
    // variables
    @Bindable
    protected BlockoutViewModel blockoutModel;
    @Bindable
    protected Venue2 venueModel;

    /**
     * The button is the only view. The base constructor keeps the root view and the observable
     * field count first.
     */
    protected BlockoutButtonBinding(final Object bindingComponent,
                                    final View root,
                                    final int localFieldCount,
                                    final Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setBlockoutModel(@Nullable BlockoutViewModel blockoutModel);
    public abstract void setVenueModel(@Nullable Venue2 venueModel);
}
