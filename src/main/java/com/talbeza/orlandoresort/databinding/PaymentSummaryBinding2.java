/*
 * Binds a payment summary screen to a PaymentSummaryViewModel: a pricing adapter fills a
 * RecyclerView drawn with a divider, and text from the view model fills six labels whose
 * visibility depends on whether the card number and card type are non-empty. Only the view model
 * is a variable; it is observed in slot 0, and each of its property notices sets one bit in
 * dirtyFlags. executeBindings snapshots and clears the bits, then reads and applies only the
 * groups whose masks match, so a single property change redoes only its own views.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.PaymentSummaryViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class PaymentSummaryBinding2 extends PaymentSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final NestedScrollView scrollView;
    // dirty bits: 0x1 view model, 0x2 adapter, 0x4 card number, 0x8 total, 0x10 card type, 0x20 full rebind
    private long dirtyFlags = -1;

    public PaymentSummaryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the array mapBindings returns; slots 0 to 7 are cast in the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private PaymentSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six labels go to the base class; the scroll view from slot 0 and the list from slot 2
        // are held here.
        super(bindingComponent, root, 1, (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.totalLabel.setTag(null);
        this.subtotalLabel.setTag(null);
        this.taxLabel.setTag(null);
        this.discountLabel.setTag(null);
        this.feeLabel.setTag(null);
        this.grandTotalLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PaymentSummaryViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only the view-model id is accepted; any other variable returns false.
        if (283 == variableId) {
            setPaymentSummaryViewModel((PaymentSummaryViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeViewModel(PaymentSummaryViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks every property as changed and sets the same bit as a new view
            // model; each other case maps one property notice to its own bit.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            case 856:
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            case 261:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            case 1295:
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            case 263:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setPaymentSummaryViewModel(@Nullable PaymentSummaryViewModel viewModel) {
        // Moves the slot 0 listener to the new view model so its notices reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mPaymentSummaryViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so notices arriving during the update set bits again
            // and get another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        ItemAdapter pricingAdapter = null;
        @Nullable
        java.lang.String discountLabelText = null;
        @Nullable
        java.lang.String feeLabelText = null;
        @Nullable
        java.lang.String creditCardNumber = null;
        boolean numberVar = false;
        @Nullable
        java.lang.String totalCharged = null;
        @Nullable
        java.lang.String typeVar = null;
        boolean labelVar = false;
        PaymentSummaryViewModel viewModel = this.mPaymentSummaryViewModel;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 is full rebind, new view model, or adapter change; with no view model the list
            // gets a null adapter.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    pricingAdapter = viewModel.getPricingAdapter();
                }
            }
            // These two texts have no property bit of their own, so they are reread only on a full
            // rebind or a new view model.
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    discountLabelText = viewModel.getPaymentSummaryHeading();
                    feeLabelText = viewModel.getCreditCardChargedLabel();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    creditCardNumber = viewModel.getCreditCardNumber();
                }
                // One flag, taken from the card number, drives the visibility of four labels
                // below.
                labelVar = !TextUtils.isEmpty(creditCardNumber);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    totalCharged = viewModel.getTotalCharged();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    typeVar = viewModel.getCreditCardType();
                }
                // Example: a null or empty card type gives false, hiding taxLabel while the null
                // or empty text is still written into it.
                numberVar = !TextUtils.isEmpty(typeVar);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.recyclerView.setAdapter(pricingAdapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The divider drawable is looked up and applied only on a full rebind, not on each
            // adapter change.
            Bindings.setDividerItemDecoration(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_pricing));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // totalLabel gets only visibility here and no text; subtotalLabel shows the card
            // number itself. Example: a notice with field id 261 sets 0x4; 0x4 & 0x25 is nonzero,
            // so all four labels are shown or hidden again, while 0x4 & 0x21 is zero, so
            // feeLabel's text stays as it was.
            ViewExtensions.setVisible(this.totalLabel, labelVar);
            ViewExtensions.setVisible(this.subtotalLabel, labelVar);
            TextViewBindingAdapter.setText(this.subtotalLabel, creditCardNumber);
            ViewExtensions.setVisible(this.feeLabel, labelVar);
            ViewExtensions.setVisible(this.grandTotalLabel, labelVar);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewExtensions.setVisible(this.taxLabel, numberVar);
            TextViewBindingAdapter.setText(this.taxLabel, typeVar);
        }
        // The heading text goes to discountLabel and the charged-label text to feeLabel.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.discountLabel, discountLabelText);
            TextViewBindingAdapter.setText(this.feeLabel, feeLabelText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.grandTotalLabel, totalCharged);
        }
    }

}
