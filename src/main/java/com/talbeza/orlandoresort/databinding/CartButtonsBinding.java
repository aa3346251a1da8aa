/*
 * Binds a cart footer with two buttons. The first button shows the checkout label and is enabled
 * from the cart item's isVisible flag; the second shows the continue-shopping label. Setters and
 * observed item changes OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * those bits and touches only the views whose inputs changed. Both click listeners route through
 * handleClick with ids 1 and 2, which read the current handler at click time, so a new handler
 * needs no view update.
 */
package com.talbeza.orlandoresort.databinding;

import androidx.annotation.Nullable;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.FooterItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class CartButtonsBinding extends ShoppingCartItemBinding7 implements
        ClickListener.ClickHandler {


    /**
     * Both are null because the layout has no included layouts and no extra views looked up by id,
     * so the bindings array holds only the 3 tagged views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.LinearLayout buttonLayout;
    // OnClickListener

    private final android.view.View.OnClickListener checkoutClickListener;
    private final android.view.View.OnClickListener continueClickListener;
    // bindings
    private long dirtyFlags = -1L;
    public CartButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks root and returns an array of 3 views, which the private constructor
        // casts by index: 0 is the layout, 1 and 2 are the buttons.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CartButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches; only local field 0, the
        // cart item, is registered in setCartItem.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                );
        // Clearing the tags removes the binding markers that mapBindings read, so the views carry
        // no leftover tag.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[0];
        this.buttonLayout.setTag(null);
        setRootTag(root);
        // listeners
        checkoutClickListener = new ClickListener(this, 1);
        // Ids 1 and 2 come back as __viewId in handleClick, where they select checkout or continue
        // shopping.
        continueClickListener = new ClickListener(this, 2);
        // Replaces the -1 start value of dirtyFlags with the full-rebind bit 0x10 and schedules
        // the first pass, which attaches the listeners.
        invalidateAll();
    }
    /**
     * Bit map for dirtyFlags: 0x1 is the whole cart item (field 0), 0x2 the handler, 0x4 the
     * config, 0x8 item field 191, and 0x10 a full rebind.
     */
    private boolean onChangeShoppingCartItem(FooterItem ShoppingCartItem, int fieldId) {
        // Returning true lets the base class schedule a rebind; any other field id returns false
        // and triggers none.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any set bit, including the full-rebind bit, counts as pending.
     */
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
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the cart item, is registered, so any other id falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShoppingCartItem((FooterItem) object, fieldId);
        }
        return false;
    }


    /**
     * The handler is copied into a local once, so a concurrent setHandler cannot null it between
     * the check and the call. A null handler makes the click a no-op. Checkout always passes true.
     */
    @Override
    public final void handleClick(int __viewId, android.view.View callbackArg_0) {
        boolean checkoutSelected = false;
        boolean shoppingCartNotNull = false;
        ShoppingCartView ShoppingCartCallbacks = null;
        switch(__viewId) {
            case 1: {
                // localize variables for thread safety
                // shoppingCartCallbacks
                ShoppingCartCallbacks = shoppingCartCallbacks;
                // shoppingCartCallbacks != null
                shoppingCartNotNull = ShoppingCartCallbacks != null;
                if (shoppingCartNotNull) {
                    checkoutSelected = true;
                    ShoppingCartCallbacks.onCheckoutClicked(checkoutSelected);
                }
                break;
            }
            case 2: {
                ShoppingCartCallbacks = shoppingCartCallbacks;
                shoppingCartNotNull = ShoppingCartCallbacks != null;
                if (shoppingCartNotNull) {
                    ShoppingCartCallbacks.onContinueShoppingClicked();
                }
                break;
            }
        }
    }

    /**
     * Maps variable ids to setters: 147 is the handler, 283 the cart item, and 1309 the config.
     * Returning false tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 147 :
                setHandler((ShoppingCartView) variable);
                return true;
            case 283 :
                setCartItem((com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.FooterItem) variable);
                return true;
            case 1309 :
                setConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The config drives only the two button labels, through bit 0x4.
     */
    public void setConfig(@Nullable com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig Config) {
        this.tridionConfig = Config;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no mask in executeBindings, so a new handler causes no view writes; clicks
     * read the field directly.
     */
    public void setHandler(@Nullable ShoppingCartView Handler) {
        this.shoppingCartCallbacks = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the observer from the old item to the new one, or drops it for
     * null, before the field is stored. Later item changes then arrive through onFieldChange.
     */
    public void setCartItem(@Nullable FooterItem CartItem) {
        updateRegistration(0, CartItem);
        this.shoppingCartItemViewModel = CartItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Copies and clears dirtyFlags under the lock, so bits set while binding runs stay for the
     * next pass. Example: after only setConfig the bits are 0x4. 0x19 & 0x4 is 0, so isVisible is
     * not read; 0x14 & 0x4 is nonzero, so both labels are written; 0x10 is clear, so the listeners
     * are not reattached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FooterItem cartItem = shoppingCartItemViewModel;
        java.lang.String configContinueShoppingLabel = null;
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig config = tridionConfig;
        boolean cartItemPriceVisibility = false;
        java.lang.String configCheckOutLabel = null;


        // 0x19 covers a full rebind, item field 191 and the whole item. A null item leaves the
        // flag false, which disables the checkout button.
        if ((dirtyFlags & 0x19L) != 0) {




                if (cartItem != null) {
                    // read cartItem.priceVisibility
                    cartItemPriceVisibility = cartItem.isVisible();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // A null config leaves both labels null, and those nulls are written to both
                // buttons.
                if (config != null) {
                    // read config.ContinueShoppingLabel
                    configContinueShoppingLabel = config.getContinueShoppingLabel();
                    // read config.CheckOutLabel
                    configCheckOutLabel = config.getCheckOutLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonOne.setOnClickListener(checkoutClickListener);
            this.buttonTwo.setOnClickListener(continueClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonOne, configCheckOutLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTwo, configContinueShoppingLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.buttonOne.setEnabled(cartItemPriceVisibility);
        }
    }
}
