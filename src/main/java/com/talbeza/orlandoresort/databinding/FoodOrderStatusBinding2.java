/*
 * Shows one order item in four text views (modifiers, name, price and quantity), with the
 * modifiers text visible only when non-empty. The item model is observed in slot 0, and each
 * property change it reports sets one bit in dirtyFlags. executeBindings reads and clears those
 * bits to refresh only the affected views, while setStatus swaps the model and invalidateAll
 * forces a full pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderItemModel;
import com.solranex.globaldesign.util.ViewExtensions;

public class FoodOrderStatusBinding2 extends MobileFoodStatusBinding {

    /**
     * Both are null because the layout has no included layouts and no views located only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to bit 5.
     */
    private long dirtyFlags = -1;

    public FoodOrderStatusBinding2(@NonNull final DataBindingComponent bindingComponent,
                                   @NonNull final View root) {
        // mapBindings scans the root for five tagged views: index 0 is the root LinearLayout and
        // indexes 1 to 4 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FoodOrderStatusBinding2(final DataBindingComponent bindingComponent,
                                    final View root,
                                    final Object[] bindings) {
        // A local field count of 1 reserves the one observable slot, index 0, which setStatus
        // fills.
        super(bindingComponent, root, 1,
            (TextView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[4],
            (TextView) bindings[1]);

        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int index,
                                    final Object object, final int field) {
        // Only slot 0, the status model, is observed; any other index reports no change.
        switch(index) {
            case 0:
                return onStatusFieldChanged((OrderItemModel) object, field);
        }
        return false;
    }

    private boolean onStatusFieldChanged(final OrderItemModel statusModel, final int field) {
        // Field 0 means the model reported that all its properties changed. Bit 0 is in every
        // mask, so all four texts refresh, and returning true lets the base class schedule a
        // rebind.
        if (field == 0) {
            // This lock pairs with the one in executeBindings, so a bit set while bindings run is
            // not wiped by the read-and-clear there.
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (field == 600) {
            synchronized(this) {
                dirtyFlags |= 1L<<1;
            }
            return true;
        } else if (field == 597) {
            synchronized(this) {
                dirtyFlags |= 1L<<2;
            }
            return true;
        } else if (field == 596) {
            synchronized(this) {
                dirtyFlags |= 1L<<3;
            }
            return true;
        } else if (field == 599) {
            synchronized(this) {
                dirtyFlags |= 1L<<4;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L<<5;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(final int variableId,
                               @Nullable final Object variable) {
        // 283 is the only variable id accepted; any other returns false so the caller knows this
        // layout lacks that variable.
        if (283 == variableId) {
            setStatus((OrderItemModel)variable);
            return true;
        }
        return false;
    }

    public void setStatus(@Nullable final OrderItemModel status) {
        // Moves the property listener of slot 0 from the previous model to this one, so later
        // changes on the new model reach onFieldChange.
        updateRegistration(0, status);
        this.mStatusModel = status;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String statusModelModifiers = null;
        java.lang.String statusModelName = null;
        java.lang.String statusModelPrice = null;
        java.lang.String statusModelQuantity = null;
        boolean statusModelModifiersEmpty0 = false;
        // With a null model every string stays null, so each text is cleared and the modifiers
        // text is hidden.
        OrderItemModel statusModel = this.mStatusModel;

        // Example: field 599 sets only 0x10, which matches 0x31 alone, so only thirdText is reset,
        // to the price.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (statusModel != null) {
                        // read statusModel.modifiers
                        statusModelModifiers = statusModel.getModifiers();
                    }

                    // read !TextUtils.isEmpty(statusModel.modifiers)
                    statusModelModifiersEmpty0 = !TextUtils.isEmpty(statusModelModifiers);
            }


            if ((dirtyFlags & 0x31L) != 0) {

                    if (statusModel != null) {
                        // read statusModel.price
                        statusModelPrice = statusModel.getPrice();
                    }
            }


            if ((dirtyFlags & 0x25L) != 0) {

                    if (statusModel != null) {
                        // read statusModel.name
                        statusModelName = statusModel.getName();
                    }
            }


            if ((dirtyFlags & 0x23L) != 0) {

                    if (statusModel != null) {
                        // read statusModel.quantity
                        statusModelQuantity = statusModel.getQuantity();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, statusModelModifiers);
            ViewExtensions.setVisible(this.firstText, statusModelModifiersEmpty0);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, statusModelName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, statusModelPrice);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.fourthText, statusModelQuantity);
        }
    }
}
