/*
 * Binds a checkout card model to a payment row made of a card-type label, five card-brand icons, a
 * card spinner, an add-card text and a billing address. setItem registers the model in slot 0,
 * onItemChanged maps each known property id to its own dirty bit, and executeBindings re-reads the
 * item and rewrites only the views whose bit, the item bit 0x1 or the invalidate bit 0x400 is set.
 * Spinner selections and taps on the add-card text come back through handleItemSelected and
 * handleClick, which read the listener and model fields when the event fires.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CheckoutItemBinding extends CheckoutSpinnerBinding implements com.talbeza.orlandoresort.generated.callback.ItemSelectedListener.ItemSelectedHandler, com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slot 10, the certified image, is located by view id; the other ten slots are filled by
     * mapBindings without this map.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.image_security_certified, 10);
    }
    // views
    private final android.widget.ImageView amexIcon;
    private final android.widget.TextView billingAddressView;
    private final android.widget.ImageView discoverIcon;
    private final android.widget.ImageView jcbIcon;
    private final android.widget.ImageView mastercardIcon;
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView tvAddCard;
    private final android.widget.ImageView visaIcon;
    private final android.view.View.OnClickListener addCardClickCallback;
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected cardSelectedCallback;

    /**
     * Dirty bits: 0x1 whole item, 0x2 listener, 0x4 cardType, 0x8 amexCard, 0x10 mastercard, 0x20
     * visa, 0x40 discoverCard, 0x80 jcbCard, 0x100 card adapter, 0x200 billingAddressText, 0x400
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public CheckoutItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 11 slots are 0 root, 1 label, 2 to 6 the brand icons, 7 spinner, 8 add-card text, 9
        // billing address and 10 certified image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CheckoutItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spinner, label and certified image go to the superclass, which holds them as fields;
        // the 1 is the number of observed objects, and slot 0 is the card model.
        super(bindingComponent, root, 1
            , (com.talbeza.orlandoresort.view.spinner.NDSpinner) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            );
        this.spinnerOptions.setTag(null);
        this.tvLabel.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amexIcon = (android.widget.ImageView) bindings[2];
        this.amexIcon.setTag(null);
        this.mastercardIcon = (android.widget.ImageView) bindings[3];
        this.mastercardIcon.setTag(null);
        this.visaIcon = (android.widget.ImageView) bindings[4];
        this.visaIcon.setTag(null);
        this.discoverIcon = (android.widget.ImageView) bindings[5];
        this.discoverIcon.setTag(null);
        this.jcbIcon = (android.widget.ImageView) bindings[6];
        this.jcbIcon.setTag(null);
        this.tvAddCard = (android.widget.TextView) bindings[8];
        this.tvAddCard.setTag(null);
        this.billingAddressView = (android.widget.TextView) bindings[9];
        this.billingAddressView.setTag(null);
        setRootTag(root);
        // listeners
        cardSelectedCallback = new com.talbeza.orlandoresort.generated.callback.ItemSelectedListener(this, 1);
        // Both callbacks, selection with source id 1 and this click with source id 2, are built
        // once with this binding as their handler and reused on every rebind.
        addCardClickCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        // Invalidate, requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 on its own gives a full refresh because every view mask in executeBindings
                // includes it; it is also the only bit that attaches the spinner and click
                // listeners.
                mDirtyFlags = 0x400L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutCardsModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutCardsModel Item, int fieldId) {
        // Id 0 sets 0x1, which every view mask includes, so a whole-item change refreshes all
        // views; each of the other eight ids sets one bit that reaches a single view group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 700) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1376) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 323) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 609) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a property change during the view writes
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declarations
        boolean itemAmexCard = false;
        boolean itemMastercard = false;
        // With a null item every flag stays false and every text and the adapter stay null, so the
        // label and all brand icons are hidden and the spinner receives a null adapter.
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutCardsModel item = checkoutModel;
        boolean itemNotEmptyCardType = false;
        java.lang.String itemAddCardLabel = null;
        String itemCardType = null;
        boolean itemJcbCard = false;
        boolean itemVisa = false;
        java.lang.String itemBillingAddressText = null;
        android.widget.ArrayAdapter adapter = null;
        boolean itemDiscoverCard = false;

        // 0x7fd covers every bit except 0x2, so a call to setListener alone reads nothing from the
        // item.
        if ((dirtyFlags & 0x7fdL) != 0) {
            if ((dirtyFlags & 0x405L) != 0) {
                if(item != null) {
                    // read Item.cardType
                    itemCardType = item.getCardType();
                }
                // TextUtils.isEmpty is true for null or an empty string, and the negation that
                // follows keeps the label visible only for a non-empty card type: "Visa" gives
                // true, while "" or null gives false.
                itemNotEmptyCardType = android.text.TextUtils.isEmpty(itemCardType);
                itemNotEmptyCardType = !itemNotEmptyCardType;
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if(item != null) {
                    // read Item.amexCard
                    itemAmexCard = item.isAmexCard();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if(item != null) {
                    // read Item.jcbCard
                    itemJcbCard = item.isJcbCard();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if(item != null) {
                    // read Item.visa
                    itemVisa = item.isVisa();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if(item != null) {
                    // read Item.discoverCard
                    itemDiscoverCard = item.isDiscoverCard();
                }
            }
            // The add-card label has no bit of its own, so mask 0x401 matches only when the item
            // is replaced, reports id 0, or the binding is fully invalidated.
            if ((dirtyFlags & 0x401L) != 0) {
                if(item != null) {
                    // read Item.addCardLabel
                    itemAddCardLabel = item.getAddCardLabel();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if(item != null) {
                    // read Item.mastercard
                    itemMastercard = item.isMastercard();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if(item != null) {
                    // read Item.billingAddressText
                    itemBillingAddressText = item.getBillingAddressText();
                }
            }
            // createCardAdapter is called on each pass that carries 0x100, 0x1 or 0x400, and its
            // result replaces the spinner's adapter on that pass.
            if ((dirtyFlags & 0x501L) != 0) {
                if(item != null) {
                    // read Item.createCardAdapter
                    adapter = item.createCardAdapter();
                }
            }
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.spinnerOptions.setAdapter(adapter);
        }
        // Listeners are attached only on the invalidate pass. They read checkoutCallbacks when they fire.
        if ((dirtyFlags & 0x400L) != 0) {

            // The two nulls leave out the nothing-selected and attribute-change handlers, so only
            // actual item selections reach cardSelectedCallback.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerOptions, cardSelectedCallback, null, null);
            this.tvAddCard.setOnClickListener(addCardClickCallback);
        }
        // Label text and visibility share mask 0x405, so a cardType change (0x4) updates both in
        // the same pass.
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemCardType);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.tvLabel, itemNotEmptyCardType);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.amexIcon, itemAmexCard);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.mastercardIcon, itemMastercard);
        }
        // Each brand icon has its own bit; for example a visa change sets 0x20, and of the icon
        // masks only visaIcon's 0x421 matches it.
        if ((dirtyFlags & 0x421L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.visaIcon, itemVisa);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.discoverIcon, itemDiscoverCard);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.jcbIcon, itemJcbCard);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddCard, itemAddCardLabel);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.fadeInText(this.billingAddressView, itemBillingAddressText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleItemSelected(int sourceId, android.widget.AdapterView parent, android.view.View view, int position, long id) {
        // localize variables for thread safety
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutCardsView Listener = checkoutCallbacks;
        // Both fields are read once into locals, so a concurrent setListener or setItem cannot
        // change them between the null checks and the call.
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutCardsModel Item = checkoutModel;
        // Listener != null
        boolean listenerNotNull = false;

        if ((Listener != null)) {
            listenerNotNull = true;
        }
        // Item != null
        boolean itemNotNull = false;
        if ((Item) != (null)) {
            itemNotNull = true;
        }

        // Both must be non-null or the selection is dropped; position is the spinner index and is
        // passed to getCard unchanged.
        if ((listenerNotNull) && (itemNotNull)) {

            Listener.onCardSelected(Item.getCard(position));
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // Listener != null
        boolean listenerNotNull = false;
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutCardsView Listener = checkoutCallbacks;

        // Only the listener is checked; the click ignores sourceId, view and the item, and calls
        // refreshTotals.
        listenerNotNull = (Listener != null);
        if (listenerNotNull) {
            Listener.refreshTotals();
        }
    }
    // Setters
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 147 and 283 are the ids that setListener and setItem notify; any other id returns false.
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutCardsView) variable);
        }
        else if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutCardsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutCardsView listener) {
        this.checkoutCallbacks = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutCardsModel Item) {
        // Registers the new item in slot 0 before checkoutModel is replaced, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.checkoutModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 283 to observers of this binding and schedules executeBindings, where bit
        // 0x1 refreshes every view.
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
