/*
 * Flattens one EventScheduleItem into an Android Parcel and rebuilds it, using the Parceler
 * IdentityCollection to number each instance once per pass. Writing emits an identity key and, for
 * an instance not yet seen, its subtext and then its text. Reading consumes that same sequence in
 * the same order, so the two sides must stay in step.
 */
package com.talbeza.orlandoresort.controller.userinterface.events;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Parcel
// Class: com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem

public class EventScheduleItem$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem> {

    private com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem eventScheduleItem$$0;

    public EventScheduleItem$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem eventScheduleItem$$2) {
        eventScheduleItem$$0 = eventScheduleItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each call starts a fresh IdentityCollection, so a repeated reference is shared only
        // within this one parcel.
        com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem$$Parcelable.write(eventScheduleItem$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem eventScheduleItem, Parcel parcel$$1, int flags, IdentityCollection parcelWriteContext$$1) {
        // getKey gives -1 for an item not yet written in this pass; any other key means it was
        // written earlier, so only the key goes out and the reader can return that same object.
        int id$$1 = parcelWriteContext$$1.getKey(eventScheduleItem);
        if (id$$1 != -1) {
            parcel$$1.writeInt(id$$1);
            return;
        }
        // put registers the item and returns its new key, which is written ahead of the fields.
        parcel$$1.writeInt(parcelWriteContext$$1.put(eventScheduleItem));
        // Subtext goes before text, and read takes them back in that order; swapping either side
        // would put each string in the other field.
        parcel$$1.writeString(eventScheduleItem.subtext);
        parcel$$1.writeString(eventScheduleItem.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem getParcel() {
        return eventScheduleItem$$0;
    }

    public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem$$Parcelable>() {

        @Override
        public com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Android calls this to rebuild the wrapper, again with a fresh identity context for
            // the whole read.
            return new com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem$$Parcelable[] newArray(int size) {
            return new com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem$$Parcelable[size];
        }
    };

    public static com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem read(Parcel parcel$$3, IdentityCollection parcelReadContext$$1) {
        int id$$2 = parcel$$3.readInt();
        // A key seen before but only reserved belongs to an object still being built, which the
        // library treats as an instance loop and stops on.
        if (parcelReadContext$$1.containsKey(id$$2)) {
            if (parcelReadContext$$1.isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem) parcelReadContext$$1.get(id$$2);
        }
        // A slot is reserved and filled with the empty item before its fields are read; the
        // finished item is then also stored under the key read from the parcel.
        int id$$3 = parcelReadContext$$1.reserve();
        com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem eventScheduleItem;
        eventScheduleItem = new EventScheduleItem();
        parcelReadContext$$1.put(id$$3, eventScheduleItem);
        eventScheduleItem.subtext = parcel$$3.readString();
        eventScheduleItem.text = parcel$$3.readString();
        parcelReadContext$$1.put(id$$2, eventScheduleItem);
        return eventScheduleItem;
    }

}
