/*
 * Writes a GateCodeViewModel to an Android Parcel and rebuilds it, nesting its GateCodeModel
 * through GateCodeModel$$Parcelable under the same IdentityCollection. Only gateCodeModel,
 * gateCodeError, showLoading and allRequiredFieldsComplete are written. On read, tridionConfig
 * comes from the no-argument constructor, and gateCodeGroup, orderItemList and tcmid keep their
 * unset defaults. Once the fields are read, attachRestoredModel reconnects the model's change
 * callback and recomputes completeness.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GateCodeViewModel$$Parcelable implements Parcelable, ParcelWrapper<GateCodeViewModel> {

    private GateCodeViewModel gateCodeViewModel$$0;

    public GateCodeViewModel$$Parcelable(GateCodeViewModel gateCodeViewModel$$2) {
        gateCodeViewModel$$0 = gateCodeViewModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(gateCodeViewModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The order must match read exactly: key, nested model, error text, then the two booleans as 1
     * or 0. For example, upcCode "X" with no error, not loading and complete writes a new key, the
     * model's key, "X", a null string, 0 and 1.
     */
    public static void write(GateCodeViewModel gateCodeViewModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1.getKey(gateCodeViewModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(parcelContext$$1.put(gateCodeViewModel$$1));
            // Passing parcelContext along means a model already written in this pass is referenced
            // by key instead of being written again.
            GateCodeModel$$Parcelable.write((gateCodeViewModel$$1).gateCodeModel, parcel$$1, flags, parcelContext$$1);
            parcel$$1.writeString((gateCodeViewModel$$1).gateCodeError);
            parcel$$1.writeInt((gateCodeViewModel$$1).showLoading ? 1 : 0);
            parcel$$1.writeInt((gateCodeViewModel$$1).allRequiredFieldsComplete ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GateCodeViewModel getParcel() {
        return gateCodeViewModel$$0;
    }

    public static final Parcelable.Creator<GateCodeViewModel$$Parcelable> CREATOR = new Parcelable.Creator<GateCodeViewModel$$Parcelable>() {
        @Override
        public GateCodeViewModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new GateCodeViewModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public GateCodeViewModel$$Parcelable[] newArray(int size) {
            return new GateCodeViewModel$$Parcelable[size];
        }
    };

    /**
     * A key that is already built returns the shared instance; a key that is still reserved marks
     * a loop, and reading aborts.
     */
    public static GateCodeViewModel read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int identity$$2 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(identity$$2)) {
            if (parcelContext$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            GateCodeViewModel gateCodeViewModel$$4 = (GateCodeViewModel) parcelContext$$2.get(identity$$2);
            return gateCodeViewModel$$4;
        }
        int identity$$3 = parcelContext$$2.reserve();
        GateCodeViewModel gateCodeViewModel$$3;
        // The constructor runs here, fetching a fresh TridionConfig and creating a placeholder
        // GateCodeModel that the parceled model then replaces.
        gateCodeViewModel$$3 = new GateCodeViewModel();
        // Registering under the reserved key before the fields are read lets nested reads resolve
        // back-references to this instance.
        parcelContext$$2.put(identity$$3, gateCodeViewModel$$3);
        (gateCodeViewModel$$3).gateCodeModel = GateCodeModel$$Parcelable.read(parcel$$3, parcelContext$$2);
        (gateCodeViewModel$$3).gateCodeError = parcel$$3.readString();
        (gateCodeViewModel$$3).showLoading = parcel$$3.readInt() == 1;
        (gateCodeViewModel$$3).allRequiredFieldsComplete = parcel$$3.readInt() == 1;
        (gateCodeViewModel$$3).attachRestoredModel();
        // Also stored under the parcel's own key, so later references in the same pass find it.
        parcelContext$$2.put(identity$$2, gateCodeViewModel$$3);
        return gateCodeViewModel$$3;
    }

}
