/*
 * Holds the venue list and blockout days for a blockout view and turns user actions into event
 * streams. Callers fill it through the setters, bind the public flags, and subscribe to
 * getVenueSelections and getViewClicks. selectVenue and emitViewClick are the only places that
 * emit on those streams. Only setEnabled and setHasBlockout notify data binding, so changes made
 * through the other setters, or by writing the public fields directly, are not pushed to bound
 * views.
 */
package com.talbeza.orlandoresort.controller.userinterface.blockout;

import android.view.View;

import com.talbeza.orlandoresort.config.AppConfig;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.coredatalayer.model.blockout.BlockoutDay;
import com.solranex.coredatalayer.model.venue.Venue2;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class BlockoutViewModel extends BaseBindingItem {


    private List<Venue2> venues;

    private List<BlockoutDay> blockouts;

    public boolean hasBlockout = false;

    public boolean enabled = true;

    /**
     * PublishSubject delivers only items emitted after a subscriber attaches, so a selection made
     * before anyone subscribes is lost.
     */
    private PublishSubject<Venue2> venueSelections = PublishSubject.create();
    private PublishSubject<View> viewClicks = PublishSubject.create();

    @Override
    public int getLayoutId() {
        return 0;
    }

    BlockoutViewModel() {
    }

    public List<BlockoutDay> getBlockouts() {
        // Never returns null. An unset list reads as a new empty list that is not stored, so
        // adding to it changes nothing here.
        return blockouts == null ? new ArrayList<>() : blockouts;
    }

    public boolean isFeatureOneEnabled() {
        return AppConfig.isFeatureEnabled();
    }
    public boolean isFeatureTwoEnabled() {
        return AppConfig.isFeatureEnabled();
    }

    public List<Venue2> getVenues() {
        return venues;
    }

    public boolean isEnabled() {
        return enabled;
    }

    Observable<Venue2> getVenueSelections() {
        return venueSelections;
    }

    Observable<View> getViewClicks() {
        return viewClicks;
    }

    /**
     * Does nothing when either argument is null. Otherwise it marks the view selected and then
     * emits the venue.
     */
    public void selectVenue(View v, Venue2 venue) {
        if (v != null && venue != null) {
            v.setSelected(true);
            venueSelections.onNext(venue);
        }
    }

    public void setBlockouts(List<BlockoutDay> blockouts) {
        this.blockouts = blockouts;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // data-binding property id
        notifyPropertyChanged(649);
    }

    public void setHasBlockout(boolean hasBlockout) {
        this.hasBlockout = hasBlockout;
        // data-binding property id
        notifyPropertyChanged(801);
    }

    public void setVenues(List<Venue2> venues) {
        this.venues = venues;
    }

    public void emitViewClick(View view) {
        viewClicks.onNext(view);
    }
}
