/*
 * Keeps a promo code row in step with a PromoCodeItem, a ShoppingCartView and a TridionConfig
 * through a 64-bit dirty mask. Setters and item notifications set bits and schedule a rebind.
 * executeBindings takes and clears the mask under the lock, then writes only the views whose masks
 * overlap it. Bit 0x40 means a full pass, which also attaches the two click listeners; their taps
 * come back through handleClick and call into the cart view.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PromoCodeItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.imageview.SquareImageView;

/**
 * Binds a PromoCodeItem, the cart view and a TridionConfig to a promo code row. The row has an
 * input, labels taken from the config, and error and valid views whose visibility follows the
 * promo state.
 */
public class CartItemBinding4 extends CartItemBinding3 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout container;
    /**
     * mCallback10 carries source id 1 and goes on thumbnailImage; mCallback9 carries source id 2
     * and goes on titleText. handleClick switches on these ids.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    /**
     * Watcher this binding last attached to quantityInput, remembered so it can be removed when
     * the item changes or a full pass runs.
     */
    private TextWatcher mBoundPromoCodeWatcher;

    public CartItemBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the 9 bound views indexed by binding position; the private
        // constructor casts them into the base class fields, and bindings[0] is the root
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CartItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (EditText) bindings[3]
            , (SquareImageView) bindings[6]
            , (TextView) bindings[7]
            , (SquareImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.totalText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.quantityInput.setTag(null);
        this.primaryImage.setTag(null);
        this.nameText.setTag(null);
        this.secondaryImage.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        mCallback10 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x40, which the masks for promo text, watcher,
                // labels, listeners and promo state all include, so one bit forces a complete
                // pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((PromoCodeItem) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-item change sets 0x1, which every item mask includes. 1149 and 1346 set 0x8 and
     * 0x10, which only the promo-state mask 0x59 reads, and 896 sets 0x20, which only the promo
     * text mask 0x61 reads. Returning true schedules a rebind; unknown ids return false.
     */
    private boolean onItemChanged(PromoCodeItem Item, int fieldId) {
        // 0 marks a change of the whole item, the other ids single properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1149) {
            // promo state
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1346) {
            // promo state
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 896) {
            // promo code
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source id 1 (thumbnail) asks the cart view to refresh; source id 2 (title text) passes the
     * item's current promo code to showMessage. A branch does nothing if a reference it needs is
     * null.
     */
    @Override
    public final void handleClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean cartActionsJavaLangObjectNull = false;
                ShoppingCartView cartActions = mCartActions;
                cartActionsJavaLangObjectNull = (cartActions) != (null);
                if (cartActionsJavaLangObjectNull) {
                    cartActions.refreshCart();
                }
                break;
            }
            case 2: {
                boolean cartActionsJavaLangObjectNull = false;
                boolean cartItemJavaLangObjectNull = false;
                ShoppingCartView cartActions = mCartActions;
                PromoCodeItem cartItem = mCartItem;
                cartActionsJavaLangObjectNull = (cartActions) != (null);
                cartItemJavaLangObjectNull = (cartItem) != (null);
                if (cartActionsJavaLangObjectNull) {
                    if (cartItemJavaLangObjectNull) {
                    cartActions.showMessage(cartItem.getPromoCode());
                    }
                }
                break;
            }
        }
    }

    /**
     * 147 goes to setActions, 283 to setItem and 1309 to setConfig. Any other id returns false,
     * and a wrong object type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setActions((ShoppingCartView) variable);
        }
        else if (283 == variableId) {
            setItem((PromoCodeItem) variable);
        }
        else if (1309 == variableId) {
            setConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets 0x2, which no mask in executeBindings tests. The cart view is read at tap time, so
     * a new one takes effect on the next tap without rewriting any view.
     */
    public void setActions(ShoppingCartView Actions) {
        this.mCartActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(PromoCodeItem Item) {
        // Registers the item as observed local field 0 so its property notifications arrive
        // through onFieldChange.
        updateRegistration(0, Item);
        this.mCartItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    /**
     * The config is never registered for observation, so its labels are reread only when this
     * setter runs or a full pass happens.
     */
    public void setConfig(TridionConfig Config) {
        this.mTridionConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Because the mask is copied and cleared under the lock, a change arriving mid-pass sets
        // fresh bits and earns another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoCodeItem cartItem = mCartItem;
        TridionConfig tridionConfig = mTridionConfig;
        String cartItemPromoCode;
        TextWatcher cartItemPromoCodeWatcher;
        boolean cartItemPromoNotApplied;

        if ((dirtyFlags & 0x79L) != 0) {
            // Each value is fetched only when one of its own bits is dirty. The matching write
            // below uses the same mask, so the null fallback is written only for a null item.
            cartItemPromoCode = (dirtyFlags & 0x61L) != 0 && cartItem != null ? cartItem.getPromoCode() : null;
            cartItemPromoCodeWatcher = (dirtyFlags & 0x41L) != 0 && cartItem != null ? cartItem.promoCodeWatcher : null;
            long promoStateDirtyFlags = dirtyFlags & 0x59L;
            if (promoStateDirtyFlags != 0) {
                cartItemPromoNotApplied = !(cartItem != null ? cartItem.isPromoApplied() : false);
                if (promoStateDirtyFlags != 0) {
                    // The applied branch adds 0x80, 0x800 and 0x20000, the bits that gate the
                    // editable checks below, so isPromoEditable is read only for an applied promo;
                    // a null item counts as not applied.
                    if (cartItemPromoNotApplied) {
                            dirtyFlags = dirtyFlags | 0x100L | 0x1000L | 0x40000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x80L | 0x800L | 0x20000L;
                    }
                }
            } else {
                cartItemPromoNotApplied = false;
            }
        } else {
            cartItemPromoCode = null;
            cartItemPromoCodeWatcher = null;
            cartItemPromoNotApplied = false;
        }

        String tridionConfigValidCodeText;
        String tridionConfigCartGateCodeLabel;
        String tridionConfigEr62;
        String tridionConfigApplyLabel;
        // Labels follow only the config bit 0x4 or a full pass; a null config writes null to all
        // four.
        if ((dirtyFlags & 0x44L) != 0 && tridionConfig != null) {
            tridionConfigValidCodeText = tridionConfig.getValidCodeText();
            tridionConfigEr62 = tridionConfig.getEr62();
            tridionConfigApplyLabel = tridionConfig.getApplyLabel();
            tridionConfigCartGateCodeLabel = tridionConfig.getCartGateCodeLabel();
        } else {
            tridionConfigCartGateCodeLabel = null;
            tridionConfigEr62 = null;
            tridionConfigApplyLabel = null;
            tridionConfigValidCodeText = null;
        }

        int borderLineDrawable = R.drawable.shape_rectangle_with_border_line;
        Drawable promoStateBackground;
        int promoStateErrorVisibility;
        int promoStateValidVisibility;
        // 0x20880 is the union of the three applied-branch bits, so this block runs only when
        // promo state is dirty and a promo is applied.
        if ((dirtyFlags & 0x20880L) != 0) {
            boolean cartItemPromoEditable;
            if (cartItem != null) {
                cartItemPromoEditable = cartItem.isPromoEditable();
            } else {
                cartItemPromoEditable = false;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= cartItemPromoEditable ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= cartItemPromoEditable ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= cartItemPromoEditable ? 0x10000L : 0x8000L;
            }
            promoStateBackground = (dirtyFlags & 0x20000L) != 0
                    ? AppCompatResources.getDrawable(this.quantityInput.getContext(),
                    !cartItemPromoEditable ? R.drawable.shape_rectangle_with_border_line_red : borderLineDrawable)
                    : null;
            // Example with an applied promo and isPromoEditable false: 0x800 is set but editable
            // is false, so error views are VISIBLE. 0x80 is set and not-editable holds, so valid
            // views are GONE, and the background above is the red border. With editable true, all
            // three swap.
            promoStateErrorVisibility = (dirtyFlags & 0x800L) != 0 && cartItemPromoEditable ? View.GONE : View.VISIBLE;
            promoStateValidVisibility = (dirtyFlags & 0x80L) != 0 && !cartItemPromoEditable ? View.GONE : View.VISIBLE;
        } else {
            promoStateBackground = null;
            promoStateValidVisibility = View.VISIBLE;
            promoStateErrorVisibility = View.VISIBLE;
        }

        long promoStateDirtyFlags = dirtyFlags & 0x59L;
        int errorViewsVisibility;
        Drawable quantityInputBackground;
        int validViewsVisibility;
        if (promoStateDirtyFlags != 0) {
            // without an applied promo both the error and the valid views stay hidden
            validViewsVisibility = cartItemPromoNotApplied ? View.GONE : promoStateValidVisibility;
            errorViewsVisibility = cartItemPromoNotApplied ? View.GONE : promoStateErrorVisibility;
            quantityInputBackground = cartItemPromoNotApplied
                    ? AppCompatResources.getDrawable(this.quantityInput.getContext(),
                    R.drawable.shape_rectangle_with_border_line) : promoStateBackground;
        } else {
            quantityInputBackground = null;
            errorViewsVisibility = View.VISIBLE;
            validViewsVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full pass and stay in place afterwards, since the
            // callbacks read the actions and item at tap time.
            this.titleText.setOnClickListener(mCallback9);
            this.thumbnailImage.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tridionConfigApplyLabel);
            TextViewBindingAdapter.setText(this.totalText, tridionConfigCartGateCodeLabel);
            TextViewBindingAdapter.setText(this.nameText, tridionConfigEr62);
            TextViewBindingAdapter.setText(this.priceText, tridionConfigValidCodeText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Removing before adding keeps at most one watcher from this binding on the input; a
            // null watcher from the item leaves none attached.
            this.quantityInput.removeTextChangedListener(mBoundPromoCodeWatcher);
            mBoundPromoCodeWatcher = cartItemPromoCodeWatcher;
            if (cartItemPromoCodeWatcher != null) {
                this.quantityInput.addTextChangedListener(cartItemPromoCodeWatcher);
            }
        }
        if (promoStateDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.quantityInput, quantityInputBackground);
            this.primaryImage.setVisibility(errorViewsVisibility);
            this.nameText.setVisibility(errorViewsVisibility);
            this.secondaryImage.setVisibility(validViewsVisibility);
            this.priceText.setVisibility(validViewsVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Runs after the watcher swap, so the watcher of the current item, not the previous
            // one, is attached when the promo code text is written.
            TextViewBindingAdapter.setText(this.quantityInput, cartItemPromoCode);
        }
    }
    /**
     * Starts as all ones, so pending work is reported before the constructor's invalidateAll
     * narrows it to 0x40; later reads and writes happen under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): actions
        flag 2 (0x4L): config
        flag 3 (0x8L): item promo state
        flag 4 (0x10L): item promo state
        flag 5 (0x20L): item.promoCode
        flag 6 (0x40L): null
        flags 7 and up: branches of the promo state expressions
    flag mapping end*/
}
