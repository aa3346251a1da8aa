/*
 * Holds six fixed confirmation strings for its layout plus editable notes. setNotes stores the new
 * value and signals BR.notes so that bound views refresh.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.ridereservation.BR
import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.R

/**
 * Confirmation details: date, time, guest and children headers and counts,
 * plus bindable notes.
 */
class ConfirmationDetailsItem(
    val confirmDate: String,
    val confirmTime: String,
    val confirmedGuestHeader: String,
    val confirmedChildrenHeader: String,
    val confirmedNoOfGuests: String,
    val confirmedNoOfChildren: String
) : BaseBindingItem() {
    /**
     * Empty until setNotes is called.
     */
    private var notes = ""

    override fun getLayoutId(): Int {
        return R.layout.confirmation_details
    }

    fun getNotes() = notes

    fun setNotes(value: String) {
        this.notes = value
        notifyPropertyChanged(BR.notes)
    }
}
