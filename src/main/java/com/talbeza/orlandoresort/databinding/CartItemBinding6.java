/*
 * Binds a cart footer row in which a CartFooterModel supplies four strings for a button and three
 * text views, and a CartStateListener receives clicks from the button and the title. Setters and
 * model property changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits, calls just the getters whose bits are set and pushes the text out. Clicks
 * reach handleClick through two ClickListener objects, and handleClick reads the current listener
 * at click time, so changing the listener needs no rebind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartStateListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartFooterModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class CartItemBinding6 extends BaseCartItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    /**
     * mCallback11 relays title clicks with id 2 and mCallback10 relays button clicks with id 1;
     * both are built once and attached on the first full binding pass.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback10;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView subtitle;
    @NonNull
    private final TextView price;

    /**
     * Pending work: 0x1 model replaced or all its properties, 0x2 listener, 0x4 to 0x20 single
     * model properties, 0x40 everything. It starts at -1 until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public CartItemBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CartItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Passes 1 as the count of observed local fields, with the cart model in slot 0; the base
        // class owns the button field.
        super(bindingComponent, root, 1
                , (Button) bindings[1]
        );
        this.button.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.price = (TextView) bindings[4];
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x40 alone matches every mask in
            // executeBindings, so one full pass follows.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable ids from the generated BR class
        if (147 == variableId) {
            setCartItemActions((CartStateListener) variable);
        } else if (283 == variableId) {
            setCartItem((CartFooterModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartItemActions(@Nullable CartStateListener CartItemActions) {
        // cartListener lives in the base class; no mask in executeBindings reads bit 0x2, so the
        // new listener takes effect from the next click.
        this.cartListener = CartItemActions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setCartItem(@Nullable CartFooterModel CartItem) {
        // Registers the new model as observed local field 0 in place of the old one, so its
        // property changes come back through onFieldChange.
        updateRegistration(0, CartItem);
        this.cartModel = CartItem;
        synchronized (this) {
            // Bit 0x1 is in all four text masks, so a new model, or null, refreshes every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCartItemFieldChanged((CartFooterModel) object, fieldId);
        }
        return false;
    }

    private boolean onCartItemFieldChanged(CartFooterModel cartModel, int fieldId) {
        // field ids from the generated BR class; 0 means all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 443) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 441) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock so bits set while this pass runs start a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String linktitle = null;
        java.lang.String time = null;
        java.lang.String subTitleTime = null;
        java.lang.String pricetitle = null;
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartFooterModel cartModel = this.cartModel;
        // 0x7d is every bit except 0x2, so a listener-only change calls no getter; a null model
        // leaves each string null and its view empty.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                if (cartModel != null) {
                    linktitle = cartModel.getTotal();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (cartModel != null) {
                    time = cartModel.getTax();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (cartModel != null) {
                    subTitleTime = cartModel.getDeliveryFee();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (cartModel != null) {
                    pricetitle = cartModel.getSubtotal();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Click relays are attached only on a full pass (0x40), since they never change after
            // construction.
            this.button.setOnClickListener(this.mCallback10);
            this.title.setOnClickListener(this.mCallback11);
        }
        // Each view takes one getter: the button takes getDeliveryFee (mask 0x45), the title
        // getSubtotal (0x49), the subtitle getTotal (0x51) and the price getTax (0x61).
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.button, subTitleTime);
        }

        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.title, pricetitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.subtitle, linktitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.price, time);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void handleClick
            (int sourceId,
             android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cartListener != null
        boolean cartListenerJavaLangObjectNull = false;
        // cartListener
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartStateListener cartListener = this.cartListener;


        // The listener is copied to a local first so the null check and the call see the same
        // object.
        cartListenerJavaLangObjectNull = (cartListener) != (null);
        switch (sourceId) {
            // sourceId 2 comes from the title relay and calls onCartError; 1 comes from the button
            // and calls onCartRefreshed; with no listener set the click does nothing.
            case 2: {
                if (cartListenerJavaLangObjectNull) {
                    cartListener.onCartError();
                }
                break;
            }
            case 1: {
                if (cartListenerJavaLangObjectNull) {
                    cartListener.onCartRefreshed();
                }
                break;
            }
        }
    }
}
