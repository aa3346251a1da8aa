/*
 * Abstract binding base for the quantity picker layout. It holds the RecyclerView and
 * UPRQuantityPicker found at inflation, plus the nullable model that the concrete subclass
 * registers, binds from and writes picker values back into. The view fields are final and are set
 * only through the constructor.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.globaldesign.baseobservable.quantitypicker.QuantityPickerWithRecyclerViewBaseObservable;
import com.solranex.globaldesign.view.linearlayout.UPRQuantityPicker;

public abstract class QuantityPickerListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UPRQuantityPicker quantityPicker;
    // variables
    @Nullable
    protected QuantityPickerWithRecyclerViewBaseObservable model;

    protected QuantityPickerListBinding(
            final Object bindingComponent,
            final View root,
            final int fieldCount,
            final RecyclerView recyclerView,
            final UPRQuantityPicker quantityPicker ) {

        super(bindingComponent, root, fieldCount );

        this.recyclerView = recyclerView;
        this.quantityPicker = quantityPicker;
    }
}
