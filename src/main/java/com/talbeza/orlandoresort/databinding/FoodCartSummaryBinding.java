/*
 * Binds a food cart totals panel to a CartTotalsModel: subtotal, tax, total, discount labels and
 * amounts, and which of two discount rows is shown. The model is observed, and each bound field
 * maps to one dirtyFlags bit, so a single field change makes executeBindings reread and rewrite
 * only the views that depend on it. Bit 0x2000 forces every view to update. Clicks on textOne and
 * removeText enter handleClick with ids 1 and 2 and call the CartEntriesListener current at click
 * time. Discount row visibility is worked out in two stages inside executeBindings, using extra
 * bits added only to the local copy of the flags.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartEntriesListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartTotalsModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.util.ViewExtensions;

public class FoodCartSummaryBinding extends MobileCartBinding implements
        ClickListener.ClickHandler {


    /**
     * Both are null because the layout has no included layouts and no id-only views, so all 13
     * mapped slots are tagged views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameRoot;
    private final android.widget.TextView subtotalText;
    private final android.widget.TextView taxText;
    private final android.widget.TextView discountAppliedText;
    private final android.widget.TextView nameText;
    private final android.widget.TextView quantityText;
    private final android.widget.TextView removeText;
    // OnClickListener

    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    // bindings
    private long dirtyFlags = -1L;
    public FoodCartSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings returns 13 views; slots 0, 1, 5, 6, 7, 8 and 10 become fields here, and the
        // rest go to the base class.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private FoodCartSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 counts observed fields; only local field 0, the totals model, is registered in
        // setCartItem.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                );
        // Each setTag(null) clears the binding marker that mapBindings used to find that view.
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.textOne.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.subtotalText = (android.widget.TextView) bindings[1];
        this.subtotalText.setTag(null);
        this.taxText = (android.widget.TextView) bindings[10];
        this.taxText.setTag(null);
        this.discountAppliedText = (android.widget.TextView) bindings[5];
        this.discountAppliedText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[6];
        this.nameText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[7];
        this.quantityText.setTag(null);
        this.removeText = (android.widget.TextView) bindings[8];
        this.removeText.setTag(null);
        this.textTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        // Ids 1 and 2 come back as __viewId. executeBindings puts the first listener on textOne
        // and the second on removeText.
        secondClickListener = new ClickListener(this, 2);
        // Sets the full-rebind bit 0x2000 in place of the -1 start value and schedules the first
        // pass, which also attaches both listeners.
        invalidateAll();
    }
    /**
     * Bit map: field 0 sets 0x1 (the whole model), 1191 sets 0x4 (subtotal), 315 and 321 set 0x8
     * and 0x10 (discount row visibility), 319 sets 0x20 (apply label), 316 sets 0x40 (applied
     * label), 320 sets 0x80 (discount amount), 318 sets 0x100 (savings text), 317 sets 0x200
     * (remove label), 934 sets 0x400 (remove visibility), 1222 sets 0x800 (tax) and 1293 sets
     * 0x1000 (total). Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeCartItem(CartTotalsModel CartItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1191) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 321) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 316) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 320) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 318) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 934) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1222) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1293) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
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
        synchronized(this) {
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Only local field 0 is registered, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartItem((CartTotalsModel) object, fieldId);
        }
        return false;
    }


    /**
     * The listener is copied to a local before the null check, so a concurrent setHandler cannot
     * null it between the check and the call. With no listener the click does nothing. Id 1
     * (textOne) calls onEntriesChanged; id 2 (removeText) calls onCartEmptied.
     */
    @Override
    public final void handleClick(int __viewId, android.view.View callbackArg_0) {
        boolean cartNotNull = false;
        switch(__viewId) {
            case 1: {
                // localize variables for thread safety
                CartEntriesListener callbacks = cartCallbacks;
                // cartCallbacks != null
                cartNotNull = callbacks != null;
                if (cartNotNull) {
                    callbacks.onEntriesChanged();
                }
                break;
            }
            case 2: {
                CartEntriesListener callbacks = cartCallbacks;
                cartNotNull = callbacks != null;
                if (cartNotNull) {
                    callbacks.onCartEmptied();
                }
                break;
            }
        }
    }

    /**
     * 147 sets the listener and 283 the totals model; any other id returns false, so the caller
     * knows this layout lacks it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 147 :
                setHandler((CartEntriesListener) variable);
                return true;
            case 283 :
                setCartItem((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartTotalsModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x2 is outside every mask in executeBindings, so a new listener writes no views; clicks
     * pick it up directly.
     */
    public void setHandler(@Nullable CartEntriesListener Handler) {
        this.cartCallbacks = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation from the previous model to this one, or drops it for
     * null, before the field is stored. Later field changes then reach onChangeCartItem.
     */
    public void setCartItem(@Nullable com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartTotalsModel CartItem) {
        updateRegistration(0, CartItem);
        this.cartModel = CartItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Copies then clears dirtyFlags under the lock, so bits raised during this pass wait for the
     * next one. Each read below is guarded by a mask made of the full-rebind bit, the whole-model
     * bit and the one field bit it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartTotalsModel cartItem = cartModel;
        java.lang.String cartItemName = null;
        java.lang.String cartItemQuantity = null;
        java.lang.String cartItemTotal = null;
        boolean totalNotEmpty = false;
        java.lang.String cartItemTax = null;
        boolean taxNotEmpty = false;
        boolean cartItemDiscountApplied = false;
        boolean discountNotApplied = false;
        java.lang.String discountText = null;
        java.lang.String removeDiscountLabel = null;
        boolean cartItemRemoveVisible = false;
        java.lang.String cartItemSubtotal = null;
        java.lang.String applyDiscountText = null;

        // 0x3ffd is every stored bit except 0x2, so a listener-only change skips all model reads.
        if ((dirtyFlags & 0x3ffdL) != 0) {
            if ((dirtyFlags & 0x2081L) != 0 && cartItem != null) {
                cartItemName = cartItem.getDiscountAmount();
            }
            if ((dirtyFlags & 0x2101L) != 0 && cartItem != null) {
                cartItemQuantity = cartItem.getSavingsText();
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                if (cartItem != null) {
                    cartItemTotal = cartItem.getTotal();
                }
                // TextUtils.isEmpty treats null as empty, so a missing model or total hides the
                // total row; the tax check below behaves the same way.
                totalNotEmpty = !TextUtils.isEmpty(cartItemTotal);
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (cartItem != null) {
                    cartItemTax = cartItem.getTax();
                }
                taxNotEmpty = !TextUtils.isEmpty(cartItemTax);
            }
            if ((dirtyFlags & 0x2019L) != 0) {
                if (cartItem != null) {
                    cartItemDiscountApplied = cartItem.isDiscountApplied();
                }
                // mark which of the two discount layouts needs the visibility flag read below
                dirtyFlags |= cartItemDiscountApplied ? 0x8000L : 0x4000L;
                discountNotApplied = !cartItemDiscountApplied;
                dirtyFlags |= discountNotApplied ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x2041L) != 0 && cartItem != null) {
                discountText = cartItem.getDiscountAppliedLabel();
            }
            if ((dirtyFlags & 0x2201L) != 0 && cartItem != null) {
                removeDiscountLabel = cartItem.getRemoveDiscountLabel();
            }
            if ((dirtyFlags & 0x2401L) != 0 && cartItem != null) {
                cartItemRemoveVisible = cartItem.isTotalsEnabled();
            }
            if ((dirtyFlags & 0x2005L) != 0 && cartItem != null) {
                cartItemSubtotal = cartItem.getSubtotal();
            }
            if ((dirtyFlags & 0x2021L) != 0 && cartItem != null) {
                applyDiscountText = cartItem.getApplyDiscountLabel();
            }
        }
        boolean cartItemDiscountVisible = false;
        // Exactly one of 0x8000 and 0x20000 is set whenever the discount block above ran, so
        // isDiscountVisible is read on every such pass. Otherwise neither bit is set and the flag
        // stays false.
        if ((dirtyFlags & 0x28000L) != 0 && cartItem != null) {
            cartItemDiscountVisible = cartItem.isDiscountVisible();
        }
        boolean discountAppliedLayoutVisible = false;
        boolean applyDiscountLayoutVisible = false;
        // Example: applied true with visible true shows layoutOne and hides layoutTwo. Applied
        // false with visible true does the opposite. Visible false hides both. A null model reads
        // as not applied and not visible, so both rows hide.
        if ((dirtyFlags & 0x2019L) != 0) {
            discountAppliedLayoutVisible = cartItemDiscountApplied ? cartItemDiscountVisible : false;
            applyDiscountLayoutVisible = discountNotApplied ? cartItemDiscountVisible : false;
        }
        // batch finished
        if ((dirtyFlags & 0x2019L) != 0) {
            ViewExtensions.setVisible(this.layoutOne, discountAppliedLayoutVisible);
            ViewExtensions.setVisible(this.layoutTwo, applyDiscountLayoutVisible);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, applyDiscountText);
        }
        // Listeners are attached only on a full rebind and stay in place across later partial
        // passes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.textOne.setOnClickListener(firstClickListener);
            this.removeText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, cartItemSubtotal);
        }
        // The tax text and its row visibility share bit 0x800, so they always update together.
        if ((dirtyFlags & 0x2801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, cartItemTax);
            ViewExtensions.setVisible(this.layoutThree, taxNotEmpty);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountAppliedText, discountText);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cartItemName);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, cartItemQuantity);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.removeText, removeDiscountLabel);
        }
        // removeText gets its text from bit 0x200 and its visibility separately from bit 0x400,
        // which reads isTotalsEnabled.
        if ((dirtyFlags & 0x2401L) != 0) {
            ViewExtensions.setVisible(this.removeText, cartItemRemoveVisible);
        }
        // Example: a null or empty total gives totalNotEmpty false. That value is written to
        // textTwo, and false is passed for layoutFour.
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, cartItemTotal);
            ViewExtensions.setVisible(this.layoutFour, totalNotEmpty);
        }
    }
}
