/*
 * Shows a view model's details text, parsed as HTML, in a TextView inside a ScrollView.
 * setViewModel stores and observes the model, and a whole-object notification from it marks the
 * binding dirty. executeBindings then reads getDetails again and sets the converted text.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public class VirtualLineDetailBindingImpl extends FragmentMoreInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes or id map: the root ScrollView and the message TextView are found through
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ScrollView mboundView0;

    public VirtualLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VirtualLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0 is the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask in executeBindings, so the message text is set again at
                // the next pass.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.virtualline.TridionLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.talbeza.orlandoresort.controller.userinterface.virtualline.TridionLabelViewModel VirtualLineViewModel) {
        // Observes the new model and drops the listener on the previous one, so its notifications
        // reach onChangeVirtualLineViewModel.
        updateRegistration(0, VirtualLineViewModel);
        this.mViewModel = VirtualLineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVirtualLineViewModel((com.talbeza.orlandoresort.controller.userinterface.virtualline.TridionLabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVirtualLineViewModel(com.talbeza.orlandoresort.controller.userinterface.virtualline.TridionLabelViewModel VirtualLineViewModel, int fieldId) {
        // Only id 0, the whole-object notification, marks the binding dirty; any other property id
        // returns false and requests no rebind. The text therefore updates only on a full change
        // notification or a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Snapshot and reset under the lock, so bits set during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.virtualline.TridionLabelViewModel virtualLineViewModel = mViewModel;
        java.lang.String virtualLineViewModelDetails = null;
        java.lang.CharSequence virtualLineViewModelDetailsHtml = null;

        // The details are parsed as HTML, so markup shows as styled text, not literal tags. A null
        // model or null details leave the text empty.
        if ((dirtyFlags & 0x3L) != 0) {
                if (virtualLineViewModel != null) {
                    virtualLineViewModelDetails = virtualLineViewModel.getDetails();
                }
                if (virtualLineViewModelDetails != null) {
                    virtualLineViewModelDetailsHtml = Html.fromHtml(virtualLineViewModelDetails);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when the value is null, so a removed model or missing details clear the
            // earlier text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, virtualLineViewModelDetailsHtml);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): virtualLineViewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
