/*
 * Single-method callback receiving a selected item's id as a boxed Long.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.map;

public interface MapSelectionListener {
    void onSelected(Long id);
}
