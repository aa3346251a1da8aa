package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.LoginPanelCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.checkout.PaymentSummaryViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.binding.OrderConfirmationViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.offers.OfferDetailModel;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Binds fragment_order_confirmation: the confirmation line (label and number), the payment summary
 * of the order, the create-account panel for guests or the manage-account panel for signed-in
 * users, and the offer shown after the purchase. Any change of the view model rebinds it whole.
 */
public class OrderConfirmationBindingImpl extends OrderConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four panels are included in the content column (slot 1), in their layout order, and
        // land in slots 2 to 5;
        // the views found by id take slots 6 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"item_order_confirmation_payment_summary", "item_order_confirmation_unregistered",
                        "item_order_confirmation_manage_account", "item_order_confirmation_offer"},
                new int[]{4, 5, 3, 2},
                new int[]{R.layout.item_order_confirmation_payment_summary, R.layout.item_order_confirmation_unregistered,
                        R.layout.item_order_confirmation_manage_account, R.layout.item_order_confirmation_offer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_confirmation_promo_code_input, 6);
        sViewsWithIds.put(R.id.order_confirmation_continue_button, 7);
        sViewsWithIds.put(R.id.order_confirmation_content_container, 8);
        sViewsWithIds.put(R.id.order_confirmation_logo_image, 9);
        sViewsWithIds.put(R.id.order_confirmation_check_image, 10);
        sViewsWithIds.put(R.id.order_confirmation_arrow_image, 11);
        sViewsWithIds.put(R.id.order_confirmation_close_image, 12);
        sViewsWithIds.put(R.id.order_confirmation_title_text, 13);
    }

    private long mDirtyFlags = -1L;

    public OrderConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OrderConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: the view model, in slot 0.
        super(bindingComponent, root, 1
                , (EditText) bindings[6]
                , (OfferItemBinding) bindings[2]
                , (CheckoutBinding4) bindings[3]
                , (PaymentSummaryBinding) bindings[4]
                , (CheckoutPasswordBinding) bindings[5]
                , (Button) bindings[7]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setContainedBinding(this.orderSummary);
        setContainedBinding(this.promoCode);
        setContainedBinding(this.paymentDetails);
        setContainedBinding(this.confirmationDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        orderSummary.invalidateAll();
        promoCode.invalidateAll();
        paymentDetails.invalidateAll();
        confirmationDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return orderSummary.hasPendingBindings() || promoCode.hasPendingBindings()
                || paymentDetails.hasPendingBindings() || confirmationDetails.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (283 == variableId) {
            setCheckoutCallbacks((OrderConfirmationViewModel) variable);
        } else if (147 == variableId) {
            setCheckoutViewModel((LoginPanelCallbacks) variable);
        } else if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCheckoutCallbacks(OrderConfirmationViewModel checkoutCallbacks) {
        updateRegistration(0, checkoutCallbacks);
        this.checkoutCallbacks = checkoutCallbacks;
        markDirty();
    }

    @Override
    public void setCheckoutViewModel(LoginPanelCallbacks checkoutViewModel) {
        this.checkoutViewModel = checkoutViewModel;
        markDirty();
    }

    @Override
    public void setCommonViewModel(LoadingViewModel commonViewModel) {
        this.commonViewModel = commonViewModel;
    }

    private void markDirty() {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags != 0L) {
            OrderConfirmationViewModel viewModel = this.checkoutCallbacks;
            LoginPanelCallbacks callbacks = this.checkoutViewModel;
            String confirmationText = null;
            PaymentSummaryViewModel paymentSummary = null;
            OfferDetailModel offer = null;
            boolean signUpVisible = false;
            boolean upsellVisible = false;
            if (viewModel != null) {
                String label = viewModel.getConfirmationLabel();
                confirmationText = label != null ? label + " " + viewModel.getConfirmationNumber() : viewModel.getConfirmationNumber();
                if (viewModel.orderConfirmationInfo != null) {
                    paymentSummary = viewModel.orderConfirmationInfo.paymentSummaryInfo;
                }
                offer = viewModel.getOffer();
                signUpVisible = viewModel.isSignUpVisible();
                upsellVisible = viewModel.isUpsellVisible() && offer != null;
            }
            TextViewBindingAdapter.setText(this.titleText, confirmationText);
            this.paymentDetails.setPaymentSummaryViewModel(paymentSummary);
            // Guests are offered an account; signed-in guests get the manage-account panel.
            this.confirmationDetails.setCheckoutHandler(viewModel);
            this.confirmationDetails.setCheckoutModel(callbacks);
            ViewExtensions.setVisible(this.confirmationDetails.getRoot(), signUpVisible);
            this.promoCode.setBindingHandler(viewModel);
            this.promoCode.setCheckoutHandler(callbacks);
            ViewExtensions.setVisible(this.promoCode.getRoot(), viewModel != null && viewModel.isRegisterVisible() && !signUpVisible);
            this.orderSummary.setOffer(offer);
            ViewExtensions.setVisible(this.orderSummary.getRoot(), upsellVisible);
        }
        executeBindingsOn(orderSummary);
        executeBindingsOn(promoCode);
        executeBindingsOn(paymentDetails);
        executeBindingsOn(confirmationDetails);
    }
}
