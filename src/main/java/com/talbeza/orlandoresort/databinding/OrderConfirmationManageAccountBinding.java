/*
 * Binds an OrderConfirmationViewModel and a LoginPanelCallbacks handler to a layout with a button
 * and a message text, plus a divider and a promo image that are only looked up by id. The view
 * model is set through setBindingHandler or variable id 283 and is observed in listener slot 0; it
 * supplies the button label and the promo teaser text. The handler is set through
 * setCheckoutHandler or id 147 and is not observed. executeBindings takes and clears the dirty
 * bits under the lock, attaches one shared ClickListener to the button on a full rebind, and
 * writes both texts. A button click ends in handleClick, which calls hideLogin on the current
 * handler.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.LoginPanelCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.checkout.binding.OrderConfirmationViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class OrderConfirmationManageAccountBinding extends CheckoutBinding4 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Views without binding expressions get fixed slots, 3 for the divider and 4 for the promo
        // image; slots 0 to 2 hold the root, the message text and the button.
        viewsWithIds.put(R.id.order_confirmation_registered_divider, 3);
        viewsWithIds.put(R.id.order_confirmation_manage_account_promo_image, 4);
    }

    public OrderConfirmationManageAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private OrderConfirmationManageAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order button, promo image, message text, divider,
        // which is not the slot order, so the indices here must stay paired with those parameters.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // The 1 given here comes back as viewId in handleClick; the listener is created before
        // invalidateAll so the first executeBindings can attach it.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        if (147 == variableId) {
            setCheckoutHandler((LoginPanelCallbacks) variable);
        } else if (283 == variableId) {
            setBindingHandler((OrderConfirmationViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setCheckoutHandler(@Nullable LoginPanelCallbacks checkoutHandler) {
        // Only stored and flagged with bit 1; it is not registered for change callbacks.
        this.checkoutHandler = checkoutHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setBindingHandler(@Nullable OrderConfirmationViewModel bindingHandler) {
        updateRegistration(0, bindingHandler);
        this.bindingHandler = bindingHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderConfirmationViewModel vm = this.bindingHandler;
        String manage_account_text = null;
        String manage_account_promo_teaser = null;
        // Mask 5 is bits 0 and 2: a new or changed view model, or a full rebind, re-reads both
        // strings; bit 1 alone, from a new handler, skips them; with a null model both texts are
        // set to null.
        if ((dirtyFlags & 5) != 0) {
            if (vm != null) {
                manage_account_promo_teaser = vm.getManageAccountPromoTeaserText();
                manage_account_text = vm.getManageAccountLabel();
            }
        }
        // Only bit 2, which invalidateAll sets (including the call in the constructor), attaches
        // the listener. It is therefore not re-attached on model changes, and because the listener
        // reads the handler at click time, a handler set later still gets clicks.
        if ((dirtyFlags & 4) != 0) {
            this.payButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.payButton, manage_account_text);
            TextViewBindingAdapter.setText(this.messageText, manage_account_promo_teaser);
        }
    }

    private boolean onChangeViewModel(OrderConfirmationViewModel viewModel, int fieldId) {
        // Only field id 0 marks the model dirty; notifications for any other property return false
        // and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int viewId, @Nullable View view) {
        // Reads the field once, so the null check and the call use the same reference; while no
        // handler is set, a click does nothing.
        LoginPanelCallbacks checkoutHandler = this.checkoutHandler;
        boolean handlerNotNull1 = checkoutHandler != null;

        if (handlerNotNull1) {
            checkoutHandler.hideLogin();
        }
    }

    @Nullable
    private final View.OnClickListener clickCallback;
    // bit 0: view model, bit 1: checkout handler, bit 2: rebind everything
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
}
