/*
 * Ties a card layout of eight views to the CardItemBinding5 base without carrying any data.
 * Nothing is observed, no variable is kept and executeBindings only clears the dirty flags. The
 * views are found once through the id table below and handed to the base constructor.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.ViewIds;

public class CardLayoutBinding extends CardItemBinding5 {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Each view id gets a fixed index in the array that mapBindings fills. Index 0 is the
        // root, which the constructor casts to CardView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.cardContentLayout, 1);
        viewsWithIds.put(ViewIds.cardTextLayout, 2);
        viewsWithIds.put(ViewIds.cardImage, 3);
        viewsWithIds.put(ViewIds.cardTitle, 4);
        viewsWithIds.put(ViewIds.cardDivider, 5);
        viewsWithIds.put(ViewIds.cardSubtitle, 6);
        viewsWithIds.put(ViewIds.cardIcon, 7);
    }

    private long dirtyFlags;

    public CardLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private CardLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] binds) {
        // A local field count of 0 means no observable is registered. The arguments follow the
        // base constructor's parameter order, not the slot numbers.
        super(bindingComponent, view, 0, (View) binds[5], (CardView) binds[0], (ImageView) binds[7], (TextView) binds[6], (ImageView) binds[3], (ConstraintLayout) binds[1], (TextView) binds[4], (ConstraintLayout) binds[2]);
        this.dirtyFlags = -1L;

        this.cardView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object callback) {
        // Every variable id is reported as accepted and then dropped, because this binding has no
        // field to hold it.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
}
