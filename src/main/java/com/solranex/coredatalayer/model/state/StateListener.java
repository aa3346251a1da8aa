/*
 * Callback that receives a DataLayerState when the state changes.
 */
package com.solranex.coredatalayer.model.state;

public interface StateListener {
    void onStateChanged(DataLayerState state);
}
