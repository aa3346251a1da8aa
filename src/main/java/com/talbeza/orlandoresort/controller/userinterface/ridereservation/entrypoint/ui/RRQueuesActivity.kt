/*
 * Hosts RRQueuesFragment. newIntent stores the reservation type, initial tab and venue id as
 * extras. onCreate sets the layout, reads them back and replaces the container's content with a
 * fragment built from them. The extra keys are shared between the two methods and must match.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.solranex.ridereservation.ui.reservation.enums.ReservationType

class RRQueuesActivity : BaseToolbarActivity() {

    companion object {
        fun newIntent(context: Context, rrQueueType: ReservationType, venueId: Long, initialTab: RRQueuesFragment.QueuesTab): Intent {
            val args = Bundle().apply {
                putSerializable("KEY_ARG_QUEUE_TYPE", rrQueueType)
                putSerializable("KEY_ARG_INITIAL_TAB", initialTab)
                putLong("KEY_ARG_VENUE_ID", venueId)
            }

            return Intent(context, RRQueuesActivity::class.java).putExtras(args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_rr_queues
        )

        val queueType = (intent.extras?.get("KEY_ARG_QUEUE_TYPE")) as? ReservationType
        val initialTab = (intent.extras?.get("KEY_ARG_INITIAL_TAB")) as? RRQueuesFragment.QueuesTab
        // A missing key yields 0 from getLong, so -1 results only when there are no extras.
        val venueId = (intent.extras?.getLong("KEY_ARG_VENUE_ID")) ?: -1L

        // Both serialized values must be present and of the expected type, or the container is
        // left empty. The venue id is not checked.
        if (queueType != null && initialTab != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_rr_queues_container, RRQueuesFragment.newInstance(queueType, venueId, initialTab), RRQueuesFragment::class.java.simpleName)
                .commit()
        }
    }
}
