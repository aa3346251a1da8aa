/*
 * Binds one cart ticket row to a CartItemModel. It shows the model's text fields in three
 * TextViews, drives a TicketCounterView with the quantity and its two content descriptions, and
 * turns counter steps into quantity changes on the model. setCartItem observes the model in slot
 * 0, so each property change goes through onFieldChange to onCartItemChanged, which sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock and refreshes only the views whose masks match. A click on mboundView4 and each counter
 * step come back through handleClick, handleIncremented and handleDecremented.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.util.ViewExtensions;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartItemListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartItemModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener;
import com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener;
import com.talbeza.orlandoresort.view.TicketCounterView;

public class CartItemTicketBinding extends FoodCartItemBinding implements TicketDecrementedListener.TicketDecrementedHandler, TicketIncrementedListener.TicketIncrementedHandler, ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TicketCounterView.OnTicketCounterDecremented mCallback25;
    private final TicketCounterView.OnTicketCounterIncremented mCallback24;
    private final View.OnClickListener mCallback23;
    /**
     * Starts at -1L with every bit set, so hasPendingBindings is true until the first
     * executeBindings. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final TextView mboundView4;

    public CartItemTicketBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of bound views, indices 0 to 5, that mapBindings collects into the
        // array the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CartItemTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable slot, slot 0, which setCartItem fills with the
        // model.
        super(bindingComponent, root, 1,
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TicketCounterView) bindings[5]
        );
        // Each mapped view's tag is cleared after mapping, and setRootTag then ties this binding
        // to the root view.
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.counterView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ClickListener(this, 1);
        // The second argument is the source id handed back to the handler; none of the handlers
        // here branch on it.
        mCallback24 = new TicketIncrementedListener(this, 3);
        mCallback25 = new TicketDecrementedListener(this, 2);
        // Sets only bit 0x100, which lies inside every mask in executeBindings, so the first pass
        // fills all views and applies the one-time counter setup.
        invalidateAll();
    }

    /**
     * fieldId 0 means the whole object changed, and each other known id maps to one property bit.
     * Returning true makes the base class rebind; an unknown id returns false and changes nothing.
     */
    private boolean onCartItemChanged(CartItemModel localCartModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 597) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 596) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 599) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 560) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 600) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped, but 0x100 alone still
            // selects every branch of executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the cart model, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onCartItemChanged((CartItemModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg0) {
        // localize variables for thread safety
        CartItemListener cartListener = this.cartListener;
        CartItemModel cartModel = this.cartModel;
        // cartListener != null
        boolean cartListenerJavaLangObjectNull = false;

        cartListenerJavaLangObjectNull = (cartListener) != (null);
        if (cartListenerJavaLangObjectNull) {
            // The model is passed even when it is null; only the listener is checked.
            cartListener.onItemUpdated(cartModel);
        }
    }

    @Override
    public final void handleIncremented(int sourceId, TicketCounterView argView) {
        CartItemModel cartModel = this.cartModel;
        if (cartModel != null) {
            // This adds one with no range check here, because the 1 to 99 limits live on the
            // counter view. If the model then reports its quantity property, bit 0x80 is set and
            // the 0x181 branch pushes the new value, for example 3 becoming 4, back into the
            // counter.
            cartModel.setQuantity(cartModel.getQuantity() + 1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable does not belong to this layout.
        if (147 == variableId) {
            setItemListener((CartItemListener) variable);
        } else if (283 == variableId) {
            setCartItem((CartItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleDecremented(int sourceId, TicketCounterView argView) {
        CartItemModel cartModel = this.cartModel;
        if (cartModel != null) {
            // This is the mirror of handleIncremented with a step of -1, and it also has no range
            // check here.
            cartModel.setQuantity(cartModel.getQuantity() - 1);
        }
    }

    public void setItemListener(CartItemListener ItemListener) {
        this.cartListener = ItemListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        // Bit 0x2 is outside every mask in executeBindings. handleClick reads this.cartListener at
        // click time instead.
        super.requestRebind();
    }

    public void setCartItem(CartItemModel CartItem) {
        // updateRegistration moves the slot-0 observer from any earlier model to the new one, so
        // the new model's property changes reach onCartItemChanged. Bit 0x1 lies in every model
        // mask, so all model-driven views refresh.
        updateRegistration(0, CartItem);
        this.cartModel = CartItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // rest of the method runs sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartItemModel cartModel = this.cartModel;
        String cartModelIncrementQuantityAltText = null;
        String cartModelDecrementQuantityAltText = null;
        String cartModelModifiers = null;
        String cartModelName = null;
        String cartModelPriceText = null;
        boolean modifiers = false;
        int cartModelQuantity = 0;

        // 0x1fd covers every bit except 0x2, the listener bit, so a listener-only change reads
        // nothing from the model.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // Each mask is 0x100 for a full refresh, 0x1 for a new model, plus the property's own
            // bit. For example, 0x121 adds 0x20, the increment alt text.
            if ((dirtyFlags & 0x121L) != 0 && cartModel != null) {
                cartModelIncrementQuantityAltText = cartModel.getPlusAltText();
            }
            // With a null model, cartModelModifiers stays null and isEmpty(null) is true, so the
            // view is hidden.
            if ((dirtyFlags & 0x109L) != 0) {
                if (cartModel != null) {
                    cartModelModifiers = cartModel.getModifiers();
                }
                // the modifiers line is only shown when there is text for it
                modifiers = !TextUtils.isEmpty(cartModelModifiers);
            }
            if ((dirtyFlags & 0x141L) != 0 && cartModel != null) {
                cartModelDecrementQuantityAltText = cartModel.getMinusAltText();
            }
            if ((dirtyFlags & 0x111L) != 0 && cartModel != null) {
                cartModelPriceText = cartModel.getPriceText();
            }
            if ((dirtyFlags & 0x105L) != 0 && cartModel != null) {
                cartModelName = cartModel.getName();
            }
            // With a null model, the quantity stays 0 and is still pushed to the counter below.
            if ((dirtyFlags & 0x181L) != 0 && cartModel != null) {
                cartModelQuantity = cartModel.getQuantity();
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, cartModelModifiers);
            ViewExtensions.setVisible(this.nameText, modifiers);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, cartModelName);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, cartModelPriceText);
        }
        // No setter or field change sets 0x100, so this runs only after invalidateAll. The click
        // listener, the 1 to 99 limits and the counter callbacks are applied once, not on every
        // model change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView4.setOnClickListener(mCallback23);
            TicketCounterView.setMax(this.counterView, 99);
            TicketCounterView.setMin(this.counterView, 1);
            TicketCounterView.setOnDecremented(this.counterView, mCallback25);
            TicketCounterView.setOnIncremented(this.counterView, mCallback24);
            this.counterView.showButtons(true);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TicketCounterView.setIncrementQuantityContentDescription(this.counterView, cartModelIncrementQuantityAltText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TicketCounterView.setDecrementQuantityContentDescription(this.counterView, cartModelDecrementQuantityAltText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // A quantity-only change sets 0x80, and 0x80 & 0x181 is non-zero, so only this branch
            // runs and the text views are left as they are.
            TicketCounterView.setValue(this.counterView, cartModelQuantity);
        }
    }

    /* flag mapping
        flag 0 (0x1L): cartModel
        flag 1 (0x2L): cartListener
        flag 2 (0x4L): cartModel.name
        flag 3 (0x8L): cartModel.modifiers
        flag 4 (0x10L): cartModel.priceText
        flag 5 (0x20L): cartModel.incrementQuantityAltText
        flag 6 (0x40L): cartModel.decrementQuantityAltText
        flag 7 (0x80L): cartModel.quantity
        flag 8 (0x100L): null
    flag mapping end*/
}
