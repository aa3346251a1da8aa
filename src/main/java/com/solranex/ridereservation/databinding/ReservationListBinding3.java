/*
 * Binds a ConstraintLayout that holds a RecyclerView to a SlotsPageObservable. Setting the model,
 * or the model reporting BR.all, marks bit 0x1, and invalidateAll marks 0x2. Either bit makes
 * executeBindings fetch the model's ItemAdapter and sticky-header navigator and hand both to the
 * recycler. Only BR.all is observed, so notifications for any other property do not cause a
 * rebind.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.ui.reservation.baseobservable.SlotsPageObservable;

public class ReservationListBinding3 extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    public ReservationListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The two mapped entries are 0 for the root ConstraintLayout and 1 for the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReservationListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        root.setTag(null);
        recycler.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0: { // model
                return onChangeModel((((SlotsPageObservable) observable)), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModel(SlotsPageObservable model, int fieldId) {
        // Only BR.all counts as a change. A notification for a single property returns false and
        // leaves the adapter alone.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // BR.viewModel is the only variable accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setList(((SlotsPageObservable) value));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setList(SlotsPageObservable model) {
        // Moves the slot 0 listener to the new model, so its BR.all notifications reach
        // onChangeModel.
        updateRegistration(0, model);
        this.mReservationList = model;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear in one locked step, so a change made during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable model = this.mReservationList;

        ItemAdapter listAdapter = null;
        com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration.StickyHeaderAdapter headerNavigator = null;

        // With a null model both the adapter and the navigator stay null. The recycler's adapter
        // is then removed, and addStickyHeaders receives a null navigator.
        if (((dirtyFlags & 0x3) != 0) && model != null) {
            listAdapter = model.getAdapter();
            headerNavigator = model.getHeaderNavigator();
        }
        // batch finished
        if ((dirtyFlags & 0x3) != 0) {
            // The adapter and the sticky headers are updated under the same mask, so both always
            // come from the same model snapshot.
            recycler.setAdapter(listAdapter);
            com.solranex.ridereservation.BindingAdapters.addStickyHeaders(recycler, headerNavigator);
        }
    }
}
