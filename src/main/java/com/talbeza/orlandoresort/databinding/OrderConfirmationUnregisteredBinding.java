/*
 * Binds an order confirmation sign-up panel to an OrderConfirmationViewModel and a
 * LoginPanelCallbacks, with the password field bound both ways. Labels, password, pin text and
 * error visibility flow from the view model into the views in executeBindings, driven by bits in
 * dirtyFlags that the setters and onFieldChange set. Edits in the password field flow back through
 * textWatcher into setPassword. A tap on the submit button calls showLogin on the callbacks object
 * read at click time. Bit 32 is the full refresh, which also attaches the click listener and the
 * text watcher.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.LoginPanelCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.checkout.binding.OrderConfirmationViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class OrderConfirmationUnregisteredBinding
        extends CheckoutPasswordBinding
        implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickCallback;
    // Two-way binding: writes the edited text back into the view model
    private androidx.databinding.InverseBindingListener textWatcher
            = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in passwordInput and pushes the text to whichever view
            // model is bound at that moment; with none bound, the edit stays only in the view.
            String passwordString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            OrderConfirmationViewModel concreteViewModel
                    = mCheckoutHandler;
            if (concreteViewModel != null) {
                concreteViewModel.setPassword(passwordString);
            }
        }
    };
    /**
     * Bits: 1 is a new view model, 2 new callbacks, 4, 8 and 16 single view-model properties, and
     * 32 a full refresh; guarded by synchronizing on this.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // The divider and the strength meter have no bindings, but they still need slots 7 and 8,
        // so they are found by id instead of by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_confirmation_unregistered_divider, 7);
        sViewsWithIds.put(R.id.passwordStrengthMeter, 8);
    }

    public OrderConfirmationUnregisteredBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 to 6 are the bound labels, input and button, and 7 and 8
        // are the views mapped by id.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderConfirmationUnregisteredBinding(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Slots reach the base class out of numeric order, so slot 6 is the button and slot 5 the
        // password input; the 1 is the single observed slot that setCheckoutHandler uses.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[6],
                (android.widget.TextView) bindings[2], (android.widget.EditText) bindings[5],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1],
                (android.view.View) bindings[7], (com.talbeza.orlandoresort.view.password.PasswordStrengthView) bindings[8],
                (android.widget.TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout
                = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.passwordInput.setTag(null);
        this.hintText.setTag(null);
        this.requirementsText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only callback, and only the submit button uses it.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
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

    /**
     * Field 803 sets bit 4 (pin text, mask 37), 1121 sets bit 8 (error visibility, mask 41) and
     * 802 sets bit 16 (password text, mask 49); any other id returns false.
     */
    private boolean onChangeViewModel(OrderConfirmationViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 803) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 1121) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 802) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String password = null;
        String pin = null;
        boolean shouldShowPinError = false;
        String orderConfirmationSignUpLabel = null;
        String registerAccountBulletList = null;
        String createAccountLabel = null;
        // Take and clear the bits under the lock, so bits raised during this pass survive for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderConfirmationViewModel ViewModel = mCheckoutHandler;
        String passwordLabel = null;

        // 61 is every bit except 2, so a change of callbacks alone reads nothing from the view
        // model.
        if ((dirtyFlags & 61) != 0) {
            if ((dirtyFlags & 49) != 0) {
                if (ViewModel != null) {
                    password = ViewModel.getPassword();
                }
            }

            if ((dirtyFlags & 37) != 0) {
                if (ViewModel != null) {
                    pin = ViewModel.getPin();
                }
            }

            if ((dirtyFlags & 41) != 0) {
                if (ViewModel != null) {
                    // The error text is shown exactly when isPinValid returns true; with a null
                    // view model it stays hidden.
                    shouldShowPinError = ViewModel.isPinValid();
                }
            }

            // The four labels are read only under mask 33 (a new view model or a full refresh),
            // because no per-field notification sets a bit for them.
            if ((dirtyFlags & 33) != 0) {
                if (ViewModel != null) {
                    passwordLabel = ViewModel.getPasswordLabel();
                    registerAccountBulletList = ViewModel.getRegisterAccountBulletList();
                    createAccountLabel = ViewModel.getCreateAccountLabel();
                    orderConfirmationSignUpLabel = ViewModel.getOrderConfirmationSignUpLabel();
                }
            }
        }

        if ((dirtyFlags & 33) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, createAccountLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderConfirmationSignUpLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, passwordLabel);
            Bindings.setText(this.requirementsText, registerAccountBulletList);
        }
        // The click listener and the watcher are attached only on a full refresh; the watcher
        // reads mCheckoutHandler each time it fires, so it follows later view-model swaps without
        // being attached again.
        if ((dirtyFlags & 32) != 0) {
            this.submitButton.setOnClickListener(this.clickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null,
                    null, this.textWatcher);
        }
        if ((dirtyFlags & 49) != 0) {
            // Writing back the password the watcher just reported does not loop, because the
            // library's setText leaves the field alone when its text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((dirtyFlags & 37) != 0) {
            // The pin value itself is what the error label displays.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, pin);
        }
        if ((dirtyFlags & 41) != 0) {
            ViewExtensions.setVisible(this.errorText, shouldShowPinError);
        }
    }

    /**
     * callbackId is ignored because the submit button is the only caller; nothing happens when no
     * callbacks object is set.
     */
    @Override
    public final void handleClick(int callbackId, View callbackArg0) {
        LoginPanelCallbacks checkoutModel = this.mCheckoutModel;
        boolean checkoutModelHandlerJavaLangObjectNull = (checkoutModel != null);
        if (checkoutModelHandlerJavaLangObjectNull) {
            checkoutModel.showLogin();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 147 sets the login callbacks and 283 sets the view model; other ids return false.
        boolean variableSet = true;
        if (147 == variableId) {
            setCheckoutModel((LoginPanelCallbacks) variable);
        } else if (283 == variableId) {
            setCheckoutHandler((OrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No mask tests bit 2, so no view is touched; the new callbacks are used on the next tap.
     */
    @Override
    public void setCheckoutModel(LoginPanelCallbacks CheckoutModel) {
        this.mCheckoutModel = CheckoutModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setCheckoutHandler(OrderConfirmationViewModel CheckoutHandler) {
        // Registering slot 0 first routes this view model's field notifications to onFieldChange
        // and stops observing the previous view model.
        updateRegistration(0, CheckoutHandler);
        this.mCheckoutHandler = CheckoutHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
