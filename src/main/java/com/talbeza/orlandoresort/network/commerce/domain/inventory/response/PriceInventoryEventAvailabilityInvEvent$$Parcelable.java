/*
 * Wraps a PriceInventoryEventAvailabilityInvEvent so it can be passed through an Android Parcel
 * using the Parceler library. writeToParcel hands the wrapped object to write, which emits an
 * identity id and then the twelve string fields. CREATOR.createFromParcel calls read, which takes
 * the same id and fields back in the same order and wraps the rebuilt object. Each pass gets a
 * fresh IdentityCollection, so an object already seen in that pass is written as its id alone and
 * restored as the same instance. The field order in read and write must match exactly, or values
 * land in the wrong fields.
 */
package com.talbeza.orlandoresort.network.commerce.domain.inventory.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PriceInventoryEventAvailabilityInvEvent$$Parcelable implements Parcelable, ParcelWrapper<PriceInventoryEventAvailabilityInvEvent> {

    public static final Creator<PriceInventoryEventAvailabilityInvEvent$$Parcelable> CREATOR = new Creator<PriceInventoryEventAvailabilityInvEvent$$Parcelable>() {
        @Override
        public PriceInventoryEventAvailabilityInvEvent$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per top-level read means ids only resolve against objects
            // from this one parcel.
            return new PriceInventoryEventAvailabilityInvEvent$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public PriceInventoryEventAvailabilityInvEvent$$Parcelable[] newArray(int size) {
            return new PriceInventoryEventAvailabilityInvEvent$$Parcelable[size];
        }
    };
    private PriceInventoryEventAvailabilityInvEvent priceInventoryEventAvailabilityInvEvent$$0;

    public PriceInventoryEventAvailabilityInvEvent$$Parcelable(PriceInventoryEventAvailabilityInvEvent priceInventoryEventAvailabilityInvEvent) {
        priceInventoryEventAvailabilityInvEvent$$0 = priceInventoryEventAvailabilityInvEvent;
    }

    /**
     * Returns an existing instance when the id was already read in this pass. Otherwise it builds
     * a new one, fills its fields in write order and registers it under the parcel's id.
     */
    public static PriceInventoryEventAvailabilityInvEvent read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        int id = parcel.readInt();
        // A repeated id refers to an object already met in this pass, so the shared instance is
        // returned instead of a copy.
        if (parcelContext.containsKey(id)) {
            // A reserved but unfinished id is an unresolvable self-reference, so reading aborts
            // instead of returning a half-built object.
            if (parcelContext.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PriceInventoryEventAvailabilityInvEvent) parcelContext.get(id);
        }
        int reservedId = parcelContext.reserve();
        PriceInventoryEventAvailabilityInvEvent priceInventoryEventAvailabilityInvEvent;
        priceInventoryEventAvailabilityInvEvent = new PriceInventoryEventAvailabilityInvEvent();
        // The instance is registered before its fields are read, so any reference to it met during
        // the reads can resolve.
        parcelContext.put(reservedId, priceInventoryEventAvailabilityInvEvent);
        priceInventoryEventAvailabilityInvEvent.eventId = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.resourceId = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.endDate = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.totalCapacity = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.showTime = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.available = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.showEventKey = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.eventName = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.showType = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.partNumber = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.showDate = parcel.readString();
        priceInventoryEventAvailabilityInvEvent.startDate = parcel.readString();
        // Storing it under the parcel's own id makes later occurrences of that id return this same
        // object.
        parcelContext.put(id, priceInventoryEventAvailabilityInvEvent);
        return priceInventoryEventAvailabilityInvEvent;
    }

    public static void write(PriceInventoryEventAvailabilityInvEvent priceInventoryEventAvailabilityInvEvent, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
        // A key of -1 means the object has not been written in this pass yet.
        int id = parcelContext.getKey(priceInventoryEventAvailabilityInvEvent);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // The new key is written first because read takes the id before any field.
        parcel.writeInt(parcelContext.put(priceInventoryEventAvailabilityInvEvent));
        // Strings are written in exactly the order read expects them, from eventId through
        // startDate.
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.eventId);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.resourceId);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.endDate);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.totalCapacity);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.showTime);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.available);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.showEventKey);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.eventName);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.showType);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.partNumber);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.showDate);
        parcel.writeString(priceInventoryEventAvailabilityInvEvent.startDate);
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public PriceInventoryEventAvailabilityInvEvent getParcel() {
        return priceInventoryEventAvailabilityInvEvent$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity context, so repeat detection only covers
        // this one call.
        write(priceInventoryEventAvailabilityInvEvent$$0, parcel, flags, new org.parceler.IdentityCollection());
    }
}
