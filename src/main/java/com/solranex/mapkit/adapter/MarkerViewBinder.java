package com.solranex.mapkit.adapter;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

/*
 * Binds a custom view to a map Marker
 */
public interface MarkerViewBinder {

    /**
     * Receives the view to fill and the marker it belongs to.
     */
    void bindMarkerView(View view, Marker marker);
}
