/*
 * Packs a Usage into an Android Parcel and rebuilds it, wrapping the object so it can travel as a
 * Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read. Those methods give every object an integer handle, so an instance met
 * twice in one pass is written as its handle alone. Fields are copied by reflection through
 * InjectionUtil using their string names, in one fixed order that read must consume exactly as
 * write produces it.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Usage$$Parcelable`(private var usage: Usage) : Parcelable, ParcelWrapper<Usage> {
    override fun getParcel(): Usage {
        return usage
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new identity context on each call means shared instances are detected only among
        // objects reached within this one write.
        write(usage, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Usage$$Parcelable`> = object : Parcelable.Creator<`Usage$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `Usage$$Parcelable` {
                // Each top-level unparcel gets its own context, matching the fresh context used
                // when writing.
                return `Usage$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Usage$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(usage: Usage, dest: Parcel, flags: Int, context: IdentityCollection) {
            // getKey returns -1 for an object not yet written in this context. A known object is
            // written as its handle alone, so a repeated or cyclic reference costs a single int.
            var handle = context.getKey(usage)
            if (handle != -1) {
                dest.writeInt(handle)
                return
            }
            // The handle goes out before the fields so read can register the new instance under it
            // before it fills any field.
            val nextHandle = context.put(usage)
            dest.writeInt(nextHandle)
            val modelClass = Usage::class.java
            // Nullable boxed values are written as -1, or as 1 followed by the value
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "acpName"))
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "facilityId"))
            if (InjectionUtil.getField(Boolean::class.javaObjectType, modelClass, usage, "overrideResult") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                // true is stored as 1 and false as 0.
                dest.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, modelClass, usage, "overrideResult")) 1 else 0)
            }
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "operationName"))
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "acpId"))
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "operatorName"))
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "attractionName"))
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "biometricStatus"))
            if (InjectionUtil.getField(Int::class.javaObjectType, modelClass, usage, "attractionId") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(InjectionUtil.getField(Int::class.javaObjectType, modelClass, usage, "attractionId"))
            }
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "operationId"))
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "facilityName"))
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "sourceSystemObjectId"))
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "operatorId"))
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "usedDatetime"))
            if (InjectionUtil.getField(Int::class.javaObjectType, modelClass, usage, "usedPartySize") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeInt(InjectionUtil.getField(Int::class.javaObjectType, modelClass, usage, "usedPartySize"))
            }
            dest.writeString(InjectionUtil.getField(String::class.java, modelClass, usage, "validationStatus"))
        }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): Usage {
            var objectHandle = parcel.readInt()
            val identityHandle = objectHandle
            // A handle already in the context is either a finished instance, which is returned as
            // the same object, or a reserved slot still being built, which signals a loop.
            if (context.containsKey(identityHandle)) {
                if (context.isReserved(identityHandle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and " +
                            "deseralization cannot continue.  This error is most likely due to using " +
                            "@ParcelConstructor or @ParcelFactory.")
                }
                return context.get(identityHandle) as Usage
            }
            // A slot is reserved and the empty instance stored before any field is read, so nested
            // reads that refer back to it resolve to this same object.
            objectHandle = context.reserve()
            val modelClass = Usage::class.java
            // Usage() uses the no-argument constructor that exists because every property in Usage
            // has a default. setField then overwrites the vals by name.
            val ret = Usage()
            context.put(objectHandle, ret)
            InjectionUtil.setField(modelClass, ret, "acpName", parcel.readString())
            InjectionUtil.setField(modelClass, ret, "facilityId", parcel.readString())
            var tmp: Boolean? = null as Boolean?
            if (parcel.readInt() >= 0) {
                tmp = parcel.readInt() == 1
            }
            InjectionUtil.setField(modelClass, ret, "overrideResult", tmp)
            InjectionUtil.setField(modelClass, ret, "operationName", parcel.readString())
            InjectionUtil.setField(modelClass, ret, "acpId", parcel.readString())
            InjectionUtil.setField(modelClass, ret, "operatorName", parcel.readString())
            InjectionUtil.setField(modelClass, ret, "attractionName", parcel.readString())
            InjectionUtil.setField(modelClass, ret, "biometricStatus", parcel.readString())
            var tmp0: Int? = null as Int?
            if (parcel.readInt() >= 0) {
                tmp0 = parcel.readInt()
            }
            InjectionUtil.setField(modelClass, ret, "attractionId", tmp0)
            InjectionUtil.setField(modelClass, ret, "operationId", parcel.readString())
            InjectionUtil.setField(modelClass, ret, "facilityName", parcel.readString())
            InjectionUtil.setField(modelClass, ret, "sourceSystemObjectId", parcel.readString())
            InjectionUtil.setField(modelClass, ret, "operatorId", parcel.readString())
            InjectionUtil.setField(modelClass, ret, "usedDatetime", parcel.readString())
            var tmp1: Int? = null as Int?
            if (parcel.readInt() >= 0) {
                tmp1 = parcel.readInt()
            }
            InjectionUtil.setField(modelClass, ret, "usedPartySize", tmp1)
            InjectionUtil.setField(modelClass, ret, "validationStatus", parcel.readString())

            // The finished object is also registered under the handle read from the parcel, so
            // later references to that handle return it.
            context.put(identityHandle, ret)

            return ret
        }
    }
}
