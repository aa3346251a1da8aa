/*
 * Provides ContentLauncher for the ride reservation library. The base URL it reports is
 * AccountState's guest ID, and URLs open through CustomTabUtils.
 */
package com.talbeza.orlandoresort.ridereservation

import android.content.Context
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.utils.web.CustomTabUtils
import com.solranex.ridereservation.interfaces.ContentLauncher

class ReservationNavigator : ContentLauncher {
    override fun getBaseUrl(): String? = AccountState.getGuestId()

    override fun openUrl(context: Context, url: String) {
        context.run {
            CustomTabUtils.openCustomTab(this, url)
        }
    }
}
