/*
 * Ties six weight names, "one" to "six", to a styleable attribute id and a layout id. The two
 * companion lookups turn a name string into one of those ids. The match is exact and
 * case-sensitive, and a null or unknown name gives the WEIGHT_TWO entry.
 */
package com.solranex.globaldesign.util

import androidx.annotation.LayoutRes
import androidx.annotation.StyleableRes
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.Styleable

enum class FontWeight(
    val value: String,
    @StyleableRes val resourceId: Int,
    @LayoutRes val layoutId: Int
) {
    WEIGHT_ONE("one", Styleable.weightOne, LayoutIds.weightOne),
    WEIGHT_TWO("two", Styleable.weightTwo, LayoutIds.weightTwo),
    WEIGHT_THREE("three", Styleable.weightThree, LayoutIds.weightThree),
    WEIGHT_FOUR("four", Styleable.weightFour, LayoutIds.weightFour),
    WEIGHT_FIVE("five", Styleable.weightFive, LayoutIds.weightFive),
    WEIGHT_SIX("six", Styleable.weightSix, LayoutIds.weightSix);

    companion object {
        /**
         * The parameter is named alignment, but it is compared with the weight names; for example,
         * "four" gives LayoutIds.weightFour, while "Four", "4" or null give LayoutIds.weightTwo.
         */
        fun getLayoutIdFor(alignment: String?): Int {
            return when (alignment) {
                WEIGHT_ONE.value -> WEIGHT_ONE.layoutId
                WEIGHT_TWO.value -> WEIGHT_TWO.layoutId
                WEIGHT_THREE.value -> WEIGHT_THREE.layoutId
                WEIGHT_FOUR.value -> WEIGHT_FOUR.layoutId
                WEIGHT_FIVE.value -> WEIGHT_FIVE.layoutId
                WEIGHT_SIX.value -> WEIGHT_SIX.layoutId
                else -> WEIGHT_TWO.layoutId
            }
        }

        /**
         * Matches in the same way as getLayoutIdFor, so any name it does not recognize gives
         * Styleable.weightTwo.
         */
        fun getResourceIdFor(fontWeight: String?): Int {
            return when (fontWeight) {
                WEIGHT_ONE.value -> WEIGHT_ONE.resourceId
                WEIGHT_TWO.value -> WEIGHT_TWO.resourceId
                WEIGHT_THREE.value -> WEIGHT_THREE.resourceId
                WEIGHT_FOUR.value -> WEIGHT_FOUR.resourceId
                WEIGHT_FIVE.value -> WEIGHT_FIVE.resourceId
                WEIGHT_SIX.value -> WEIGHT_SIX.resourceId
                else -> WEIGHT_TWO.resourceId
            }
        }
    }
}
