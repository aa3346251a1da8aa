package com.solranex.ridereservation.ui.reservation.baseobservable.lottery

import com.solranex.core.binding.ItemAdapter
import com.solranex.globaldesign.baseobservable.TextBaseObservable
import com.solranex.globaldesign.util.Padding
import com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationSelectionHeaderBaseObservable
import com.solranex.ridereservation.ui.reservation.dataclass.POIObject
import com.solranex.ridereservation.ui.reservation.enums.ReservationStyles

/**
 * Builds a fixed two-row list when constructed: the POI header image first, then the message as
 * styled text.
 */
class LotteryBanner(textColor: String, listener: ItemAdapter.Listener? = null, message: String, poiObject: POIObject) :
    HeaderAwareObservable(ItemAdapter(listener)) {
    init {
        poiObject.apply { populateAdapter(textColor, message, this) }
    }


    private fun populateAdapter(
        textColor: String,
        message: String,
        poiObject: POIObject
    ) {

        val imageUrl = poiObject.listImageUrl
        val placeHolder = poiObject.placeHolderImage

        // Added before the text row so the header sits at position 0.
        adapter.addItem(ReservationSelectionHeaderBaseObservable(imageUrl, null, placeHolder))
        // city and state hold centre gravity values, passed below in vertical-then-horizontal
        // order.
        val city = ReservationStyles.HorizontalGravity.CENTER.value
        val state = ReservationStyles.VerticalGravity.CENTER.value
        val btnType = ReservationStyles.FontWeight.FIVE.value
        val textSize = 28f
        val padding = Padding(40.0, 33.0, 16.0, 16.0)


        adapter.addItem(TextBaseObservable(0, message, textSize, textColor, state, city, btnType, padding))

    }

}
