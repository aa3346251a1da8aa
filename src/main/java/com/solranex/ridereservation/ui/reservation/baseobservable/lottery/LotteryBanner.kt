/*
 * Builds a two-row banner list when constructed. The init block hands the PoiObject to
 * populateAdapter, which appends an image header row and then a centered text row to the inherited
 * adapter, so the image always sits above the message.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable.lottery

import com.solranex.core.binding.ItemAdapter
import com.solranex.globaldesign.baseobservable.TextBaseObservable
import com.solranex.globaldesign.util.Padding
import com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationSelectionHeaderBaseObservable
import com.solranex.ridereservation.ui.reservation.dataclass.PoiObject
import com.solranex.ridereservation.ui.reservation.enums.ReservationStyles

class LotteryBanner(textColor: String, listener: ItemAdapter.Listener? = null, message: String, poiObject: PoiObject) :
    HeaderAwareObservable(ItemAdapter(listener)) {
    init {
        // apply makes this refer to poiObject, so the same object is passed on unchanged.
        poiObject.apply { populateAdapter(textColor, message, this) }
    }


    private fun populateAdapter(
        textColor: String,
        message: String,
        poiObject: PoiObject
    ) {

        val imageUrl = poiObject.listImageUrl
        val placeHolder = poiObject.placeHolderImage

        // The header is added first so it takes position 0; its second argument is left null.
        adapter.addItem(ReservationSelectionHeaderBaseObservable(imageUrl, null, placeHolder))
        val city = ReservationStyles.HorizontalGravity.CENTER.gravity
        val state = ReservationStyles.VerticalGravity.CENTER.gravity
        val btnType = ReservationStyles.FontWeight.FIVE.weight
        val textSize = 28f
        // city and state hold the horizontal and vertical center gravity and are passed state
        // first, while size, weight and padding are the same for every banner.
        val padding = Padding(40.0, 33.0, 16.0, 16.0)


        adapter.addItem(TextBaseObservable(0, message, textSize, textColor, state, city, btnType, padding))

    }

}
