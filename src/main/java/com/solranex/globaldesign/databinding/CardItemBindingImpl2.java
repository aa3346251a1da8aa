/*
 * Binds an ActionCardObservable to a card layout that has an image and a horizontal list. Setting
 * the model, or any observed property change, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes the flags under the lock, reads only the model getters whose bit
 * groups are dirty, and pushes the values onto the image and the RecyclerView. Bit 0x1 means the
 * whole model changed, bits 0x2 to 0x10 map to single properties, and 0x20 marks a full
 * invalidation, so every group mask includes 0x1 and 0x20.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.BR;
import com.solranex.globaldesign.R;
import com.solranex.globaldesign.baseobservable.cardview.ActionCardObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class CardItemBindingImpl2 extends CardItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to fixed slots in the bindings array that the constructor casts from.
        // Slots 0 to 2 are not listed here, and the seven-slot array from mapBindings holds
        // indices 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.cardView, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CardItemBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardItemBindingImpl2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // Field count 1 reserves the single observable slot for the card model. The casts rely on
        // the slot numbering in sViewsWithIds, so a change there must be mirrored here.
        super(bindingComponent, root, 1
                , (CardView) bindings[6]
                , (View) bindings[5]
                , (ShapeableImageView) bindings[1]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (RecyclerView) bindings[2]);

        // Tags are cleared once mapBindings has located the views.
        this.image.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);
        // invalidateAll runs last so that the first executeBindings applies every group, since
        // 0x20 is in each mask.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone is enough: every group test includes it.
            mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    /**
     * Maps a property id of the observed model to its dirty bit, e.g. BR.adapter sets 0x8. Ids
     * this binding does not display return false, so no rebind is scheduled.
     */
    private boolean updateDirtyCard(ActionCardObservable observable, final int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 1L; return true; }
        }
        else if (fieldId == BR.cardImage) {
            synchronized (this) { mDirtyFlags |= 2L; return true; }
        }
        else if (fieldId == BR.cardImageDescription) {
            synchronized (this) { mDirtyFlags |= 4L; return true; }
        }
        else if (fieldId == BR.adapter) {
            synchronized (this) { mDirtyFlags |= 8L; return true; }
        }
        else if (fieldId == BR.itemSpacing) {
            synchronized (this) { mDirtyFlags |= 16L; return true; }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {

        switch(localFieldId) {

            case 0:
                // Slot 0 is the only registered observable: the card model that setCardModel
                // registers.
                return this.updateDirtyCard((ActionCardObservable) observable, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        boolean variableSet = true;

        // Only BR.data is accepted. Any other id returns false so callers can tell the variable
        // was not bound.
        if (BR.data == variableId) {
            setCardModel((ActionCardObservable) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCardModel(@Nullable final ActionCardObservable item) {
        // Registering slot 0 first moves the property listener from the old model to the new one,
        // or drops it when item is null.
        updateRegistration(0, item);
        this.cardModel = item;

        // Bit 0x1 makes every group dirty, since each group mask contains it.
        synchronized (this) { mDirtyFlags |= 1L; }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ActionCardObservable model = this.cardModel;

        DiffAdapter adapter = null;

        float recyclerViewPadding = 0F;

        int cardImage = 0;
        int itemSpacing = 0;

        boolean hasImage = false;

        String cardImageDescription = null;

        // With a null model every getter is skipped and the defaults apply: no adapter, zero
        // spacing, image resource 0 and no content description.
        if ((dirtyFlags & 0x3FL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null)
                    itemSpacing = model.getItemSpacing();
            }

            if ((dirtyFlags & 0x25L) != 0) {

                if (model != null)
                    cardImageDescription = model.getCardImageDescription();
            }

            if ((dirtyFlags & 0x29L) != 0) {

                if (model != null)
                    adapter = model.getListBinding();
            }

            // Trace: if only cardImage changed, the flags are 0x2. 0x2 & 0x23 is non-zero while
            // 0x2 & 0x31 is zero, so the image and padding are refreshed but item spacing is not
            // re-applied.
            if ((dirtyFlags & 0x23L) != 0) {

                if (model != null)
                    cardImage = model.getCardImage();

                // A resource id of 0 counts as no image: the image view is set not visible and the
                // list gets the plain padding dimension instead of the icon one.
                hasImage = cardImage != 0;

                if ((dirtyFlags & 0x23L) != 0) {
                    dirtyFlags |= hasImage ? 128L : 64L;
                }

                if (hasImage) {
                    recyclerViewPadding = this.recyclerView.getResources().getDimension(R.dimen.item_card_horizontal_list_padding_icon);
                }
                else {
                    recyclerViewPadding = this.recyclerView.getResources().getDimension(R.dimen.item_card_horizontal_list_padding);
                }
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            ViewExtensions.setImageResource(this.image, cardImage);
            ViewExtensions.setVisible(this.image, hasImage);

            // The list's start padding follows whether there is an image, so both are applied in
            // the same group.
            ViewBindingAdapter.setPaddingStart(this.recyclerView, recyclerViewPadding);
        }

        if ((dirtyFlags & 0x25L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4)
                this.image.setContentDescription(cardImageDescription);
        }

        if ((dirtyFlags & 0x29L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // Item spacing is re-applied whenever its group is dirty, which includes every time a
            // new model is set.
            ViewExtensions.addLinearSpacing(this.recyclerView, itemSpacing);
        }
    }
}
