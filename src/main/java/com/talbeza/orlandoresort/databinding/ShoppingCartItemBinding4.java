/*
 * Shows one delivery option of a cart as a row: a radio button with the description, a title with
 * the price label and a second text with the delivery method id, with a type weight chosen by the
 * selection. The item is observed in slot 0; its property changes set bits in dirtyFlags, and
 * executeBindings refreshes only the views those bits touch. Checking the radio writes back to the
 * item, and tapping it asks the cart for shipping options.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.DeliveryMethodItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.style.TypeWeight;

public class ShoppingCartItemBinding4 extends ShoppingCartItemBinding3 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Receives the radio button's checked-state changes and copies them into the item model.
     */
    private InverseBindingListener radioButtonandroidCheckedAttrChanged;
    private long dirtyFlags = -1;

    public ShoppingCartItemBinding4(@NonNull final DataBindingComponent bindingComponent,
                                    @NonNull final View root) {
        // mapBindings finds four views: the root ConstraintLayout at index 0 and three child views
        // at indexes 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShoppingCartItemBinding4(final DataBindingComponent bindingComponent,
                                     final View root,
                                     final Object[] bindings) {
        super(bindingComponent, root, 1,
            (TextView) bindings[2],
            (RadioButton) bindings[1],
            (TextView) bindings[3]);
        this.radioButtonandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of cartItemViewModel.selected
                //         is cartItemViewModel.setSelected((boolean) radioButton.isChecked())
                boolean callbackArg_0 = ShoppingCartItemBinding4.this.selectRadio.isChecked();
                // cartItemViewModel != null
                boolean cartItemViewModelJavaLangObjectNull = false;
                // cartItemViewModel
                DeliveryMethodItem cartItemViewModel = ShoppingCartItemBinding4.this.mCartItemViewModel;



                // With no item bound, the new checked state is not stored anywhere.
                cartItemViewModelJavaLangObjectNull = (cartItemViewModel) != (null);
                if (cartItemViewModelJavaLangObjectNull) {


                    // If the item then reports the field tied to bit 3, executeBindings sets the
                    // same checked value back. CompoundButtonBindingAdapter.setChecked acts only
                    // when the state differs, so this does not loop.
                    cartItemViewModel.setSelected(callbackArg_0);
                }
            }
        };
        this.titleText.setTag(null);
        this.selectRadio.setTag(null);
        this.priceText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The ClickListener gets this binding as its handler and id 1; handleClick does not look
        // at the id.
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int index,
                                    final Object object, final int field) {
        switch(index) {
            case 0:
                return onItemFieldChanged((DeliveryMethodItem) object, field);
        }
        return false;
    }

    /**
     * Field 0 means every property changed and sets bit 0, which is in every content mask. Field
     * 1039 sets bit 3 for the selection and field 300 sets bit 4 for the price label. Returning
     * true makes the base class schedule a rebind.
     */
    private boolean onItemFieldChanged(final DeliveryMethodItem cartItemModel, final int field) {
        if (field == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (field == 1039) {
            synchronized(this) {
                dirtyFlags |= 1L<<3;
            }
            return true;
        } else if (field == 300) {
            synchronized(this) {
                dirtyFlags |= 1L<<4;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L<<5;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(final int variableId,
                               @Nullable final Object variable) {
        // Three variable ids are accepted; any other returns false so the caller knows this layout
        // lacks it.
        if (147 == variableId) {
            setCart((ShoppingCartView)variable);
            return true;
        } else if (283 == variableId) {
            setCartItem((DeliveryMethodItem)variable);
            return true;
        } else if (1309 == variableId) {
            setConfig((TridionConfig)variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1, which no mask in executeBindings tests, so replacing the cart changes no view.
     * handleClick reads the new cart when the radio is tapped.
     */
    public void setCart(@Nullable final ShoppingCartView cart) {
        this.mCartViewModel = cart;
        synchronized(this) {
            dirtyFlags |= 1L<<1;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setCartItem(@Nullable final DeliveryMethodItem cartItem) {
        // Moves the property listener in slot 0 from the old item to the new one, so the new
        // item's changes reach onFieldChange.
        updateRegistration(0, cartItem);
        this.mCartItemViewModel = cartItem;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    /**
     * Only stores the value in the inherited field. Unlike the other two setters, it sets no dirty
     * bit, sends no notification and requests no rebind.
     */
    public void setConfig(@Nullable final TridionConfig tridionConfig) {
        this.mTridionConfig = tridionConfig;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change during this pass sets new bits
        // and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean cartItemSelected = false;
        java.lang.String cartItemDeliveryMethodId = null;
        java.lang.String cartItemPriceLabel = null;
        java.lang.String cartItemDescription = null;
        TypeWeight cartItemSelectedTypeWeight5TypeWeight3 = null;
        // With a null item the strings stay null and selected stays false, so the texts are
        // cleared, the radio is unchecked and the unselected weight is used.
        DeliveryMethodItem cartItemViewModel = this.mCartItemViewModel;

        // 0x21 is bits 0 and 5, for description and delivery method id; 0x29 adds bit 3 for the
        // selection; 0x31 adds bit 4 for the price label. Example: field 300 sets 0x10, which only
        // 0x31 matches, so only titleText is rewritten.
        if ((dirtyFlags & 0x39L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                    if (cartItemViewModel != null) {
                        // read cartItem.description
                        cartItemDescription = cartItemViewModel.getDescription();
                        // read cartItem.deliveryMethodId
                        cartItemDeliveryMethodId = cartItemViewModel.getDeliveryMethodId();
                    }
            }


            if ((dirtyFlags & 0x29L) != 0) {

                    if (cartItemViewModel != null) {
                        // read cartItem.selected
                        cartItemSelected = cartItemViewModel.isSelected();
                    }

                    if (cartItemSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }


                    // read cartItem.selected ? TypeWeight.TYPE_WEIGHT_5 : TypeWeight.TYPE_WEIGHT_3
                    cartItemSelectedTypeWeight5TypeWeight3 = ((cartItemSelected) ? (TypeWeight.TYPE_WEIGHT_5) : (TypeWeight.TYPE_WEIGHT_3));
            }


            if ((dirtyFlags & 0x31L) != 0) {

                    if (cartItemViewModel != null) {
                        // read cartItem.priceLabel
                        cartItemPriceLabel = cartItemViewModel.getPriceLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The title and the radio take the same weight: TYPE_WEIGHT_5 when selected,
            // TYPE_WEIGHT_3 otherwise.
            Bindings.setFont(this.titleText, cartItemSelectedTypeWeight5TypeWeight3);
            Bindings.setFont(this.selectRadio, cartItemSelectedTypeWeight5TypeWeight3);
            CompoundButtonBindingAdapter.setChecked(this.selectRadio, cartItemSelected);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, cartItemPriceLabel);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.selectRadio, cartItemDescription);
            TextViewBindingAdapter.setText(this.priceText, cartItemDeliveryMethodId);
        }
        // Only bit 5, set by invalidateAll, matches here, so the click and inverse listeners are
        // attached on a full pass and not on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.selectRadio.setOnClickListener(mCallback2);
            // Passing null as the checked-change listener leaves only the inverse listener, which
            // the adapter calls whenever the checked state changes.
            CompoundButtonBindingAdapter.setListeners(this.selectRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioButtonandroidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int id, android.view.View callbackArg_0) {
        // cartItemViewModel
        DeliveryMethodItem cartItemViewModel = this.mCartItemViewModel;
        // cartViewModel != null
        boolean cartViewModelJavaLangObjectNull = false;
        // cartViewModel
        ShoppingCartView cartViewModel = this.mCartViewModel;
        // cartItemViewModel != null
        boolean cartItemViewModelJavaLangObjectNull = false;



        // Reads the cart and the item at click time. The cart is asked to show shipping options
        // for the item's delivery method only when both are non-null; otherwise the tap does
        // nothing.
        cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
        cartItemViewModelJavaLangObjectNull = (cartItemViewModel) != (null);
        if (cartViewModelJavaLangObjectNull) {
            if (cartItemViewModelJavaLangObjectNull) {


                cartViewModel.showShippingOptions(cartItemViewModel.getDeliveryMethod());
            }
        }
    }
}
