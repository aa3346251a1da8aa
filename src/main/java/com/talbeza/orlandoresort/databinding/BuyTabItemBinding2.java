/*
 * Keeps one buy-tab row in step with an observable BuyTabItemViewModel and forwards taps on the
 * whole row to a BuyTabItemListener. Setters and model property changes OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears the bits and
 * updates only the views they cover. Bit 0x1 is the whole model, 0x2 the listener, 0x4 through
 * 0x20 single model fields and 0x40 a full rebind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.events.BuyTabItemListener;
import com.talbeza.orlandoresort.controller.userinterface.events.BuyTabItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class BuyTabItemBinding2 extends BuyTabItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * One id-only view, the arrow image, is placed at slot 4 of the 5-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;
    private final RelativeLayout mRoot;
    /**
     * The only click listener, with source id 1, attached to the root layout on a full rebind.
     */
    private final View.OnClickListener mCallback;
    static {
        sViewsWithIds.put(R.id.buy_cell_image_arrow, 4);
    }
    public BuyTabItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 5 slots: the root at 0, the bound views at 1 to 3 and the arrow at
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BuyTabItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                ,(ImageView) bindings[4]
                ,(ImageView) bindings[3]
                ,(TextView) bindings[2]
                ,(TextView) bindings[1]
        );
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickListener(this, 1);
        // First full bind via bit 0x40, which is also the only pass that sets the root's click
        // listener.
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
        // Variable ids 147 and 283 go to the listener and the model; any other id returns false.
        switch(variableId) {
            case 147 :
                setCallback((BuyTabItemListener) variable);
                return true;
            case 283 :
                setModel((BuyTabItemViewModel) variable);
                return true;
        }
        return false;
    }
    public void setModel( BuyTabItemViewModel Model) {
        // Observes the model as local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.buyTabItem = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setCallback( BuyTabItemListener Callback) {
        // Sets only bit 0x2, which no mask in executeBindings includes, so nothing is redrawn;
        // handleClick reads the field on each tap.
        this.buyTabCallbacks = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BuyTabItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids map one to one onto bits 0x4 to 0x20, and id 0 dirties the whole model like
     * setModel; an unknown id returns false so no rebind follows.
     */
    private boolean onChangeModel(BuyTabItemViewModel Model, int fieldId) {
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
        else if (fieldId == 1239) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1165) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes that arrive during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TridionLabelSpec buyTabItemLabelSpecTcmId1 = null;
        java.lang.String buyTabItemLabelSpecTcmId1Title = null;
        java.lang.String buyTabItemTextPrice = null;
        BuyTabItemViewModel model = buyTabItem;
        boolean buyTabItemBuyable = false;
        int srcID = 0;
        // With a null model all values stay at their defaults, null texts, buyable false and srcID
        // 0, so titleText is hidden.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                    if (model != null) {
                        buyTabItemTextPrice = model.getTextPrice();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (model != null) {
                        buyTabItemBuyable = model.isBuyable();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        srcID = model.getSrcID();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (model != null) {
                        buyTabItemLabelSpecTcmId1 = model.getLabelSpecTcmId1();
                    }
                    if (buyTabItemLabelSpecTcmId1 != null) {
                        buyTabItemLabelSpecTcmId1Title = buyTabItemLabelSpecTcmId1.getTitle();
                    }
            }
        }
        // The icon is set from the model's srcID int whenever that field (0x20), the model or a
        // full rebind is dirty.
        if ((dirtyFlags & 0x61L) != 0) {
            Bindings.srcCompat(this.rightIcon, srcID);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // titleText holds the model's price text and is visible only when the model is
            // buyable; the two are refreshed by separate bits, 0x8 and 0x10.
            TextViewBindingAdapter.setText(this.titleText, buyTabItemTextPrice);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewExtensions.setVisible(this.titleText, buyTabItemBuyable);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // subtitleText takes the label spec's title, or null when the model or its spec is
            // null.
            TextViewBindingAdapter.setText(this.subtitleText, buyTabItemLabelSpecTcmId1Title);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mRoot.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        BuyTabItemListener buyTabCallbacks = this.buyTabCallbacks;
        BuyTabItemViewModel buyTabItemViewModel = this.buyTabItem;
        boolean buyTabCallbacksNotNull = (buyTabCallbacks != null);
        if (buyTabCallbacksNotNull) {
            buyTabCallbacks.onBuyTabItemClick(buyTabItemViewModel);
        }
    }
}
