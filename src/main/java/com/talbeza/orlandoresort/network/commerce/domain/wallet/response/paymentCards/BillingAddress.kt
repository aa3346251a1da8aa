/*
 * Carries a card's billing address, parsed by Gson and passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the same fields in the same order:
 * six nullable strings, then the primary flag, stored as a presence int followed by its value. Any
 * field added to the constructor needs a matching write and read at the same position, or every
 * later value is read from the wrong slot.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillingAddress(
    @SerializedName("address_line1") private val addressLine1: String?,
    @SerializedName("city") private val city: String?,
    @SerializedName("state") private val state: String?,
    @SerializedName("postal_code") private val postalCode: String?,
    @SerializedName("country") private val country: String?,
    @SerializedName("country_code") private val countryCode: String?,
    @SerializedName("primary") private val primary: Boolean?
) : Parcelable{
    fun getAddressLine1() = addressLine1
    fun getCity() = city
    fun getState() = state
    fun getPostalCode() = postalCode
    fun getCountryCode() = countryCode
    fun getPrimary() = primary

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.addressLine1)
        dest.writeString(this.city)
        dest.writeString(this.state)
        dest.writeString(this.postalCode)
        dest.writeString(this.country)
        dest.writeString(this.countryCode)
        val primary = this.primary
        // A leading 0 marks a null value; otherwise 1 is followed by the value itself.
        if (primary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (primary) 1 else 0)
        }
    }

    companion object CREATOR: Parcelable.Creator<BillingAddress>
    {
        override fun createFromParcel(source: Parcel): BillingAddress {
            // Reads fields in write order; for primary, a first int of 0 gives null without
            // reading another int, otherwise a second int gives the value, e.g. ints 1,0 give
            // false.
            return BillingAddress(
                addressLine1 = source.readString(),
                city = source.readString(),
                state = source.readString(),
                postalCode = source.readString(),
                country = source.readString(),
                countryCode = source.readString(),
                primary = if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        /**
         * Lets the framework allocate typed arrays, filled with nulls, when unparcelling arrays of
         * addresses.
         */
        override fun newArray(size: Int): Array<BillingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
