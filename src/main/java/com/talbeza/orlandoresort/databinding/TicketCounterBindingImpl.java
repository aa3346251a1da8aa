/*
 * Binds a quantity-counter row in which three TextViews and a TicketCounterView are driven by an
 * ItemHeaderModel, and the counter's plus and minus presses change the model's quantity. The model
 * is observed as local field 0, and onModelChanged maps each of its property ids to one dirty bit.
 * executeBindings snapshots and clears the bits under the lock, calls only the getters whose bits
 * are set and pushes each value to its view. The counter's limits, listeners and buttons are
 * configured only when the invalidate-all bit is present.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.util.ViewExtensions;

public class TicketCounterBindingImpl extends TicketCounterBinding implements com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener.TicketDecrementedHandler, com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener.TicketIncrementedHandler {

    /**
     * Both are null because the layout has no included layouts and no views found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final com.talbeza.orlandoresort.view.TicketCounterView.OnTicketCounterDecremented mCallback2;
    @Nullable
    private final com.talbeza.orlandoresort.view.TicketCounterView.OnTicketCounterIncremented mCallback3;

    /**
     * Bit layout: 0x1 means the model was set or replaced; 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40
     * stand for model properties 597, 599, 594, 560, 297 and 600; and 0x80 means invalidate all.
     * The value is all ones until the constructor's invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1L;

    public TicketCounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the FrameLayout root, and indices 1 to 4 are the three TextViews
        // and the counter view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TicketCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.talbeza.orlandoresort.view.TicketCounterView) bindings[4]
        );
        this.countText.setTag(null);
        this.counterView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.talbeza.orlandoresort.generated.callback.TicketDecrementedListener(this, 1);
        // The two listeners are attached to counterView only under bit 0x80 in executeBindings.
        mCallback3 = new com.talbeza.orlandoresort.generated.callback.TicketIncrementedListener(this, 2);
        // Invalidate through the binding in order to set the display for the root
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only 0x80, which is part of every mask in executeBindings, so this one bit
            // triggers a full redraw and the counter setup.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel) object, fieldId);
        }
        return false;
    }

    // Maps the changed property id of the model to its dirty flag
    private boolean onModelChanged(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 597) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 599) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 594) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 560) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 600) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleIncremented(int callbackArg_0, com.talbeza.orlandoresort.view.TicketCounterView callbackArg_1) {
        // localize variables for thread safety
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel model = mViewModel;

        if (model != null) {
            // Adds one with no bound check of its own; the limits 1 and 99 are only handed to the
            // view. A quantity of 3 becomes 4, and if the model then raises property 600, bit 0x40
            // makes the next rebind push 4 back to the counter.
            model.setQuantity(model.getQuantity() + 1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 283 is accepted, routing to setModel; every other id returns false.
        if (283 == variableId) {

            setModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleDecremented(int callbackArg_0, com.talbeza.orlandoresort.view.TicketCounterView callbackArg_1) {
        // localize variables for thread safety
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel model = mViewModel;

        if (model != null) {
            // Subtracts one with no bound check here, just as handleIncremented adds one; with a
            // null model the press does nothing.
            model.setQuantity(model.getQuantity() - 1);
        }
    }

    public void setModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel Model) {
        // Registers the model as local field 0 so its property changes reach onModelChanged, then
        // marks 0x1, which is in every read mask, so all of the model's fields are re-read.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currentItemQuantity = 0;
        boolean currentItemHeaderDetailJavaLangObjectNull = false;
        String currentItemHeaderSubtitle = null;
        String currentItemHeaderTitle = null;
        String currentItemHeaderDetail = null;
        java.lang.String currentItemMinusIconAltText = null;
        java.lang.String currentItemPlusIconAltText = null;
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel currentItem = mViewModel;

        boolean currentItemHeaderSubtitleJavaLangObjectNull = false;

        // 0xff covers every bit, so this block runs for any change; each read below is guarded by
        // the model bit 0x1, the invalidate bit 0x80 and its own property bit.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x91L) != 0 && currentItem != null) {
                // read currentItem.plusIconAltText
                currentItemPlusIconAltText = currentItem.getPlusIconAltText();
            }

            if ((dirtyFlags & 0xa1L) != 0 && currentItem != null) {
                // read currentItem.minusIconAltText
                currentItemMinusIconAltText = currentItem.getMinusIconAltText();
            }

            // The null test sits outside the model check, so with no model the detail is null and
            // false is passed to setVisible for the price text.
            if ((dirtyFlags & 0x85L) != 0) {
                if (currentItem != null) {
                    // read currentItem.headerDetail
                    currentItemHeaderDetail = currentItem.getHeaderDetail();
                }

                currentItemHeaderDetailJavaLangObjectNull = (currentItemHeaderDetail) != (null);
            }

            if ((dirtyFlags & 0x83L) != 0 && currentItem != null) {
                // read currentItem.headerTitle
                currentItemHeaderTitle = currentItem.getHeaderTitle();
            }

            // Example: property 594 sets 0x8, which matches 0x89, so the subtitle is re-read; a
            // null subtitle gives countText null text and false for visibility.
            if ((dirtyFlags & 0x89L) != 0) {
                if (currentItem != null) {
                    // read currentItem.headerSubtitle
                    currentItemHeaderSubtitle = currentItem.getHeaderSubtitle();
                }

                currentItemHeaderSubtitleJavaLangObjectNull = (currentItemHeaderSubtitle) != (null);
            }

            if ((dirtyFlags & 0xc1L) != 0 && currentItem != null) {
                // read currentItem.quantity
                currentItemQuantity = currentItem.getQuantity();
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.countText, currentItemHeaderSubtitle);
            ViewExtensions.setVisible(this.countText, currentItemHeaderSubtitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, currentItemHeaderTitle);
            // setTransitionName exists only from API 21, so older builds skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleText.setTransitionName(currentItemHeaderTitle);
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, currentItemHeaderDetail);
            ViewExtensions.setVisible(this.priceText, currentItemHeaderDetailJavaLangObjectNull);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.priceText.setTransitionName(currentItemHeaderDetail);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Setup that does not depend on the model runs only under 0x80: the limits 1 to 99,
            // the two press listeners and the visible buttons.
            com.talbeza.orlandoresort.view.TicketCounterView.setMax(this.counterView, 99);
            com.talbeza.orlandoresort.view.TicketCounterView.setMin(this.counterView, 1);
            com.talbeza.orlandoresort.view.TicketCounterView.setOnDecremented(this.counterView, mCallback2);
            com.talbeza.orlandoresort.view.TicketCounterView.setOnIncremented(this.counterView, mCallback3);
            this.counterView.showButtons(true);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.talbeza.orlandoresort.view.TicketCounterView.setIncrementQuantityContentDescription(this.counterView, currentItemPlusIconAltText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.talbeza.orlandoresort.view.TicketCounterView.setDecrementQuantityContentDescription(this.counterView, currentItemMinusIconAltText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Only property 600, a new model or invalidate-all rewrites the counter value; with no
            // model the value is set to 0.
            com.talbeza.orlandoresort.view.TicketCounterView.setValue(this.counterView, currentItemQuantity);
        }
    }

}
