/*
 * Binds a map-category screen to a MapCategoryObservable. The view model's title fills emptyText,
 * its list adapter feeds mapList, and a gray divider decoration is applied to mapList. The setter
 * and the view model's property callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits and refreshes only the views they cover.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.explore.map.MapCategoryObservable;
import com.talbeza.orlandoresort.view.binding.Bindings;

import com.solranex.core.binding.DiffAdapter;

import com.talbeza.hollywoodresort.R;

public class ExploreMapBinding2 extends ExploreMapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 3);
    }
    private final ConstraintLayout mRoot;

    public ExploreMapBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array from the layout: 0 is the root, 1 emptyText, 2 mapList
        // and 3 the guideline. The guideline is listed in sViewsWithIds because it has an id but
        // no bound expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExploreMapBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Guideline) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mapList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind. It lies in both the title mask 0xb and the adapter
                // mask 0xd, and it is the only bit that applies the divider decoration.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MapCategoryObservable) object, fieldId);
    }

    // Maps property ids of the view model to dirty flags
    private boolean onChangeViewModel(MapCategoryObservable viewModel, int fieldId) {
        // Id 0 means the whole object changed, so 0x1 refreshes both title and adapter. Id 1274
        // sets 0x2, which only the title mask covers, and 13 sets 0x4, which only the adapter mask
        // covers.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 1274) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setExploreMapViewModel((MapCategoryObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExploreMapViewModel(MapCategoryObservable ExploreMapViewModel) {
        // Moves the change observer from any earlier view model to this one, as local field 0,
        // before the field is replaced.
        updateRegistration(0, ExploreMapViewModel);
        this.mExploreMapViewModel = ExploreMapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps changes that arrive during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        String vmTitle = null;
        DiffAdapter vmAdapter = null;
        MapCategoryObservable vm = mExploreMapViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // Example: a change to property 13 leaves 0x4. Since 0x4 & 0xb is 0, the title is
                // not read; since 0x4 & 0xd is 0x4, the adapter is fetched and set again. A null
                // view model gives a null title and a null adapter.
                if ((dirtyFlags & 0xbL) != 0) {
                        vmTitle = ((vm) != null) ? vm.getTitle() : null;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    vmAdapter = ((vm) != null) ? vm.getListBinding() : null;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mapList.setAdapter(vmAdapter);
        }
        // Only a full rebind reaches this branch, so view model changes never reapply the divider.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerView view = this.mapList;
            Bindings.setDividerItemDecoration(view, AppCompatResources.getDrawable(view.getContext(), R.drawable.shape_divider_gray));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, vmTitle);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
