/*
 * Binds a list view model to a RecyclerView by installing the adapter and sticky-header navigator
 * that the model supplies. The model is observed through slot 0, but only a change reported for
 * all its properties marks it dirty. Bit 1 marks the model as replaced or wholly changed, and bit
 * 2 marks a full invalidation. executeBindings clears the bits and, if either is set, reinstalls
 * both the adapter and the header decoration.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.PlaceholderObservable;
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration.StickyHeaderAdapter;

public class ReservationListBinding6 extends ReservationRecyclerBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public ReservationListBinding6(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: the root ConstraintLayout at 0 and the RecyclerView at 1, which
        // goes to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReservationListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any field id other than _all returns false, so a change to a single property of the model
     * never triggers a rebind.
     */
    private boolean onChangeListViewModel(PlaceholderObservable object, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeListViewModel((PlaceholderObservable) object, fieldId);
    }

    @Override
    public boolean setVariable(int id, Object object) {
        boolean variableSet;
        if (BindingIds.viewModel == id) {
            setListViewModel((PlaceholderObservable) object);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListViewModel(PlaceholderObservable ListViewModel) {
        updateRegistration(0, ListViewModel);
        this.listViewModel = ListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // The notified id is viewModel, the same id setVariable accepts for this model.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        StickyHeaderAdapter headerNavigator;
        ItemAdapter adapter = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderAwareObservable listViewModel2 = this.listViewModel;
        // With no dirty bit or no model, adapter and headerNavigator stay null. If a bit is set
        // while the model is null, the RecyclerView loses its adapter and addStickyHeaders
        // receives null.
        if ((dirtyFlags & 3) == 0 || listViewModel2 == null) {
            headerNavigator = null;
        } else {
            adapter = listViewModel2.getAdapter();
            headerNavigator = listViewModel2.getHeaderNavigator();
        }
        // Mask 3 is 1|2, so replacing the model and a full invalidation both reinstall the adapter
        // first and then the header decoration.
        if ((dirtyFlags & 3) != 0) {
            this.recyclerView.setAdapter(adapter);
            BindingAdapters.addStickyHeaders(this.recyclerView, headerNavigator);
        }
    }
}
