/*
 * Binds a LoadingViewModel and a CartDataBinder onto the food cart screen, which holds a recycler
 * view, a toolbar, two text views and an included loading layout with its own binding. Each model
 * is observed in its own slot: a change to the loading model sets bit 0x1, a new cart model sets
 * 0x2, and cart property changes set 0x4, 0x8 or 0x10. executeBindings reads only the cart values
 * whose bits are set, writes them, hands the loading model to the included binding and then runs
 * that binding's pending work. invalidateAll sets 0x20, which lies in every mask, and also
 * invalidates the included binding.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartDataBinder;
import com.solranex.core.binding.ItemAdapter;

/**
 * The {@link androidx.databinding.ViewDataBinding} for the mobile food ordering cart.
 *
 */
public class FoodCartBinding extends MobileFoodCartBinding {

    //widgets
    private final FrameLayout rootLayout;
    private final TextView subtitle;

    /**
     * Binding of the included loading layout, placed at slot 4 through sIncludes; invalidation,
     * pending checks and execution are all forwarded to it from here.
     */
    @NonNull
    private final CommonBinding mboundView0; //include_loading.xml


    /**
     * 6 is the bindings array size; slots are filled from tagged views, the include and the
     * toolbar id.
     */
    public FoodCartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FoodCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the loading model, 1 for the cart model.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (com.talbeza.orlandoresort.databinding.CommonBinding) bindings[4];
        // Makes this binding the container of the included one.
        setContainedBinding(this.mboundView0);
        this.subtitle = (android.widget.TextView) bindings[2];
        this.subtitle.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    //force rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Without this the included layout would not be refreshed by a full rebind of this screen.
        this.mboundView0.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts too, so a caller waiting for hasPendingBindings
        // to turn false also waits for the loading layout.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onCommonModelChanged((LoadingViewModel) object, fieldId);
        case 1 :
            return onCartModelChanged((CartDataBinder) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // 667 feeds the loading model and 283 the cart model, the same ids the two setters
        // announce.
        if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
            variableSet = true;
        } else
        if (283 == variableId) {
            setCartModel((CartDataBinder) variable);
            variableSet = true;
        }
        return variableSet;
    }

    private boolean onCommonModelChanged(LoadingViewModel CommonModel, int fieldId) {
        // Only fieldId 0 is handled for the loading model; a specific property change returns
        // false and triggers no rebind here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCartModelChanged(CartDataBinder CartModel, int fieldId) {
        // Each cart property id maps to one bit, matched by the masks in executeBindings: 1289 to
        // 0x4 (title into emptyText), 1167 to 0x8 (subtitle), 284 to 0x10 (adapter).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1289) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1167) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    //static module scoped vars
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include_loading layout sits under view 0, the root, and lands in array slot 4 of 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] { "include_loading" }
            , new int[] { 4 }
            , new int[] { R.layout.include_loading }
        );
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression; this entry is what puts it at slot 5
        // for the parent constructor.
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    //instance scoped vars
    private long mDirtyFlags = -1L;


    //rebind
    @Override
    public void setCommonViewModel(@Nullable LoadingViewModel CommonModel) {
        // Registering in slot 0 routes this model's notifications to onCommonModelChanged.
        updateRegistration(0, CommonModel);
        this.mCommonViewModel = CommonModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667); /*commonViewModel*/
        super.requestRebind();
    }
    @Override
    public void setCartModel(@Nullable CartDataBinder CartModel) {
        updateRegistration(1, CartModel);
        this.mCartModel = CartModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283); /*cartModel*/
        super.requestRebind();
    }


    //execution
    @Override
    protected void executeBindings() {
        long dirtyFlags; //snap
        synchronized (this) {
            dirtyFlags = mDirtyFlags; //snap
            mDirtyFlags = 0L;
        }
        LoadingViewModel commonModel = this.mCommonViewModel;
        // Both fields are copied to locals so every read in this pass sees the same models.
        CartDataBinder cartModel = this.mCartModel;

        // field / expression
        ItemAdapter cartModelDataBoundAdapter = null;
        String cartModelSubtitle = null;
        String cartModelTitle = null;

        // null checks
        if (((dirtyFlags & 0x3eL) != 0)) {
            // read cart model data bound adapter
            if (((dirtyFlags & 0x32L) != 0)) {
                // The outer 0x3e test covers every cart bit and 0x20 but not 0x1, so a
                // loading-model change alone reads nothing from the cart. Example: fieldId 284
                // sets 0x10, which passes 0x32 but not 0x2a or 0x26, so only the adapter is
                // reread.
                cartModelDataBoundAdapter = (cartModel != null) ? cartModel.getDataBoundAdapter() : null;
            }
            // read cart model subtitle
            if (((dirtyFlags & 0x2aL) != 0)) {
                cartModelSubtitle = (cartModel != null) ? cartModel.getSubtitle() : null;
            }
            // read cart model title
            if (((dirtyFlags & 0x26L) != 0)) {
                cartModelTitle = (cartModel != null) ? cartModel.getTitle() : null;
            }
        }

        // data / primitive
        // injecting
        if (((dirtyFlags & 0x21L) != 0)) {
            // Runs on 0x1 or 0x20; what the include then redraws is decided by its own dirty bits.
            this.mboundView0.setCommonCallbacks(commonModel);
        }
        if (((dirtyFlags & 0x2aL) != 0)) {
            // to a->string
            TextViewBindingAdapter.setText(this.subtitle, cartModelSubtitle) ;
        }
        // A null cart model sets a null adapter, which empties the list.
        if (((dirtyFlags & 0x32L) != 0)) {
            // to a recyclerview
            this.recyclerView.setAdapter(cartModelDataBoundAdapter);
        }
        // The cart title goes into emptyText, not into a title view.
        if (((dirtyFlags & 0x26L) != 0)) {
            // to a->string
            TextViewBindingAdapter.setText(this.emptyText, cartModelTitle) ;
        }
        // Kept last so the include binds in the same pass with the loading model just handed to
        // it.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

}
