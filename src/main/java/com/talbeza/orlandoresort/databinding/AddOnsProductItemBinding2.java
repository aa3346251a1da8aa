/*
 * Keeps one add-ons product row in step with an observable AddOnsShoppingProductItem and an
 * AddOnsCallbacks handler. Setters and item property changes only OR bits into mDirtyFlags under
 * the object lock and then ask for a rebind. executeBindings later takes and clears those bits in
 * one step and touches only the views whose bits are set. Bit 0x1 is the whole item, 0x2 the
 * callback, 0x4 through 0x20 single item fields and 0x40 a full rebind, while 0x80 and 0x100 are
 * set only inside executeBindings. Taps on the two buttons come back through handleClick, which
 * reads the current callback and item at tap time.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * The view fields, product and addOnsCallbacks are inherited from the superclass; this class fills
 * them in and reads them back during binding and clicks.
 */
public class AddOnsProductItemBinding2 extends AddOnsProductItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no binding expressions; the static block puts them at slots 11 and
     * 12 of the 13-slot bindings array so the constructor can hand them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-change bits; starts with every bit set and is replaced by 0x40 when the constructor
     * calls invalidateAll, and is read or written only inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRoot;
    private final TextView mNotBuyableLabel;
    /**
     * Carries source id 1 and is attached to plusButton, so taps there reach onSelectClick through
     * handleClick.
     */
    private final View.OnClickListener mSeeDetailsCallback;
    /**
     * Carries source id 2 and is attached to minusButton, whose taps reach onSeeDetailsClick
     * through handleClick.
     */
    private final View.OnClickListener mSelectCallback;
    static {
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.view5, 11);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.price_container, 12);
    }
    public AddOnsProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 13 slots: the root and tagged views at 0
        // to 10 and the id-only views at 11 and 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddOnsProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the item, registered as local field 0
        // in setItem, is watched.
        super(bindingComponent, root, 1
                ,(Button) bindings[10]
                ,(Button) bindings[9]
                ,(ImageView) bindings[1]
                ,(LinearLayout) bindings[12]
                ,(TextView) bindings[7]
                ,(TextView) bindings[8]
                ,(TextView) bindings[6]
                ,(TextView) bindings[4]
                ,(TextView) bindings[3]
                ,(TextView) bindings[2]
                ,(View) bindings[11]
        );
        // The layout tags were only needed by mapBindings to find these views; clearing them
        // leaves each view's tag free.
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.productImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mNotBuyableLabel = (TextView) bindings[5];
        this.mNotBuyableLabel.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.subtotalText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Two listeners with source ids 1 and 2; handleClick routes on that id.
        this.mSeeDetailsCallback = new ClickListener(this, 1);
        this.mSelectCallback = new ClickListener(this, 2);
        // Schedules the first full bind with bit 0x40, the only pass that attaches the click
        // listeners and the end drawable.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits rather than adding to them; 0x40 is part of every mask
                // tested in executeBindings, so nothing pending is skipped.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller can tell the variable does not belong
        // to this layout.
        switch(variableId) {
            case 147 :
                setCallback((AddOnsCallbacks) variable);
                return true;
            case 283 :
                setItem((AddOnsShoppingProductItem) variable);
                return true;
        }
        return false;
    }
    /**
     * Only bit 0x2 is set, and 0x2 lies outside the 0x7d mask in executeBindings, so a new
     * callback redraws nothing; handleClick reads it fresh on the next tap.
     */
    public void setCallback( AddOnsCallbacks Callback) {
        this.addOnsCallbacks = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem( AddOnsShoppingProductItem Item) {
        // Observes the new item as local field 0 so its later property changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.product = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((AddOnsShoppingProductItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item field id to its own dirty bit so executeBindings redoes only the views fed by
     * that field; id 0 stands for the whole item and sets 0x1 like setItem. Returning true asks
     * for a rebind, while false for an unknown field leaves the row as it is.
     */
    private boolean onChangeItem(AddOnsShoppingProductItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1239) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1238) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copy and clear under the lock; a change that arrives while the views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPriceTextAbove = null;
        java.lang.String itemNotBuyableLabel = null;
        boolean itemNotBuyable = false;
        java.lang.String itemTitle = null;
        java.lang.String itemPriceTextBelowPrimary = null;
        java.lang.String itemTileImage = null;
        java.lang.String itemTextPrice = null;
        boolean buyable = false;
        java.lang.String itemTeaser = null;
        java.lang.String itemSelectLabel = null;
        java.lang.String itemSeeDetailsLabel = null;
        java.lang.String itemPriceTextBelowSecondary = null;
        AddOnsShoppingProductItem Item = product;
        // 0x7d is every value-producing bit (0x1, 0x4, 0x8, 0x10, 0x20, 0x40) and leaves out 0x2,
        // so a callback change skips all reads from the item.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x69L) != 0) {
                    // With a null item every value keeps its default, buyable false and all
                    // strings null, so the row shows the not-buyable label and hides the
                    // buyable-only views.
                    if (Item != null) {
                        buyable = Item.isBuyable();
                    }
                    // Marks which branch of the price visibility condition has to be evaluated below
                    if ((dirtyFlags & 0x69L) != 0) {
                        if (buyable) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x49L) != 0) {
                            itemNotBuyable = !buyable;
                    }
            }
            // 0x61 means the item, its secondary price field or a full rebind changed; the string
            // is shown in priceText and also feeds the visibility rule below.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (Item != null) {
                        itemPriceTextBelowSecondary = Item.getTextFormattedPriceBelowSecondary();
                    }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                    if (Item != null) {
                        itemSelectLabel = Item.getSelectLabel();
                        itemNotBuyableLabel = Item.getNotBuyableLabel();
                        itemSeeDetailsLabel = Item.getSeeDetailsLabel();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    // Title, teaser, image and both primary price texts all come from the label
                    // spec, so one 0x4 change refreshes all five; a null spec leaves them null.
                    TridionLabelSpec itemLabelSpecTcmId1 = null;
                    if (Item != null) {
                        itemLabelSpecTcmId1 = Item.getLabelSpecTcmId1();
                    }
                    if (itemLabelSpecTcmId1 != null) {
                        itemTitle = itemLabelSpecTcmId1.getTitle();
                        itemPriceTextAbove = itemLabelSpecTcmId1.getPriceTextAbove();
                        itemTeaser = itemLabelSpecTcmId1.getTeaser();
                        itemTileImage = itemLabelSpecTcmId1.getTileImage();
                        itemPriceTextBelowPrimary = itemLabelSpecTcmId1.getPriceTextBelowPrimary();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (Item != null) {
                        itemTextPrice = Item.getTextPrice();
                    }
            }
        }
        boolean priceTextBelowSecondaryNotEmpty = false;
        // Runs only when buyable was true in this pass; the text is read again because 0x100 can
        // be set on a pass where 0x61 was not dirty, for example a lone buyable change (0x8).
        if ((dirtyFlags & 0x100L) != 0) {
                if (Item != null) {
                    itemPriceTextBelowSecondary = Item.getTextFormattedPriceBelowSecondary();
                }
                priceTextBelowSecondaryNotEmpty = !TextUtils.isEmpty(itemPriceTextBelowSecondary);
        }
        long buyableDirtyFlags = dirtyFlags & 0x69L;
        // priceText shows only when the item is buyable and its secondary price text is non-empty;
        // buyable with "12.00" gives true, while buyable with "" or not buyable gives false.
        boolean buyableAndPriceTextBelowSecondaryNotEmpty = (buyableDirtyFlags != 0 && buyable) ? priceTextBelowSecondaryNotEmpty : false;
        // One-time setup on a full rebind: minusButton gets the end arrow and the id-2 listener,
        // plusButton the id-1 listener.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.minusButton, AppCompatResources.getDrawable(this.minusButton.getContext(), com.talbeza.hollywoodresort.R.drawable.right_arrow));
            this.minusButton.setOnClickListener(mSelectCallback);
            this.plusButton.setOnClickListener(mSeeDetailsCallback);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // minusButton carries the see-details label and plusButton the select label, matching
            // the handlers their listeners reach.
            TextViewBindingAdapter.setText(this.minusButton, itemSeeDetailsLabel);
            TextViewBindingAdapter.setText(this.plusButton, itemSelectLabel);
            TextViewBindingAdapter.setText(this.mNotBuyableLabel, itemNotBuyableLabel);
        }
        // plusButton is enabled and nameText, quantityText and subtotalText are shown only when
        // buyable; the not-buyable label shows in exactly the opposite case.
        if ((dirtyFlags & 0x49L) != 0) {
            this.plusButton.setEnabled(buyable);
            ViewExtensions.setVisible(this.mNotBuyableLabel, itemNotBuyable);
            ViewExtensions.setVisible(this.nameText, buyable);
            ViewExtensions.setVisible(this.quantityText, buyable);
            ViewExtensions.setVisible(this.subtotalText, buyable);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            Bindings.loadImage(this.productImage, itemTileImage);
            // nameText gets the label spec's primary below-price text, subtotalText the
            // above-price text and statusText the title.
            TextViewBindingAdapter.setText(this.nameText, itemPriceTextBelowPrimary);
            TextViewBindingAdapter.setText(this.subtotalText, itemPriceTextAbove);
            Bindings.setText(this.descriptionText, itemTeaser);
            TextViewBindingAdapter.setText(this.statusText, itemTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, itemPriceTextBelowSecondary);
        }
        // Runs whenever the item, buyable, the secondary price text or a full rebind changed, the
        // same inputs that decide the 0x100 branch above.
        if (buyableDirtyFlags != 0) {
            ViewExtensions.setVisible(this.priceText, buyableAndPriceTextBelowSecondaryNotEmpty);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, itemTextPrice);
        }
    }
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                AddOnsCallbacks addOnsCallbacks = this.addOnsCallbacks;
                AddOnsShoppingProductItem shoppingItem = this.product;
                boolean addOnsCallbacksNotNull = (addOnsCallbacks != null);
                if (addOnsCallbacksNotNull) {
                    addOnsCallbacks.onSelectClick(shoppingItem);
                }
                break;
            }
            case 2: {
                AddOnsCallbacks addOnsCallbacks1 = this.addOnsCallbacks;
                AddOnsShoppingProductItem shoppingItem1 = this.product;
                boolean addOnsCallbacksNotNull1 = (addOnsCallbacks1 != null);
                if (addOnsCallbacksNotNull1) {
                    addOnsCallbacks1.onSeeDetailsClick(shoppingItem1);
                }
                break;
            }
        }
    }
}
