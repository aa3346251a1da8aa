/*
 * Carries an EventScheduleViewModel across an Android Parcel through a Parceler
 * IdentityCollection, writing nothing for it but its identity key. On read the model is rebuilt
 * with its no-argument constructor. It therefore comes back with an empty item list, a new empty
 * adapter and no action callback. setItems and setActionCallback are needed again before it shows
 * data or passes clicks on.
 */
package com.talbeza.orlandoresort.controller.userinterface.events;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Parcel
// Class: com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel

public class EventScheduleViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel> {

    private com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel eventScheduleViewModel$$0;

    public EventScheduleViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel eventScheduleViewModel$$2) {
        eventScheduleViewModel$$0 = eventScheduleViewModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each call starts a fresh IdentityCollection, so a repeated reference is shared only
        // within this parcel.
        com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel$$Parcelable.write(eventScheduleViewModel$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel eventScheduleViewModel, Parcel parcel$$1, int flags, IdentityCollection parcelWriteContext$$1) {
        // -1 marks a model not yet written in this pass; any other key means it was written
        // before, and only that key is emitted.
        int id$$1 = parcelWriteContext$$1.getKey(eventScheduleViewModel);
        if (id$$1 != -1) {
            parcel$$1.writeInt(id$$1);
            return;
        }
        // Only the key is written; mItems, the adapter and the callbacks are not part of the
        // parcel.
        parcel$$1.writeInt(parcelWriteContext$$1.put(eventScheduleViewModel));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel getParcel() {
        return eventScheduleViewModel$$0;
    }

    public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel$$Parcelable>() {

        @Override
        public com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Android calls this to rebuild the wrapper, with a fresh identity context for the
            // read.
            return new com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel$$Parcelable[] newArray(int size) {
            return new com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel$$Parcelable[size];
        }
    };

    public static com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel read(Parcel parcel$$3, IdentityCollection parcelReadContext$$1) {
        int id$$2 = parcel$$3.readInt();
        if (parcelReadContext$$1.containsKey(id$$2)) {
            // A reserved but unfinished key means an instance loop, which the library refuses to
            // resolve.
            if (parcelReadContext$$1.isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel) parcelReadContext$$1.get(id$$2);
        }
        // With no fields to read, the reserved slot and the key from the parcel are filled back to
        // back with the same new object.
        int id$$3 = parcelReadContext$$1.reserve();
        com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel eventScheduleViewModel;
        // The no-argument constructor builds its adapter from the still empty item list.
        eventScheduleViewModel = new EventScheduleViewModel();
        parcelReadContext$$1.put(id$$3, eventScheduleViewModel);
        parcelReadContext$$1.put(id$$2, eventScheduleViewModel);
        return eventScheduleViewModel;
    }

}
