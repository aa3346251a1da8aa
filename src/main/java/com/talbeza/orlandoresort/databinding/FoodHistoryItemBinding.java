/*
 * Binds one order history row to an OrderHistoryItemModel: the stand name, state name, item count
 * label and creation date go into four text views. The date also becomes the date view's
 * transition name. The model is observed, and each bound property maps to its own dirtyFlags bit,
 * so executeBindings rewrites only the view whose value changed. A single click listener on
 * itemLayout enters handleClick, which forwards the clicked view and the model's order to the
 * current OrderClickListener.
 */
package com.talbeza.orlandoresort.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.interfaces.OrderClickListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models.OrderHistoryItemModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class FoodHistoryItemBinding extends OrderHistoryItemBinding implements
        ClickListener.ClickHandler {


    /**
     * Both are null because the layout has no included layouts and no id-only views, so all 6
     * mapped slots are tagged views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameRoot;
    private final android.widget.TextView dateText2;
    private final android.widget.TextView priceText;
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView titleText;
    // OnClickListener

    private final android.view.View.OnClickListener itemClickListener;
    // bindings
    private long dirtyFlags = -1L;
    public FoodHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings returns 6 views: slot 3 goes to the base class as dateText, and slots 0, 1,
        // 2, 4 and 5 become fields in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FoodHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 counts observed fields; only local field 0, the history model, is registered in
        // setHistoryItem.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText2 = (android.widget.TextView) bindings[4];
        this.dateText2.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new ClickListener(this, 1);
        // The full-rebind bit 0x40 replaces the -1 start value, so the first pass attaches the
        // row's listener and fills every text.
        invalidateAll();
    }
    /**
     * Bit map: field 0 sets 0x1 (the whole model), 772 sets 0x4 (stand name), 768 sets 0x8 (date
     * label), 752 sets 0x10 (state name) and 771 sets 0x20 (item count). setHandler uses 0x2 and
     * invalidateAll uses 0x40. Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeHistoryItem(OrderHistoryItemModel HistoryItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 772) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 768) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 752) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 771) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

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
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only local field 0 is registered, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryItem((OrderHistoryItemModel) object, fieldId);
        }
        return false;
    }


    /**
     * __viewId is not checked because only one listener, id 1, exists. The handler and model are
     * copied to locals before the null checks, so concurrent setters cannot null them mid-call. If
     * either is null, the click does nothing.
     */
    @Override
    public final void handleClick(int __viewId, android.view.View callbackArg_0) {
        boolean historyNotNull = false;
        boolean modelNotNull = false;
        // localize variables for thread safety
        OrderClickListener Callbacks = historyCallbacks;
        OrderHistoryItemModel Model = historyModel;
        historyNotNull = Callbacks!= null;
        modelNotNull = Model!= null;
        if (historyNotNull) {
            if (modelNotNull) {
                Callbacks.onOrderClick(callbackArg_0, Model.getOrder());
            }
        }
    }

    /**
     * 147 sets the listener and 283 the model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 147 :
                setHandler((OrderClickListener) variable);
                return true;
            case 283 :
                setHistoryItem((OrderHistoryItemModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x2 is outside every mask in executeBindings, so changing the listener writes no views;
     * clicks read it directly.
     */
    public void setHandler(@Nullable OrderClickListener Handler) {
        this.historyCallbacks = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation to the new model, or drops it for null, before the
     * field is stored, so later property changes reach onChangeHistoryItem.
     */
    public void setHistoryItem(@Nullable OrderHistoryItemModel HistoryItem) {
        updateRegistration(0, HistoryItem);
        this.historyModel = HistoryItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Copies then clears dirtyFlags under the lock, so bits set during this pass wait for the
     * next. Example: a change to field 768 alone sets 0x8; of the masks 0x61, 0x51, 0x45 and 0x49
     * only 0x49 matches, so just the date label is reread and written. A null model writes null to
     * all four texts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String historyItemAmount = null;
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models.OrderHistoryItemModel historyItem = historyModel;
        java.lang.String historyItemMark = null;
        java.lang.String historyItemDate = null;
        java.lang.String historyItemStandName = null;

        // 0x7d is every bit except 0x2, so a listener-only change skips all model reads.
        if ((dirtyFlags & 0x7dL) != 0) {
                if ((dirtyFlags & 0x61L) != 0 && historyItem != null) {
                    // read historyItem.amount
                    historyItemAmount = historyItem.getItemCountLabel();
                }
                if ((dirtyFlags & 0x51L) != 0 && historyItem != null) {
                    // read historyItem.mark
                    historyItemMark = historyItem.getStateName();
                }
                if ((dirtyFlags & 0x45L) != 0 && historyItem != null) {
                    // read historyItem.standName
                    historyItemStandName = historyItem.getStandName();
                }
                if ((dirtyFlags & 0x49L) != 0 && historyItem != null) {
                    // read historyItem.date
                    historyItemDate = historyItem.getDateCreatedLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind and kept across later partial passes.
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, historyItemStandName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText2, historyItemMark);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, historyItemAmount);
        }
        // The text and the transition name share mask 0x49, so both follow the same date label,
        // null included.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, historyItemDate);
            // transition names are only supported from API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.dateText.setTransitionName(historyItemDate);
            }
        }
    }
}
