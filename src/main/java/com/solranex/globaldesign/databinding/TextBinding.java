/*
 * Binds a TextBaseObservable to one TextView, setting its text, combined gravity, size, colour and
 * four paddings. setItem, or setVariable with BindingIds.viewModel, registers the model in
 * observable slot 0 and stores it in the inherited cardListViewModel field. The model's property
 * notifications reach onChangeItem, which sets one dirty bit each. executeBindings takes and
 * clears the bits, re-reads only the getter groups whose mask matches, and runs only the matching
 * view calls. The full-rebind bit 0x400 is in every mask, so a rebind refreshes every attribute.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.TextBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class TextBinding extends AbstractCardListBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView textView;
    // Pending change bits; 0x400 requests a full rebind
    private long mDirtyFlags = -1;

    public TextBinding(DataBindingComponent bindingComponent,
            View root) {
        // One tagged view, the TextView, collected into element 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for the text model.
        super(bindingComponent, root, 1
        );


        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);

        setRootTag(root);
        // Sets bit 0x400 so the first pass sets every attribute, using 0, null or 0f when no item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x400 alone matches every mask below.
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
                // Slot 0 is the only registered observable; other slots return false.
                return onChangeItem((TextBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Bit map: 0x1 is _all or a new item, 0x2 horizontalGravity, 0x4 verticalGravity, 0x8
     * paddingTop, 0x10 paddingBottom, 0x20 paddingLeft, 0x40 paddingRight, 0x80
     * horizontalAlignment, 0x100 textSize, 0x200 textColorValue. Unknown ids return false and set
     * nothing.
     */
    private boolean onChangeItem(TextBaseObservable Item, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.horizontalGravity) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.verticalGravity) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.paddingTop) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.paddingBottom) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.paddingLeft) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.paddingRight) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.horizontalAlignment) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.textSize) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingIds.textColorValue) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.viewModel is accepted; other ids return false and a wrongly typed value
        // throws ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setItem((TextBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TextBaseObservable Item) {
        // Moves the slot 0 listener to the new item before storing it, so only the current item's
        // notifications set bits.
        updateRegistration(0, Item);
        this.cardListViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps notifications that arrive during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardListViewModelText = null;
        int cardListViewModelHorizontalGravity = 0;
        int cardListViewModelVerticalGravity = 0;
        int cardListViewModelRPadding = 0;
        int cardListViewModelBPadding = 0;
        int cardListViewModelTPadding = 0;
        int cardListViewModelLPadding = 0;
        float cardListViewModelTextSize = 0;
        // Boxed, so when no item is set the value stays null rather than 0 and is passed to
        // setTextColorValue as is.
        java.lang.Integer cardListViewModelTextColorValue = null;
        TextBaseObservable cardListViewModel = this.cardListViewModel;

        // 0x7ff spans all 11 bits; any pending bit enters, and the inner masks then decide which
        // getters run.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Text uses 0x481, which is the full rebind, the item bit and horizontalAlignment
            // (0x80). A horizontalAlignment notification therefore re-reads and re-sets the text.
            if ((dirtyFlags & 0x481L) != 0) {

                    if (cardListViewModel != null) {
                        // read cardListViewModel.text
                        cardListViewModelText = cardListViewModel.getText();
                    }
            }
            // Both gravities are read when either 0x2 or 0x4 is set, because setGravity below
            // needs both values at once. With a null item the result is 0 | 0 = 0.
            if ((dirtyFlags & 0x407L) != 0) {

                    if (cardListViewModel != null) {
                        // read cardListViewModel.horizontalGravity
                        cardListViewModelHorizontalGravity = cardListViewModel.getHorizontalGravity();
                        // read cardListViewModel.verticalGravity
                        cardListViewModelVerticalGravity = cardListViewModel.getVerticalGravity();
                    }
            }
            // 0x479 = 0x400 | 0x40 | 0x20 | 0x10 | 0x8 | 0x1. A change to any one side re-reads
            // all four paddings, since setPaddingRatios takes them in a single call.
            if ((dirtyFlags & 0x479L) != 0) {

                    if (cardListViewModel != null) {
                        // read cardListViewModel.paddingRight
                        cardListViewModelRPadding = cardListViewModel.getPaddingRight();
                        // read cardListViewModel.paddingBottom
                        cardListViewModelBPadding = cardListViewModel.getPaddingBottom();
                        // read cardListViewModel.paddingTop
                        cardListViewModelTPadding = cardListViewModel.getPaddingTop();
                        // read cardListViewModel.paddingLeft
                        cardListViewModelLPadding = cardListViewModel.getPaddingLeft();
                    }
            }
            // textSize has bit 0x100; with a null item the size passed on is 0f.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (cardListViewModel != null) {
                        // read cardListViewModel.textSize
                        cardListViewModelTextSize = cardListViewModel.getTextSize();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (cardListViewModel != null) {
                        // read cardListViewModel.textColorValue
                        cardListViewModelTextColorValue = cardListViewModel.getTextColorValue();
                    }
            }
        }
        if ((dirtyFlags & 0x407L) != 0) {

            // Bitwise OR merges the two gravity ints into the single flag set that setGravity
            // accepts.
            this.textView.setGravity(cardListViewModelHorizontalGravity|cardListViewModelVerticalGravity);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            TextViewBindingAdapter.setText(this.textView, cardListViewModelText);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            ViewExtensions.setTextSizeValue(this.textView, cardListViewModelTextSize);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The colour may be null, either from the getter or because no item is set.
            ViewExtensions.setTextColorValue(this.textView, cardListViewModelTextColorValue);
        }
        if ((dirtyFlags & 0x479L) != 0) {

            // The padding arguments go left, top, right, bottom.
            ViewExtensions.setPaddingRatios(this.textView, cardListViewModelLPadding, cardListViewModelTPadding, cardListViewModelRPadding, cardListViewModelBPadding);
        }
    }
}
