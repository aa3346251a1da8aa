/*
 * Holds read-only text and an enabled flag for binding; with no setters, it never sends change
 * notifications.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables

import androidx.databinding.BaseObservable

class PartySelectionObservable(
    val partySelectionText: String,
    val partySelectionEditText: String,
    val isEnabled: Boolean
) : BaseObservable() {
}
