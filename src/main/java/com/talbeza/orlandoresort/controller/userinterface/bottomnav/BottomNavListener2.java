/*
 * Callback for when a bottom navigation menu item becomes checked, with a reload flag.
 */
package com.talbeza.orlandoresort.controller.userinterface.bottomnav;

import android.view.MenuItem;

public interface BottomNavListener2 {

    void onTabItemChecked(MenuItem item, boolean forceReload);
}
