/*
 * Parcels a Lineage through Parceler's reflection helpers, using the same handle scheme as the
 * other wallet wrappers. write puts an integer handle first. For an instance not yet seen in the
 * current IdentityCollection, it then writes five strings in a fixed order: entitlement, id,
 * sourceSystemObjectId, operatorId, operatorName. read reverses this exactly: it takes the handle,
 * returns a cached instance when one exists, and otherwise builds a new Lineage and fills the five
 * fields in that same order. The parcel order differs from the constructor order of Lineage, so
 * reordering the data class does not affect the stream, but reordering either method here would
 * corrupt every field after the change.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one Lineage so it can travel wherever an Android Parcelable is accepted; getParcel returns
 * the wrapped instance unchanged.
 */
class `Lineage$$Parcelable`(private val lineage: Lineage) :
    Parcelable, ParcelWrapper<Lineage> {


    override fun getParcel(): Lineage {
        return lineage
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts an empty identity context, so handles are unique only within
        // this one parcel.
        write(lineage, parcel, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Lineage$$Parcelable`> = object : Parcelable.Creator<`Lineage$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Lineage$$Parcelable` {
                val pcontext = IdentityCollection()
                // Companion.read consumes exactly what write produced; a parcel written by another
                // wrapper would be misread.
                val lineage_: Lineage = Companion.read(parcel, pcontext)
                val lineageParcelable = `Lineage$$Parcelable`(lineage_)
                return lineageParcelable

            }

            override fun newArray(size: Int): Array<`Lineage$$Parcelable`?> {
                // Slots start null and are filled by the platform as elements are created.
                return arrayOfNulls(size)
            }
        }


        @JvmStatic
        fun read(parcel: Parcel, paracontext: IdentityCollection): Lineage {
            val handle = parcel.readInt()
            if (paracontext.containsKey(handle)) {
                // A reserved but unfilled handle means the object is being referenced while it is
                // still under construction, so deserialization aborts with
                // ParcelerRuntimeException.
                if (paracontext.isReserved(handle)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable " +
                                "and deseralization cannot continue.  This error is most " +
                                "likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    // Returns the already-built instance for a repeated handle, so shared
                    // references stay the same object after reading.
                    return paracontext.get(handle) as Lineage
                }
            } else {
                val lineage_ = Lineage()
                // The placeholder is filled at once, so lookups made while the five strings are
                // read see this instance.
                val ph = paracontext.reserve()
                paracontext.put(ph, lineage_)
                // Values may be null, since writeString accepts null and readString returns it,
                // matching the nullable properties.
                InjectionUtil.setField(
                    Lineage::class.java,
                    lineage_, "entitlement", parcel.readString()
                )
                InjectionUtil.setField(
                    Lineage::class.java,
                    lineage_, "id", parcel.readString()
                )
                InjectionUtil.setField(
                    Lineage::class.java,
                    lineage_, "sourceSystemObjectId", parcel.readString()
                )
                InjectionUtil.setField(
                    Lineage::class.java,
                    lineage_, "operatorId", parcel.readString()
                )
                InjectionUtil.setField(
                    Lineage::class.java,
                    lineage_, "operatorName", parcel.readString()
                )
                // Also maps the handle taken from the stream to the same instance, for later
                // references that carry that handle.
                paracontext.put(handle, lineage_)
                return lineage_
            }
        }


        @JvmStatic
        fun write(lineage_: Lineage, parcel: Parcel, flags: Int, control: IdentityCollection) {
            // getKey returns -1 for an instance not yet written with this control; any other value
            // is the handle it was given earlier.
            val handle = control.getKey(lineage_)
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                // put assigns the next handle to this instance. The handle is written before the
                // fields so that read can register the object first.
                val ph = control.put(lineage_)
                parcel.writeInt(ph)
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        Lineage::class.java, lineage_, "entitlement"
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        Lineage::class.java, lineage_, "id"
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        Lineage::class.java, lineage_, "sourceSystemObjectId"
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        Lineage::class.java, lineage_, "operatorId"
                    )
                )
                // operatorName is written last, matching the last setField call in read.
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        Lineage::class.java, lineage_, "operatorName"
                    )
                )
            }
        }
    }
}
