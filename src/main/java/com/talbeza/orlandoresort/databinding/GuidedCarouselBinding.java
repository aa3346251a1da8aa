package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.AuthenticatedProfileHeader;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Binds an AuthenticatedProfileHeader to a carousel: margins on the root, an adapter on the list
 * and a resource image with its description. Dirty bits: 1 is a new item, 2/4/8/16/32/64/128 are
 * its property ids, and 256 forces every view to rebind.
 */
public class GuidedCarouselBinding extends GuidelineRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.left_1, 3);
        sparseIntArray.put(R.id.right_1, 4);
    }

    public GuidedCarouselBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GuidedCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Guideline) bindings[3], (Guideline) bindings[4], (RecyclerView) bindings[2], (ShapeableImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clearing the binding tags set by mapBindings keeps these views from being matched as
        // bound views again.
        constraintLayout.setTag(null);
        this.itemList.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Replaces the -1 with the full-rebind bit 256, which every mask in executeBindings
        // includes, so the first pass sets all views.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the item is registered, under local id 0. Any other id is not ours.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((AuthenticatedProfileHeader) object, fieldId);
    }

    // Field ids are the generated BR ids; each one marks its own dirty bit.
    private boolean onChangeItem(AuthenticatedProfileHeader Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 628) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 1290) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 952) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 166) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 13) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    public void setItem(AuthenticatedProfileHeader Item) {
        // Registering under local id 0 routes the item's property changes to onFieldChange.
        // Passing null drops the old listener.
        updateRegistration(0, Item);
        this.mComponentModel = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 283 is the only variable id this layout declares. Others return false so the caller can
        // report an unknown variable.
        if (283 != variableId) {
            return false;
        }
        setItem((AuthenticatedProfileHeader) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AuthenticatedProfileHeader authenticatedProfileHeader = this.mComponentModel;
        DiffAdapter adapter = null;
        int mLayoutMarginBottom = 0;
        int cardImageRes;
        int mLayoutMarginLeft;
        int mLayoutMarginTop;
        int mLayoutMarginRight;
        String cardImageDescription;
        // 511 covers all nine bits. Each getter below runs only when its own mask is dirty, and a
        // null item leaves its default.
        if ((511 & j) != 0) {
            // 321 = 256 | 64 | 1: full rebind, property 166, or a new item.
            cardImageRes = (j & 321) != 0 && authenticatedProfileHeader != null ? authenticatedProfileHeader.getCardImageDrawable() : 0;
            // 287 = 256 | 16 | 8 | 4 | 2 | 1. Any one margin property reloads all four, because
            // they are applied together.
            if ((j & 287) != 0 && authenticatedProfileHeader != null) {
                mLayoutMarginBottom = authenticatedProfileHeader.getBottomMargin();
                mLayoutMarginLeft = authenticatedProfileHeader.getStartMargin();
                mLayoutMarginTop = authenticatedProfileHeader.getTopMargin();
                mLayoutMarginRight = authenticatedProfileHeader.getEndMargin();
            } else {
                mLayoutMarginLeft = 0;
                mLayoutMarginTop = 0;
                mLayoutMarginRight = 0;
            }
            // 289 = 256 | 32 | 1. A null item clears the description.
            cardImageDescription = (j & 289) != 0 && authenticatedProfileHeader != null ? authenticatedProfileHeader.getCardImageDescription() : null;
            // 385 = 256 | 128 | 1. A null item sets a null adapter, which detaches the list.
            if ((j & 385) != 0 && authenticatedProfileHeader != null) {
                adapter = authenticatedProfileHeader.getAdapter();
            }
        } else {
            cardImageDescription = null;
            mLayoutMarginLeft = 0;
            mLayoutMarginBottom = 0;
            cardImageRes = 0;
            mLayoutMarginRight = 0;
            mLayoutMarginTop = 0;
        }
        if ((287 & j) != 0) {
            ViewExtensions.setMargins(this.rootLayout, mLayoutMarginLeft, mLayoutMarginRight, mLayoutMarginTop, mLayoutMarginBottom);
        }
        if ((385 & j) != 0) {
            this.itemList.setAdapter(adapter);
        }
        // setContentDescription exists from API 4, so older builds skip it.
        if ((289 & j) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.imageView.setContentDescription(cardImageDescription);
        }
        if ((j & 321) != 0) {
            Bindings.setSrc(this.imageView, cardImageRes);
        }
    }
}
