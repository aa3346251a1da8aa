/*
 * Binds an OrderStatusViewModel's toolbar title into a tabbed pager layout made of a LinearLayout
 * root, a title TextView, a Toolbar, a TabLayout and a ViewPager. Only the title is data-bound;
 * the other views are just handed to TabbedPagerBinding. Dirty bit 1 marks a new model or a
 * whole-model change and bit 2 the full refresh from invalidateAll. Either bit rewrites the title.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel;

public class ToolbarTabPagerBinding extends TabbedPagerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.sliding_tabs, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ToolbarTabPagerBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds
        ));
    }

    private ToolbarTabPagerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base constructor receives the pager, tabs, toolbar and title, in slot order 4, 3, 2,
        // 1.
        super(bindingComponent, root, 1, (androidx.viewpager.widget.ViewPager) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStatusModelChanged((OrderStatusViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onStatusModelChanged(OrderStatusViewModel anStatusModel,
            int _internal_callbackNotifierId) {
        // Only id 0, meaning all properties changed, is acted on. A notice for a single property
        // returns false, so the title is not read again until the model is replaced, reports a
        // full change, or invalidateAll runs.
        if (_internal_callbackNotifierId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 283 is accepted; any other id returns false.
        if (283 == variableId) {
            setStatusModel((OrderStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unused")
    public void setStatusModel(@Nullable OrderStatusViewModel StatusModel) {
        // Moves the observer to the new model on local field 0. With a null model the next pass
        // sets the title text to null.
        updateRegistration(0, StatusModel);
        this.mStatusModel = StatusModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass survive to the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderStatusViewModel StatusModel = mStatusModel;
        java.lang.String statusModelToolbarTitle = null;
        // Mask 3 covers both bits, so any pass with work rewrites the title. For example,
        // replacing the model sets bit 1; 1 & 3 is nonzero, so getToolbarTitle is called and its
        // value is set on titleText.
        if ((dirtyFlags & 3) != 0) {
            if (StatusModel != null) {
                statusModelToolbarTitle = StatusModel.getToolbarTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleText, statusModelToolbarTitle);
        }
    }
}
