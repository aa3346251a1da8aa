/*
 * Names the two list item styles and maps a string key onto one of them.
 */
package com.solranex.globaldesign.baseobservable.listitem

enum class ListItemStyle(private val key: String) {
    REGULAR("REGULAR"),
    PROMINENT("PROMINENT");

    companion object {
        /**
         * Only the exact key PROMINENT matches; null, other casing or unknown keys give REGULAR.
         */
        fun fromKey(key: String?): ListItemStyle {
            return if (key == PROMINENT.key) PROMINENT else REGULAR
        }
    }
}
