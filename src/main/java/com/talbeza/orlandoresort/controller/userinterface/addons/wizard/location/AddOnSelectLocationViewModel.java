/*
 * Screen-level state for the location step. It holds the title, summary and selector label, plus
 * one nested item view model that keeps the selection and the enable flags. getSelectedLocation
 * and the enable setters forward to that item, so the item must exist. The callback constructor
 * creates the item, while the no-argument constructor leaves it null until a parcel read fills it.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location;

import androidx.databinding.BaseObservable;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectLocationViewModel extends BaseObservable {

    String summary;
    String title;
    String selectLocationLabel;

    AddOnSelectLocationItemViewModel locationItemViewModel;

    public AddOnSelectLocationViewModel() {
        //for parceler
    }

    public AddOnSelectLocationViewModel(AddOnSelectLocationActionCallback actionCallback) {
        this();
        locationItemViewModel = new AddOnSelectLocationItemViewModel(actionCallback);
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getSelectLocationLabel() {
        return selectLocationLabel;
    }

    public AddOnSelectLocationItemViewModel getLocationItemViewModel() {
        return locationItemViewModel;
    }

    /**
     * The text setters send no binding notification, so they have to be called before the layout
     * binds, as onCreate does.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectLocationLabel(String selectLocationLabel) {
        this.selectLocationLabel = selectLocationLabel;
    }

    /**
     * This forwards to the item and throws if the item is null.
     */
    public String getSelectedLocation() {
        return locationItemViewModel.getSelectedLocation();
    }

    public void setRiverEnabled(boolean riverEnabled) {
        locationItemViewModel.setRiverEnabled(riverEnabled);
    }

    public void setWaveEnabled(boolean waveEnabled) {
        locationItemViewModel.setWaveEnabled(waveEnabled);
    }

    public void setRainForestEnabled(boolean rainForestEnabled) {
        locationItemViewModel.setRainForestEnabled(rainForestEnabled);
    }
}
