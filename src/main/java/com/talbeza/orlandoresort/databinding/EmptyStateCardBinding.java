package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.emptystate.EmptyStateCard;
import com.solranex.globaldesign.view.cardview.UPREmptyCardView;

/**
 * Binds an EmptyStateCard to the empty card view at the layout's root: its image, title and
 * description.
 */
public class EmptyStateCardBinding extends ViewDataBinding {

    @NonNull
    public final UPREmptyCardView emptyCard;

    @Nullable
    protected EmptyStateCard mItem;

    private long mDirtyFlags = -1L;

    public EmptyStateCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyStateCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emptyCard = (UPREmptyCardView) bindings[0];
        this.emptyCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The card's values are fixed, so nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (283 == variableId) {
            setItem((EmptyStateCard) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable EmptyStateCard item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyStateCard item = mItem;
        // 0x1 is a new card, 0x2 a full rebind; a view with no card yet keeps its attributes.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            UPREmptyCardView.setHeaderIconResource(this.emptyCard, item.getDrawableRes());
            UPREmptyCardView.setHeaderText(this.emptyCard, item.getTitleText());
            UPREmptyCardView.setDetailText(this.emptyCard, item.getDescriptionText());
        }
    }
}
