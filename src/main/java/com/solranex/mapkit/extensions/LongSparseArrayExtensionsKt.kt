/*
 * Compares two LongSparseArrays entry by entry: with equal sizes, the content matches when every
 * key of the receiver maps to an equal value in the other array.
 */
package com.solranex.mapkit.extensions

import androidx.collection.LongSparseArray

/**
 * Compares the keys and values in two LongSparseArrays to check for similarities
 */
fun LongSparseArray<*>.isSameContent(longSparseArray: LongSparseArray<*>): Boolean {
    return if (this == longSparseArray) { true } else if (this.size() != longSparseArray.size()) { false } else {
        0.until(size()).forEach {
            val keyPointer = this.keyAt(it)
            val valuePointer = this.valueAt(it)
            // The key is checked before the value because the lookup below gives null for a
            // missing key, which would otherwise match a stored null value.
            if (!longSparseArray.containsKey(keyPointer)) {
                return false
            }
            if (valuePointer != longSparseArray[keyPointer]) {
                return false
            }
        }; true
    }
}
