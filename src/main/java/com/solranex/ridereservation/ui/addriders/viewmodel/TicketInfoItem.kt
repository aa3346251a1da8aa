/*
 * One bindable ticket info row, drawn with the TICKET_INFO layout. subtitle defaults to title when
 * it is omitted.
 */
package com.solranex.ridereservation.ui.addriders.viewmodel

import android.graphics.drawable.Drawable
import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds

class TicketInfoItem(val title: String?, private val subtitle: String? = title, val icon: Drawable?) :
    BaseBindingItem() {

    override fun getLayoutId(): Int = LayoutIds.TICKET_INFO
}
