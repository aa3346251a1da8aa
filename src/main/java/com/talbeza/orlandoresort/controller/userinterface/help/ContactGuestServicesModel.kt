/*
 * Observable model that holds one adapter for contacting guest services, either passed in by the
 * caller or built by default.
 */
package com.talbeza.orlandoresort.controller.userinterface.help

import androidx.databinding.BaseObservable
import com.solranex.core.binding.DiffAdapter

class ContactGuestServicesModel(val contactGuestServicesAdapter: DiffAdapter = DiffAdapter(null)) :
    BaseObservable()
