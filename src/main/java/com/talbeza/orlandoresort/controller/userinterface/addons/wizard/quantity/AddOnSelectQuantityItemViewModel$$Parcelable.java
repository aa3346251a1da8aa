/*
 * Packs an AddOnSelectQuantityItemViewModel into an Android Parcel and rebuilds it, following
 * Parceler's ParcelWrapper contract. An IdentityCollection scoped to one parcel lets write send an
 * instance's eleven fields once and only its key on later sightings, and lets read hand back the
 * same object for every repeated key. The read order must match the write order field for field,
 * or each later value lands in the wrong field. read sets the enabled flags straight from the
 * stream instead of going through setCount, so the flags come back exactly as they were written,
 * not recomputed from the count and bounds.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AddOnSelectQuantityItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel> {

    private com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel addOnSelectQuantityItemViewModel$$0;

    /**
     * Wraps a model for writing; CREATOR also wraps each model it reads with this constructor.
     */
    public AddOnSelectQuantityItemViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel addOnSelectQuantityItemViewModel$$2) {
        addOnSelectQuantityItemViewModel$$0 = addOnSelectQuantityItemViewModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Keys start afresh for each parcel because every call gets its own IdentityCollection.
        write(addOnSelectQuantityItemViewModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // 0 marks the contents as holding no file descriptors.
        return 0;
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel addOnSelectQuantityItemViewModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityContext$$1) {
        // -1 means this instance has not been written to the parcel yet.
        int identity$$1 = identityContext$$1.getKey(addOnSelectQuantityItemViewModel$$1);
        if (identity$$1 != -1) {
            // Repeat sighting: only the key is written, and read resolves it to the instance it
            // built earlier.
            parcel$$1.writeInt(identity$$1);
        } else {
            // put registers the instance and hands back its new key, which leads the record so
            // read can tell a full record from a back-reference.
            identity$$1 = identityContext$$1.put(addOnSelectQuantityItemViewModel$$1);
            parcel$$1.writeInt(identity$$1);
            // Field order from here is the wire format: startingFromLabel, increaseEnabled,
            // minValue, unitLabel, showPrice, agesLabel, price, maxValue, count, decreaseEnabled,
            // showStartingFromLabel.
            parcel$$1.writeString(addOnSelectQuantityItemViewModel$$1.startingFromLabel);
            // Flags go out as 1 or 0 ints, since the code writes no booleans directly.
            parcel$$1.writeInt(addOnSelectQuantityItemViewModel$$1.increaseEnabled ? 1 : 0);
            parcel$$1.writeInt(addOnSelectQuantityItemViewModel$$1.minValue);
            parcel$$1.writeString(addOnSelectQuantityItemViewModel$$1.unitLabel);
            parcel$$1.writeInt(addOnSelectQuantityItemViewModel$$1.showPrice ? 1 : 0);
            parcel$$1.writeString(addOnSelectQuantityItemViewModel$$1.agesLabel);
            parcel$$1.writeString(addOnSelectQuantityItemViewModel$$1.price);
            parcel$$1.writeInt(addOnSelectQuantityItemViewModel$$1.maxValue);
            parcel$$1.writeInt(addOnSelectQuantityItemViewModel$$1.count);
            parcel$$1.writeInt(addOnSelectQuantityItemViewModel$$1.decreaseEnabled ? 1 : 0);
            parcel$$1.writeInt(addOnSelectQuantityItemViewModel$$1.showStartingFromLabel ? 1 : 0);
        }
    }

    public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel read(Parcel parcel$$2, IdentityCollection identityContext$$0) {
        // Every record begins with its identity key, whether a full record or a back-reference
        // follows.
        int identity$$0 = parcel$$2.readInt();
        if (identityContext$$0.containsKey(identity$$0)) {
            // A reserved key belongs to an object still being built; meeting it again is an
            // instance loop, which aborts reading with an exception.
            if (identityContext$$0.isReserved(identity$$0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // For a key already read, no field data follows, so the existing object is returned.
            return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel) identityContext$$0.get(identity$$0);
        }
        // Reserve a slot so that nested references resolve to this instance while it is being read
        int reservation$$0 = identityContext$$0.reserve();
        // Created with the no-argument constructor and stored under the reservation first, so a
        // nested reference met while reading fields would resolve to this object.
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel addOnSelectQuantityItemViewModel$$2 = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel();
        identityContext$$0.put(reservation$$0, addOnSelectQuantityItemViewModel$$2);
        addOnSelectQuantityItemViewModel$$2.startingFromLabel = parcel$$2.readString();
        // Only a stored 1 reads as true; 0, or any other int, gives false.
        addOnSelectQuantityItemViewModel$$2.increaseEnabled = parcel$$2.readInt() == 1;
        addOnSelectQuantityItemViewModel$$2.minValue = parcel$$2.readInt();
        addOnSelectQuantityItemViewModel$$2.unitLabel = parcel$$2.readString();
        addOnSelectQuantityItemViewModel$$2.showPrice = parcel$$2.readInt() == 1;
        addOnSelectQuantityItemViewModel$$2.agesLabel = parcel$$2.readString();
        addOnSelectQuantityItemViewModel$$2.price = parcel$$2.readString();
        addOnSelectQuantityItemViewModel$$2.maxValue = parcel$$2.readInt();
        // count, min and max are assigned directly, so setCount's null check and flag
        // recalculation do not run here.
        addOnSelectQuantityItemViewModel$$2.count = parcel$$2.readInt();
        addOnSelectQuantityItemViewModel$$2.decreaseEnabled = parcel$$2.readInt() == 1;
        addOnSelectQuantityItemViewModel$$2.showStartingFromLabel = parcel$$2.readInt() == 1;
        // The finished object is registered under the stream's key for any later back-reference in
        // the same parcel.
        identityContext$$0.put(identity$$0, addOnSelectQuantityItemViewModel$$2);
        return addOnSelectQuantityItemViewModel$$2;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel getParcel() {
        return addOnSelectQuantityItemViewModel$$0;
    }

    public static final Parcelable.Creator<AddOnSelectQuantityItemViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnSelectQuantityItemViewModel$$Parcelable>() {
        public AddOnSelectQuantityItemViewModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Reading starts with a new IdentityCollection, mirroring the fresh one writeToParcel
            // used.
            return new AddOnSelectQuantityItemViewModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public AddOnSelectQuantityItemViewModel$$Parcelable[] newArray(int size) {
            return new AddOnSelectQuantityItemViewModel$$Parcelable[size];
        }
    };
}
