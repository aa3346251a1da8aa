/*
 * Binds an ExpressPassItem, a TridionConfig and a ShoppingCartView to a shopping cart row of
 * twelve views, and forwards clicks and counter steps from the row to the cart. Each setter, and
 * each observed item property change, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits, reads only the item and config values whose masks are hit,
 * and writes only the matching views. Only the item is observed, so changes inside the config or
 * cart appear only when their setters run again. The three listener objects are built once and
 * read the current cart and item each time they fire.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.TicketCounterView;

/**
 * Implements all three handler interfaces, so one instance serves the click, increment and
 * decrement listeners. Each listener passes its own source id (1, 2 or 3), which the handler
 * methods here do not inspect.
 */
public class ShoppingCartItemBinding6 extends ShoppingCartItemBinding5 implements com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener.TicketIncrementedHandler, com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener.TicketDecrementedHandler,
        com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings finds all twelve views by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set. Bit 0x1 means the item was set or changed as a whole, 0x2 the
     * cart, 0x4 the config, 0x8 through 0x2000 one bit per observed item property, and 0x4000 a
     * full invalidation. Bits from 0x8000 upward are set only on the local copy inside
     * executeBindings, to record which branch a derived value took.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mSavingsMessageText;
    // listeners
    @Nullable
    private final TicketCounterView.OnTicketCounterIncremented mIncrementedCallback;
    @Nullable
    private final TicketCounterView.OnTicketCounterDecremented mDecrementedCallback;
    @Nullable
    private final View.OnClickListener mClickCallback;

    public ShoppingCartItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views are mapped. Indexes 0 and 11 are the root layout and the savings text kept
        // in this class; the other ten go to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShoppingCartItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single observed object: the item
        // registered under field 0 in setItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.talbeza.orlandoresort.view.TicketCounterView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view, now that the view is captured in
        // a field.
        this.mRootLayout.setTag(null);
        this.mSavingsMessageText = (TextView) bindings[11];
        this.mSavingsMessageText.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.skuText.setTag(null);
        this.counterView.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.feeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mIncrementedCallback = new com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener(this, 2);
        mDecrementedCallback = new com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener(this, 3);
        mClickCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Sets the full bit, so the first rebind fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4000. Every view mask in executeBindings
                // contains this bit, so every view is rewritten and the listeners are attached
                // again.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 147, 283 and 1309 route to setCart, setItem and setConfig. An unknown id returns
        // false. A value of the wrong class for a known id throws ClassCastException at the cast.
        if (147 == variableId) {
            setCart((com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView) variable);
        }
        else if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem) variable);
        }
        else if (1309 == variableId) {
            setConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCart(@Nullable com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView Cart) {
        // The cart is not registered for observation, and no view mask includes its bit 0x2. A
        // rebind after this setter therefore writes no view, and the handlers pick up the new cart
        // the next time they fire.
        this.cartView = Cart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(@Nullable com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem Item) {
        // Registers the item as local field 0 so its notifications reach onFieldChange. Bit 0x1 is
        // in every item-driven mask, so replacing the item refreshes every item-driven view at
        // once.
        updateRegistration(0, Item);
        this.itemViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig Config) {
        // The config is not observed. Its bit 0x4 refreshes only the four label texts under mask
        // 0x4004.
        this.tridionConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item property id to its own bit, so a single property change rewrites only its
     * views. The mapping is: 59 to 0x8 (taxText), 60 to 0x10 (statusText), 61 to 0x20
     * (discountText), 575 to 0x40 (feeText visibility), 1125 to 0x80, 1258 to 0x100, 704 to 0x200
     * and 717 to 0x400 (counter buttons, value, max and min), 851 to 0x800 (descriptionText), 1293
     * to 0x1000 (skuText), and 395 to 0x2000 (savings text). Field id 0 marks the whole item.
     */
    private boolean onItemFieldChange(com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 575) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1125) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1258) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 704) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 717) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 851) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1293) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 395) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. Notifications that arrive while binding set
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals, so values stay fixed for this pass even if a setter runs
        // meanwhile.
        ExpressPassItem item = itemViewModel;
        TridionConfig config = tridionConfig;
        // These defaults stand when the item or config is null: text null, numbers 0 and booleans
        // false. The savings message starts out hidden.
        boolean hideSavingsMessage = true;
        int savingsMessageVisibility = View.VISIBLE;
        java.lang.String totalPriceText = null;
        java.lang.String headerLine3 = null;
        java.lang.String savingsMessage = null;
        boolean savingsMessageIsNull = false;
        boolean hasHeaderLine3 = false;
        java.lang.String headerLine2 = null;
        java.lang.String headerLine1 = null;
        int minQuantity = 0;
        java.lang.String pricePerUnit = null;
        boolean quantityEditable = false;
        int quantity = 0;
        int maxQuantity = 0;
        int orderItemsVisibility = View.VISIBLE;
        java.lang.String editLabel = null;
        java.lang.String removeLabel = null;
        java.lang.String productsListTicketType = null;
        java.lang.String er53 = null;
        boolean savingsMessageEmpty = false;
        boolean hideSavingsByItem = false;

        // 0x7ff9 is bit 0x1 plus 0x8 through 0x4000, which covers every bit that can require
        // reading the item. Cart or config bits alone skip this block.
        if ((dirtyFlags & 0x7ff9L) != 0) {


            // Each sub-block pairs 0x4000 and 0x1 with one property bit. For example, a change to
            // property 1293 sets 0x1000; that hits only 0x5001, so only skuText is reread and
            // rewritten.
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (item != null) {
                        totalPriceText = item.getTotalPriceText();
                    }
            }
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (item != null) {
                        savingsMessage = item.getSavingsMessage();
                    }
                    savingsMessageIsNull = ((savingsMessage) == (null));
                // Records whether the message was null in a local high bit. Bit 0x8000 (not null)
                // is what later enables the isEmpty check.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(savingsMessageIsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

            if ((dirtyFlags & 0x4021L) != 0) {

                    if (item != null) {
                        headerLine3 = item.getHeaderLine3();
                    }

                    // TextUtils.isEmpty treats null and zero length alike, so discountText is
                    // hidden in both cases.
                    hasHeaderLine3 = !android.text.TextUtils.isEmpty(headerLine3);
            }
            if ((dirtyFlags & 0x4011L) != 0) {

                    if (item != null) {
                        headerLine2 = item.getHeaderLine2();
                    }
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                    if (item != null) {
                        headerLine1 = item.getHeaderLine1();
                    }
            }
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (item != null) {
                        minQuantity = item.getMinQuantity();
                    }
            }
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (item != null) {
                        pricePerUnit = item.getPricePerUnit();
                    }
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                    boolean hasOrderItems = false;

                    if (item != null) {
                        hasOrderItems = item.isHasOrderItems();
                    }
                if((dirtyFlags & 0x4041L) != 0) {
                    if(hasOrderItems) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // A null item leaves hasOrderItems false, so feeText becomes GONE.
                    orderItemsVisibility = ((hasOrderItems) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4081L) != 0) {

                    if (item != null) {
                        quantityEditable = item.isQuantityEditable();
                    }
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                    if (item != null) {
                        quantity = item.getQuantity();
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0) {

                    if (item != null) {
                        maxQuantity = item.getMaxQuantity();
                    }
            }
        }

        // The four config labels are read together and written together. A null config leaves all
        // four null, which clears those texts.
        if ((dirtyFlags & 0x4004L) != 0) {

                if (config != null) {
                    editLabel = config.getEditLabel();
                    removeLabel = config.getRemoveLabel();
                    productsListTicketType = config.getProductsListTicketType();
                    er53 = config.getEr53();
                }
        }

        // This is reached only when the message was non-null, and the extra check keeps isEmpty
        // off null.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (savingsMessage != null) {
                    savingsMessageEmpty = savingsMessage.isEmpty();
                }
        }

        // a missing savings message counts as empty
        if ((dirtyFlags & 0x6001L) != 0) {

                if (savingsMessageIsNull) {
                    savingsMessageEmpty = true;
                }
            if((dirtyFlags & 0x6001L) != 0) {
                if(savingsMessageEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            // Outside the savings mask the flag is reset. The visibility block below is then
            // skipped and leaves the savings view untouched.
            savingsMessageEmpty = false;
        }

        // Bit 0x200000 marks a non-empty message, and only then does the item's show flag matter.
        // A null item counts as not showing.
        if ((dirtyFlags & 0x200000L) != 0) {
                boolean showSavingsMessage = false;

                if (item != null) {
                    showSavingsMessage = item.isShowSavingsMessage();
                }
            hideSavingsByItem = !showSavingsMessage;
        }

        // the savings message is hidden when it is empty or the item does not show savings
        if ((dirtyFlags & 0x6001L) != 0) {
            // Trace: a non-empty message with isShowSavingsMessage true gives hideSavingsByItem
            // false, so hide is false and the view is VISIBLE. A null message keeps hide at its
            // default true, so the view is GONE.
            if (!savingsMessageEmpty) {
                hideSavingsMessage = hideSavingsByItem;
            }
            if((dirtyFlags & 0x6001L) != 0) {
                if(hideSavingsMessage) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if (hideSavingsMessage) {
                savingsMessageVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // The text is written even when the same pass hides the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSavingsMessageText, savingsMessage);
            this.mSavingsMessageText.setVisibility(savingsMessageVisibility);
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productsListTicketType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, editLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, removeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, er53);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, pricePerUnit);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuText, totalPriceText);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            // A null item passes false here, and value, max and min all become 0 below.
            this.counterView.showButtons(quantityEditable);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            TicketCounterView.setValue(this.counterView, quantity);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            TicketCounterView.setMax(this.counterView, maxQuantity);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            TicketCounterView.setMin(this.counterView, minQuantity);
        }
        // Listeners are attached only on a full invalidation. Because they read the cart and item
        // when fired, later setter calls need no reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {

            TicketCounterView.setOnIncremented(this.counterView, (com.talbeza.orlandoresort.view.TicketCounterView.OnTicketCounterIncremented)mIncrementedCallback);
            TicketCounterView.setOnDecremented(this.counterView, (com.talbeza.orlandoresort.view.TicketCounterView.OnTicketCounterDecremented)mDecrementedCallback);
            // This click listener on totalText leads to handleClick with source id 1.
            this.totalText.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            // Visibility and text both come from the same headerLine3 value read above.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.discountText, hasHeaderLine3);
            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.discountText, headerLine3);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.taxText, headerLine1);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            this.feeText.setVisibility(orderItemsVisibility);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.statusText, headerLine2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // cart != null
        boolean cartJavaLangObjectNull = false;
        // cart
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView cart = cartView;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.groups
        com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups itemGroups = null;
        // cart != null ? item.groups : null
        com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups cartItemGroups = null;
        // item
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem item = itemViewModel;
        // item.itemKey
        java.lang.String itemItemKey = null;



        // Both the current cart and the current item are required; if either is null the click
        // does nothing. Otherwise the item's groups and key go to cart.showExpressPassTickets. The
        // clicked view argument is not used.
        cartJavaLangObjectNull = (cart) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if ((cartJavaLangObjectNull) && (itemJavaLangObjectNull)) {


            itemGroups = item.getGroups();
            itemItemKey = item.getItemKey();


            cartItemGroups = itemGroups;

            cart.showExpressPassTickets(cartItemGroups, itemItemKey);
        }
    }
    /**
     * A counter increment passes the item's groups and key to cart.showExpressPassGroups under the
     * same rule: nothing happens unless both cart and item are non-null. The counter view argument
     * is not used.
     */
    @Override
    public final void handleIncremented(int sourceId , com.talbeza.orlandoresort.view.TicketCounterView callbackArg_0) {
        // cart != null
        boolean cartJavaLangObjectNull = false;
        // cart
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView cart = cartView;
        // cart != null ? item.groups : null
        com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups cartItemGroups = null;
        // item
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem item = itemViewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.groups
        com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups itemGroups = null;
        // item.itemKey
        java.lang.String itemItemKey = null;



        cartJavaLangObjectNull = (cart) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if ((cartJavaLangObjectNull) && (itemJavaLangObjectNull)) {


            itemGroups = item.getGroups();
            itemItemKey = item.getItemKey();


            cartItemGroups = itemGroups;

            cart.showExpressPassGroups(cartItemGroups, itemItemKey);
        }
    }
    /**
     * A counter decrement passes the item's groups and key to cart.showExpressPassTicketsFor,
     * again only when both cart and item are non-null. It reads them at call time, so it uses
     * whatever the setters last assigned.
     */
    @Override
    public final void handleDecremented(int sourceId , com.talbeza.orlandoresort.view.TicketCounterView callbackArg_0) {
        // cart != null
        boolean cartJavaLangObjectNull = false;
        // cart
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView cart = cartView;
        // cart != null ? item.groups : null
        com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups cartItemGroups = null;
        // item
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem item = itemViewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.groups
        com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups itemGroups = null;
        // item.itemKey
        java.lang.String itemItemKey = null;



        cartJavaLangObjectNull = (cart) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if ((cartJavaLangObjectNull) && (itemJavaLangObjectNull)) {


            itemGroups = item.getGroups();
            itemItemKey = item.getItemKey();


            cartItemGroups = itemGroups;

            cart.showExpressPassTicketsFor(cartItemGroups, itemItemKey);
        }
    }
}
