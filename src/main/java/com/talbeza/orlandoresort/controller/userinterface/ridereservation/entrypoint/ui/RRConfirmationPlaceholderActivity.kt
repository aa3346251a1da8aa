/*
 * Hosts RRConfirmationPlaceholderFragment. newIntent packs the display name, reservation type,
 * venue id and lottery flag into extras under fixed string keys. onCreate sets the layout, reads
 * the same keys back and places a new fragment in the container. The key strings must stay
 * identical in both methods.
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

class RRConfirmationPlaceholderActivity : BaseToolbarActivity() {

    companion object {
        fun newIntent(context: Context, poiDisplayName: String?, rrQueueType: ReservationType, venueId: Long, lotteryState: Boolean): Intent {
            val args = Bundle().apply {
                putSerializable("KEY_ARG_QUEUE_TYPE", rrQueueType)
                putString("KEY_ARG_POI_DISPLAY_NAME", poiDisplayName)
                putLong("KEY_ARG_VENUE_ID", venueId)
                putBoolean("KEY_ARG_LOTTERY_STATE", lotteryState)
            }

            return Intent(context, RRConfirmationPlaceholderActivity::class.java).putExtras(args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_rr_confirmation_placeholder
        )

        val poiDisplayName = intent.extras?.getString("KEY_ARG_POI_DISPLAY_NAME")
        val queueType = (intent.extras?.get("KEY_ARG_QUEUE_TYPE")) as? ReservationType
        // getLong already returns 0 for a missing key, so -1 applies only when the intent has no
        // extras at all.
        val venueId = (intent.extras?.getLong("KEY_ARG_VENUE_ID")) ?: -1L
        // Likewise, a missing key yields false from getBoolean, and absent extras fall back to
        // false.
        val isInLottery = intent.extras?.getBoolean("KEY_ARG_LOTTERY_STATE") ?: false

        // A missing or wrongly typed queue type leaves the container empty, because no fragment is
        // added.
        queueType?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_rr_confirmation_placeholder_container, RRConfirmationPlaceholderFragment.newInstance(poiDisplayName, queueType, venueId, isInLottery), RRConfirmationPlaceholderFragment::class.java.simpleName)
                .commit()
        }
    }
}
