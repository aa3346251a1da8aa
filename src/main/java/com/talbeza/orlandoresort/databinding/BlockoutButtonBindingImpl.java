/*
 * Binds one button to a venue and a blockout view model: the button shows the venue's display name
 * and carries the venue as its tag, and a click passes the button and the venue to the model's
 * selectVenue. Setters record which input changed as bits in mDirtyFlags (1 for the blockout
 * model, 2 for the venue, 4 for a full refresh) and request a rebind. executeBindings takes and
 * clears the bits under the lock and updates only the views those bits cover. The model is
 * observed under local field 0, so changes to the whole object come back through onFieldChange.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.blockout.BlockoutViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.coredatalayer.model.venue.Venue2;

public class BlockoutButtonBindingImpl extends BlockoutButtonBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray sparseIntArray = null;
        sIncludes = includes;
        sViewsWithIds = sparseIntArray;
    }

    public BlockoutButtonBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private BlockoutButtonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (Button) bindings[0]);
        this.mDirtyFlags = -1;

        this.button.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so that a listener exists for the full-refresh pass, which
        // is the only pass that attaches it; the 1 comes back to handleClick as sourceId.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }


    private boolean onListenerChanged(BlockoutViewModel blockoutModel, int fieldId) {
        // Field id 0 means the whole model changed; changes to single properties are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks in executeBindings, so the next pass refreshes the
            // text, the tag and the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }

        return onListenerChanged((BlockoutViewModel) object, fieldId);
    }


    @Override
    public final void handleClick(int sourceId, View view) {
        // Both fields are read at click time, so a new blockout model needs no view update. With
        // no model the click does nothing, while a null venue is still passed on.
        Venue2 model = this.venueModel;
        BlockoutViewModel blockoutViewModel = this.blockoutModel;
        boolean hasListener = blockoutViewModel != null;
        if (hasListener) {
            blockoutViewModel.selectVenue(view, model);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1355 == variableId) {
            setVenueModel((Venue2) variable);
        } else {
            if (1374 != variableId) {
                return false;
            }
            setBlockoutModel((BlockoutViewModel) variable);
        }
        return true;
    }


    @Override
    public void setVenueModel(Venue2 venueModel) {
        this.venueModel = venueModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1355);
        super.requestRebind();
    }

    @Override
    public void setBlockoutModel(BlockoutViewModel blockoutViewModel) {
        // Moves the observer to the new model under local id 0, which onFieldChange routes to
        // onListenerChanged.
        updateRegistration(0, blockoutViewModel);
        this.blockoutModel = blockoutViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1374);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String str = null;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Venue2 venueModel = this.venueModel;
        // Example: after setVenueModel alone j is 2, so 2 & 6 refreshes the text and the tag, but
        // 2 & 4 is 0 and the listener is left as is. A null venue sets the text to null.
        if ((j & 6) != 0 && venueModel != null) {
            str = venueModel.getDisplayName();
        }
        if ((j & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, str);
            this.button.setTag(venueModel);
        }
        if ((j & 4) != 0) {
            this.button.setOnClickListener(this.clickCallback);
        }
    }
}
