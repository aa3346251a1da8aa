/*
 * Binds the shopping-cart pricing section: a RecyclerView of cart lines, a today's-total label and
 * amount, and a savings message. A PricingItem is observed in slot 1 and supplies the adapter, the
 * label and a nested DisplayPricingModel. Each pass of executeBindings that reads that model
 * re-registers it in slot 0, so property changes from either object set bits in mDirtyFlags. From
 * those bits, executeBindings decides what to re-read, whether the total views show (a
 * payment-plan list exists) and whether the savings message shows (its text is neither null nor
 * empty).
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PricingItem;
import com.talbeza.orlandoresort.model.data.pricing.DisplayPricingModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class ShoppingCartPricingBinding extends ShoppingCartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The separator has no binding tag, so mapBindings finds it by its resource id and stores it
     * at slot 5 of the six-slot array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flexpay_separator2, 5);
    }
    private final ConstraintLayout rootLayout;

    public ShoppingCartPricingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShoppingCartPricingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for the nested pricing model and 1 for the
        // item.
        super(bindingComponent, root, 2
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taxText.setTag(null);
        this.subtotalText.setTag(null);
        this.totalText.setTag(null);
        this.cartList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-bind bit; every mask tested in executeBindings includes it, and
                // only 0x80 itself triggers the divider.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        if (147 == variableId) {
            setPresenter((ShoppingCartView) variable);
        }
        else if (283 == variableId) {
            setItemViewModel((PricingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view: no dirty bit is set and no rebind is requested.
     */
    public void setPresenter(ShoppingCartView Presenter) {
        this.mView = Presenter;
    }
    /**
     * Slot 1 is used because slot 0 is reserved for the nested pricing model. Bit 0x2 is in every
     * read mask, so replacing the item refreshes every view except the divider.
     */
    public void setItemViewModel(PricingItem ItemViewModel) {
        updateRegistration(1, ItemViewModel);
        this.mPricingTotal = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePricingModel((DisplayPricingModel) object, fieldId);
            case 1 :
                return onChangeItemViewModel((PricingItem) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 maps to 0x1, 1287 to 0x8 (todaysTotalText) and 1297 to 0x10 (totalSavingsMessage).
     * paymentPlanModels has no bit of its own: its mask 0x83 matches only 0x1, 0x2 or a full bind.
     */
    private boolean onChangePricingModel(DisplayPricingModel PricingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1287) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1297) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 maps to 0x2, 13 to 0x20 (adapter) and 1286 to 0x40 (todaysTotalLabel). Id 857 sets 0x1,
     * the pricing-model bit, so a nested model swapped inside the item is fetched again and
     * re-registered.
     */
    private boolean onChangeItemViewModel(PricingItem ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1286) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 857) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PricingItem itemViewModel = mPricingTotal;
        // This defaults to true so that a missing message hides the view; only a non-null message
        // can clear it.
        boolean hideSavingsMessage = true;
        java.lang.String pricingModelTodaysTotalText;
        java.lang.String pricingModelTotalSavingsMessage;
        boolean pricingModelTotalSavingsMessageNull;
        ItemAdapter itemViewModelAdapter;
        boolean pricingModelPaymentPlanModelsHasPaymentPlanModels;
        java.lang.String itemViewModelTodaysTotalLabel;

        if ((dirtyFlags & 0xfbL) != 0) {
            // Mask 0x9b groups every bit that needs the nested model: a change to it, to the item,
            // to its total text or to its savings message, or a full bind.
            if ((dirtyFlags & 0x9bL) != 0) {
                DisplayPricingModel pricingModel = null;
                if (itemViewModel != null) {
                    // read itemViewModel.pricingModel
                    pricingModel = itemViewModel.getPricingModel();
                }
                // Re-pointing slot 0 on each read keeps observation on whichever pricing model the
                // item currently holds.
                updateRegistration(0, pricingModel);
                // read pricingModel.todaysTotalText
                pricingModelTodaysTotalText = (dirtyFlags & 0x8bL) != 0 && pricingModel != null ? pricingModel.getTodaysTotalText() : null;
                // read pricingModel.paymentPlanModels != null
                pricingModelPaymentPlanModelsHasPaymentPlanModels = (dirtyFlags & 0x83L) != 0 && pricingModel != null && pricingModel.getPaymentPlanModels() != null;
                if ((dirtyFlags & 0x93L) != 0) {
                    // read pricingModel.totalSavingsMessage
                    pricingModelTotalSavingsMessage = pricingModel != null ? pricingModel.getTotalSavingsMessage() : null;
                    pricingModelTotalSavingsMessageNull = (pricingModelTotalSavingsMessage) == (null);
                    // Bits 0x400 and 0x800, like 0x100 and 0x200 further down, are set only on the
                    // local copy to record which branch was taken, and are never stored back.
                    // 0x400 ensures isEmpty is called only on a non-null message.
                    dirtyFlags |= pricingModelTotalSavingsMessageNull ? 0x800L : 0x400L;
                } else {
                    pricingModelTotalSavingsMessageNull = false;
                    pricingModelTotalSavingsMessage = null;
                }
            } else {
                pricingModelPaymentPlanModelsHasPaymentPlanModels = false;
                pricingModelTotalSavingsMessageNull = false;
                pricingModelTotalSavingsMessage = null;
                pricingModelTodaysTotalText = null;
            }
            // read itemViewModel.todaysTotalLabel
            itemViewModelTodaysTotalLabel = (dirtyFlags & 0xc2L) != 0 && itemViewModel != null ? itemViewModel.getTodaysTotalLabel() : null;
            // read itemViewModel.adapter
            itemViewModelAdapter = (dirtyFlags & 0xa2L) != 0 && itemViewModel != null ? itemViewModel.getAdapter() : null;
        } else {
            pricingModelPaymentPlanModelsHasPaymentPlanModels = false;
            pricingModelTotalSavingsMessageNull = false;
            itemViewModelTodaysTotalLabel = null;
            pricingModelTotalSavingsMessage = null;
            itemViewModelAdapter = null;
            pricingModelTodaysTotalText = null;
        }
        // read pricingModel.totalSavingsMessage.empty
        boolean pricingModelTotalSavingsMessageEmpty = (dirtyFlags & 0x400L) != 0 && pricingModelTotalSavingsMessage != null ? pricingModelTotalSavingsMessage.isEmpty() : false;
        int savingsMessageVisibility;
        if ((dirtyFlags & 0x93L) != 0) {
            if (!pricingModelTotalSavingsMessageNull) {
                hideSavingsMessage = pricingModelTotalSavingsMessageEmpty;
            }
            dirtyFlags |= hideSavingsMessage ? 0x200L : 0x100L;
            savingsMessageVisibility = hideSavingsMessage ? View.GONE : View.VISIBLE;
        } else {
            savingsMessageVisibility = 0;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // subtotalText shows the item's todaysTotalLabel, while totalText shows the pricing
            // model's todaysTotalText.
            TextViewBindingAdapter.setText(this.subtotalText, itemViewModelTodaysTotalLabel);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Both total views are shown only when the pricing model exists and its payment-plan
            // list is non-null; otherwise both receive false.
            ViewExtensions.setVisible(this.subtotalText, pricingModelPaymentPlanModelsHasPaymentPlanModels);
            ViewExtensions.setVisible(this.totalText, pricingModelPaymentPlanModelsHasPaymentPlanModels);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            TextViewBindingAdapter.setText(this.totalText, pricingModelTodaysTotalText);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // taxText displays the savings message, and its visibility is computed from that same
            // message.
            this.taxText.setVisibility(savingsMessageVisibility);
            TextViewBindingAdapter.setText(this.taxText, pricingModelTotalSavingsMessage);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.cartList.setAdapter(itemViewModelAdapter);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The divider decoration is added only on a full bind, using a drawable resolved from
            // the list's own context.
            Bindings.setDividerItemDecoration(this.cartList, AppCompatResources.getDrawable(cartList.getContext(), R.drawable.shape_divider_pricing));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
