/*
 * Binds a communication-preferences list screen: the account model's list adapter goes into the
 * recycler view, and a gray divider decoration is attached on a full rebind. Dirty bits are set by
 * setAccountModel and by the model's property changes, then consumed by executeBindings, which
 * reads the adapter only when the model, its adapter property or a full rebind is flagged.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.UpdateCommunicationPrefsFragmentBaseObservable;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.DiffAdapter;

public class CommunicationPrefsBinding extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The loading ProgressBar has an id but no expression, so it reaches slot 2 through this table
     * rather than through a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_communication_prefs_loading, 2);
    }
    // views
    private final RelativeLayout mboundView0;

    public CommunicationPrefsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunicationPrefsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the account model; slot 1 is the recycler view and slot 0
        // the root layout.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; invalidateAll narrows the mask to 0x8, the
        // full-rebind bit, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (283 == variableId) {
            setAccountModel((UpdateCommunicationPrefsFragmentBaseObservable) variable);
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
    public void setAccountModel(UpdateCommunicationPrefsFragmentBaseObservable AccountModel) {
        // Registering at local id 0 routes the model's property changes to onFieldChange.
        updateRegistration(0, AccountModel);
        this.accountModel = AccountModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setTridionConfig(TridionConfig TridionConfig) {
        // Only stores the config: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it, so changing it updates no view.
        this.tridionConfig = TridionConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountModel((UpdateCommunicationPrefsFragmentBaseObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountModel(UpdateCommunicationPrefsFragmentBaseObservable AccountModel, int fieldId) {
        // Id 0 (all properties) and id 13 both lead to re-reading the adapter, through bits 0x1
        // and 0x4 of mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiffAdapter accountModelAdapter = null;
        UpdateCommunicationPrefsFragmentBaseObservable accountModel = this.accountModel;

        // 0xd is 0x1 | 0x4 | 0x8: a new model, an adapter change or a full rebind. Example: the
        // model fires id 13, bit 0x4 is set, and the adapter is read and set again; a null model
        // sets a null adapter.
        if ((dirtyFlags & 0xdL) != 0) {


                if (accountModel != null) {
                        // read accountModel.adapter
                        accountModelAdapter = accountModel.getListAdapter();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.recyclerView.setAdapter(accountModelAdapter);
        }
        // The divider is added only under the full-rebind bit, so adapter changes alone do not add
        // another decoration.
        if ((dirtyFlags & 0x8L) != 0) {

            RecyclerView recyclerView = this.recyclerView;
            Bindings.setDividerItemDecorationForEachItem(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_gray));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
