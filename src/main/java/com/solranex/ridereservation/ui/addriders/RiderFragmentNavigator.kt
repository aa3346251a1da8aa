/*
 * Performs the add-rider screen's fragment swaps into a given container and commits each
 * transaction it is handed. showFragment puts up the scan fragment, while
 * showFragmentWithTransition replaces the container's content with the rider form, animating from
 * a shared view.
 */
package com.solranex.ridereservation.ui.addriders

import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Fade
import androidx.transition.Transition
import com.solranex.ridereservation.ui.addriders.fragments.AddRiderFragment
import com.solranex.ridereservation.ui.addriders.fragments.AddRiderScanFragment
import com.solranex.ridereservation.ui.addriders.transitions.AddRidersTransition

class RiderFragmentNavigator {

    fun showFragment(riderFlow: AddRiderActivity.RiderFlow, barcode: String?, fragmentTransaction: FragmentTransaction, containerId: Int) {

        // Throws for an IMPORT flow with no barcode; every other combination gets the same scan
        // fragment, and the barcode is not handed to it.
        if(riderFlow == AddRiderActivity.RiderFlow.IMPORT && barcode == null) {
            throw Exception("Invalid flow")
        }

        val fragment = AddRiderScanFragment()
        fragmentTransaction.replace(containerId, fragment, this::javaClass.name)
        fragmentTransaction.commit()
    }

    fun showFragmentWithTransition(fragmentTransaction: FragmentTransaction, containerId: Int, view: View) {
        val fragment = AddRiderFragment()
        fragment.sharedElementEnterTransition = AddRidersTransition()

        // The incoming form fades in over 800 ms and fades out over 800 ms when it later leaves,
        // while the shared view moves with AddRidersTransition in both directions.
        val fadeTransition: Transition = Fade(Fade.IN)
        fadeTransition.duration = 800
        fragment.enterTransition = fadeTransition

        val dimTransition: Transition = Fade(Fade.OUT)
        dimTransition.duration = 800
        fragment.exitTransition = dimTransition

        fragment.sharedElementReturnTransition = AddRidersTransition()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fragmentTransaction.setReorderingAllowed(true)
        }

        // The view's own transitionName is used as the shared-element name, so it must be set on
        // that view.
        fragmentTransaction.addSharedElement(view, view.transitionName)

        fragmentTransaction.replace(
            containerId,
            fragment,
            this::javaClass.name
        )
        fragmentTransaction.commit()
    }
}
