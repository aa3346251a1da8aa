/*
 * Binds a shopping-list footer model onto a best-price panel, two title texts, two buttons and a
 * legal-text view, and turns three clicks into calls on a shopping-list listener. Setting the
 * model or listener, or a property change on the model, only sets a dirty bit under the lock and
 * requests a rebind. executeBindings takes and clears those bits, reads the model properties whose
 * bits are set, and writes them to their views. Bit 0x200 from invalidateAll belongs to every
 * mask, so the first pass after construction writes every view and attaches the click listeners
 * that handleClick serves.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Acts as the click handler for its three callbacks, which report source ids 1, 2 and 3.
 */
public class ShoppingListFooterBinding2 extends ShoppingListFooterBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One view is located by resource id instead of a layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow image gets slot 7 so it can be cast and passed to the superclass; no data is
        // bound to it in this class.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.best_price_guarantee_right_arrow_image_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Best-price panel (slot 1): its visibility follows showBestPriceGuarantee, and its clicks go
     * to mCallback1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Attached to addButton, and reported to handleClick as source 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Attached to the best-price panel, and reported as source 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to removeButton, and reported as source 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ShoppingListFooterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indexes 0 to 6 come from tagged views and index 7 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShoppingListFooterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, id 0, which setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.talbeza.orlandoresort.view.imageview.SquareImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        this.quantityText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        mCallback2 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        // Runs after the callbacks exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; every mask in executeBindings includes 0x200, so
                // all views are rewritten.
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave both fields untouched.
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListListener) variable);
        }
        else if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListListener Listener) {
        this.shoppingListHandler = Listener;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so a new listener refreshes no view;
            // handleClick reads shoppingListHandler when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListFooterViewModel ViewModel) {
        // Switches observation to the new model under slot 0, so its property changes arrive
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.footerViewModel = ViewModel;
        synchronized(this) {
            // 0x1 appears in every model mask, so a new model re-reads all its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListFooterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id gets its own bit; fieldId 0 is treated like replacing the model. For
     * example, fieldId 96 sets 0x40, and only mask 0x241 matches it, so only backLabel is re-read
     * and written to addButton.
     */
    private boolean onChangeViewModel(com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListFooterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1075) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1074) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 646) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids the layout does not use report no change and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and reset under the lock, so bits set during the pass start
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showBestPriceGuarantee = false;
        java.lang.String bestPriceTeaserText = null;
        java.lang.String bestPriceTitle = null;
        boolean showBackButton = false;
        java.lang.String backLabel = null;
        java.lang.String legalFooterText = null;
        boolean showLegalFooterText = false;
        java.lang.String continueLabel = null;
        // Read once so a concurrent setViewModel cannot switch models partway through the pass.
        com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListFooterViewModel viewModel = this.footerViewModel;

            // 0x3fd covers every model bit plus 0x200 and leaves out only the listener bit 0x2.
            if ((dirtyFlags & 0x3fdL) != 0) {
                if ((dirtyFlags & 0x205L) != 0) {
                    // A null model leaves the flags false and the strings null, and those defaults
                    // are what reach the views.
                    if (viewModel != null) {
                        // read viewModel.showBestPriceGuarantee
                        showBestPriceGuarantee = viewModel.isShowBestPriceGuarantee();
                    }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bestPriceTeaserText
                        bestPriceTeaserText = viewModel.getBestPriceTeaserText();
                    }
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bestPriceTitle
                        bestPriceTitle = viewModel.getBestPriceTitle();
                    }
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showBackButton
                        showBackButton = viewModel.isShowBackButton();
                    }
                }
                if ((dirtyFlags & 0x241L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backLabel
                        backLabel = viewModel.getBackLabel();
                    }
                }
                // legalFooterText (bit 0x100, fieldId 646) and the flag derived from it share one
                // mask, so the text and its visibility are always refreshed together.
                if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.legalFooterText
                        legalFooterText = viewModel.getLegalFooterText();
                    }

                            // read !TextUtils.isEmpty(viewModel.legalFooterText)
                            showLegalFooterText = !android.text.TextUtils.isEmpty(legalFooterText);
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.continueLabel
                        continueLabel = viewModel.getContinueLabel();
                    }
                }
            }
        // batch finished
        if ((dirtyFlags & 0x211L) != 0) {

            // Each write below tests the same mask as its read above, so a view changes only when
            // its value was re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bestPriceTeaserText);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, bestPriceTitle);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.mboundView1, showBestPriceGuarantee);
        }
        // Click listeners depend on no data and are attached only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {

            // Panel clicks map to source 1, addButton to source 3 and removeButton to source 2.
            this.mboundView1.setOnClickListener(mCallback1);
            this.addButton.setOnClickListener(mCallback3);
            this.removeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // addButton shows backLabel (bit 0x40) and is shown or hidden by showBackButton (bit
            // 0x80), so its text and visibility refresh independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, backLabel);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.addButton, showBackButton);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // removeButton shows continueLabel, bit 0x20 from fieldId 247.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.removeButton, continueLabel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, legalFooterText);
            // Visibility uses the value derived in this pass, so an empty legal text hides the
            // view even though its text has just been set.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.quantityText, showLegalFooterText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, View callbackView) {
        // listenerIsNull is true when the listener is present; a click with no listener does
        // nothing.
        boolean listenerIsNull = false;
        com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListListener listener;
        switch (sourceId) {
            // Source 3 comes from addButton.
            case 3: {
                listener = this.shoppingListHandler;
                listenerIsNull = (listener) != (null);
                if (listenerIsNull) {
                    // callback: listener::onCloseRequested
                    listener.onCloseRequested();
                }
                break;
            }
            // Source 1 comes from the best-price panel.
            case 1: {
                listener = this.shoppingListHandler;
                listenerIsNull = (listener) != (null);
                if (listenerIsNull) {
                    // callback: listener::onAddToCartRequested
                    listener.onAddToCartRequested();
                }
                break;
            }
            // Source 2 comes from removeButton.
            case 2: {
                listener = this.shoppingListHandler;
                listenerIsNull = (listener) != (null);
                if (listenerIsNull) {
                    // callback: listener::onRetryRequested
                    listener.onRetryRequested();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
