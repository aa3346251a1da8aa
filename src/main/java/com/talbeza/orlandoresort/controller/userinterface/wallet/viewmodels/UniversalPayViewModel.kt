/*
 * Holds a label string resource id and a text value for data binding, and declares a single-method
 * click callback.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable

class UniversalPayViewModel(
    @StringRes
    val labelResId: Int,
    val universalPayText: String
) : BaseObservable() {

    fun interface ClickListener {
        fun onClick()
    }

}
