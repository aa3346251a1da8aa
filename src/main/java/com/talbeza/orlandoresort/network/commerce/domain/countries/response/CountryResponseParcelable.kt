/*
 * Moves a CountryResponse into and out of an Android Parcel. writeToParcel and CREATOR each start
 * a fresh IdentityCollection and call write or read, which must handle fields in the same order:
 * code, isoNumeric, name, iso3, then a status flag and value. The collection maps each instance to
 * an integer id, so an object seen again is written only as its id and read back as the same
 * instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.countries.response

import android.os.Parcel
import android.os.Parcelable
import com.solranex.uprnetworking.response.HttpStatusCodeAccessor
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `CountryResponse$$Parcelable` : Parcelable, ParcelWrapper<CountryResponse> {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`CountryResponse$$Parcelable`> = object : Parcelable.Creator<`CountryResponse$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `CountryResponse$$Parcelable` {
                val countryResponse:CountryResponse = `CountryResponse$$Parcelable`.read(source, IdentityCollection())
                return `CountryResponse$$Parcelable`(countryResponse)
            }

            override fun newArray(size: Int): Array<`CountryResponse$$Parcelable`?> { return arrayOfNulls(size) }

        }

        /**
         * Reads the id first. A known id returns the stored instance, while a reserved but
         * unfinished id means a reference cycle and throws.
         */
        @JvmStatic
        fun read(source: Parcel, context: IdentityCollection): CountryResponse {
            var reservation: CountryResponse
            val id: Int = source.readInt()

            if (context.containsKey(id)) {
                if (context.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return context.get(id) as CountryResponse
            } else {
                // The new object is registered before its fields are read, then stored under the
                // parcel's id at the end.
                val reservationId = context.reserve()
                reservation = CountryResponse()
                context.put(reservationId, reservation)

                reservation.code = source.readString()!!
                // isoNumeric has no @JvmField, so its backing field is private and is set by name
                // through reflection.
                InjectionUtil.setField(CountryResponse::class.java, reservation, "isoNumeric", source.readString())
                reservation.name = source.readString()!!
                reservation.iso3 = source.readString()!!
                // A negative flag means no status was written; otherwise a second readInt gets it.
                // For example, flag 1 then 200 gives 200.
                HttpStatusCodeAccessor.setHttpStatusCode(reservation, if (source.readInt() < 0) null else source.readInt())

                context.put(id, reservation)
                return reservation
            }
        }

        @JvmStatic
        fun write(reservation: CountryResponse, dest: Parcel, flags: Int, context: IdentityCollection) {
            val id = context.getKey(reservation!!)
            // -1 means this instance has not been written yet; a known instance is written only as
            // its id.
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(context.put(reservation))
                dest.writeString(reservation.code)
                dest.writeString(InjectionUtil.getField(String::class.java,CountryResponse::class.java,reservation, "isoNumeric"))
                dest.writeString(reservation.name)
                dest.writeString(reservation.iso3)
                if (HttpStatusCodeAccessor.getHttpStatusCode(reservation) == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    HttpStatusCodeAccessor.getHttpStatusCode(reservation)?.let { dest.writeInt(it) }
                }
            }
        }
    }



    private lateinit var countryResponse: CountryResponse

    constructor(countryResponse: CountryResponse) {
        this.countryResponse = countryResponse
    }

    override fun getParcel(): CountryResponse {
        return countryResponse
    }

    /**
     * Each call starts a new identity map, so ids are unique only within one parcel write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `CountryResponse$$Parcelable`.write(countryResponse, dest, flags, IdentityCollection())
    }
}
