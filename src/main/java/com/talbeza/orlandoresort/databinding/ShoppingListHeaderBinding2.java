/*
 * Binds a shopping-list header made of a title, an optional offer line and an optional link row,
 * all read from a ShoppingListHeaderViewModel. Tapping the link row passes the model's link label
 * and annual pass URL to a ShoppingListListener. The offer line is shown only when its text is
 * non-empty, and the link row only when the URL is non-empty. Setters and model property changes
 * OR bits into dirtyFlags under the lock and request a rebind. executeBindings takes and clears
 * the bits and refreshes only the views whose values depend on them.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListListener;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListHeaderViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.util.ViewExtensions;

public class ShoppingListHeaderBinding2 extends com.talbeza.orlandoresort.databinding.ShoppingListHeaderBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView linkLabelView;
    @NonNull
    private final LinearLayout linkLayout;
    @NonNull
    private final TextView offerView;
    @NonNull
    private final TextView titleView;
    // listeners
    @NonNull
    private final View.OnClickListener onClickListener;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x40.
     */
    private long dirtyFlags = -1L;

    public ShoppingListHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected from root and kept in this class's own fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShoppingListHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass; the 1 reserves one observable slot for the model.
        super(bindingComponent, root, 1
        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.linkLabelView = (TextView) bindings[4];
        this.linkLabelView.setTag(null);
        this.linkLayout = (LinearLayout) bindings[3];
        this.linkLayout.setTag(null);
        this.offerView = (TextView) bindings[2];
        this.offerView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);
        // listeners
        onClickListener = new ClickListener(this, 1);
        // 0x40 makes the first pass attach the link row's click listener and fill every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask executeBindings tests (0x7d, 0x45, 0x49, 0x51, 0x61 and 0x40
            // itself), so it alone refreshes everything.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty((ShoppingListHeaderViewModel) object, fieldId);
        }
        return false;
    }


    /**
     * Each model property has its own bit. 1274 sets 0x4 (title), 755 sets 0x8 (offer text and
     * visibility), 66 sets 0x10 (link row visibility) and 656 sets 0x20 (link label). Id 0 sets
     * 0x1 and refreshes all of them. Unknown ids return false.
     */
    private boolean markDirty(ShoppingListHeaderViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1274) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 755) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 656) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, View callbackArg0) {
        // localize variables for thread safety
        ShoppingListListener itemCallback = this.mItemCallback;
        ShoppingListHeaderViewModel headerViewModel = this.mHeaderViewModel;
        boolean itemCallbackNotNull = false;
        boolean headerViewModelNotNull = false;

        itemCallbackNotNull = (itemCallback) != (null);
        // Nothing happens unless both handler and model are set. The label and URL are read at tap
        // time, so the latest model values are passed even if the views have not been rebound yet.
        headerViewModelNotNull = (headerViewModel) != (null);
        if (itemCallbackNotNull) {
            if (headerViewModelNotNull) {
                itemCallback.onFilterApplied(headerViewModel.getLinkLabel(), headerViewModel.getAnnualPassUrl());
            }
        }
    }

    /**
     * The handler is only read in handleClick, so replacing it changes no view.
     */
    public void setHandler(@Nullable ShoppingListListener handler) {
        this.mItemCallback = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setModel(@Nullable ShoppingListHeaderViewModel model) {
        // Registers the model in slot 0 so its property notifications reach onFieldChange,
        // replacing the observer on any previous model.
        updateRegistration(0, model);
        this.mHeaderViewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 147 routes to setHandler and 283 to setModel; any other id returns false.
        if (147 == variableId) {
            setHandler((ShoppingListListener) variable);
        } else if (283 == variableId) {
            setModel((ShoppingListHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so changes arriving mid-pass set bits for another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShoppingListHeaderViewModel headerViewModel = this.mHeaderViewModel;
        boolean annualPassVisible = false;
        boolean offerVisible = false;
        String headerViewModelAnnualPassUrl = null;
        String headerViewModelTitle = null;
        String headerViewModelOfferText = null;
        String headerViewModelLinkLabel = null;

        // 0x7d is every bit except the handler bit 0x2, so a handler change alone reads nothing
        // from the model.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Visibility is computed even with a null model: the URL stays null,
            // TextUtils.isEmpty(null) is true, and the link row is hidden.
            if ((dirtyFlags & 0x51L) != 0) {
                if (headerViewModel != null) {
                    headerViewModelAnnualPassUrl = headerViewModel.getAnnualPassUrl();
                }
                annualPassVisible = !TextUtils.isEmpty(headerViewModelAnnualPassUrl);
            }
            // Example: a title change (field 1274) sets 0x4; 0x4 passes 0x45 but not 0x51, 0x61 or
            // 0x49, so only the title is read and set.
            if ((dirtyFlags & 0x45L) != 0 && headerViewModel != null) {
                headerViewModelTitle = headerViewModel.getTitle();
            }
            if ((dirtyFlags & 0x61L) != 0 && headerViewModel != null) {
                headerViewModelLinkLabel = headerViewModel.getLinkLabel();
            }
            // The offer follows the same rule as the link row: a null model or null or empty offer
            // text hides the offer line.
            if ((dirtyFlags & 0x49L) != 0) {
                if (headerViewModel != null) {
                    headerViewModelOfferText = headerViewModel.getOfferText();
                }
                offerVisible = !TextUtils.isEmpty(headerViewModelOfferText);
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, headerViewModelTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerView, headerViewModelOfferText);
            ViewExtensions.setVisible(this.offerView, offerVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewExtensions.setVisible(this.linkLayout, annualPassVisible);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached once on full invalidation; hiding the link row leaves the listener in
            // place.
            this.linkLayout.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkLabelView, headerViewModelLinkLabel);
        }
    }
}
