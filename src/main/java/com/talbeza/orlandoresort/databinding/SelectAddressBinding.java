/*
 * Binds a single TridionConfig variable to the address label of a layout that also holds a content
 * LinearLayout, a frame and the address RecyclerView. The config is not registered as observable,
 * so the label changes only when setTridionConfig or invalidateAll requests a rebind. Dirty bits
 * are 1 for the config and 2 for a full rebind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class SelectAddressBinding extends TridionLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mAddressLabel;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // The frame and the address list are found by id into slots 2 and 3; slot 0 is the
        // LinearLayout passed to the parent and slot 1 the label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.address_list, 3);
    }

    public SelectAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, SelectAddressBinding.sIncludes, SelectAddressBinding.sViewsWithIds));
    }

    private SelectAddressBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (LinearLayout) objects[0], (RecyclerView) objects[3], (FrameLayout) objects[2]);
        mDirtyFlags = -1;
        contentLayout.setTag(null);
        mAddressLabel = (TextView) objects[1];
        mAddressLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies inside the only mask, 3, so this alone rereads and rewrites the label.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTridionConfig(TridionConfig tridionConfig) {
        this.mTridionConfig = tridionConfig;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            // Any other variable id leaves the config unchanged and reports false.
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
        String tridionConfigSelectAddressLabel = null;
        TridionConfig tridionConfig = this.mTridionConfig;

        // 3 is config bit 1 plus full-rebind bit 2; with a null config the label is set to null
        // text.
        if ((dirtyFlags & 3) != 0) {
            if (tridionConfig != null) {
                // read tridionConfig.selectAddressLabel
                tridionConfigSelectAddressLabel = tridionConfig.getSelectAddressLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            this.mAddressLabel.setText(tridionConfigSelectAddressLabel);
        }
    }
}
