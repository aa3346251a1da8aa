/*
 * Extends PointOfInterest with locker data: whether the lockers are free, a list of sizes and a
 * list of prices. getSubTypeFlags adds one LockerMode bit to the flags inherited from the base
 * class, and that bit depends on isFree. Equality and hashing use the three properties of this
 * class.
 */
package com.solranex.coredatalayer.model.pointofinterest

import com.google.gson.annotations.SerializedName

class PoiLockers : PointOfInterest() {

    @SerializedName("IsFree")
    var isFree: Boolean? = null

    @SerializedName("LockerSizes")
    var lockerSizes: List<Dimensions>? = null

    @SerializedName("LockerPrices")
    var lockerPrices: List<String>? = null

    /**
     * Each value is a single bit (2^17 and 2^18), so the two values can be OR-ed into a flag mask
     * without overlapping.
     */
    enum class LockerMode(val value: Long) {
        RIDE(131072L),
        RENTAL(262144L);

        fun getFlag(): Long = value
    }

    /**
     * A null isFree adds no bit. True adds RIDE (base or 131072), and false adds RENTAL (base or
     * 262144).
     */
    override fun getSubTypeFlags(): Long {
        return super.getSubTypeFlags() or when (isFree) {
            null -> 0L
            true -> LockerMode.RIDE.value
            else -> LockerMode.RENTAL.value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiLockers) return false
        if (isFree != other.isFree) return false
        if (lockerSizes != other.lockerSizes) return false
        if (lockerPrices != other.lockerPrices) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isFree?.hashCode() ?: 0
        result = 31 * result + (lockerSizes?.hashCode() ?: 0)
        result = 31 * result + (lockerPrices?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Lockers(isFree=$isFree, lockerSizes=$lockerSizes, lockerPrices=$lockerPrices)"
    }

}
