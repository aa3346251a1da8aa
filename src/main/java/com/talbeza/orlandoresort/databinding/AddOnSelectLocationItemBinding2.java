/*
 * Keeps a VBMapView in step with an AddOnSelectLocationItemViewModel through the Android data
 * binding library's ViewDataBinding. Replacing the view model, or a property change reported for
 * it, ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock. It then pushes only the affected values to the map: the
 * location listener and selected location, plus three on/off toggles. All access to dirtyFlags is
 * synchronized on the binding itself.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel;
import com.talbeza.orlandoresort.view.vb_map.VBMapView;

public class AddOnSelectLocationItemBinding2 extends AddOnSelectLocationItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final FrameLayout rootLayout;
    private final VBMapView map;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single
     * full-refresh bit 16.
     */
    private long dirtyFlags = -1L;

    public AddOnSelectLocationItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings returns a two-slot array: index 0 is the root frame layout and index 1 the
        // map, as the private constructor casts them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewsWithIds));
    }

    private AddOnSelectLocationItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the number of observed slots; slot 0 holds the view model registered in
        // setViewModel.
        super(dataBindingComponent, view, 1);
        this.rootLayout = (FrameLayout) objArr[0];
        // Clearing the tag drops the marker mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.map = (VBMapView) objArr[1];
        this.map.setTag(null);

        setRootTag(view);
        // Schedules the first full bind, so the map gets its initial values even if no view model
        // is ever set.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 16 is in every mask of executeBindings, so on its own
            // it forces every value to be re-read and re-applied.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Only slot 0 is observed; reports for any other slot are ignored and return false.
        if (n != 0) {
            return false;
        }
        return onChangeModel((AddOnSelectLocationItemViewModel) object, n2);
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean tmpBoolean = true;
        // Id 283 is the only variable this binding accepts; any other id returns false.
        if (283 == n) {
            setViewModel((AddOnSelectLocationItemViewModel) object);
        } else {
            tmpBoolean = false;
        }
        return tmpBoolean;
    }

    @Override
    public void setViewModel(final AddOnSelectLocationItemViewModel viewModel) {
        // Registering before storing moves observation from the old model to the new one, so
        // onChangeModel hears only the current model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean riverEnabled;
        boolean rainForestEnabled;
        boolean waveEnabled;
        VBMapView.LocationSelectedListener locationSelectedListener;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Snapshot and clear under the lock: a change that arrives while the map is being
            // updated sets fresh bits and requests another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        String selectedLocation;
        AddOnSelectLocationItemViewModel addOnSelectLocationItemViewModel = this.viewModel;
        // Bits are 1 model replaced or reported as wholly changed, 2 field 921, 4 field 971, 8
        // field 1391, 16 full refresh; 31 is any of them. Example: a change with id 971 gives
        // dirty 4, which matches only mask 21, so only the river toggle is re-read and applied.
        if ((dirty & 31) != 0) {
            if ((dirty & 17) != 0 && addOnSelectLocationItemViewModel != null) {
                locationSelectedListener = addOnSelectLocationItemViewModel.getLocationListener();
                selectedLocation = addOnSelectLocationItemViewModel.getSelectedLocation();
            } else {
                locationSelectedListener = null;
                selectedLocation = null;
            }
            if ((dirty & 21) != 0 && addOnSelectLocationItemViewModel != null) {
                riverEnabled = addOnSelectLocationItemViewModel.isRiverEnabled();
            } else {
                riverEnabled = false;
            }
            if ((dirty & 25) != 0 && addOnSelectLocationItemViewModel != null) {
                waveEnabled = addOnSelectLocationItemViewModel.isWaveEnabled();
            } else {
                waveEnabled = false;
            }
            if ((dirty & 19) != 0 && addOnSelectLocationItemViewModel != null) {
                rainForestEnabled = addOnSelectLocationItemViewModel.isRainForestEnabled();
            } else {
                rainForestEnabled = false;
            }
        } else {
            // Nothing dirty: the defaults only keep the locals assigned, and every setter below is
            // skipped.
            locationSelectedListener = null;
            selectedLocation = null;
            rainForestEnabled = false;
            waveEnabled = riverEnabled = false;
        }
        // With a null model and bit 1 set, the map receives a null listener, a null selection and
        // all three toggles false.
        if ((17 & dirty) != 0) {
            this.map.setLocationSelectedListener(locationSelectedListener);
            this.map.setSelectedLocation(selectedLocation);
        }
        if ((19 & dirty) != 0) {
            this.map.setRainForestEnabled(rainForestEnabled);
        }
        if ((21 & dirty) != 0) {
            this.map.setRiverEnabled(riverEnabled);
        }
        if ((25 & dirty) != 0) {
            this.map.setWaveEnabled(waveEnabled);
        }
    }

    private boolean onChangeModel(AddOnSelectLocationItemViewModel addOnSelectLocationItemViewModel, int i) {
        // Id 0 sets bit 1, which every mask contains, so every getter is re-read.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags = 1 | this.dirtyFlags;
            }
            return true;
        } else if (i == 921) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (i == 971) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (i != 1391) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
    }
}
