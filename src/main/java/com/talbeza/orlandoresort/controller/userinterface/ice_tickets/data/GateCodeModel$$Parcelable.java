/*
 * Writes a GateCodeModel, whose only state is upcCode, into an Android Parcel and rebuilds it.
 * Parceler's IdentityCollection lets an instance met twice in one pass be written once and then
 * referenced by key. GateCodeViewModel$$Parcelable calls the static write and read with its own
 * shared context, while writeToParcel and CREATOR each start a fresh context for a model on its
 * own.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GateCodeModel$$Parcelable implements Parcelable, ParcelWrapper<GateCodeModel> {

    private GateCodeModel gateCodeModel$$0;

    public GateCodeModel$$Parcelable(GateCodeModel gateCodeModel$$2) {
        gateCodeModel$$0 = gateCodeModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(gateCodeModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes either a known key as a back-reference, or a new key followed by upcCode; read
     * expects exactly this order.
     */
    public static void write(GateCodeModel gateCodeModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1.getKey(gateCodeModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(parcelContext$$1.put(gateCodeModel$$1));
            parcel$$1.writeString((gateCodeModel$$1).upcCode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GateCodeModel getParcel() {
        return gateCodeModel$$0;
    }

    public static final Parcelable.Creator<GateCodeModel$$Parcelable> CREATOR = new Parcelable.Creator<GateCodeModel$$Parcelable>() {
        @Override
        public GateCodeModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new GateCodeModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public GateCodeModel$$Parcelable[] newArray(int size) {
            return new GateCodeModel$$Parcelable[size];
        }
    };

    /**
     * Reads a key first: a known key returns the instance already built, while a key still
     * reserved means that object is still being built, and reading stops with an exception.
     */
    public static GateCodeModel read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int identity$$2 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(identity$$2)) {
            if (parcelContext$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            GateCodeModel gateCodeModel$$4 = (GateCodeModel) parcelContext$$2.get(identity$$2);
            return gateCodeModel$$4;
        }
        // The new instance is registered under a reserved key before its field is read, then also
        // under the key from the parcel, so later back-references resolve to it.
        int identity$$3 = parcelContext$$2.reserve();
        GateCodeModel gateCodeModel$$3;
        gateCodeModel$$3 = new GateCodeModel();
        parcelContext$$2.put(identity$$3, gateCodeModel$$3);
        (gateCodeModel$$3).upcCode = parcel$$3.readString();
        parcelContext$$2.put(identity$$2, gateCodeModel$$3);
        return gateCodeModel$$3;
    }

}
