/*
 * Binds the shopping cart screen. A ShoppingCartViewModel supplies the list adapter and decides
 * whether the list or the empty text and action button are shown. A TridionConfig supplies the
 * button and empty-state texts, a LoadingViewModel is passed into the included loading layout, and
 * a ShoppingCartView receives taps on the action button. Setters and observed property changes OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes the bits, reads only the
 * values their masks need, updates the matching views and runs the included binding. Only the two
 * view models are observed; the other two variables are picked up when their setters run.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class ShoppingCartBinding2 extends ShoppingCartFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Sized for the five binding slots; the static block below registers the single include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    // views
    private final FrameLayout rootLayout;
    /**
     * Child binding for include_loading at slot 4. Its dirty state, invalidation and execution are
     * driven from this binding's hasPendingBindings, invalidateAll and executeBindings.
     */
    private final CommonBinding loadingInclude;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag

    private long mDirtyFlags = -1;
    static {
        // The root, index 0, holds include_loading as view index 4, which the constructor reads
        // back as an CommonBinding.
        sIncludes.setIncludes(0, new String[] {"include_loading"},
                new int[] {4}, new int[] { R.layout.include_loading});
        sViewsWithIds = null;
    }

    public ShoppingCartBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private ShoppingCartBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 3 are handed to the parent class, which holds them as the cartList, emptyText
        // and actionButton fields read just below.
        super(bindingComponent, view, 2
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.emptyText.setTag(null);
        this.cartList.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingInclude = (CommonBinding) bindings[4];
        // Registers the include as a child, so it is bound together with this binding.
        setContainedBinding(loadingInclude);
        setRootTag(view);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included loading layout also counts, so this returns true even
        // when this binding's own flags are clear.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 lies in every mask used by executeBindings (0x72, 0x62, 0x52, 0x48, 0x40,
                // 0x41). One pass after this therefore rebinds every view and attaches the click
                // listener, which is set nowhere else.
                mDirtyFlags = 0x40L;
        }
        loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingViewModelChanged((LoadingViewModel) object, fieldId);
            case 1 :
                return onCartViewModelChanged((ShoppingCartViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is where setCommonHandler registers. Only fieldId 0, a change to the whole model,
     * is acted on; it sets 0x1 so the next pass hands the model to the include again.
     */
    private boolean onLoadingViewModelChanged(LoadingViewModel LoadingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole cart model as changed (0x2), while 13 and 359 set only the adapter
     * bit 0x10 or the empty bit 0x20. For example, an empty-only change 0x20 passes mask 0x62 but
     * not 0x52, so the visibilities update and the adapter is left alone.
     */
    private boolean onCartViewModelChanged(ShoppingCartViewModel cartViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        // localize variables for thread safety
        ShoppingCartView cartItemHandler = this.cartItemHandler;
        // cartItemHandler != null
        boolean cartItemHandlerJavaLangObjectNull = false;

        // The field is read at tap time, so a handler set after the last rebind is still used;
        // with no handler the tap does nothing.
        cartItemHandlerJavaLangObjectNull = (cartItemHandler) != (null);
        if (cartItemHandlerJavaLangObjectNull) {
            cartItemHandler.showEmptyState();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each variable id selects one setter; an id not listed changes nothing and returns false.
        if (667 == variableId) {
            setCommonHandler((LoadingViewModel) variable);
        }
        else if (147 == variableId) {
            setCartItemHandler((ShoppingCartView) variable);
        }
        else if (283 == variableId) {
            setCartHandler((ShoppingCartViewModel) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartItemHandler(ShoppingCartView cartItemHandler) {
        // This field is not registered for observation, and no mask in executeBindings includes
        // 0x4, so setting it redraws nothing; it matters when handleClick runs.
        this.cartItemHandler = cartItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setCartHandler(ShoppingCartViewModel cartHandler) {
        // Registers observation under local id 1, which matches case 1 in onFieldChange, before
        // storing the new model.
        updateRegistration(1, cartHandler);
        this.cartHandler = cartHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonHandler(LoadingViewModel commonHandler) {
        // Observed under local id 0, the case that routes to onLoadingViewModelChanged.
        updateRegistration(0, commonHandler);
        this.commonHandler = commonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setTridionConfig(TridionConfig tridionConfig) {
        // Not observed: its texts are re-read when this setter sets 0x8 or invalidateAll sets
        // 0x40, not when the cart or loading model changes.
        this.tridionConfig = tridionConfig;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so flags raised while this pass runs start a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingViewModel commonHandler = this.commonHandler;
        ItemAdapter enabledEmptyEnabledNotEmptyEmptyadapter = null;
        ShoppingCartViewModel cartHandler = this.cartHandler;
        boolean enabledEmptyEnabledNotEmptyEmptyEnabledNotEmpty = false;
        TridionConfig tridionConfig = this.tridionConfig;
        java.lang.String tridionConfigGetNoItemsInCartMessage = null;
        java.lang.String tridionConfigGetContinueShoppingLabel = null;
        boolean enabledEmptyEnabledNotEmpty = false;



        if ((dirtyFlags & 0x72L) != 0) {

            // Mask 0x62 covers the whole cart model, the empty bit and invalidate. With a null
            // cartHandler, isEmpty stays false, so the negation below leaves the list visible and
            // hides the button and empty text.
            if((dirtyFlags & 0x62L) != 0) {

                if (cartHandler != null) {
                    // read Empty
                    enabledEmptyEnabledNotEmptyEmptyEnabledNotEmpty = cartHandler.isEmpty();
                }

                    enabledEmptyEnabledNotEmpty = !enabledEmptyEnabledNotEmptyEmptyEnabledNotEmpty;
            }
            if((dirtyFlags & 0x52L) != 0) {

                    if (cartHandler != null) {
                        // read adapter
                        enabledEmptyEnabledNotEmptyEmptyadapter = cartHandler.getAdapter();
                    }
            }
        }
        // Both strings are read together under 0x48, the config or invalidate bit; a null config
        // sets both texts to null.
        if ((dirtyFlags & 0x48L) != 0) {

                if (tridionConfig != null) {
                    // read tridionConfig.continueShoppingLabel
                    tridionConfigGetContinueShoppingLabel = tridionConfig.getContinueShoppingLabel();
                    // read tridionConfig.noItemsInCartMessage
                    tridionConfigGetNoItemsInCartMessage = tridionConfig.getNoItemsInCartMessage();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The button and empty text share the isEmpty value and the list gets its negation, so
            // exactly one side shows. For example, an empty cart shows the button and message and
            // hides the list.
            ViewExtensions.setVisible(this.actionButton, enabledEmptyEnabledNotEmptyEmptyEnabledNotEmpty);
            ViewExtensions.setVisible(this.emptyText, enabledEmptyEnabledNotEmptyEmptyEnabledNotEmpty);
            ViewExtensions.setVisible(this.cartList, enabledEmptyEnabledNotEmpty);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, tridionConfigGetContinueShoppingLabel);
            TextViewBindingAdapter.setText(this.emptyText, tridionConfigGetNoItemsInCartMessage);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.cartList.setAdapter(enabledEmptyEnabledNotEmptyEmptyadapter);
        }
        // 0x41 passes the loading model to the include on a full invalidate, or when the model is
        // replaced or reports a whole change.
        if ((dirtyFlags & 0x41L) != 0) {

            this.loadingInclude.setCommonCallbacks(commonHandler);
        }
        // This call sits outside every mask, so the included loading layout applies its own
        // pending changes in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(loadingInclude);
    }
    /* flag mapping
        flag 0 (0x1L): commonHandler._all
        flag 1 (0x2L): cartHandler._all
        flag 2 (0x4L): cartItemHandler
        flag 3 (0x8L): tridionConfig
        flag 4 (0x10L): cartHandler.adapter
        flag 5 (0x20L): cartHandler.Empty
        flag 6 (0x40L): null
    flag mapping end*/
}
