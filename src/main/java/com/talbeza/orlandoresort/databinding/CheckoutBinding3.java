/*
 * Binds a checkout screen to a toolbar model and a loading presenter: the model supplies the
 * adapter for the item list and the text shown in emptyText, and the presenter is handed to an
 * included loading layout. Dirty bits are 1 for the presenter, 2 for the whole checkout model, 4
 * for its field 1289 and 8 for a full rebind. Both variables are observed, slot 0 for the
 * presenter and slot 1 for the model, so their change notifications set these bits through
 * onFieldChange. The included binding is invalidated, checked for pending work and executed
 * together with this one.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutToolbarModel;
import com.solranex.core.binding.ItemAdapter;

public class CheckoutBinding3 extends CheckoutBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final CommonViewModelBinding mboundView3;
    private long mDirtyFlags;

    static {
        // Five bound entries; the loading layout is included into the root at index 0 with its
        // binding stored in slot 3, and the toolbar is found by its id into slot 4.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"mobile_food_ordering_loading_view"}, new int[]{3}, new int[]{R.layout.mobile_food_ordering_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public CheckoutBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, CheckoutBinding3.sIncludes, CheckoutBinding3.sViewsWithIds));
    }

    private CheckoutBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The other slots are 0 for the root FrameLayout, 1 for the TextView and 2 for the
        // RecyclerView; 2 is the number of observable slots.
        super(bindingComponent, root, 2, (RecyclerView) objects[2], (Toolbar) objects[4], (TextView) objects[1]);
        mDirtyFlags = -1;
        mboundView0 = (FrameLayout) objects[0];
        mboundView0.setTag(null);
        mboundView3 = (CommonViewModelBinding) objects[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(mboundView3);
        itemList.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout also counts as pending here.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 8, so this alone rebinds every view; the
            // include is invalidated as well.
            mDirtyFlags = 8;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeCommonModel((LoadingViewModel) object, fieldId);
        case 1:
            return onChangeCheckoutModel((CheckoutToolbarModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonModel(LoadingViewModel CommonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change marks bit 2, which rereads both the adapter and the label; field 1289
     * marks bit 4, which rereads only the label.
     */
    private boolean onChangeCheckoutModel(CheckoutToolbarModel CheckoutModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 1289) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public void setPresenter(LoadingViewModel presenter) {
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    public void setCheckoutModel(CheckoutToolbarModel checkoutModel) {
        updateRegistration(1, checkoutModel);
        this.mCheckoutModel = checkoutModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (667 == variableId) {
            setPresenter((LoadingViewModel) variable);
        }
        else if (283 == variableId) {
            setCheckoutModel((CheckoutToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutToolbarModel checkoutModel = this.mCheckoutModel;
        ItemAdapter checkoutModelDataBoundAdapter = null;
        String checkoutModelToolbarLabel = null;
        LoadingViewModel presenter = this.mPresenter;

        // 14 = 2 + 4 + 8 and 10 = 2 + 8. For example, a field 1289 change leaves flags 4: 4 & 14
        // rereads the label, but 4 & 10 is zero, so the adapter is neither read nor reassigned.
        if ((dirtyFlags & 14) != 0) {
            if ((dirtyFlags & 10) != 0) {
                if (checkoutModel != null) {
                    // read checkoutModel.dataBoundAdapter
                    checkoutModelDataBoundAdapter = checkoutModel.getDataBoundAdapter();
                }
            }
            if (checkoutModel != null) {
                // read checkoutModel.toolbarLabel
                checkoutModelToolbarLabel = checkoutModel.getToolbarLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 9) != 0) {
            // 9 is presenter bit 1 plus 8; the presenter is passed into the include as its common
            // view model.
            this.mboundView3.setCommonViewModel(presenter);
        }
        // With a null checkout model the list receives a null adapter and emptyText null text.
        if ((dirtyFlags & 10) != 0) {
            this.itemList.setAdapter(checkoutModelDataBoundAdapter);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, checkoutModelToolbarLabel);
        }
        // Runs the include's pending bindings after it has received the presenter above.
        ViewDataBinding.executeBindingsOn(mboundView3);
    }
}
