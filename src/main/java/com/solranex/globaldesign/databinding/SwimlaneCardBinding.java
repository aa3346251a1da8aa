/*
 * Binds an event card view to an observable swimlane item and a callback. The item's name, image
 * URL, placeholder and clickability set the card's label, image and click handling. A click passes
 * the current item to the callback. Item property changes mark bits in dirtyFlags, and each bind
 * pass reapplies only what those bits cover. The item and callback fields live in the superclass.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solranex.globaldesign.BR;
import com.solranex.globaldesign.baseobservable.swimlane.EventCardItemBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;
import com.solranex.globaldesign.generated.callback.OnClickCallback;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.cardview.UPREventCardView;

public class SwimlaneCardBinding extends SwimlaneEventBinding implements OnClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final UPREventCardView card;
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Bit layout: 0x1 is a new item or a BR._all change, 0x2 is the callback, 0x4 is the card
     * name, 0x8 is the image URL, 0x10 is the placeholder and 0x20 is a full invalidation. The
     * value -1 holds until the constructor sets 0x20.
     */
    private long dirtyFlags = -1;
    public SwimlaneCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SwimlaneCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.card = (UPREventCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first bind pass can attach it to the card.
        mCallback6 = new OnClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((SwimlaneCallback) variable);
        }
        else if (BR.item == variableId) {
            setItem((EventCardItemBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is outside every mask in executeBindings. onItemClick reads the field at click time,
     * so a new callback needs no view update.
     */
    public void setCallback(SwimlaneCallback Callback) {
        this.callback = Callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setItem(EventCardItemBaseObservable Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((EventCardItemBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Clickability has no property id here. Only a new item, BR._all or a full invalidation
     * refreshes it, and other unknown ids return false.
     */
    private boolean onItemFieldChanged(EventCardItemBaseObservable Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cardName) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.placeholder) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock keeps any bits set during this pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EventCardItemBaseObservable Item = this.item;
        String itemImageUrl = null;
        String cardCardName = null;
        int itemPlaceholder = 0;
        boolean containerJavaLangBooleanFalseContainerCardClickableItemCardClickableCardJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3dL) != 0) {
                // The image URL and placeholder are read together, so a change to either one
                // reloads the image with both current values.
                if ((dirtyFlags & 0x39L) != 0 && Item != null) {
                    // read item.placeholder
                    itemPlaceholder = Item.getPlaceholder();
                    // read item.imageUrl
                    itemImageUrl = Item.getImageUrl();
                }
                // 0x21 covers only a new item and a full invalidation. With no item, the card is
                // made non-clickable.
                if ((dirtyFlags & 0x21L) != 0 && Item != null) {
                    // read item.cardClickable
                    containerJavaLangBooleanFalseContainerCardClickableItemCardClickableCardJavaLangBooleanFalse = Item.isCardClickable();
                }
                if ((dirtyFlags & 0x25L) != 0 && Item != null) {
                    // read item.cardName
                    cardCardName = Item.getCardName();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.card.setCardLabel(cardCardName);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // With no item the helper receives a null URL and placeholder 0.
            ViewExtensions.loadCardImage(this.card, itemImageUrl, itemPlaceholder);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Sets the click listener and makes the card clickable or not from the item's flag.
            ViewBindingAdapter.setOnClick(this.card, mCallback6, containerJavaLangBooleanFalseContainerCardClickableItemCardClickableCardJavaLangBooleanFalse);
        }
    }
    /**
     * The callback and the item are read at click time, so onSwimlaneBound receives the current
     * item, which may be null. With no callback nothing happens.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SwimlaneCallback Callback = callback;
        EventCardItemBaseObservable Item = item;

        if (Callback != null) {
            Callback.onSwimlaneBound(Item);
        }
    }
}
