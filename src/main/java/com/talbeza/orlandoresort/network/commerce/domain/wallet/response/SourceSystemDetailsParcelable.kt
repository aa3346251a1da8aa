/*
 * Lets a SourceSystemDetails travel through an Android Parcel by wrapping it in a Parcelable that
 * writes and reads every property in one fixed sequence. Writing starts with an identity handle
 * from an IdentityCollection: an instance already written in the same pass gets only its handle,
 * and a new one gets a fresh handle followed by all its fields. Reading takes the handle first,
 * returns the instance already rebuilt for a known handle, and otherwise creates an empty
 * SourceSystemDetails and sets each field by reflection in the same sequence. The two sequences
 * must match field for field, or every value after the first mismatch is read from the wrong
 * position.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps exactly one SourceSystemDetails; getParcel hands back that same instance, and the CREATOR
 * below builds the wrapper around the object that read produces.
 */
class `SourceSystemDetails$$Parcelable`(private var sourceSystemDetails: SourceSystemDetails) :
    Parcelable, ParcelWrapper<SourceSystemDetails> {

    override fun getParcel(): SourceSystemDetails = sourceSystemDetails

    /**
     * Zero tells Android that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each top-level write starts a new IdentityCollection, so repeated instances are matched by
     * handle only within this one call, never across separate parcels.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(sourceSystemDetails, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmStatic
        fun read(parcel: Parcel, parcelContext: IdentityCollection): SourceSystemDetails {
            val sourceSystemDetails: SourceSystemDetails
            // The first int is the handle that write put in front of the fields, or the only int
            // written for an instance that was already written.
            val existingIdentifier: Int = parcel.readInt()
            // An identifier seen before refers to an instance already read from this parcel
            if (parcelContext.containsKey(existingIdentifier)) {
                // A reserved handle belongs to an object whose fields are still being read, so the
                // code throws rather than return a half-built instance.
                if (parcelContext.isReserved(existingIdentifier)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                sourceSystemDetails = parcelContext.get(existingIdentifier) as SourceSystemDetails
            } else {
                // The new instance is stored under a reserved handle before any field is read, so
                // the collection already knows about it while its fields are being filled.
                val identifier = parcelContext.reserve()
                // The no-argument constructor exists because every data-class parameter has a
                // default; all fields start null and are then overwritten through reflection
                // because they are vals.
                sourceSystemDetails = SourceSystemDetails()
                parcelContext.put(identifier, sourceSystemDetails)
                // Strings go in as readString results, and a null written by writeString comes
                // back as null; this order of field names must stay the same as the order in
                // write.
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "tcmid1", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "seatingSeat", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "tcmid2", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "lastName", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "lockerBank", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "galaxyAgency", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "lockerType", parcel.readString())
                // Each nullable Boolean takes one or two ints: a negative marker means null and no
                // value follows; otherwise a second int is read, and only 1 means true. For
                // example, -1 gives null, 1,1 gives true and 1,0 gives false.
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "adaAccessible", if (parcel.readInt() < 0) null else parcel.readInt() == 1)
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "seatingRow", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "showtime", parcel.readString())
                // Nullable Ints use the same marker: -1 gives null, and 1,42 gives 42. The marker
                // is checked before the value, so a negative stored value such as 1,-5 still comes
                // back as -5.
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "accessCode", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "isLocked", if (parcel.readInt() < 0) null else parcel.readInt() == 1)
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "lockerAssignedMediaId", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "numberOfParks", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "showQrCode", if (parcel.readInt() < 0) null else parcel.readInt() == 1)
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "company", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "isAdult", if (parcel.readInt() < 0) null else parcel.readInt() == 1)
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "lockerLocationName", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "usageWindow", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "seatingSection", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "galaxyNodeNumber", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "parkToPark", if (parcel.readInt() < 0) null else parcel.readInt() == 1)
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "transactionNumber", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "firstName", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "totalDays", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "lockerNumber", parcel.readString())
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "lockerUserId", parcel.readString())
                // The list is stored as its size followed by that many strings, and a negative
                // size means the list was null.
                val operationIdsListSize = parcel.readInt()
                // For example, 2,"a","b" gives a two-element list sized exactly, 0 gives an empty
                // list rather than null, and -1 gives null.
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "operationIds", if (operationIdsListSize < 0) null else ArrayList<String?>(operationIdsListSize).apply {
                    for (i in 0 until operationIdsListSize) add(parcel.readString())
                })
                // pointOfOrigin is the last field in both sequences, so anything added after it
                // must also be added at the end of write.
                InjectionUtil.setField(SourceSystemDetails::class.java, sourceSystemDetails, "pointOfOrigin", parcel.readString())
                // The finished object is also stored under the handle read from the stream, so a
                // later bare reference carrying that handle resolves to this same instance.
                parcelContext.put(existingIdentifier, sourceSystemDetails)
            }
            return sourceSystemDetails
        }

        @JvmStatic
        fun write(sourceSystemDetails: SourceSystemDetails, parcel: Parcel, flags: Int, parcelContext: IdentityCollection) {
            // getKey returns -1 for an instance that has not yet been written in this pass.
            val handle: Int = parcelContext.getKey(sourceSystemDetails)
            if (handle != -1) {
                // A repeat instance costs a single int; read sees the known handle and skips all
                // the field reads.
                parcel.writeInt(handle)
            } else {
                // put records the instance and returns its new handle, which is written ahead of
                // the fields so that read can register the rebuilt object under it.
                parcel.writeInt(parcelContext.put(sourceSystemDetails))
                // writeString accepts null, so String fields need no marker int of their own,
                // unlike the Boolean and Int fields.
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "tcmid1"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "seatingSeat"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "tcmid2"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "lastName"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "lockerBank"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "galaxyAgency"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "lockerType"))
                // A null Boolean is written as -1 alone; otherwise 1 is written as a presence
                // marker, followed by 1 for true or 0 for false, the pair that read decodes.
                if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "adaAccessible") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "adaAccessible") as Boolean) 1 else 0)
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "seatingRow"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "showtime"))
                // A non-null Int is written as the marker 1 followed by its value, which may be
                // any Int, including negative ones.
                if (InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "accessCode") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "accessCode") as Int)
                }
                if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "isLocked") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "isLocked") as Boolean) 1 else 0)
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "lockerAssignedMediaId"))
                if (InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "numberOfParks") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "numberOfParks") as Int)
                }
                if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "showQrCode") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "showQrCode") as Boolean) 1 else 0)
                }
                if (InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "company") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "company") as Int)
                }
                if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "isAdult") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "isAdult") as Boolean) 1 else 0)
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "lockerLocationName"))
                if (InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "usageWindow") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "usageWindow") as Int)
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "seatingSection"))
                if (InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "galaxyNodeNumber") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "galaxyNodeNumber") as Int)
                }
                if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "parkToPark") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "parkToPark") as Boolean) 1 else 0)
                }
                if (InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "transactionNumber") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "transactionNumber") as Int)
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "firstName"))
                if (InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "totalDays") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Integer::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "totalDays") as Int)
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "lockerNumber"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "lockerUserId"))
                // A null list is written as -1; otherwise its size comes first, followed by each
                // element through writeString, so null elements survive as nulls.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<String>>(), SourceSystemDetails::class.java, sourceSystemDetails, "operationIds") == null) parcel.writeInt(-1) else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<String>>(), SourceSystemDetails::class.java, sourceSystemDetails, "operationIds").size)
                    for (string: String? in InjectionUtil.getField(InjectionUtil.GenericType<List<String>>(), SourceSystemDetails::class.java, sourceSystemDetails, "operationIds")) {
                        parcel.writeString(string)
                    }
                }
                // Matches the final readString in read; the two methods must stay in step line for
                // line.
                parcel.writeString(InjectionUtil.getField(String::class.java, SourceSystemDetails::class.java, sourceSystemDetails, "pointOfOrigin"))
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<`SourceSystemDetails$$Parcelable`> {
            // Each rebuild gets a fresh IdentityCollection, matching the fresh one that
            // writeToParcel starts with, so handles from the stream are matched only against this
            // parcel's own objects.
            override fun createFromParcel(parcel: Parcel): `SourceSystemDetails$$Parcelable` = `SourceSystemDetails$$Parcelable`(read(parcel, IdentityCollection()))

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<`SourceSystemDetails$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
