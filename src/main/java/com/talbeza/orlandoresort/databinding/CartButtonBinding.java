/*
 * Binds a cart button layout to a ShoppingCounter and a ShoppingCallback: the counter's count text
 * is written into the label, and a click on the layout is forwarded to the callback's
 * onActionConfirmed. Setters and property-change notices only set bits in dirtyFlags under a lock
 * and request a rebind. executeBindings later snapshots and clears those bits and touches only the
 * views whose masks match. The counter is observed through registration slot 0, so its property
 * changes arrive in onFieldChange, while the callback is just stored and read at click time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingCallback;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingCounter;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class CartButtonBinding extends MenuActionCartBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Maps two layout view ids to slots 2 and 3 of the array mapBindings builds, which the
        // constructor casts to the two image views.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.badge_icon_button, 2);
        VIEWS_WITH_IDS.put(R.id.no_badge_cart_button, 3);
    }

    @Nullable
    private final View.OnClickListener onClickListener;
    // dirty bits: 0x1 view model, 0x2 callback, 0x4 count text, 0x8 count, 0x10 full rebind
    private long dirtyFlags = -1;

    public CartButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array of views mapBindings returns; slots 0 to 3 are cast in the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private CartButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[0], (ImageView) bindings[3]);
        this.countLabel.setTag(null);
        this.cartLayout.setTag(null);
        setRootTag(root);
        // One click listener, created once with source id 1, is reused for every bind; it calls
        // back into handleClick.
        this.onClickListener = new ClickListener(this, 1);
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
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCartViewModel((ShoppingCounter) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these two ids are accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (283 == variableId) {
            setCartViewModel((ShoppingCounter) variable);
        } else if (147 == variableId) {
            setCartCallback((ShoppingCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ShoppingCallback cartCallback = this.mCartCallback;
        boolean cartCallbackJavaLangObjectNull = false;
        // The callback is read at click time, so replacing it needs no rebind; a null callback
        // makes the click do nothing.
        cartCallbackJavaLangObjectNull = (cartCallback) != (null);
        if (cartCallbackJavaLangObjectNull) {
            cartCallback.onActionConfirmed();
        }
    }

    private boolean onChangeCartViewModel(ShoppingCounter cartViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0, the catch-all id, marks every property as changed and sets the same bit
            // as setting a new counter.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            // Both property ids set the same count-text bit, so either change reruns the label
            // update.
            case 250:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            case 249:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setCartViewModel(@Nullable ShoppingCounter cartViewModel) {
        // Moves the property-change listener in slot 0 from the old counter to the new one, so
        // later notices reach onFieldChange.
        updateRegistration(0, cartViewModel);
        this.mCartViewModel = cartViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setCartCallback(@Nullable ShoppingCallback cartCallback) {
        this.mCartCallback = cartCallback;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step; changes that land while views
            // are being updated set bits again and get a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        java.lang.String countTextValue = null;
        ShoppingCounter cartViewModel = this.mCartViewModel;
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0 && cartViewModel != null) {
                cartViewModel.getCount();
            }
            // Mask 0x15 covers full rebind, new counter and count-text change. Example: a notice
            // with field id 250 sets only 0x4; 0x4 & 0x15 is nonzero, so the text is read and set,
            // but 0x4 & 0x10 is zero, so the click listener is not reattached.
            if ((dirtyFlags & 0x15L) != 0 && cartViewModel != null) {
                // With no counter the text stays null, and null is written to the label.
                countTextValue = cartViewModel.getCountText();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.countLabel, countTextValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.cartLayout.setOnClickListener(onClickListener);
        }
    }

}
