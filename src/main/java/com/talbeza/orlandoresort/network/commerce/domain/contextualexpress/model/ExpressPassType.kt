/*
 * Maps a pass type key to its drawable resource id; getDrawableByKey returns 0 for null or for any
 * key other than "UEP".
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model

import com.talbeza.hollywoodresort.R

enum class ExpressPassType(val key: String, val drawable: Int) {
    UEP("UEP", R.drawable.ic_express_pass);

    companion object {
        fun getDrawableByKey(key: String?): Int {
            var drawable = 0
            if (key == UEP.key) drawable = UEP.drawable

            return drawable
        }
    }
}
