/*
 * Binds one park-ticket row in the shopping cart. It reads a ParkTicketItem and a TridionConfig
 * into header, price, validity, savings and label texts and into adult and child TicketCounterView
 * controls, and forwards counter and click events to a ShoppingCartView. Setters and
 * property-change notifications from the observed item set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * match. Event handlers read the current controller and item when the event fires, and do nothing
 * if either is null.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ParkTicketItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener;
import com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.TicketCounterView;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * One object receives every counter and click callback, and the internal id tells them apart: 1 is
 * the remove click, 2 adult increment, 3 adult decrement, 4 child increment and 5 child decrement.
 */
public class CartTicketItemBinding extends CartTicketBinding implements TicketIncrementedListener.TicketIncrementedHandler, TicketDecrementedListener.TicketDecrementedHandler, ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit meanings: 0x1 is the item replaced or all its properties changed, 0x2 the controller,
     * 0x4 the config, 0x8 through 0x80000 one item property each, and 0x100000 a full
     * invalidation. Bits from 0x200000 upward are only ever set on the local copy inside
     * executeBindings. The field starts as all ones, but the constructor's invalidateAll
     * overwrites it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    /**
     * Index 16 of the mapped views; it shows the item's savings message, and executeBindings hides
     * it unless that message is non-empty and the item asks for it to be shown.
     */
    private final TextView statusText;
    // listeners
    private final TicketCounterView.OnTicketCounterIncremented childIncrementListener;
    private final TicketCounterView.OnTicketCounterDecremented childDecrementListener;
    private final View.OnClickListener removeClickListener;
    private final TicketCounterView.OnTicketCounterIncremented adultIncrementListener;
    private final TicketCounterView.OnTicketCounterDecremented adultDecrementListener;

    public CartTicketItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 17 views into an array; index 0 is the root, index 16
        // is the status text, and the rest go to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CartTicketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, and slot 0 holds the ticket item.
        // The order of the casts must match the base constructor's parameter order, or the views
        // land in the wrong fields.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (TicketCounterView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TicketCounterView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clearing the tags removes the markers the layout used to locate each view, so they do
        // not linger on the views.
        this.adultCounter.setTag(null);
        this.adultLabel.setTag(null);
        this.adultPriceText.setTag(null);
        this.childCounter.setTag(null);
        this.childLabel.setTag(null);
        this.childPriceText.setTag(null);
        this.adultSubLabel.setTag(null);
        this.savingsText.setTag(null);
        this.headerLine1.setTag(null);
        this.headerLine2.setTag(null);
        this.headerLine3.setTag(null);
        this.pricePerUnitPrimaryText.setTag(null);
        this.pricePerUnitSecondaryText.setTag(null);
        this.childSubLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[16];
        this.statusText.setTag(null);
        this.validityText.setTag(null);
        // This links the root view back to this binding object.
        setRootTag(root);
        // listeners
        this.childIncrementListener = new TicketIncrementedListener(this, 4);
        this.childDecrementListener = new TicketDecrementedListener(this, 5);
        this.removeClickListener = new ClickListener(this, 1);
        this.adultIncrementListener = new TicketIncrementedListener(this, 2);
        this.adultDecrementListener = new TicketDecrementedListener(this, 3);
        // Setting the full-invalidation bit makes the first executeBindings fill every view and
        // attach the listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the ticket item, is observed. Any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onItemFieldChanged((ParkTicketItem)object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR ids of the item's bindable properties
    private boolean onItemFieldChanged(ParkTicketItem item, int fieldId) {
        // Each known property id sets its own dirty bit and returns true so a rebind follows;
        // unknown ids return false. Id 0 sets 0x1, the same bit as replacing the item, so every
        // item-driven view refreshes. For example, id 205 sets 0x4000, and only the mask 0x104001
        // matches it, so only the child counter's value is rebound.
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
        else if (fieldId == 1265) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 575) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1125) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 852) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 853) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1261) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, whether from a setter, a property notification or
            // invalidateAll, until executeBindings clears them.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every mask in executeBindings includes
                // 0x100000, so this one bit rebinds everything.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public final void handleIncremented(int __internalId, TicketCounterView callbackArg_0) {
        switch(__internalId) {
            case 4: {
                // localize variables for thread safety
                ShoppingCartView cartController = mView;
                ParkTicketItem ticketItem = mTicketItem;

                if ((cartController != null) && (ticketItem != null)) {
                    cartController.showParkTickets(ticketItem.getGroups(), 1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ShoppingCartView cartController = mView;
                ParkTicketItem ticketItem = mTicketItem;

                if ((cartController != null) && (ticketItem != null)) {
                    cartController.showParkTickets(ticketItem.getGroups(), 0);
                }
                break;
            }
        }
    }
    @Override
    public final void handleDecremented(int __internalId, TicketCounterView callbackArg_0) {
        switch(__internalId) {
            case 5: {
                // localize variables for thread safety
                ShoppingCartView cartController = mView;
                ParkTicketItem ticketItem = mTicketItem;

                if ((cartController != null) && (ticketItem != null)) {
                    Ticket ticketItemChildTicket = ticketItem.getChildTicket();
                    cartController.showTicketDetails(ticketItemChildTicket, ticketItem.getItemKey());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ShoppingCartView cartController = mView;
                ParkTicketItem ticketItem = mTicketItem;

                if ((cartController != null) && (ticketItem != null)) {
                    Ticket ticketItemAdultTicket = ticketItem.getAdultTicket();
                    cartController.showTicketDetails(ticketItemAdultTicket, ticketItem.getItemKey());
                }
                break;
            }
        }
    }
    @Override
    public final void handleClick(int __internalId, View callbackArg_0) {
        // localize variables for thread safety
        ShoppingCartView cartController = mView;
        ParkTicketItem ticketItem = mTicketItem;

        if ((cartController != null) && (ticketItem != null)) {
            cartController.replaceTicket(ticketItem.getAdultTicket(), ticketItem.getChildTicket(), ticketItem.getItemKey());
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so bits set by a notification during this
        // pass survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ParkTicketItem ticketItem = mTicketItem;
        TridionConfig tridionConfig = mTridionConfig;
        // This defaults to true, so the savings text stays hidden unless the message is proven
        // non-empty and meant to be shown.
        boolean statusTextGone = true;
        int statusTextVisibility = View.VISIBLE;
        boolean itemSavingsMessageNull;
        int itemAdultMaxQuantity;
        boolean headerLine3Visible;
        String itemPricePerUnitPrimary;
        String itemSavingsMessage;
        int itemAdultQuantity;
        String itemPricePerUnitSecondary;
        int itemAdultMinQuantity;
        String itemHeaderLine2;
        String itemAdultPrice;
        String itemTicketValidityText;
        boolean ticketValidityTextVisible;
        int itemChildMaxQuantity;
        int er53Visibility;
        int itemChildMinQuantity;
        String itemHeaderLine1;
        int itemChildQuantity;
        String itemChildPrice;
        String itemHeaderLine3;
        boolean itemQuantityEditable;

        // 0x1ffff9 covers every item-related bit: all bits up to 0x100000 except the controller's
        // 0x2 and the config's 0x4. When none is set, the else branch gives defaults, and no item
        // view below is touched because none of their masks match.
        if ((dirtyFlags & 0x1ffff9L) != 0L) {
            // Each read uses a mask of 0x100000, 0x1 and that property's own bit. A null item
            // yields 0 or null, so the counters drop to 0 and the texts clear when the item is
            // removed.
            if ((dirtyFlags & 0x104001L) != 0L && ticketItem != null) {
                itemChildQuantity = ticketItem.getChildQuantity();
            } else {
                itemChildQuantity = 0;
            }
            if ((dirtyFlags & 0x100801L) != 0L && ticketItem != null) {
                itemAdultMaxQuantity = ticketItem.getAdultMaxQuantity();
            } else {
                itemAdultMaxQuantity = 0;
            }
            if ((dirtyFlags & 0x140001L) != 0L && ticketItem != null) {
                itemChildPrice = ticketItem.getChildPrice();
            } else {
                itemChildPrice = null;
            }
            if ((dirtyFlags & 0x100041L) != 0L) {
                if (ticketItem != null) {
                    itemHeaderLine3 = ticketItem.getHeaderLine3();
                } else {
                    itemHeaderLine3 = null;
                }
                headerLine3Visible = !TextUtils.isEmpty(itemHeaderLine3);
            } else {
                itemHeaderLine3 = null;
                headerLine3Visible = false;
            }
            if ((dirtyFlags & 0x100009L) != 0L && ticketItem != null) {
                itemHeaderLine1 = ticketItem.getHeaderLine1();
            } else {
                itemHeaderLine1 = null;
            }
            if ((dirtyFlags & 0x180001L) != 0L) {
                if (ticketItem != null) {
                    itemSavingsMessage = ticketItem.getSavingsMessage();
                } else {
                    itemSavingsMessage = null;
                }
                // The null case is recorded as 0x10000000 and the non-null case as 0x8000000.
                // Later, isEmpty is called only when the non-null bit is set.
                itemSavingsMessageNull = itemSavingsMessage == null;
                // the upper flag bits record which branch each conditional took
                if (itemSavingsMessageNull) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            } else {
                itemSavingsMessage = null;
                itemSavingsMessageNull = false;
            }
            if ((dirtyFlags & 0x101001L) != 0L && ticketItem != null) {
                itemPricePerUnitPrimary = ticketItem.getPricePerUnitPrimary();
            } else {
                itemPricePerUnitPrimary = null;
            }
            if ((dirtyFlags & 0x100201L) != 0L && ticketItem != null) {
                itemAdultQuantity = ticketItem.getAdultQuantity();
            } else {
                itemAdultQuantity = 0;
            }
            if ((dirtyFlags & 0x120001L) != 0L && ticketItem != null) {
                itemPricePerUnitSecondary = ticketItem.getPricePerUnitSecondary();
            } else {
                itemPricePerUnitSecondary = null;
            }
            if ((dirtyFlags & 0x100401L) != 0L && ticketItem != null) {
                itemAdultMinQuantity = ticketItem.getAdultMinQuantity();
            } else {
                itemAdultMinQuantity = 0;
            }
            if ((dirtyFlags & 0x100011L) != 0L && ticketItem != null) {
                itemHeaderLine2 = ticketItem.getHeaderLine2();
            } else {
                itemHeaderLine2 = null;
            }
            if ((dirtyFlags & 0x102001L) != 0L && ticketItem != null) {
                itemAdultPrice = ticketItem.getAdultPrice();
            } else {
                itemAdultPrice = null;
            }
            if ((dirtyFlags & 0x100021L) != 0L) {
                if (ticketItem != null) {
                    itemTicketValidityText = ticketItem.getTicketValidityText();
                } else {
                    itemTicketValidityText = null;
                }
                ticketValidityTextVisible = !TextUtils.isEmpty(itemTicketValidityText);
            } else {
                itemTicketValidityText = null;
                ticketValidityTextVisible = false;
            }
            if ((dirtyFlags & 0x110001L) != 0L && ticketItem != null) {
                itemChildMaxQuantity = ticketItem.getChildMaxQuantity();
            } else {
                itemChildMaxQuantity = 0;
            }
            if ((dirtyFlags & 0x100081L) != 0L) {
                boolean itemHasOrderItems;
                if (ticketItem != null) {
                    itemHasOrderItems = ticketItem.isHasOrderItems();
                } else {
                    itemHasOrderItems = false;
                }
                // savingsText is shown only when the item reports order items. A null item counts
                // as having none, so the view becomes GONE.
                dirtyFlags |= itemHasOrderItems ? 0x1000000L : 0x800000L;
                if (!itemHasOrderItems) {
                    er53Visibility = View.GONE;
                } else {
                    er53Visibility = View.VISIBLE;
                }
            } else {
                er53Visibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x108001L) != 0L && ticketItem != null) {
                itemChildMinQuantity = ticketItem.getChildMinQuantity();
            } else {
                itemChildMinQuantity = 0;
            }
            if ((dirtyFlags & 0x100101L) != 0L && ticketItem != null) {
                itemQuantityEditable = ticketItem.isQuantityEditable();
            } else {
                itemQuantityEditable = false;
            }
        } else {
            itemChildPrice = null;
            itemHeaderLine3 = null;
            itemPricePerUnitPrimary = null;
            itemSavingsMessage = null;
            itemHeaderLine1 = null;
            itemPricePerUnitSecondary = null;
            itemHeaderLine2 = null;
            itemAdultPrice = null;
            itemTicketValidityText = null;
            itemChildQuantity = 0;
            headerLine3Visible = false;
            itemAdultMaxQuantity = 0;
            itemAdultQuantity = 0;
            itemSavingsMessageNull = false;
            itemAdultMinQuantity = 0;
            ticketValidityTextVisible = false;
            itemChildMaxQuantity = 0;
            er53Visibility = View.VISIBLE;
            itemChildMinQuantity = 0;
            itemQuantityEditable = false;
        }
        String tridionConfigChildLabel;
        String tridionConfigEr53;
        String tridionConfigEditLabel;
        String tridionConfigRemoveLabel;
        String tridionConfigAdultLabel;
        // Config values are read only on the config bit or a full invalidation. The config is not
        // observed, so changes inside an already set config appear only after setTridionConfig is
        // called again.
        if ((dirtyFlags & 0x100004L) != 0L && tridionConfig != null) {
            tridionConfigRemoveLabel = tridionConfig.getRemoveLabel();
            tridionConfigEr53 = tridionConfig.getEr53();
            tridionConfigEditLabel = tridionConfig.getEditLabel();
            tridionConfigAdultLabel = tridionConfig.getAdultLabel();
            tridionConfigChildLabel = tridionConfig.getChildLabel();
        } else {
            tridionConfigEr53 = null;
            tridionConfigRemoveLabel = null;
            tridionConfigAdultLabel = null;
            tridionConfigEditLabel = null;
            tridionConfigChildLabel = null;
        }
        boolean itemSavingsMessageEmpty;
        if ((dirtyFlags & 0x8000000L) != 0L && itemSavingsMessage != null) {
            itemSavingsMessageEmpty = itemSavingsMessage.isEmpty();
        } else {
            itemSavingsMessageEmpty = false;
        }
        // A null message counts as empty. The result is recorded as 0x4000000 for empty and
        // 0x2000000 for non-empty.
        if ((dirtyFlags & 0x180001L) != 0L) {
            if (itemSavingsMessageNull) {
                itemSavingsMessageEmpty = true;
            }
            if (itemSavingsMessageEmpty) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        } else {
            itemSavingsMessageEmpty = false;
        }
        // isShowSavingsMessage is consulted only for a non-empty message. A null item counts as
        // not shown, which makes the message hidden.
        boolean savingsMessageHidden = (dirtyFlags & 0x2000000L) != 0L
                ? !(ticketItem != null ? ticketItem.isShowSavingsMessage() : false)
                : false;
        // Worked cases: a message of "Save" with isShowSavingsMessage true gives empty false and
        // hidden false, so statusTextGone becomes false and the text is VISIBLE. The same message
        // with the flag false gives GONE. A null or "" message leaves statusTextGone at true,
        // which also gives GONE.
        if ((dirtyFlags & 0x180001L) != 0L) {
            if (!itemSavingsMessageEmpty) {
                statusTextGone = savingsMessageHidden;
            }
            dirtyFlags |= statusTextGone ? 0x400000L : 0x200000L;
            if (statusTextGone) {
                statusTextVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, itemSavingsMessage);
            this.statusText.setVisibility(statusTextVisibility);
        }
        // adultSubLabel gets the edit label, childSubLabel gets the remove label, and savingsText
        // gets the er53 value.
        if ((dirtyFlags & 0x100004L) != 0L) {
            TextViewBindingAdapter.setText(this.adultLabel, tridionConfigAdultLabel);
            TextViewBindingAdapter.setText(this.adultSubLabel, tridionConfigEditLabel);
            TextViewBindingAdapter.setText(this.childSubLabel, tridionConfigRemoveLabel);
            TextViewBindingAdapter.setText(this.childLabel, tridionConfigChildLabel);
            TextViewBindingAdapter.setText(this.savingsText, tridionConfigEr53);
        }
        // Both counters show or hide their buttons together, following isQuantityEditable.
        if ((dirtyFlags & 0x100101L) != 0L) {
            this.adultCounter.showButtons(itemQuantityEditable);
            this.childCounter.showButtons(itemQuantityEditable);
        }
        // Value, min and max each have their own bit, so a single property change resets only that
        // setting on that counter.
        if ((dirtyFlags & 0x100201L) != 0L) {
            TicketCounterView.setValue(this.adultCounter, itemAdultQuantity);
        }
        if ((dirtyFlags & 0x100401L) != 0L) {
            TicketCounterView.setMin(this.adultCounter, itemAdultMinQuantity);
        }
        if ((dirtyFlags & 0x100801L) != 0L) {
            TicketCounterView.setMax(this.adultCounter, itemAdultMaxQuantity);
        }
        // The listeners never change, so they are attached only on full invalidation. A click on
        // childSubLabel reaches handleClick.
        if ((dirtyFlags & 0x100000L) != 0L) {
            TicketCounterView.setOnIncremented(this.adultCounter, adultIncrementListener);
            TicketCounterView.setOnDecremented(this.adultCounter, adultDecrementListener);
            TicketCounterView.setOnIncremented(this.childCounter, childIncrementListener);
            TicketCounterView.setOnDecremented(this.childCounter, childDecrementListener);
            this.childSubLabel.setOnClickListener(removeClickListener);
        }
        if ((dirtyFlags & 0x101001L) != 0L) {
            TextViewBindingAdapter.setText(this.pricePerUnitPrimaryText, itemPricePerUnitPrimary);
        }
        if ((dirtyFlags & 0x102001L) != 0L) {
            TextViewBindingAdapter.setText(this.adultPriceText, itemAdultPrice);
        }
        if ((dirtyFlags & 0x100041L) != 0L) {
            ViewExtensions.setVisible(this.headerLine3, headerLine3Visible);
            Bindings.setText(this.headerLine3, itemHeaderLine3);
        }
        if ((dirtyFlags & 0x104001L) != 0L) {
            TicketCounterView.setValue(this.childCounter, itemChildQuantity);
        }
        if ((dirtyFlags & 0x108001L) != 0L) {
            TicketCounterView.setMin(this.childCounter, itemChildMinQuantity);
        }
        if ((dirtyFlags & 0x110001L) != 0L) {
            TicketCounterView.setMax(this.childCounter, itemChildMaxQuantity);
        }
        if ((dirtyFlags & 0x120001L) != 0L) {
            TextViewBindingAdapter.setText(this.pricePerUnitSecondaryText, itemPricePerUnitSecondary);
        }
        if ((dirtyFlags & 0x140001L) != 0L) {
            TextViewBindingAdapter.setText(this.childPriceText, itemChildPrice);
        }
        if ((dirtyFlags & 0x100009L) != 0L) {
            Bindings.setText(this.headerLine1, itemHeaderLine1);
        }
        if ((dirtyFlags & 0x100081L) != 0L) {
            // This is guarded by the same mask that computed the value, so the VISIBLE default
            // from the other branches never reaches the view.
            this.savingsText.setVisibility(er53Visibility);
        }
        if ((dirtyFlags & 0x100011L) != 0L) {
            Bindings.setText(this.headerLine2, itemHeaderLine2);
        }
        if ((dirtyFlags & 0x100021L) != 0L) {
            TextViewBindingAdapter.setText(this.validityText, itemTicketValidityText);
            ViewExtensions.setVisible(this.validityText, ticketValidityTextVisible);
        }
    }
    public void setCartController(ShoppingCartView CartController) {

        // The handlers read mView when an event fires. No view update in executeBindings depends
        // on bit 0x2, so a new controller affects only later events.
        this.mView = CartController;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setTicketItem(ParkTicketItem TicketItem) {
        // Registering before storing moves the observer from the old item to the new one on slot
        // 0, so later property changes arrive through onFieldChange. With null, no item is
        // observed.
        updateRegistration(0, TicketItem);
        this.mTicketItem = TicketItem;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setTridionConfig(TridionConfig TridionConfig) {

        // The config is stored without registration; only a call to this setter refreshes the
        // labels.
        this.mTridionConfig = TridionConfig;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setCartController((ShoppingCartView) variable);
        }
        else if (283 == variableId) {
            setTicketItem((ParkTicketItem) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
