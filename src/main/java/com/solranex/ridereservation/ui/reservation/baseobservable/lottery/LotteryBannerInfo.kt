/*
 * Holds the values for one banner for data binding and has no behavior of its own.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable.lottery

import android.text.SpannableString
import androidx.databinding.BaseObservable

class LotteryBannerInfo(
    val bannerMessage: String,
    val colorRes: Int,
    val message: SpannableString,
    val ctaTitle: String
) : BaseObservable()
