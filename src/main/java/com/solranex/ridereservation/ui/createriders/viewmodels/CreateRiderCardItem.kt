/*
 * Holds the fixed data of one option card: its mode, image, title, action text and color resource.
 * Getters expose these values to the card layout, and getCardType lets the screen's callback tell
 * which mode was tapped.
 */
package com.solranex.ridereservation.ui.createriders.viewmodels

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.ui.createriders.CreateRidersMode

class CreateRiderCardItem(private val createRiderCardType: CreateRidersMode, private val imageResId: Int, private val title: String,
                          private val actionText: String, private val colorResId: Int) : BaseBindingItem() {

    /**
     * Every card item uses this one card layout, whatever its mode.
     */
    public override fun getLayoutId(): Int {
        return LayoutIds.CREATE_RIDERS_CARD
    }

    fun getCardType(): CreateRidersMode {
        return createRiderCardType
    }

    fun getTitle(): String {
        return title
    }

    fun getImageResId(): Int {
        return imageResId
    }

    fun getColorResId(): Int {
        return colorResId
    }

    fun getActionText(): String {
        return actionText
    }
}
