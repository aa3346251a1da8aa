/*
 * Observable, parcelable state for the map location picker: the chosen location and whether each
 * of the three locations is enabled. The map calls the listener, which records the location and
 * then passes this item to the action callback. The enable setters notify data binding so that
 * bound views refresh.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.view.vb_map.VBMapView;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectLocationItemViewModel extends BaseObservable {

    String selectedLocation;
    boolean riverEnabled;
    boolean waveEnabled;
    boolean rainForestEnabled;

    /**
     * This is not restored from a parcel. The owner must set it again before the map listener
     * fires, because the listener calls it without a null check.
     */
    AddOnSelectLocationActionCallback actionCallback;

    AddOnSelectLocationItemViewModel() {
        //for parceler
    }

    public AddOnSelectLocationItemViewModel(AddOnSelectLocationActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    private VBMapView.LocationSelectedListener locationListener = new VBMapView.LocationSelectedListener() {
        @Override
        public void onLocationSelected(String location) {
            // The location is stored before the callback runs, so the callback can read it through
            // getSelectedLocation.
            selectedLocation = location;
            actionCallback.onLocationItemSelected(AddOnSelectLocationItemViewModel.this);
        }
    };

    public VBMapView.LocationSelectedListener getLocationListener() {
        return locationListener;
    }

    public String getSelectedLocation() {
        return selectedLocation;
    }

    /**
     * Unlike the enable setters, this one sends no change notification.
     */
    public void setSelectedLocation(String selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public boolean isRiverEnabled() {
        return riverEnabled;
    }

    public void setRiverEnabled(boolean riverEnabled) {
        this.riverEnabled = riverEnabled;
        // generated data binding id of riverEnabled
        notifyPropertyChanged(971);
    }

    public boolean isWaveEnabled() {
        return waveEnabled;
    }

    public void setWaveEnabled(boolean waveEnabled) {
        this.waveEnabled = waveEnabled;
        // generated data binding id of waveEnabled
        notifyPropertyChanged(1391);
    }

    public boolean isRainForestEnabled() {
        return rainForestEnabled;
    }

    public void setRainForestEnabled(boolean rainForestEnabled) {
        this.rainForestEnabled = rainForestEnabled;
        // generated data binding id of rainForestEnabled
        notifyPropertyChanged(921);
    }
}
