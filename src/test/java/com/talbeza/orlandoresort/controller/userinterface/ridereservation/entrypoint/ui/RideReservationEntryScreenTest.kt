package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui

import android.os.Looper
import android.widget.RadioButton
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import com.talbeza.hollywoodresort.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The ride reservation entry: the queues screen opens on the tab it is asked for, and the
 * segment's other tab switches the screen to the queue listing.
 */
@RunWith(RobolectricTestRunner::class)
class RideReservationEntryScreenTest {

    @Test
    fun theEntryOpensOnTheAboutTabAndTheOtherTabShowsTheQueues() {
        val intent = RRQueuesActivity.newIntent(RuntimeEnvironment.getApplication(), ReservationType.RIDE_RESERVATION,
            10004L, RRQueuesFragment.QueuesTab.ABOUT_TAB)
        val screen = Robolectric.buildActivity(RRQueuesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val queues = screen.supportFragmentManager.findFragmentById(R.id.fl_rr_queues_container) as RRQueuesFragment
        assertTrue(queues.childFragmentManager.findFragmentById(R.id.rr_fragment_container) is RRAboutFragment)

        // The segment's second button is the queue listing.
        val group = screen.findViewById<android.view.ViewGroup>(R.id.rr_location_queues_segmented_group)
        (group.getChildAt(1) as RadioButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(queues.childFragmentManager.findFragmentById(R.id.rr_fragment_container) is RRQueueSelectionFragment)
    }
}
