/*
 * Builds the item adapter for the create riders screen, filled with two option cards. Each card
 * gets its title and description text from the Localizer. The listener passed in receives taps on
 * either card.
 */
package com.solranex.ridereservation.ui.createriders.viewmodels

import androidx.databinding.BaseObservable
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.AppConstants
import com.solranex.ridereservation.ResIds
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.ui.createriders.CreateRidersMode

/**
 * CreateRiderOptionsViewModel provides the option cards of the create rider group screen.
 */
class CreateRiderOptionsViewModel(actionCallback: ItemAdapter.Listener, contentProvider: Localizer) : BaseObservable() {
    /**
     * Filled once in init; the view model adds no items after that.
     */
    val adapter: ItemAdapter

    init {
        // Starts with an empty vararg list, so only the two addItem calls below fill it.
        adapter = ItemAdapter(actionCallback, *arrayOf<Any>())
        // Added first, so the scan card sits above the import card; both cards use the default
        // color resource.
        adapter.addItem(CreateRiderCardItem(CreateRidersMode.SCAN, ResIds.CREATE_RIDERS_SCAN,
                contentProvider.format(RegistrationKeys.SCAN_QR.getKey()),
                contentProvider.format(RegistrationKeys.SCAN_QR_DESCRIPTION.getKey()),
                AppConstants.DEFAULT_RESOURCE_ID))

        adapter.addItem(CreateRiderCardItem(CreateRidersMode.IMPORT, ResIds.CREATE_RIDERS_IMPORT,
                contentProvider.format(RegistrationKeys.SCREENSHOT_UPLOAD.getKey()),
                contentProvider.format(RegistrationKeys.SCREENSHOT_UPLOAD_DESCRIPTION.getKey()),
                AppConstants.DEFAULT_RESOURCE_ID))
    }
}
