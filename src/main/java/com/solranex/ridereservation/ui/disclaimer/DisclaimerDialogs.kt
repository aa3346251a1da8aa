/*
 * Default-method helpers that a screen mixes in: one shows a state-change dialog with localized
 * text through DialogHelper, and the other keeps a banner at the top of an ItemAdapter list.
 * Neither holds state; both act only on their arguments.
 */
package com.solranex.ridereservation.ui.disclaimer

import android.content.Context
import android.content.DialogInterface
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.AppConstants
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.localizationkeys.StateChangeKeys
import com.solranex.ridereservation.ui.reservation.baseobservable.BannerItem
import com.solranex.ridereservation.utils.DialogHelper
import java.lang.ref.WeakReference

interface DisclaimerDialogs {

    fun showStateChangeNotificationDialog(
        context: Context,
        showDialog: Boolean,
        isReservationToLottery: Boolean,
        contentProvider: Localizer,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null,
        cancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // When showDialog is false, nothing is shown and no listener is ever called.
        if (!showDialog) return
        // For reservation-to-lottery the dialog gets a header, a message, affirm and decline
        // buttons, all four listeners, and a trailing false flag. The other direction passes only
        // a message and an OK button.
        if (isReservationToLottery) {
            DialogHelper.showDialog(
                WeakReference(context),
                contentProvider.format(StateChangeKeys.STATE_CHANGE_DIALOG_HEADER.key),
                contentProvider.format(StateChangeKeys.RR_TO_LOTTERY_DIALOG_MESSAGE.key),
                contentProvider.format(StateChangeKeys.CTA_AFFIRMATION.key),
                contentProvider.format(StateChangeKeys.CTA_DECLINE.key),
                positiveListener,
                negativeListener,
                dismissListener,
                cancelListener,
                false
            )
        } else {
            // The OK text sits in the decline position of the call above and is paired with
            // negativeListener. The positive, dismiss and cancel listeners are not passed.
            DialogHelper.showDialog(
                WeakReference(context),
                null,
                contentProvider.format(StateChangeKeys.LOTTERY_TO_RR_DIALOG_MESSAGE.key),
                null,
                contentProvider.format(RideReservationKeys.OKAY.key),
                null,
                negativeListener
            )
        }
    }

    /**
     * A banner counts only when it is item 0, which makes repeated calls harmless. For example,
     * [A,B] shown becomes [Banner,A,B], showing again changes nothing, and hiding returns [A,B].
     * bannerTitle is used only on insert, so an existing banner keeps its old title.
     */
    fun updateBanner(
        showBanner: Boolean,
        adapter: ItemAdapter,
        bannerTitle: String
    ) {
        val firstItem = if (adapter.itemCount > 0) adapter.getItem(0) else null
        val existingBanner = firstItem as? BannerItem
        if (showBanner && existingBanner == null) {
            adapter.insertItem(0, BannerItem(bannerTitle, AppConstants.BANNER_STYLE))
        } else if (!showBanner && existingBanner != null) {
            adapter.removeItem(existingBanner)
        }
    }
}
