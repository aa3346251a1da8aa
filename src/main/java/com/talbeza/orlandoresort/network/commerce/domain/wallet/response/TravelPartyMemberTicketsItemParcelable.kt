/*
 * Wraps a TravelPartyMemberTicketsItem so it can pass through an Android Parcel, and holds the
 * static write and read routines that flatten and rebuild it one field at a time. writeToParcel
 * and CREATOR each start a fresh IdentityCollection, and that collection is handed down to the
 * nested Lineage, Source, Usage and other $$Parcelable routines. No field tags are written, so
 * write and read must visit the fields in the same order and use the same null markers. The
 * inherited error response, its class and the HTTP status come last.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import com.solranex.uprnetworking.response.HttpStatusCodeAccessor
import com.solranex.uprnetworking.response.NetworkErrorContextAccessor
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The wrapped item may be null. getParcel returns the same reference that was passed in here, or
 * the one rebuilt by CREATOR.
 */
class `TravelPartyMemberTicketsItem$$Parcelable`(private val travelPartyMemberTicketsItem: TravelPartyMemberTicketsItem?) : Parcelable, ParcelWrapper<TravelPartyMemberTicketsItem> {
    override fun getParcel(): TravelPartyMemberTicketsItem? {
        return travelPartyMemberTicketsItem
    }

