/*
 * Binds a modifier group row, made of a title and a list, to a ModifierGroupViewModel: the
 * category name goes into the title and the view model's adapter into the RecyclerView. Setting
 * the view model, or a change it reports, only marks bits in dirtyFlags and requests a rebind;
 * executeBindings then applies the marked values. Bit 1 means a new view model, bit 2 a new
 * category name, bit 4 a new adapter and bit 8 a full refresh, which alone also applies the list
 * divider.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels.ModifierGroupViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;

public class ModifierGroupBinding
        extends ModifierSelectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private final RecyclerView recyclerView;
    private final TextView titleView;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ModifierGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 is the root frame, 1 the title and 2 the list; no views are mapped
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModifierGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views here, and this class keeps the title and list itself;
        // the 1 is the single observed slot that setViewModel uses.
        super(bindingComponent, root, 1);

        this.dirtyFlags = -1L;
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so a full refresh reapplies the
            // title, the adapter and the divider.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ModifierGroupViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 720 sets bit 2, which refreshes only the title (mask 11), and field 284 sets bit 4,
     * which refreshes only the adapter (mask 13); other ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(ModifierGroupViewModel viewModel, int fieldId) {
        // Field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 720) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 284) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModifierGroupViewModel viewModel = mModifierViewModel;
        String categoryName = null;
        ItemAdapter dataBoundAdapter = null;

        // 15 covers bits 1, 2, 4 and 8, so the view model is read only when something is pending;
        // with a null view model the title is cleared and the adapter set to null.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    dataBoundAdapter = viewModel.getDataBoundAdapter();
                }
            }

            if ((dirtyFlags & 11) != 0) {
                if (viewModel != null) {
                    categoryName = viewModel.getCategoryName();
                }
            }
        }

        if ((dirtyFlags & 11) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoryName);
        }
        if ((dirtyFlags & 13) != 0) {
            // Title-only changes skip this step, so they leave the list's current adapter in
            // place.
            this.recyclerView.setAdapter(dataBoundAdapter);
        }
        if ((dirtyFlags & 8) != 0) {
            // The divider decoration is applied only on a full refresh (bit 8), not when a new
            // view model is set.
            Bindings.setDividerItemDecoration(this.recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.recyclerView.getContext(), 2131231545));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 283 is the only variable id accepted, and setViewModel announces its change under the
        // same id.
        if (283 == variableId) {
            setViewModel((ModifierGroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ModifierGroupViewModel ViewModel) {
        // Registering in slot 0 routes this view model's later notifications to onFieldChange with
        // localFieldId 0, and stops observing the previous one.
        updateRegistration(0, ViewModel);
        mModifierViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
