/*
 * Drives the reservation flow's fragment changes inside one container for the hosting activity.
 * Each forward step replaces the container's fragment using the same enter, exit and pop
 * animations. It records the transaction on the back stack under a fragment class's simple name,
 * and the two pop methods find entries by exactly those names. The first fragment is added without
 * a back-stack entry, so it stays beneath every recorded step and shows again once the stack is
 * emptied.
 */
package com.solranex.ridereservation.ui.reservation

import androidx.fragment.app.FragmentManager
import com.solranex.ridereservation.AnimIds
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlotsHolder
import com.solranex.ridereservation.network.reservation.datamodels.ReservedSlot
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection
import com.solranex.ridereservation.ui.reservation.fragments.ReservationDetailsFragment
import com.solranex.ridereservation.ui.reservation.fragments.SelectRiderFragment
import com.solranex.ridereservation.ui.reservation.fragments.TimeSelectionFragment
import com.solranex.ridereservation.ui.reservation.fragments.TimeRangeFragment
import com.solranex.ridereservation.ui.reservation.fragments.TimeSlotFragment
import com.solranex.ridereservation.ui.reservation.fragments.ConfirmationFragment
import com.solranex.ridereservation.ui.reservation.fragments.lottery.ConfirmPartyMembersFragment

object FragmentNavigator {

    /**
     * Pops the backStack. If the first entry is the [SelectRiderFragment] it is kept, otherwise
     * the first entry is popped as well.
     */
    fun popFragment(fragmentManager: FragmentManager) {
        // Reads the bottom back-stack entry, so at least one entry must exist. With a stack of
        // SelectRiderFragment, TimeSelectionFragment and TimeSlotFragment, flag 0 pops the two
        // upper entries and leaves SelectRiderFragment showing.
        if (fragmentManager.getBackStackEntryAt(0).name == SelectRiderFragment::class.java.simpleName) {
            fragmentManager.popBackStack(SelectRiderFragment::class.java.simpleName, 0)
        } else {
            // Any other bottom entry is popped inclusively, which empties the whole stack. The
            // container then shows the initial fragment added by showSummaryFragment, which was
            // never recorded.
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Pops the backStack back to the [TimeSelectionFragment].
     */
    fun popToPrimaryFragment(fragmentManager: FragmentManager){
        // Flag 0 keeps the named entry, so everything added after showRiderFragment is removed and
        // TimeSelectionFragment is visible again.
        fragmentManager.popBackStack(TimeSelectionFragment::class.java.simpleName, 0)
    }

    /**
     * RR App specific anim effect.
     */
    fun showLotteryFragment(riderSelection: RiderSelection ,fragmentManager: FragmentManager, fragmentContainer: Int) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(AnimIds.ENTER, AnimIds.EXIT, AnimIds.POP_ENTER, AnimIds.POP_EXIT)
            .replace(fragmentContainer, ConfirmPartyMembersFragment.newInstance(riderSelection))
            .addToBackStack(ConfirmPartyMembersFragment::class.java.simpleName)
            .commit()
    }

    /**
     * RR App specific anim effect.
     */
    fun showReservedSlotFragment(reservedSlot: ReservedSlot ,fragmentManager: FragmentManager, fragmentContainer: Int) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(AnimIds.ENTER, AnimIds.EXIT, AnimIds.POP_ENTER, AnimIds.POP_EXIT)
            .replace(fragmentContainer, ConfirmationFragment.newInstance(reservedSlot))
            .addToBackStack(ConfirmationFragment::class.java.simpleName)
            .commit()
    }

    /**
     * RR App specific anim effect.
     */
    fun showRiderFragment(riderSelection: RiderSelection, fragmentManager: FragmentManager, fragmentContainer: Int) {
        // The back-stack name is TimeSelectionFragment's, which is the name popToPrimaryFragment
        // searches for.
        fragmentManager.beginTransaction()
            .setCustomAnimations(AnimIds.ENTER, AnimIds.EXIT, AnimIds.POP_ENTER, AnimIds.POP_EXIT)
            .replace(fragmentContainer, TimeSelectionFragment.Companion.newInstance(riderSelection))
            .addToBackStack(TimeSelectionFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Show the initial fragment: [ReservationDetailsFragment] when there are accessibility items,
     * otherwise [SelectRiderFragment]. The fragment is not added to the backStack.
     */
    fun showSummaryFragment(accessibilityCount: Int, fragmentManager: FragmentManager, fragmentContainer: Int) {
        // A positive count picks ReservationDetailsFragment, and zero or less picks
        // SelectRiderFragment; for example, 3 accessibility items give the details screen and 0
        // gives rider selection.
        val (fragment, tag) = if (accessibilityCount > 0) ReservationDetailsFragment() to ReservationDetailsFragment::class.java.simpleName
        else SelectRiderFragment() to SelectRiderFragment::class.java.simpleName

        // There is no addToBackStack here, so this fragment is the base under all later entries
        // and no pop call in this object removes it.
        fragmentManager.beginTransaction()
            .show(fragment)
            .add(fragmentContainer, fragment)
            .commit()
    }

    /**
     * Show the default fragment.
     */
    fun showDefaultFragment(fragmentManager: FragmentManager, fragmentContainer: Int) {
        // Recorded under SelectRiderFragment's name. When this is the first recorded entry,
        // popFragment keeps it instead of emptying the stack.
        fragmentManager.beginTransaction()
            .setCustomAnimations(AnimIds.ENTER, AnimIds.EXIT, AnimIds.POP_ENTER, AnimIds.POP_EXIT)
            .replace(fragmentContainer, SelectRiderFragment())
            .addToBackStack(SelectRiderFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Show the [TimeSlotFragment] while passing in the users required selections as well as the
     * list of slots available at the current POI.
     */
    fun showTimeSlotFragment(riderSelection: RiderSelection, availabilityList: AvailabilitySlotsHolder, fragmentManager: FragmentManager,fragmentContainer: Int) {
        // The container shows TimeRangeFragment, but the back-stack entry carries
        // TimeSlotFragment's name, so any pop by name has to use the latter.
        fragmentManager.beginTransaction()
            .setCustomAnimations(AnimIds.ENTER, AnimIds.EXIT, AnimIds.POP_ENTER, AnimIds.POP_EXIT)
            .replace(fragmentContainer, TimeRangeFragment.newInstance(riderSelection, availabilityList))
            .addToBackStack(TimeSlotFragment::class.java.simpleName)
            .commit()
    }

}
