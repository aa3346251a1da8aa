/*
 * Binds one promotional entry of the shopping cart. It observes a PromoItem and copies the item's
 * label spec image and texts, its price and its promoted product name into the row's views, and it
 * fills the button and banner text from a TridionConfig. Setters and observable change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots those bits
 * and refreshes just the views whose masks they hit. A tap on the action button goes through
 * handleClick, which reads the current listener and item at click time and asks the
 * ShoppingCartView to show the cart tickets for the item's promotion.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PromoItem;

/**
 * Implementing ClickHandler lets this binding act as the handler given to clickCallback below.
 */
public class CartItemBinding5 extends ShoppingCartItemBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions, so the promo frame layout and relative
        // layout land in slots 8 and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopping_cart_promo_frame_layout, 8);
        sViewsWithIds.put(R.id.shopping_cart_promo_relative_layout, 9);
    }

    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    public CartItemBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array, one slot per tagged or id-listed
        // view, and the private constructor then casts each slot into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CartItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count, because only the PromoItem is observed, as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // initialize components
        this.actionButton.setTag(null);
        // The binding tags were only needed by mapBindings to find these views, and clearing them
        // leaves each view's tag unset.
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.subtotalText.setTag(null);
        this.badgeText.setTag(null);
        // end initialize components
        this.setRootTag(root);
        // listeners
        this.clickCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // This resets the dirty bits to 0x40 alone. Every mask in executeBindings includes 0x40,
        // so the first pass binds all views and attaches clickCallback.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, because the layout has no included bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the bits instead of OR-ing into them, because 0x40 alone already
            // forces every branch of executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the PromoItem registered in setCartItem, and changes from any other
        // local field are ignored.
        switch (localFieldId) {
            case 0 :
                return onCartItemFieldChanged((PromoItem) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated BR property ids
    private boolean onCartItemFieldChanged(PromoItem CartItemFieldModel, int fieldId) {

        // fieldId 0 is the whole-object change (BR._all) and dirties every item-based view through
        // 0x1. Each other id dirties one group. For example, 846 sets 0x20, which only the price
        // mask 0x61 tests, so titleText is reset while the label spec views and the product name
        // view are left alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 614) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 753) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 846) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        // An unknown property id returns false, so the change is ignored and no rebind is
        // requested.
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView listener = this.mShoppingCartView;
        // itemModel
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PromoItem itemModel = this.mItemModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        itemModelJavaLangObjectNull = (itemModel) != (null);
        // A tap with no listener or no item does nothing. sourceId is not consulted because this
        // binding has only one click source.
        if (listenerJavaLangObjectNull && itemModelJavaLangObjectNull) {




            // Navigation is left to the listener, and the binding passes whatever getPromotion
            // returns rather than the item itself.
            listener.showCartTickets(itemModel.getPromotion());
        }
    }

    // variableId values are generated BR property ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the three property ids this layout handles, so a caller can tell
        // whether the variable applied here.
        boolean variableSet = true;
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView) variable);
        }
        else if (283 == variableId) {
            setCartItem((PromoItem) variable);
        }
        else if (1309 == variableId) {
            setConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView Listener) {
        // The listener is stored and bit 0x2 is set, but no mask in executeBindings tests that
        // bit. The listener is read only when a click arrives, so setting it changes no view.
        this.mShoppingCartView = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setCartItem(@Nullable PromoItem CartItem) {
        // Registers the new item as local field 0 so its property changes reach
        // onCartItemFieldChanged, replacing the observation of the previous item.
        updateRegistration(0, CartItem);
        this.mItemModel = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig Config) {
        // The config is not registered for observation. Changes inside it show only after
        // setConfig is called again or after invalidateAll, whose 0x40 bit also matches mask 0x44.
        this.mTridionConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared under the lock. A change arriving while the views
        // are being updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemModel.labelSpecTcmId1.priceTextAbove
        java.lang.String itemModelLabelSpecTcmId1PriceTextAbove = null;
        // itemModel.price
        java.lang.String itemModelPrice = null;
        // config.shoppingCartSpecialOfferBannerText
        java.lang.String configShoppingCartSpecialOfferBannerText = null;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;
        // config
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig config = this.mTridionConfig;
        // itemModel.labelSpecTcmId1.priceTextBelowPrimary
        java.lang.String itemModelLabelSpecTcmId1PriceTextBelowPrimary = null;
        // itemModel.labelSpecTcmId1
        com.talbeza.orlandoresort.model.state.content.TridionLabelSpec itemModelLabelSpecTcmId1 = null;
        // config != null
        boolean configJavaLangObjectNull = false;
        // itemModel.labelSpecTcmId1.image
        java.lang.String itemModelLabelSpecTcmId1Image = null;
        // itemModel.promotion.product.name
        java.lang.String itemModelPromotionProductName = null;
        // config.addToCartLabel
        java.lang.String configAddToCartLabel = null;
        // itemModel.promotion.product
        com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Product itemModelPromotionProduct = null;
        // itemModel.promotion
        com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartOffer itemModelPromotion = null;
        // itemModel
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PromoItem itemModel = this.mItemModel;


        itemModelJavaLangObjectNull = (itemModel) != (null);
        configJavaLangObjectNull = (config) != (null);
        // 0x79 covers every bit that leads to an item read (0x1, 0x8, 0x10, 0x20 and 0x40). A
        // config-only change (0x4) skips all item getters.
        if ((dirtyFlags & 0x79L) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                    if (itemModelJavaLangObjectNull) {
                            // A null item leaves every item-derived local null, so the bound texts
                            // are cleared rather than kept from the previous item.
                            itemModelLabelSpecTcmId1 = itemModel.getLabelSpecTcmId1();
                    }


                    if (itemModelLabelSpecTcmId1 != null) {
                            itemModelLabelSpecTcmId1PriceTextAbove = itemModelLabelSpecTcmId1.getPriceTextAbove();
                            itemModelLabelSpecTcmId1PriceTextBelowPrimary = itemModelLabelSpecTcmId1.getPriceTextBelowPrimary();
                            itemModelLabelSpecTcmId1Image = itemModelLabelSpecTcmId1.getImage();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (itemModelJavaLangObjectNull) {
                            itemModelPrice = itemModel.getPrice();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (itemModelJavaLangObjectNull) {
                            itemModelPromotion = itemModel.getPromotion();
                    }


                    // Each hop of item.promotion.product.name is null-checked, so a missing
                    // promotion or product yields a null name instead of an exception.
                    if (itemModelPromotion != null) {
                            itemModelPromotionProduct = itemModelPromotion.getProduct();
                    }


                    if (itemModelPromotionProduct != null) {
                            itemModelPromotionProductName = itemModelPromotionProduct.getName();
                    }
            }
        }
        // Config values are read only when bit 0x4 or the full-refresh bit 0x40 is set.
        if ((dirtyFlags & 0x44L) != 0) {
                if (configJavaLangObjectNull) {
                        configAddToCartLabel = config.getAddToCartLabel();
                        configShoppingCartSpecialOfferBannerText = config.getShoppingCartSpecialOfferBannerText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // The click listener is attached only on a full refresh, because clickCallback never
            // changes after construction.
            this.actionButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, configAddToCartLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, configShoppingCartSpecialOfferBannerText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The icon, quantityText and badgeText all come from the label spec, so they share
            // mask 0x49 and refresh together.
            com.talbeza.orlandoresort.view.binding.Bindings.loadImage(this.iconView, itemModelLabelSpecTcmId1Image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, itemModelLabelSpecTcmId1PriceTextAbove);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, itemModelLabelSpecTcmId1PriceTextBelowPrimary);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemModelPrice);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, itemModelPromotionProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): config
        flag 3 (0x8L): item.labelSpecTcmId1
        flag 4 (0x10L): item.promotion
        flag 5 (0x20L): item.price
        flag 6 (0x40L): null
    flag mapping end*/
}
