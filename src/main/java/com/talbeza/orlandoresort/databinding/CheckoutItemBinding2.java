/*
 * Fills a checkout footer with a CheckoutFooterModel's cancel label, terms copy and place-order
 * label, and routes its three taps to a CheckoutCardsView. Setting the model registers it for
 * change notifications. A whole-model change or a full pass rereads all three texts in
 * executeBindings. The click listeners are attached once and read the handler and model only when
 * tapped.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutCardsView;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutFooterModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class CheckoutItemBinding2 extends CheckoutBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView description;
    private final TextView title;
    /**
     * Source ids: mCallback1 (1) goes on description, mCallback2 (2) on confirmButton and
     * mCallback3 (3) on title; handleClick switches on these ids.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public CheckoutItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps 4 views: the root LinearLayout at 0, description at 1, the confirm button at 2
        // (handed to the base class) and title at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckoutItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.description = (TextView) bindings[1];
        this.description.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks used by executeBindings, so on its own it drives a
                // full pass: texts plus listener attachment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((CheckoutFooterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-model change (id 0) is tracked; any property-level notification on the model
     * returns false and leaves the texts as they are.
     */
    private boolean onItemChanged(CheckoutFooterModel Item, int fieldId) {
        // 0 marks a change of the whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Description taps send the model's terms url to showError, confirm taps call showProgress and
     * title taps call navigateBack. The description branch needs both handler and model; the other
     * two need only the handler.
     */
    @Override
    public final void handleClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean checkoutHandlerJavaLangObjectNull = false;
                CheckoutCardsView checkoutHandler = mCheckoutHandler;
                boolean checkoutModelJavaLangObjectNull = false;
                CheckoutFooterModel checkoutModel = mCheckoutModel;
                checkoutHandlerJavaLangObjectNull = (checkoutHandler) != (null);
                checkoutModelJavaLangObjectNull = (checkoutModel) != (null);
                if (checkoutHandlerJavaLangObjectNull) {
                    if (checkoutModelJavaLangObjectNull) {
                        checkoutHandler.showError(checkoutModel.getTermsUrl());
                    }
                }
                break;
            }
            case 3: {
                boolean checkoutHandlerJavaLangObjectNull = false;
                CheckoutCardsView checkoutHandler = mCheckoutHandler;
                checkoutHandlerJavaLangObjectNull = (checkoutHandler) != (null);
                if (checkoutHandlerJavaLangObjectNull) {
                    checkoutHandler.navigateBack();
                }
                break;
            }
            case 2: {
                boolean checkoutHandlerJavaLangObjectNull = false;
                CheckoutCardsView checkoutHandler = mCheckoutHandler;
                checkoutHandlerJavaLangObjectNull = (checkoutHandler) != (null);
                if (checkoutHandlerJavaLangObjectNull) {
                    checkoutHandler.showProgress();
                }
                break;
            }
        }
    }

    /**
     * 147 routes to setActions and 283 to setItem; anything else returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setActions((CheckoutCardsView) variable);
        }
        else if (283 == variableId) {
            setItem((CheckoutFooterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which no mask in executeBindings tests, since the handler is read only inside
     * handleClick; swapping it changes what the next tap calls without touching any view.
     */
    public void setActions(CheckoutCardsView Actions) {
        this.mCheckoutHandler = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(CheckoutFooterModel Item) {
        // Registers the model as local field 0 so its notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mCheckoutModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutFooterModel checkoutModel = mCheckoutModel;
        // 0x5 covers a new or changed model (0x1) and a full pass (0x4). A null model leaves all
        // three texts null, and those nulls are then written to the views.
        long modelDirtyFlags = dirtyFlags & 0x5L;
        String checkoutModelCancelOrderLabel = null;
        String checkoutModelTermsCopy = null;
        String checkoutModelPlaceOrderLabel = null;

        if (modelDirtyFlags != 0) {
                if (checkoutModel != null) {
                    checkoutModelCancelOrderLabel = checkoutModel.getCancelOrderLabel();
                    checkoutModelPlaceOrderLabel = checkoutModel.getPlaceOrderLabel();
                    checkoutModelTermsCopy = checkoutModel.getTermsCopy();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            this.description.setOnClickListener(mCallback1);
            this.title.setOnClickListener(mCallback3);
        }
        if (modelDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, checkoutModelPlaceOrderLabel);
            // Terms copy goes through the app's Bindings.setText helper, unlike the two labels,
            // which use the stock TextViewBindingAdapter.
            Bindings.setText(this.description, checkoutModelTermsCopy);
            TextViewBindingAdapter.setText(this.title, checkoutModelCancelOrderLabel);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4; read and written under
     * this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): actions
        flag 2 (0x4L): null
    flag mapping end*/
}
