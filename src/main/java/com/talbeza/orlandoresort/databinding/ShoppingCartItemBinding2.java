/*
 * Binds one add-on cart item, a text config and a cart view controller to a 23-view layout with
 * three ticket counters, price and label texts, and a savings message. Each setter or observed
 * item property change sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, calls only the item and config getters whose bits are set, and
 * pushes the results into the views. Bit 0x10000000, set by invalidateAll, is in every mask and so
 * forces a full pass; it is also the only bit that attaches the counter and click listeners.
 * Counter taps and the click return through numbered callbacks to handleIncremented,
 * handleDecremented and handleClick, which read the controller and item at the moment of the tap.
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

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.AddOnCartItem;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.TicketCounterView;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Implements the three generated handler interfaces so that every listener created in the
 * constructor forwards to this object with its own source id, and one switch per event kind can
 * tell the counters apart.
 */
public class ShoppingCartItemBinding2 extends ShoppingCartTicketsBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler, com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener.TicketDecrementedHandler, com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener.TicketIncrementedHandler {

    /**
     * Both static tables are null, so mapBindings finds all 23 views through their binding tags,
     * with no included layouts and no views looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views that are bound here but have no field in the superclass: the root, three layout groups
     * toggled by counter mode, and the savings message text.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Listener ids and their wiring: 1 is the totalText click; 2 and 3 are seniorCounter increment
     * and decrement; 4 and 5 are adultCounter; 6 and 7 are childCounter.
     */
    @Nullable
    private final TicketCounterView.OnTicketCounterDecremented mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final TicketCounterView.OnTicketCounterIncremented mCallback6;
    @Nullable
    private final TicketCounterView.OnTicketCounterIncremented mCallback2;
    @Nullable
    private final TicketCounterView.OnTicketCounterDecremented mCallback3;
    @Nullable
    private final TicketCounterView.OnTicketCounterDecremented mCallback7;
    @Nullable
    private final TicketCounterView.OnTicketCounterIncremented mCallback4;
    /**
     * Bit 0x1 is a whole-item change, 0x2 the controller, and 0x4 the config. 0x8 through
     * 0x8000000 are single item properties, 0x10000000 is "rebind all", and the bits above it are
     * scratch branch flags that live only inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        // Both tables stay null, so mapBindings gets no id table and no include table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ShoppingCartItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 23 slots, indexed by binding tag,
        // that the private constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ShoppingCartItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to track one observable local field; slot 0 is the cart item
        // registered in setShoppingCartItem. The array indexes pass the views to the superclass
        // fields in its parameter order.
        super(bindingComponent, root, 1, (TextView) bindings[14], (TicketCounterView) bindings[13], (TextView) bindings[15], (TextView) bindings[16], (TicketCounterView) bindings[18], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[3], (TicketCounterView) bindings[8], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[19], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[2]);
        // The -1 is overwritten at the end of this constructor, because invalidateAll assigns
        // 0x10000000 rather than OR-ing into it.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, so the tag is free again once
        // the view is bound to a field.
        this.mboundView0.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.adultCounter.setTag(null);
        this.adultPriceText.setTag(null);
        this.adultLabelText.setTag(null);
        this.childCounter.setTag(null);
        this.childPriceText.setTag(null);
        this.childLabelText.setTag(null);
        this.seniorLabelText.setTag(null);
        this.seniorCounter.setTag(null);
        this.seniorPriceText.setTag(null);
        this.totalLabelText.setTag(null);
        this.totalText.setTag(null);
        this.subtotalText.setTag(null);
        this.taxText.setTag(null);
        this.feeText.setTag(null);
        this.discountText.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        // Marks the root view as belonging to this binding, so the binding can be retrieved from
        // the root later.
        setRootTag(root);
        // Each listener is created once and keeps its id for the life of this binding;
        // executeBindings attaches the same instances again on every full pass.
        this.mCallback5 = new com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener(this, 5);
        this.mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        this.mCallback6 = new com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener(this, 6);
        this.mCallback2 = new com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener(this, 2);
        this.mCallback3 = new com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener(this, 3);
        this.mCallback7 = new com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener(this, 7);
        this.mCallback4 = new com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener(this, 4);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches all
        // seven listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writers in the setters and in invalidateItemField, which may run
        // on another thread.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops any pending bits; nothing is lost, because
            // 0x10000000 alone passes every mask in executeBindings.
            this.mDirtyFlags = 0x10000000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame are merged into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return invalidateItemField((AddOnCartItem) object, fieldId);
            default:
                return false;
        }
    }

    // Maps a changed property id of the observed cart item to its dirty bit.
    private boolean invalidateItemField(AddOnCartItem object, int fieldId) {
        // Property id 0 means the whole item changed. Its bit 0x1 is in every item mask, so all
        // item-driven views refresh, just as with a new item.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 575) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 582) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 1125) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 467) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 466) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 468) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 465) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 850) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 469) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 848) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 199) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 197) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 849) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 206) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId != 25) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter running during this pass
            // sets bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The item and config are read once into locals, so every getter in this pass sees the
        // same objects even if a setter swaps them meanwhile.
        AddOnCartItem item = this.mCartItemHandler;
        TridionConfig tridionConfig = this.mTridionConfig;
        // Defaults used by the message step: hidden unless the message proves non-empty and
        // enabled, and VISIBLE unless that step switches it to GONE.
        boolean messageHidden = true;
        int messageVisibility = View.VISIBLE;
        int adultMaxQuantity;
        boolean messageMissing;
        String childLabel;
        boolean subtitleVisible;
        String title;
        String adultTitle;
        int seniorQuantity;
        String message;
        boolean singleCounter;
        boolean multipleCounters;
        int adultQuantity;
        String adultPrice;
        String childTitle;
        int adultMinQuantity;
        String description;
        boolean descriptionVisible;
        int seniorMaxQuantity;
        String adultLabel;
        String childPrice;
        int childQuantity;
        int seniorMinQuantity;
        int childMaxQuantity;
        int disclaimerVisibility;
        String seniorPrice;
        String seniorTitle;
        int childMinQuantity;
        String subtitle;
        String seniorLabel;
        boolean showButtons;
        // The mask covers bit 0x1, bits 0x8 through 0x8000000, and 0x10000000, but not 0x2 or 0x4.
        // A config-only or controller-only change therefore skips every item getter and leaves the
        // locals at their defaults.
        if ((dirtyFlags & 0x1ffffff9L) != 0L) {
            // Each item value follows the same rule: call the getter when its own bit, the
            // whole-item bit or the full-rebind bit is set and the item is non-null; otherwise use
            // null, 0 or false. The write-out step uses the same mask, so a default is only
            // written to a view when the item is null.
            if ((dirtyFlags & 0x10010001L) != 0L && item != null) {
                adultMaxQuantity = item.getAdultMaxQuantity();
            } else {
                adultMaxQuantity = 0;
            }
            if ((dirtyFlags & 0x14000001L) != 0L && item != null) {
                childLabel = item.getChildFormattedPrice();
            } else {
                childLabel = null;
            }
            if ((dirtyFlags & 0x10004001L) != 0L && item != null) {
                seniorLabel = item.getFormattedPrice2();
            } else {
                seniorLabel = null;
            }
            if ((dirtyFlags & 0x10000021L) != 0L) {
                if (item != null) {
                    subtitle = item.getHeaderLine3();
                } else {
                    subtitle = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so the subtotal line is hidden for
                // both.
                subtitleVisible = !TextUtils.isEmpty(subtitle);
            } else {
                subtitle = null;
                subtitleVisible = false;
            }
            if ((dirtyFlags & 0x10000009L) != 0L && item != null) {
                title = item.getHeaderLine1();
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x10040001L) != 0L && item != null) {
                adultTitle = item.getAdultPrimaryLabel();
            } else {
                adultTitle = null;
            }
            if ((dirtyFlags & 0x18000001L) != 0L) {
                if (item != null) {
                    message = item.getSavingsMessage();
                } else {
                    message = null;
                }
                // These two scratch bits record which path the null check took; the later
                // messageEmpty step tests only 0x200000000, the non-null case.
                messageMissing = message == null;
                if (messageMissing) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            } else {
                message = null;
                messageMissing = false;
            }
            if ((dirtyFlags & 0x10000801L) != 0L && item != null) {
                seniorQuantity = item.getQuantity();
            } else {
                seniorQuantity = 0;
            }
            if ((dirtyFlags & 0x10000081L) != 0L) {
                if (item != null) {
                    singleCounter = item.hasQuantity();
                } else {
                    singleCounter = false;
                }
                // With a null item, hasQuantity is not called, singleCounter is false and
                // multipleCounters becomes true, so the multi-counter layout is the one shown.
                multipleCounters = !singleCounter;
            } else {
                singleCounter = false;
                multipleCounters = false;
            }
            if ((dirtyFlags & 0x10020001L) != 0L && item != null) {
                adultQuantity = item.getAdultQuantity();
            } else {
                adultQuantity = 0;
            }
            if ((dirtyFlags & 0x10080001L) != 0L && item != null) {
                adultPrice = item.getAdultPricePerUnit();
            } else {
                adultPrice = null;
            }
            if ((dirtyFlags & 0x11000001L) != 0L && item != null) {
                childTitle = item.getAdultSecondaryLabel();
            } else {
                childTitle = null;
            }
            if ((dirtyFlags & 0x10008001L) != 0L && item != null) {
                adultMinQuantity = item.getAdultSelectedQuantity();
            } else {
                adultMinQuantity = 0;
            }
            if ((dirtyFlags & 0x10000011L) != 0L) {
                if (item != null) {
                    description = item.getHeaderLine2();
                } else {
                    description = null;
                }
                // Unlike the subtitle, the description is shown for any non-null value, so an
                // empty string keeps descriptionText visible but blank.
                descriptionVisible = description != null;
            } else {
                description = null;
                descriptionVisible = false;
            }
            if ((dirtyFlags & 0x10000401L) != 0L && item != null) {
                seniorMaxQuantity = item.getMaxQuantity();
            } else {
                seniorMaxQuantity = 0;
            }
            if ((dirtyFlags & 0x10100001L) != 0L && item != null) {
                adultLabel = item.getAdultFormattedPrice();
            } else {
                adultLabel = null;
            }
            if ((dirtyFlags & 0x12000001L) != 0L && item != null) {
                childPrice = item.getChildPricePerUnit();
            } else {
                childPrice = null;
            }
            if ((dirtyFlags & 0x10800001L) != 0L && item != null) {
                childQuantity = item.getChildQuantity();
            } else {
                childQuantity = 0;
            }
            if ((dirtyFlags & 0x10000201L) != 0L && item != null) {
                seniorMinQuantity = item.getSelectedQuantity();
            } else {
                seniorMinQuantity = 0;
            }
            if ((dirtyFlags & 0x10400001L) != 0L && item != null) {
                childMaxQuantity = item.getChildMaxQuantity();
            } else {
                childMaxQuantity = 0;
            }
            if ((dirtyFlags & 0x10000041L) != 0L) {
                boolean disclaimerVisible;
                if (item != null) {
                    disclaimerVisible = item.isInventoryError();
                } else {
                    disclaimerVisible = false;
                }
                // These scratch bits are set but not tested later in this method; the visibility
                // comes from the if/else below.
                dirtyFlags |= disclaimerVisible ? 0x40000000L : 0x20000000L;
                if (!disclaimerVisible) {
                    disclaimerVisibility = View.GONE;
                } else {
                    disclaimerVisibility = View.VISIBLE;
                }
            } else {
                // 0 here equals View.VISIBLE, but it is only used when 0x10000041 is clear, and in
                // that case dateText's visibility is not written.
                disclaimerVisibility = 0;
            }
            if ((dirtyFlags & 0x10002001L) != 0L && item != null) {
                seniorPrice = item.getPricePerUnit();
            } else {
                seniorPrice = null;
            }
            if ((dirtyFlags & 0x10001001L) != 0L && item != null) {
                seniorTitle = item.getPrimaryAddonLabel();
            } else {
                seniorTitle = null;
            }
            if ((dirtyFlags & 0x10200001L) != 0L && item != null) {
                childMinQuantity = item.getChildSelectedQuantity();
            } else {
                childMinQuantity = 0;
            }
            if ((dirtyFlags & 0x10000101L) != 0L && item != null) {
                showButtons = item.isQuantityChangeAllowed();
            } else {
                showButtons = false;
            }
        } else {
            // The full set of defaults for a pass with no item bit set, so each local is assigned
            // before the write-out step reads it.
            seniorLabel = null;
            subtitle = null;
            adultTitle = null;
            message = null;
            childLabel = null;
            title = null;
            adultPrice = null;
            childTitle = null;
            description = null;
            adultLabel = null;
            childPrice = null;
            seniorPrice = null;
            seniorTitle = null;
            adultMaxQuantity = 0;
            seniorQuantity = 0;
            singleCounter = false;
            multipleCounters = false;
            messageMissing = false;
            subtitleVisible = false;
            adultQuantity = 0;
            adultMinQuantity = 0;
            descriptionVisible = false;
            seniorMaxQuantity = 0;
            childQuantity = 0;
            seniorMinQuantity = 0;
            childMaxQuantity = 0;
            disclaimerVisibility = 0;
            childMinQuantity = 0;
            showButtons = false;
        }
        String er53;
        String floridaResidentLabel;
        String removeLabel;
        // Tested separately from the item mask: bit 0x4 or a full rebind reads the three config
        // labels, and a null config gives null text for all three views.
        if ((dirtyFlags & 0x10000004L) != 0L && tridionConfig != null) {
            removeLabel = tridionConfig.getRemoveLabel();
            floridaResidentLabel = tridionConfig.getFloridaResidentLabel();
            er53 = tridionConfig.getEr53();
        } else {
            floridaResidentLabel = null;
            removeLabel = null;
            er53 = null;
        }
        boolean messageEmpty;
        // isEmpty is only called on the non-null path flagged above, which keeps a null message
        // from throwing.
        if ((dirtyFlags & 0x200000000L) != 0L && message != null) {
            messageEmpty = message.isEmpty();
        } else {
            messageEmpty = false;
        }
        // A null message counts as empty. 0x80000000 is set only for a non-empty message, and it
        // gates the shouldShowSavings read on the next line.
        if ((dirtyFlags & 0x18000001L) != 0L) {
            if (messageMissing) {
                messageEmpty = true;
            }
            if (messageEmpty) {
                dirtyFlags |= 0x100000000L;
            } else {
                dirtyFlags |= 0x80000000L;
            }
        } else {
            messageEmpty = false;
        }
        // Because of the 0x80000000 gate, shouldShowSavings is only called for a non-empty
        // message. A null or empty message leaves messageDisabled false, and the message stays
        // hidden through messageHidden's default.
        boolean messageDisabled = (dirtyFlags & 0x80000000L) != 0L && !(item != null && item.shouldShowSavings());
        // The message is shown only when it has text and the item enables it.
        if ((dirtyFlags & 0x18000001L) != 0L) {
            if (!messageEmpty) {
                messageHidden = messageDisabled;
            }
            // Worked cases: "Save 10" with shouldShowSavings true gives messageEmpty false,
            // messageDisabled false, and VISIBLE. The same text with shouldShowSavings false gives
            // messageDisabled true and GONE. "" or null keeps messageHidden true and gives GONE.
            dirtyFlags |= messageHidden ? 0x1000000000L : 0x800000000L;
            if (messageHidden) {
                messageVisibility = View.GONE;
            }
        }
        // The two modes are exclusive. A single counter shows mboundView7 and totalLabelText;
        // otherwise mboundView12, mboundView17, adultLabelText and childLabelText are shown.
        if ((dirtyFlags & 0x10000081L) != 0L) {
            ViewExtensions.setVisible(this.mboundView12, multipleCounters);
            ViewExtensions.setVisible(this.mboundView17, multipleCounters);
            ViewExtensions.setVisible(this.mboundView7, singleCounter);
            ViewExtensions.setVisible(this.adultLabelText, multipleCounters);
            ViewExtensions.setVisible(this.childLabelText, multipleCounters);
            ViewExtensions.setVisible(this.totalLabelText, singleCounter);
        }
        if ((dirtyFlags & 0x18000001L) != 0L) {
            // Text and visibility are written together under the same mask, so the message view is
            // never left with fresh text and a stale visibility, or the reverse.
            TextViewBindingAdapter.setText(this.mboundView22, message);
            this.mboundView22.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x10040001L) != 0L) {
            // titleText gets getAdultPrimaryLabel through the local named adultTitle; the local
            // names here do not always match the views they feed.
            TextViewBindingAdapter.setText(this.titleText, adultTitle);
        }
        if ((dirtyFlags & 0x10000101L) != 0L) {
            // One flag from isQuantityChangeAllowed controls the buttons on all three counters, so
            // they are shown or hidden together.
            this.adultCounter.showButtons(showButtons);
            this.childCounter.showButtons(showButtons);
            this.seniorCounter.showButtons(showButtons);
        }
        // Each counter gets its minimum, maximum and value in that order within one pass, each
        // through its own mask, so a property change rewrites only the one attribute it affects.
        if ((dirtyFlags & 0x10008001L) != 0L) {
            TicketCounterView.setMin(this.adultCounter, adultMinQuantity);
        }
        if ((dirtyFlags & 0x10010001L) != 0L) {
            TicketCounterView.setMax(this.adultCounter, adultMaxQuantity);
        }
        if ((dirtyFlags & 0x10020001L) != 0L) {
            TicketCounterView.setValue(this.adultCounter, adultQuantity);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers. The
        // instances never change, so no item or config change needs to reattach them.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            TicketCounterView.setOnIncremented(this.adultCounter, this.mCallback4);
            TicketCounterView.setOnDecremented(this.adultCounter, this.mCallback5);
            TicketCounterView.setOnIncremented(this.childCounter, this.mCallback6);
            TicketCounterView.setOnDecremented(this.childCounter, this.mCallback7);
            TicketCounterView.setOnIncremented(this.seniorCounter, this.mCallback2);
            TicketCounterView.setOnDecremented(this.seniorCounter, this.mCallback3);
            // totalText both shows the config's remove label and carries click callback 1, which
            // opens the add-on tickets for this item.
            this.totalText.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x10080001L) != 0L) {
            TextViewBindingAdapter.setText(this.adultPriceText, adultPrice);
        }
        if ((dirtyFlags & 0x10100001L) != 0L) {
            TextViewBindingAdapter.setText(this.adultLabelText, adultLabel);
        }
        if ((dirtyFlags & 0x10200001L) != 0L) {
            TicketCounterView.setMin(this.childCounter, childMinQuantity);
        }
        if ((dirtyFlags & 0x10400001L) != 0L) {
            TicketCounterView.setMax(this.childCounter, childMaxQuantity);
        }
        if ((dirtyFlags & 0x10800001L) != 0L) {
            TicketCounterView.setValue(this.childCounter, childQuantity);
        }
        if ((dirtyFlags & 0x12000001L) != 0L) {
            TextViewBindingAdapter.setText(this.childPriceText, childPrice);
        }
        if ((dirtyFlags & 0x14000001L) != 0L) {
            TextViewBindingAdapter.setText(this.childLabelText, childLabel);
        }
        if ((dirtyFlags & 0x10000004L) != 0L) {
            // seniorLabelText goes through Bindings.setText, while most other texts use the
            // standard TextViewBindingAdapter.
            Bindings.setText(this.seniorLabelText, floridaResidentLabel);
            // totalText and dateText take their text from the config, not the item, so they change
            // only on bit 0x4 or a full rebind.
            TextViewBindingAdapter.setText(this.totalText, removeLabel);
            TextViewBindingAdapter.setText(this.dateText, er53);
        }
        if ((dirtyFlags & 0x10000201L) != 0L) {
            TicketCounterView.setMin(this.seniorCounter, seniorMinQuantity);
        }
        if ((dirtyFlags & 0x10000401L) != 0L) {
            TicketCounterView.setMax(this.seniorCounter, seniorMaxQuantity);
        }
        if ((dirtyFlags & 0x10000801L) != 0L) {
            TicketCounterView.setValue(this.seniorCounter, seniorQuantity);
        }
        if ((dirtyFlags & 0x10002001L) != 0L) {
            TextViewBindingAdapter.setText(this.seniorPriceText, seniorPrice);
        }
        if ((dirtyFlags & 0x10004001L) != 0L) {
            TextViewBindingAdapter.setText(this.totalLabelText, seniorLabel);
        }
        if ((dirtyFlags & 0x10000021L) != 0L) {
            // Visibility is set before the text. Both come from the same getHeaderLine3 value,
            // read once above.
            ViewExtensions.setVisible(this.subtotalText, subtitleVisible);
            Bindings.setText(this.subtotalText, subtitle);
        }
        if ((dirtyFlags & 0x10000009L) != 0L) {
            // taxText shows getHeaderLine1, refreshed by bit 0x8 (property id 59) or a whole-item
            // change.
            Bindings.setText(this.taxText, title);
        }
        if ((dirtyFlags & 0x11000001L) != 0L) {
            TextViewBindingAdapter.setText(this.feeText, childTitle);
        }
        if ((dirtyFlags & 0x10001001L) != 0L) {
            TextViewBindingAdapter.setText(this.discountText, seniorTitle);
        }
        if ((dirtyFlags & 0x10000041L) != 0L) {
            // dateText's text comes from the config's er53, but its visibility comes from the
            // item's isInventoryError, so the two update under different masks.
            this.dateText.setVisibility(disclaimerVisibility);
        }
        if ((dirtyFlags & 0x10000011L) != 0L) {
            ViewExtensions.setVisible(this.descriptionText, descriptionVisible);
            // descriptionText uses the non-null rule computed above, so it can be visible with
            // empty text.
            Bindings.setText(this.descriptionText, description);
        }
    }

    /**
     * The controller is not registered as an observable, and its bit 0x2 matches no mask in
     * executeBindings, so the rebind it requests updates no view. The handlers read the controller
     * only when a tap happens.
     */
    public void setController(@Nullable ShoppingCartView controller) {
        this.mCartHandler = controller;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setShoppingCartItem(@Nullable AddOnCartItem cartItem) {
        // Registering slot 0 before storing the field routes the new item's property changes to
        // onFieldChange. Passing null unregisters the previous item.
        updateRegistration(0, cartItem);
        this.mCartItemHandler = cartItem;
        synchronized (this) {
            // Bit 0x1 refreshes every item-driven view, but not the config texts or the listeners.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setTridionConfig(@Nullable TridionConfig tridionConfig) {
        // The config is stored but not observed, so later changes inside the same config object
        // appear only after this setter or invalidateAll runs again.
        this.mTridionConfig = tridionConfig;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (147 == variableId) {
            setController((ShoppingCartView) variable);
        } else if (283 == variableId) {
            setShoppingCartItem((AddOnCartItem) variable);
        } else if (1309 != variableId) {
            return false;
        } else {
            setTridionConfig((TridionConfig) variable);
        }
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ShoppingCartView vm = this.mCartHandler;
        AddOnCartItem item = this.mCartItemHandler;
        Boolean vmJavaLangObjectNull = true;
        Boolean vmJavaLangObjectNull2;
        if (vm != null) {
            vmJavaLangObjectNull2 = true;
        } else {
            vmJavaLangObjectNull2 = false;
        }
        if (vmJavaLangObjectNull2) {
            if (item == null) {
                vmJavaLangObjectNull = false;
            }
            if (vmJavaLangObjectNull) {
                // Hands the item's add-on groups and order id to the controller; it reads both
                // from the item as it is at tap time.
                vm.showAddOnTickets(item.getAddOnGroups(), item.getOrderId());
            }
        }
    }

    @Override
    public final void handleIncremented(int sourceId, TicketCounterView callbackArg_0) {
        boolean cartItemHandlerJavaLangObjectNull;
        ShoppingCartView shoppingCartViewCartHandler;
        AddOnCartItem addOnCartItemCartItemHandler;
        switch (sourceId) {
            case 2:
                shoppingCartViewCartHandler = this.mCartHandler;
                addOnCartItemCartItemHandler = this.mCartItemHandler;
                // Reused first as "controller present" and then as "item present"; the call runs
                // only when both are non-null.
                cartItemHandlerJavaLangObjectNull = false;
                if (shoppingCartViewCartHandler != null) {
                    cartItemHandlerJavaLangObjectNull = true;
                }
                if (cartItemHandlerJavaLangObjectNull) {
                    if (addOnCartItemCartItemHandler != null) {
                        cartItemHandlerJavaLangObjectNull = true;
                    } else {
                        cartItemHandlerJavaLangObjectNull = false;
                    }
                    if (cartItemHandlerJavaLangObjectNull) {
                        // The position argument is a literal per counter, so reordering counters
                        // in the layout would need matching changes here.
                        shoppingCartViewCartHandler.showAddOnTicketsAt(addOnCartItemCartItemHandler.getAddOnGroups(), 2);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                shoppingCartViewCartHandler = this.mCartHandler;
                addOnCartItemCartItemHandler = this.mCartItemHandler;
                cartItemHandlerJavaLangObjectNull = false;
                if (shoppingCartViewCartHandler != null) {
                    cartItemHandlerJavaLangObjectNull = true;
                }
                if (cartItemHandlerJavaLangObjectNull) {
                    if (addOnCartItemCartItemHandler != null) {
                        cartItemHandlerJavaLangObjectNull = true;
                    } else {
                        cartItemHandlerJavaLangObjectNull = false;
                    }
                    if (cartItemHandlerJavaLangObjectNull) {
                        shoppingCartViewCartHandler.showAddOnTicketsAt(addOnCartItemCartItemHandler.getAddOnGroups(), 0);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                shoppingCartViewCartHandler = this.mCartHandler;
                addOnCartItemCartItemHandler = this.mCartItemHandler;
                cartItemHandlerJavaLangObjectNull = false;
                if (shoppingCartViewCartHandler != null) {
                    cartItemHandlerJavaLangObjectNull = true;
                }
                if (cartItemHandlerJavaLangObjectNull) {
                    if (addOnCartItemCartItemHandler != null) {
                        cartItemHandlerJavaLangObjectNull = true;
                    } else {
                        cartItemHandlerJavaLangObjectNull = false;
                    }
                    if (cartItemHandlerJavaLangObjectNull) {
                        shoppingCartViewCartHandler.showAddOnTicketsAt(addOnCartItemCartItemHandler.getAddOnGroups(), 1);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void handleDecremented(int sourceId, TicketCounterView callbackArg_0) {
        // Starts true and is only cleared when the item is null, so it works as "item present"
        // once the controller check has passed.
        boolean cartItemHandlerJavaLangObjectNull = true;
        ShoppingCartView vm;
        AddOnCartItem item;
        Ticket ticket;
        // Decrement taps open ticket details instead of lowering a count: seniorCounter (3) uses
        // getAllTicket, adultCounter (5) getAdultTicket, and childCounter (7) getChildTicket,
        // always together with the item's order id.
        switch (sourceId) {
            case 3:
                vm = this.mCartHandler;
                item = this.mCartItemHandler;
                if (vm != null) {
                    if (item == null) {
                        cartItemHandlerJavaLangObjectNull = false;
                    }
                    if (cartItemHandlerJavaLangObjectNull) {
                        // The ticket is fetched at tap time, so it reflects the item currently
                        // bound, not the one bound when the listener was attached.
                        ticket = item.getAllTicket();
                        vm.showTicketDetails(ticket, item.getOrderId());
                        return;
                    }
                    return;
                }
                return;
            case 5:
                vm = this.mCartHandler;
                item = this.mCartItemHandler;
                if (vm != null) {
                    if (item == null) {
                        cartItemHandlerJavaLangObjectNull = false;
                    }
                    if (cartItemHandlerJavaLangObjectNull) {
                        // Same null rule as the other cases: without a controller, or with a null
                        // item, the tap is ignored.
                        ticket = item.getAdultTicket();
                        vm.showTicketDetails(ticket, item.getOrderId());
                        return;
                    }
                    return;
                }
                return;
            case 7:
                vm = this.mCartHandler;
                item = this.mCartItemHandler;
                if (vm != null) {
                    if (item == null) {
                        cartItemHandlerJavaLangObjectNull = false;
                    }
                    if (cartItemHandlerJavaLangObjectNull) {
                        // The child decrement mirrors the adult case, differing only in the getter
                        // used for the ticket.
                        ticket = item.getChildTicket();
                        vm.showTicketDetails(ticket, item.getOrderId());
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
