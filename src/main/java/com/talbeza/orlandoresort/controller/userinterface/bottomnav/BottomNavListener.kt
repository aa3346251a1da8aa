/*
 * Adapts the bottom bar's item-selected callback to SavedStateHelper.handleItemSelected. It
 * forwards the owner, fragment manager, tab views, tag, LiveData and two mutable Ref holders it
 * was built with. Because the Refs are shared boxes, the creator sees any tab or nav state the
 * helper writes into them.
 */
package com.talbeza.orlandoresort.controller.userinterface.bottomnav

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talbeza.orlandoresort.controller.userinterface.SavedStateHelper

class BottomNavListener(val owner: BottomNavListener2, val fragmentManager: FragmentManager,
                        val menuViews: SparseArray<*>, val tabState: kotlin.jvm.internal.Ref.ObjectRef<String>,
                        val tag: String?, val navState: kotlin.jvm.internal.Ref.BooleanRef, val liveData:
                        MutableLiveData<*>): BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * The helper's boolean becomes the answer to whether the bar shows the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return SavedStateHelper.handleItemSelected(owner, fragmentManager, menuViews, tabState, tag, navState, liveData, item)
    }

}
