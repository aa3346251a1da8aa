/*
 * Packs an AddOnProgressViewModel into an Android Parcel and rebuilds it, under Parceler's
 * ParcelWrapper contract. write and read share one IdentityCollection per parcel: the first time
 * an instance is seen its key and all ten fields go out, and later sightings write only the key,
 * so a shared instance is read back as one object. read must take fields in exactly the order
 * write emits them; adding or moving a field in one method without the other shifts every later
 * value. Fields are reached directly, which works because the model's fields are package-private
 * and this class sits in the same package.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AddOnProgressViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel> {

    private com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel addOnProgressViewModel$$0;

    /**
     * Wraps a model for writing; CREATOR also uses it to wrap a model just read.
     */
    public AddOnProgressViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel addOnProgressViewModel$$2) {
        addOnProgressViewModel$$0 = addOnProgressViewModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call means identity keys dedupe only within this one
        // parcel.
        write(addOnProgressViewModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // 0 is the Parcelable value for contents that hold no file descriptors.
        return 0;
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel addOnProgressViewModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityContext$$1) {
        // getKey gives -1 for an instance not yet in this collection.
        int identity$$1 = identityContext$$1.getKey(addOnProgressViewModel$$1);
        if (identity$$1 != -1) {
            // Already written: only the back-reference key goes out, and read maps it to the
            // earlier instance.
            parcel$$1.writeInt(identity$$1);
        } else {
            // The key is written before the fields so read can tell a full record from a
            // back-reference by its first int.
            identity$$1 = identityContext$$1.put(addOnProgressViewModel$$1);
            parcel$$1.writeInt(identity$$1);
            // Booleans travel as ints, 1 for true and 0 for false; null strings are allowed by
            // Parcel.writeString.
            parcel$$1.writeInt(addOnProgressViewModel$$1.showAProgress ? 1 : 0);
            parcel$$1.writeInt(addOnProgressViewModel$$1.showAddToCart ? 1 : 0);
            parcel$$1.writeString(addOnProgressViewModel$$1.subtotal);
            parcel$$1.writeString(addOnProgressViewModel$$1.addToCartLabel);
            parcel$$1.writeString(addOnProgressViewModel$$1.nextLabel);
            parcel$$1.writeInt(addOnProgressViewModel$$1.progress);
            parcel$$1.writeString(addOnProgressViewModel$$1.subTotalLabel);
            parcel$$1.writeInt(addOnProgressViewModel$$1.showNext ? 1 : 0);
            parcel$$1.writeInt(addOnProgressViewModel$$1.nextEnabled ? 1 : 0);
            parcel$$1.writeInt(addOnProgressViewModel$$1.addToCartEnabled ? 1 : 0);
        }
    }

    public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel read(Parcel parcel$$2, IdentityCollection identityContext$$0) {
        // The first int is always the identity key that write emitted, whether or not fields
        // follow it.
        int identity$$0 = parcel$$2.readInt();
        if (identityContext$$0.containsKey(identity$$0)) {
            // A key still reserved means its object is only partly read, so the data refers back
            // into an instance under construction and reading stops with an exception.
            if (identityContext$$0.isReserved(identity$$0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // No field values follow a known key, so the instance built earlier is returned.
            return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel) identityContext$$0.get(identity$$0);
        }
        // Reserve a slot so that nested references resolve to this instance while it is being read
        int reservation$$0 = identityContext$$0.reserve();
        // The empty object is stored under the reservation before its fields are read, so a nested
        // reference to it would resolve to this instance.
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel addOnProgressViewModel$$2 = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel();
        identityContext$$0.put(reservation$$0, addOnProgressViewModel$$2);
        int int$$1 = parcel$$2.readInt();
        // Any int other than 1 reads as false; the 1 written for a true flag gives true, and 0
        // gives false.
        addOnProgressViewModel$$2.showAProgress = int$$1 == 1;
        int int$$2 = parcel$$2.readInt();
        addOnProgressViewModel$$2.showAddToCart = int$$2 == 1;
        addOnProgressViewModel$$2.subtotal = parcel$$2.readString();
        addOnProgressViewModel$$2.addToCartLabel = parcel$$2.readString();
        addOnProgressViewModel$$2.nextLabel = parcel$$2.readString();
        addOnProgressViewModel$$2.progress = parcel$$2.readInt();
        addOnProgressViewModel$$2.subTotalLabel = parcel$$2.readString();
        int int$$3 = parcel$$2.readInt();
        addOnProgressViewModel$$2.showNext = int$$3 == 1;
        int int$$4 = parcel$$2.readInt();
        addOnProgressViewModel$$2.nextEnabled = int$$4 == 1;
        int int$$5 = parcel$$2.readInt();
        addOnProgressViewModel$$2.addToCartEnabled = int$$5 == 1;
        // Registers the finished instance under the key read from the stream, so later
        // back-references in this parcel return it.
        identityContext$$0.put(identity$$0, addOnProgressViewModel$$2);
        return addOnProgressViewModel$$2;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel getParcel() {
        return addOnProgressViewModel$$0;
    }

    public static final Parcelable.Creator<AddOnProgressViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnProgressViewModel$$Parcelable>() {
        public AddOnProgressViewModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each parcel is read with a new IdentityCollection, matching the fresh one
            // writeToParcel started with.
            return new AddOnProgressViewModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public AddOnProgressViewModel$$Parcelable[] newArray(int size) {
            return new AddOnProgressViewModel$$Parcelable[size];
        }
    };
}
