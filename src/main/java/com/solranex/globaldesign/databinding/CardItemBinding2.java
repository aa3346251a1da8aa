/*
 * Declares the abstract base of the card item binding. It keeps final references to the card,
 * divider, image, two guidelines and list views found in the inflated layout, plus the nullable
 * card model that subclasses bind from. A concrete subclass passes the located views in through
 * the constructor and implements setCardModel, which stores the model and drives the rebind.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.solranex.globaldesign.baseobservable.cardview.ActionCardObservable;

public abstract class CardItemBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final CardView cardView;

    @NonNull
    public final View divider;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected ActionCardObservable cardModel;

    /**
     * fieldCount is forwarded to ViewDataBinding as the number of observable slots that the
     * subclass registers.
     */
    protected CardItemBinding2(
            final Object bindingComponent,
            final View root,
            final int fieldCount,
            final CardView cardView,
            final View divider,
            final ShapeableImageView image,
            final Guideline startGuideline,
            final Guideline endGuideline,
            final RecyclerView recyclerView ) {

        super(bindingComponent, root, fieldCount );

        this.cardView = cardView;
        this.divider = divider;
        this.image = image;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
    }

    public abstract void setCardModel(@Nullable ActionCardObservable item);
}
