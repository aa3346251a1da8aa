package com.talbeza.orlandoresort.controller.userinterface

import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavListener
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavListener2
import kotlin.jvm.internal.Ref

object SavedStateHelper {
    /**
     * This is for getting saved values from a Fragment or NavGraph
     */
    @JvmStatic
    fun <T> getSavedValue(navController: NavController, key: String): T? {
        // Null from either call yields null rather than an error.
        val savedHandle = navController.currentBackStackEntry?.savedStateHandle

        return savedHandle?.get(key)
    }

    /**
     * This is for setting values that will survive nav graph actions
     */
    @JvmStatic
    fun <T> setSavedValue(navController: NavController, key: String, value: T) {
        // The write is silently skipped when either call returns null.
        navController.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /**
     * The value that the screen above set with [setSavedValue], as it changes; null when the
     * controller has no current entry.
     */
    @JvmStatic
    fun <T> getSavedStateLiveData(navController: NavController, key: String): LiveData<T>? {
        return navController.currentBackStackEntry?.savedStateHandle?.getLiveData(key)
    }

    /**
     * Gives each tab of the bottom navigation its own navigation host, named by its graph's
     * resource name (the tab's tag), keeps the selected tab's host attached and the others
     * detached, and switches between them as tabs are selected; the first tab's host stays at
     * the bottom of the back stack. Returns the selected tab's controller as it changes.
     */
    @JvmStatic
    fun bindNavigation(
        navView: BottomNavigationView,
        navGraphIds: List<Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent,
        owner: BottomNavListener2
    ): LiveData<NavController> {
        val graphIdToTagMap = SparseArray<String>()
        val selectedNavController = MutableLiveData<NavController>()
        var firstFragmentGraphId = 0

        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = navView.resources.getResourceEntryName(navGraphId)
            val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
            val graphId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstFragmentGraphId = graphId
            }
            graphIdToTagMap.put(graphId, fragmentTag)
            if (navView.selectedItemId == graphId) {
                selectedNavController.value = navHostFragment.navController
                attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
            } else {
                detachNavHostFragment(fragmentManager, navHostFragment)
            }
        }

        val selectedItemTag = Ref.ObjectRef<String>()
        selectedItemTag.element = graphIdToTagMap.get(navView.selectedItemId)
        val firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId)
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

        navView.setOnNavigationItemSelectedListener(BottomNavListener(owner, fragmentManager,
            graphIdToTagMap, selectedItemTag, firstFragmentTag, isOnFirstFragment, selectedNavController))

        // Reselecting a tab takes it back to its start screen.
        navView.setOnNavigationItemReselectedListener { item ->
            owner.onTabItemChecked(item, true)
            val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap.get(item.itemId)) as? NavHostFragment
            selectedFragment?.navController?.let { navController ->
                navController.popBackStack(navController.graph.startDestinationId, false)
            }
        }

        // A deep link into one of the graphs selects its tab.
        navGraphIds.forEach { navGraphId ->
            val navHostFragment = fragmentManager.findFragmentByTag(
                navView.resources.getResourceEntryName(navGraphId)) as? NavHostFragment
            if (navHostFragment != null && navHostFragment.navController.handleDeepLink(intent)
                && navView.selectedItemId != navHostFragment.navController.graph.id) {
                navView.selectedItemId = navHostFragment.navController.graph.id
            }
        }

        // Going back from another tab to the first one makes the first tab the selected one.
        fragmentManager.addOnBackStackChangedListener {
            if (!isOnFirstFragment.element && !isOnBackStack(fragmentManager, firstFragmentTag)) {
                navView.selectedItemId = firstFragmentGraphId
            }
        }
        return selectedNavController
    }

    /**
     * Switches to the selected tab's host: the first tab's host is detached, and the switch is
     * put on the back stack under the first tab's tag, so going back returns to the first tab.
     * Returns whether the item becomes the selected one.
     */
    @JvmStatic
    fun handleItemSelected(
        owner: BottomNavListener2,
        fragmentManager: FragmentManager,
        graphIdToTagMap: SparseArray<*>,
        selectedItemTag: Ref.ObjectRef<String>,
        firstFragmentTag: String?,
        isOnFirstFragment: Ref.BooleanRef,
        selectedNavController: MutableLiveData<*>,
        item: MenuItem
    ): Boolean {
        if (fragmentManager.isStateSaved) {
            return false
        }
        val newlySelectedItemTag = graphIdToTagMap.get(item.itemId) as String?
        if (selectedItemTag.element == newlySelectedItemTag) {
            return false
        }
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        if (firstFragmentTag != newlySelectedItemTag) {
            // The pop leaves only the first tab's host attached: detaching the detached hosts
            // too would attach them all again when this switch is popped.
            fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
                .detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                .addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedItemTag.element = newlySelectedItemTag
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
        @Suppress("UNCHECKED_CAST")
        (selectedNavController as MutableLiveData<NavController>).value = selectedFragment.navController
        owner.onTabItemChecked(item, false)
        return true
    }

    private fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        fragmentTag: String,
        navGraphId: Int,
        containerId: Int
    ): NavHostFragment {
        (fragmentManager.findFragmentByTag(fragmentTag) as? NavHostFragment)?.let { return it }
        val navHostFragment = NavHostFragment.create(navGraphId)
        fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, fragmentTag)
            .commitNow()
        return navHostFragment
    }

    private fun attachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean) {
        fragmentManager.beginTransaction()
            .attach(navHostFragment)
            .apply {
                if (isPrimaryNavFragment) {
                    setPrimaryNavigationFragment(navHostFragment)
                }
            }
            .commitNow()
    }

    private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
        fragmentManager.beginTransaction()
            .detach(navHostFragment)
            .commitNow()
    }

    private fun isOnBackStack(fragmentManager: FragmentManager, backStackName: String?): Boolean {
        for (index in 0 until fragmentManager.backStackEntryCount) {
            if (fragmentManager.getBackStackEntryAt(index).name == backStackName) {
                return true
            }
        }
        return false
    }
}
