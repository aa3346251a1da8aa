/*
 * Binds a collapsible list section to an AssignmentsListUnassignedViewModel. The model's labels
 * fill three text views, its expanded flag picks the icon and shows or hides the item list, and
 * its adapter feeds the RecyclerView. Model changes reach onFieldChange through the registration
 * made in setModel; they set bits in mDirtyFlags and request a rebind. executeBindings later
 * consumes those bits and calls only the getters and view setters whose masks overlap them. A tap
 * on the header goes through ClickListener to handleClick, which flips the model's expanded flag,
 * so the view redraws only through the model's own change notification.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListUnassignedViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * iconImage, titleLabel and subtitleLabel are fields of the parent class and are filled by the
 * super call; the other four views are held here.
 */
public class AssignmentsListUnassignedBinding2 extends AssignmentsListUnassignedBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout expandLayout;
    @NonNull
    private final LinearLayout unassignedLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RecyclerView itemsRecycler;
    // listeners
    @NonNull
    private final View.OnClickListener toggleListener;
    // 0x1 marks the view model, 0x2-0x40 its properties, 0x80 a full rebind
    private long mDirtyFlags = -1L;

    public AssignmentsListUnassignedBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // mapBindings walks the inflated tree and returns 7 slots indexed by the layout's binding
        // tags; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }
    private AssignmentsListUnassignedBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single slot 0 that setModel
        // registers; the three views passed up become the parent's fields.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free for other uses.
        this.iconImage.setTag(null);
        this.expandLayout = (LinearLayout) bindings[0];
        this.expandLayout.setTag(null);
        this.unassignedLayout = (LinearLayout) bindings[1];
        this.unassignedLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.itemsRecycler = (RecyclerView) bindings[6];
        this.itemsRecycler.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.toggleListener = new ClickListener(this, 1);
        // Leaves only the 0x80 bit set, so the first executeBindings pass sets every view,
        // including the one-time divider decoration.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters can raise flags from other threads while the UI thread reads and
        // clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them; 0x80 is part of every mask in
            // executeBindings, so it forces every getter and every view update.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only observed object; any other slot is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((AssignmentsListUnassignedViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each property id the model reports to one dirty bit. Id 0 (the whole object) sets 0x1,
     * which every mask contains, while 750, 751, 384, 898, 1313 and 13 set 0x2 through 0x40, each
     * read by one getter. For example 384 sets 0x8, which only the 0x89 and 0xc9 masks test, so
     * only the expanded state, icon, list visibility and title label visibility are redone.
     * Unknown ids return false.
     */
    private boolean onModelFieldChanged(AssignmentsListUnassignedViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 750) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 751) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 384) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 898) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1313) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int viewId, View view) {
        // Reads the model at tap time, so a model set after binding is used; with no model the tap
        // does nothing. Taps only arrive while the section has unassigned items, because
        // executeBindings makes the header clickable only then.
        final AssignmentsListUnassignedViewModel model = this.mUnassignedViewModel;
        final boolean draw = (model != null);
        if (draw) {
            model.setExpanded(!model.isExpanded());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setModel((AssignmentsListUnassignedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable AssignmentsListUnassignedViewModel model) {
        // Registers the model in observable slot 0 before storing it, so its property changes are
        // routed through onFieldChange.
        updateRegistration(0, model);
        this.mUnassignedViewModel = model;
        synchronized (this) {
            // 0x1 is in every mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock, so a change arriving mid-pass sets bits
        // for the next pass instead of being lost. Each block reads a getter only if its mask
        // overlaps the copy and the model is non-null; otherwise the locals keep their defaults of
        // null, 0 or false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssignmentsListUnassignedViewModel model = this.mUnassignedViewModel;
        java.lang.String numUnassignedTextModelNumUnassignedText = null;
        java.lang.String unassignedPurchasesLabelModelUnassignedPurchasesLabel = null;
        Drawable iconImageDrawable = null;
        int modelNumUnassignedOrderItems = 0;
        java.lang.String purchasesLeftToAssignLabelModelPurchasesLeftToAssignLabel = null;
        boolean modelIsExpanded = false;
        ItemAdapter modelAdapter = null;
        boolean hasUnassignedItems = false;
        boolean adapterHasItems = false;
        // 0xff covers every model bit and the rebind bit; when none is set, nothing is read.
        boolean draw = ((dirtyFlags & 0xffL) != 0);
        if (draw) {
            draw = ((dirtyFlags & 0x85L) != 0);
            if (draw) {
                draw = (model != null);
                if (draw) {
                    numUnassignedTextModelNumUnassignedText = model.getNumUnassignedText();
                }
            }
            draw = ((dirtyFlags & 0xa1L) != 0);
            if (draw) {
                draw = (model != null);
                if (draw) {
                    unassignedPurchasesLabelModelUnassignedPurchasesLabel = model.getUnassignedPurchasesLabel();
                }
            }
            draw = ((dirtyFlags & 0x91L) != 0);
            if (draw) {
                draw = (model != null);
                if (draw) {
                    purchasesLeftToAssignLabelModelPurchasesLeftToAssignLabel = model.getPurchasesLeftToAssignLabel();
                }
            }
            // The expanded state is needed for the icon and list visibility (0x89) and also for
            // the title label visibility, which further depends on the adapter (0xc9).
            draw = ((dirtyFlags & 0xc9L) != 0);
            if (draw) {
                draw = (model != null);
                if (draw) {
                    modelIsExpanded = model.isExpanded();
                }
                draw = ((dirtyFlags & 0x89L) != 0);
                if (draw) {
                    if (modelIsExpanded) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                draw = ((dirtyFlags & 0xc9L) != 0);
                if (draw) {
                    // When expanded and the expanded state or adapter changed, this sets the local
                    // bit 0x800 so the later block counts adapter items; the bit lives only in
                    // this local copy and never reaches mDirtyFlags.
                    if (modelIsExpanded) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                draw = ((dirtyFlags & 0x89L) != 0);
                if (draw) {
                    // Chooses between two drawable resource ids by the expanded state; with no
                    // model, modelIsExpanded is false, so the second id is used.
                    iconImageDrawable = AppCompatResources.getDrawable(iconImage.getContext(), modelIsExpanded ? 2131231015 : 2131231011);
                }
            }
            draw = ((dirtyFlags & 0xc1L) != 0);
            if (draw) {
                draw = (model != null);
                if (draw) {
                    modelAdapter = model.getAdapter();
                }
            }
            draw = ((dirtyFlags & 0x83L) != 0);
            if (draw) {
                draw = (model != null);
                if (draw) {
                    modelNumUnassignedOrderItems = model.getNumUnassignedOrderItems();
                }
                // With no model the count stays 0, so hasUnassignedItems is false and the header
                // cannot be clicked; a count of 3 gives true.
                hasUnassignedItems = (modelNumUnassignedOrderItems > 0);
            }
        }
        // The adapter is read again here because the 0xc1 block skips it when only the expanded
        // bit changed. Example: id 384 flips expanded to true, so dirtyFlags is 0x8, the 0xc1 test
        // fails, and 0x800 is set. A 2-item adapter then gives adapterHasItems true, while a null
        // adapter counts as 0 and gives false.
        if (((dirtyFlags & 0x800L) != 0)) {
            draw = (model != null);
            if (draw) {
                modelAdapter = model.getAdapter();
            }
            adapterHasItems = (modelAdapter != null ? modelAdapter.getItemCount() : 0) > 0;
        }
        // The title label is shown only while expanded and the adapter has items
        boolean titleLabelVisible = ((dirtyFlags & 0xc9L) != 0) && modelIsExpanded && adapterHasItems;
        if (((dirtyFlags & 0x89L) != 0)) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageDrawable);
            // The RecyclerView is shown only while expanded; with no model it is hidden.
            ViewExtensions.setVisible(this.itemsRecycler, modelIsExpanded);
        }
        if (((dirtyFlags & 0x83L) != 0)) {
            // Attaches the toggle listener and sets clickability from hasUnassignedItems, so a
            // section with zero items cannot be toggled.
            ViewBindingAdapter.setOnClick(this.unassignedLayout, this.toggleListener, hasUnassignedItems);
        }
        if (((dirtyFlags & 0x91L) != 0)) {
            TextViewBindingAdapter.setText(this.titleText, purchasesLeftToAssignLabelModelPurchasesLeftToAssignLabel);
        }
        if (((dirtyFlags & 0x80L) != 0)) {
            // Runs only on a full rebind (0x80), never on a model property change.
            Bindings.setDividerItemDecoration(this.itemsRecycler, AppCompatResources.getDrawable(this.itemsRecycler.getContext(), R.drawable.shape_divider_unassigned_items));
        }
        if (((dirtyFlags & 0xc1L) != 0)) {
            // The adapter is replaced only when the model or its adapter changed; a null model
            // sets a null adapter.
            this.itemsRecycler.setAdapter(modelAdapter);
        }
        if (((dirtyFlags & 0xa1L) != 0)) {
            TextViewBindingAdapter.setText(this.titleLabel, unassignedPurchasesLabelModelUnassignedPurchasesLabel);
        }
        if (((dirtyFlags & 0xc9L) != 0)) {
            ViewExtensions.setVisible(this.titleLabel, titleLabelVisible);
        }
        if (((dirtyFlags & 0x85L) != 0)) {
            TextViewBindingAdapter.setText(this.subtitleLabel, numUnassignedTextModelNumUnassignedText);
        }
    }
}
