package com.talbeza.orlandoresort.controller.userinterface.virtualline

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLFlowType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The virtual line: the reservation screen opens for an attraction's queue with the button
 * that reserves a return time; without an attraction it does not open.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualLineScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotEmpty()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    private fun open(flow: VLFlowType): List<String> {
        val config = VirtualLineTicketInfo.VirtualLineTicketInfoBuilder(0, 0, null, null, null, 4711L, flow).build()
        val screen = Robolectric.buildActivity(VLReservationActivity::class.java,
            VLReservationActivity.newInstance(context, config)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return texts(screen.window.decorView)
    }

    @Test
    fun aNewReservationOpensWithTheReserveButton() {
        assertTrue(open(VLFlowType.NEW_RESERVATION).contains(context.getString(com.talbeza.hollywoodresort.R.string.fragment_appointment_times_footer_button)))
    }

    @Test(expected = IllegalStateException::class)
    fun withoutAnAttractionTheScreenDoesNotOpen() {
        val config = VirtualLineTicketInfo.VirtualLineTicketInfoBuilder(0, 0, null, null, null, 0L, VLFlowType.NEW_RESERVATION).build()
        Robolectric.buildActivity(VLReservationActivity::class.java, VLReservationActivity.newInstance(context, config)).setup()
    }
}
