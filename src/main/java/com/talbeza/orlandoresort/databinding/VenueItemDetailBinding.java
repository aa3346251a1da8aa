/*
 * Only stores the four views handed to its constructor. Neither bound variable has a setter in
 * this class, so a subclass or code in this package assigns them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.interfaces.VenueItemsListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel;
import com.talbeza.orlandoresort.view.imageview.AspectRatioImageView;

/**
 * Venue item detail with name, marketing and description texts and an image, bound to a
 * VenueMenuItemModel and a VenueItemsListener.
 */
public abstract class VenueItemDetailBinding extends ViewDataBinding {

    @Bindable
    protected VenueItemsListener mListener;
    @Bindable
    protected VenueMenuItemModel mViewModel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView marketingText;

    /**
     * An AspectRatioImageView from the app's view package rather than a plain ImageView.
     */
    @NonNull
    public final AspectRatioImageView itemImage;

    @NonNull
    public final TextView descriptionText;

    /**
     * The image comes second, between the name and description texts, and marketingText comes
     * last. The three TextViews share a type, so reordering them compiles and binds each field to
     * the wrong text.
     */
    protected VenueItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText,
                                     AspectRatioImageView itemImage, TextView descriptionText, TextView marketingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.itemImage = itemImage;
        this.descriptionText = descriptionText;
        this.marketingText = marketingText;
    }

}