    /**
     * Nothing such as a file descriptor is written, so the contents bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each call starts a new IdentityCollection, so identity keys are shared only within this one
     * write. The flags are passed on to the nested writers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(travelPartyMemberTicketsItem, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`TravelPartyMemberTicketsItem$$Parcelable`> = object : Parcelable.Creator<`TravelPartyMemberTicketsItem$$Parcelable`> {

            // This read starts its own fresh IdentityCollection, just as writeToParcel does, so
            // key numbering begins the same way on both sides.
            override fun createFromParcel(source: Parcel): `TravelPartyMemberTicketsItem$$Parcelable` {
                return `TravelPartyMemberTicketsItem$$Parcelable`(read(source, IdentityCollection()))
            }

            // The array slots start out null.
            override fun newArray(size: Int): Array<`TravelPartyMemberTicketsItem$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        // Fields are written by reflection in the exact order that read() consumes them;
        // an already written instance is written as its identity key only.
        @JvmStatic
        fun write(travelPartyMemberTicketsItem: TravelPartyMemberTicketsItem?, dest: Parcel, flags: Int, context: IdentityCollection) {
            // getKey returns -1 for an instance not yet in this context. Any other value means
            // this same item was already written earlier in the parcel.
            val identity = context.getKey(travelPartyMemberTicketsItem)
            if (identity != -1) {
                // Only the key is written, and read() resolves it to the instance it has already
                // built, so repeated references to one item stay a single object.
                dest.writeInt(identity)
            } else {
                // put registers the item and returns its new key. That key is written first so
                // read() can tell a fresh record from a back-reference.
                dest.writeInt(context.put(travelPartyMemberTicketsItem))
                // Lists are written as a length prefix: -1 for a null list, otherwise the size
                // followed by each element. An empty list writes 0 and comes back empty, not null.
                // With two lineage entries the stream holds 2 and then two Lineage records.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<Lineage>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "lineage") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<Lineage>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "lineage").size)
                    for (lineage in InjectionUtil.getField(InjectionUtil.GenericType<List<Lineage>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "lineage")) {
                        `Lineage$$Parcelable`.write(lineage, dest, flags, context)
                    }
                }
                // Strings need no marker, because Parcel.writeString stores null itself and
                // readString returns it as null.
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "modelId"))
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "description"))
                // Boxed numbers get a presence int: -1 for null, otherwise 1 followed by the
                // value. A price of 12.5 writes 1, then 12.5.
                if (InjectionUtil.getField(Double::class.javaObjectType, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "purchasePrice") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "purchasePrice"))
                }
                // Nested objects are written by their own writer with the same context. Whatever
                // Source$$Parcelable writes here, including for a null source, must be exactly
                // what its read() consumes at the same point.
                `Source$$Parcelable`.write(InjectionUtil.getField(Source::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "source"), dest, flags, context)
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "type"))
                // A Boolean takes two ints: the presence marker, then 1 for true or 0 for false.
                // So null writes -1, false writes 1 0, and true writes 1 1.
                if (InjectionUtil.getField(Boolean::class.javaObjectType, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "isModifiable") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "isModifiable")) 1 else 0)
                }
                `Tracking$$Parcelable`.write(InjectionUtil.getField(Tracking::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "tracking"), dest, flags, context)
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "issuedDatetime"))
                `GuestDetails$$Parcelable`.write(InjectionUtil.getField(GuestDetails::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "guestDetails"), dest, flags, context)
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "id"))
                // Same length-prefixed layout as lineage, with each element written by
                // Usage$$Parcelable.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<Usage>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "usages") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<Usage>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "usages").size)
                    for (usage in InjectionUtil.getField(InjectionUtil.GenericType<List<Usage>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "usages")) {
                        `Usage$$Parcelable`.write(usage, dest, flags, context)
                    }
                }
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "sku"))
                `SourceSystemDetails$$Parcelable`.write(InjectionUtil.getField(SourceSystemDetails::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "sourceSystemDetails"), dest, flags, context)
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "redeemedDatetime"))
                // Same -1 or 1-plus-value layout as isModifiable.
                if (InjectionUtil.getField(Boolean::class.javaObjectType, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "isSharedUnlinkable") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "isSharedUnlinkable")) 1 else 0)
                }
                if (InjectionUtil.getField(Boolean::class.javaObjectType, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "isUpgradeable") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "isUpgradeable")) 1 else 0)
                }
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "sharedFromEntitlementId"))
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "revision"))
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "visualId"))
                `OrderDetails$$Parcelable`.write(InjectionUtil.getField(OrderDetails::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "orderDetails"), dest, flags, context)
                // Same length-prefixed layout, with each element written by
                // SharedEntitlement$$Parcelable.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<SharedEntitlement>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "sharedEntitlementList") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<SharedEntitlement>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "sharedEntitlementList").size)
                    for (sharedEntitlement in InjectionUtil.getField(InjectionUtil.GenericType<List<SharedEntitlement>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "sharedEntitlementList")) {
                        `SharedEntitlement$$Parcelable`.write(sharedEntitlement, dest, flags, context)
                    }
                }
                // Same length-prefixed layout, with each element written by
                // ValidityDetail$$Parcelable.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<ValidityDetail>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "validityDetails") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<ValidityDetail>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "validityDetails").size)
                    for (validityDetail in InjectionUtil.getField(InjectionUtil.GenericType<List<ValidityDetail>>(), TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "validityDetails")) {
                        `ValidityDetail$$Parcelable`.write(validityDetail, dest, flags, context)
                    }
                }
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "name"))
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "plu"))
                `ValidityDates$$Parcelable`.write(InjectionUtil.getField(ValidityDates::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "validity"), dest, flags, context)
                dest.writeString(InjectionUtil.getField(String::class.java, TravelPartyMemberTicketsItem::class.java, travelPartyMemberTicketsItem, "status"))
                // State inherited from the networking base class
                dest.writeSerializable(NetworkErrorContextAccessor.getNetworkErrorResponse(travelPartyMemberTicketsItem))
                // The Class object also goes through Java serialization, and read() casts it back
                // to Class<*>.
                dest.writeSerializable(NetworkErrorContextAccessor.getInferredNetworkErrorResponseClass(travelPartyMemberTicketsItem))
                // The HTTP status uses the same presence marker: 404 writes 1 then 404, and null
                // writes -1 alone. The !! below is reached only after this null check.
                if (HttpStatusCodeAccessor.getHttpStatusCode(travelPartyMemberTicketsItem) == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(HttpStatusCodeAccessor.getHttpStatusCode(travelPartyMemberTicketsItem)!!)
                }
            }
        }

        @JvmStatic
        fun read(source: Parcel, context: IdentityCollection): TravelPartyMemberTicketsItem? {
            // This is the key that write() put first: either a new key or a back-reference to an
            // item already read.
            val identity = source.readInt()
            if (context.containsKey(identity)) {
                // A key that is reserved but not yet filled means reading has looped back into an
                // object still under construction. The reader cannot finish, so it throws.
                if (context.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // A filled key returns the instance built earlier, so objects shared in the
                // written data stay shared after reading.
                val existing: Any? = context.get(identity)
                return existing as TravelPartyMemberTicketsItem?
            } else {
                // Uses the no-argument constructor that the all-default parameters provide.
                // Because the properties are vals, they are filled afterwards by reflection.
                val item = TravelPartyMemberTicketsItem()
                // The new item is entered in the context before any of its fields are read, and it
                // is entered again under the stream's key once it is complete.
                context.put(context.reserve(), item)
                var lineageList: ArrayList<Lineage>? = null
                // A negative length restores null and 0 gives an empty list. Any other value reads
                // exactly that many Lineage records, in order.
                val lineageLength = source.readInt()
                if (lineageLength < 0) {
                        lineageList = null
                } else {
                        lineageList = ArrayList<Lineage>(lineageLength)
                        for (lineageIndex in 0 until lineageLength) {
                            lineageList.add(`Lineage$$Parcelable`.read(source, context))
                        }
                }
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "lineage", lineageList)
                // Each read below must line up with the matching write. Moving or dropping one
                // line shifts every later field and misreads the rest of the parcel.
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "modelId", source.readString())
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "description", source.readString())
                // The first readInt consumes the presence marker. The double is read only when
                // that marker is not negative, which matches write's -1 or 1-then-value.
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "purchasePrice", if (source.readInt() < 0) null else source.readDouble())
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "source", `Source$$Parcelable`.read(source, context))
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "type", source.readString())
                // The two readInt calls run left to right: the marker first, then the value. So -1
                // alone gives null, 1 0 gives false and 1 1 gives true.
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "isModifiable", if (source.readInt() < 0) null else source.readInt() == 1)
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "tracking", `Tracking$$Parcelable`.read(source, context))
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "issuedDatetime", source.readString())
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "guestDetails", `GuestDetails$$Parcelable`.read(source, context))
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "id", source.readString())
                var usageList: ArrayList<Usage>? = null
                // Same length rule as lineage: negative means null, otherwise that many Usage
                // records.
                val usageLength = source.readInt()
                if (usageLength < 0) {
                        usageList = null
                } else {
                        usageList = ArrayList<Usage>(usageLength)
                        for (usageIndex in 0 until usageLength) {
                            usageList.add(`Usage$$Parcelable`.read(source, context))
                        }
                }
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "usages", usageList)
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "sku", source.readString())
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "sourceSystemDetails", `SourceSystemDetails$$Parcelable`.read(source, context))
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "redeemedDatetime", source.readString())
                // The same two-int Boolean decoding is used for isSharedUnlinkable and
                // isUpgradeable, in the order they were written.
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "isSharedUnlinkable", if (source.readInt() < 0) null else source.readInt() == 1)
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "isUpgradeable", if (source.readInt() < 0) null else source.readInt() == 1)
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "sharedFromEntitlementId", source.readString())
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "revision", source.readString())
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "visualId", source.readString())
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "orderDetails", `OrderDetails$$Parcelable`.read(source, context))
                var sharedEntitlementList: ArrayList<SharedEntitlement?>? = null
                // Same length rule, with each entry read through SharedEntitlement$$Parcelable.
                val sharedEntitlementLength = source.readInt()
                if (sharedEntitlementLength < 0) {
                        sharedEntitlementList = null
                } else {
                        sharedEntitlementList = ArrayList<SharedEntitlement?>(sharedEntitlementLength)
                        for (sharedEntitlementIndex in 0 until sharedEntitlementLength) {
                            sharedEntitlementList.add(`SharedEntitlement$$Parcelable`.read(source, context))
                        }
                }
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "sharedEntitlementList", sharedEntitlementList)
                var validityDetailList: ArrayList<ValidityDetail?>? = null
                // Same length rule, with each entry read through ValidityDetail$$Parcelable.
                val validityDetailLength = source.readInt()
                if (validityDetailLength < 0) {
                        validityDetailList = null
                } else {
                        validityDetailList = ArrayList<ValidityDetail?>(validityDetailLength)
                        for (validityDetailIndex in 0 until validityDetailLength) {
                            validityDetailList.add(`ValidityDetail$$Parcelable`.read(source, context))
                        }
                }
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "validityDetails", validityDetailList)
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "name", source.readString())
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "plu", source.readString())
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "validity", `ValidityDates$$Parcelable`.read(source, context))
                InjectionUtil.setField(TravelPartyMemberTicketsItem::class.java, item, "status", source.readString())
                // The inherited error state is restored through the accessors in the order write()
                // stored it. The unchecked casts rely on the stream having been produced by
                // write().
                @Suppress("UNCHECKED_CAST")
                run {
                    NetworkErrorContextAccessor.setNetworkErrorResponse(item, source.readSerializable() as LinkTicketErrorResponse?)
                    NetworkErrorContextAccessor.setInferredNetworkErrorResponseClass(item, source.readSerializable() as Class<*>?)
                    // Negative marker means null. Otherwise the next int is the status code, for
                    // example 1 then 404 gives 404.
                    HttpStatusCodeAccessor.setHttpStatusCode(item, if (source.readInt() < 0) null else source.readInt())
                }
                // Stored under the stream's key so that later back-references in this parcel
                // return this same instance.
                context.put(identity, item)
                return item
            }
        }
    }
}
