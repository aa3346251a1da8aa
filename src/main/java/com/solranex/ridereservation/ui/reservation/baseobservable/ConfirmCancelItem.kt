package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.R

/**
 * Item bound to [R.layout.confirm_cancel]
 *
 * Is a two button prompt for confirming an action.
 * The text on these buttons is [confirmText]
 * and [cancelText] respectively
 */
class ConfirmCancelItem(val confirmText: String, val cancelText: String) : BaseBindingItem() {

    /**
     * Button texts are fixed at construction, so changing them needs a new item.
     */
    override fun getLayoutId(): Int {
        return R.layout.confirm_cancel
    }
}
