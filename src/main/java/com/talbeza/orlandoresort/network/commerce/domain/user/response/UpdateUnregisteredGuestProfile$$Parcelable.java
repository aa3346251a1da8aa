/*
 * Writes an UpdateUnregisteredGuestProfile into an Android Parcel and reads it back. Each object
 * is preceded by an int key from an IdentityCollection. write emits only that key for an object
 * already in the collection, and read returns the instance already registered under a key instead
 * of building another. The seven string fields are written and read in one fixed order.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateUnregisteredGuestProfile$$Parcelable implements Parcelable, ParcelWrapper<UpdateUnregisteredGuestProfile> {

    public static final Creator<UpdateUnregisteredGuestProfile$$Parcelable> CREATOR = new Creator() {
        public UpdateUnregisteredGuestProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new UpdateUnregisteredGuestProfile$$Parcelable(UpdateUnregisteredGuestProfile$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public UpdateUnregisteredGuestProfile$$Parcelable[] newArray(int size) {
            return new UpdateUnregisteredGuestProfile$$Parcelable[size];
        }
    };
    private UpdateUnregisteredGuestProfile updateUnregisteredGuestProfile$$0;

    public UpdateUnregisteredGuestProfile$$Parcelable(UpdateUnregisteredGuestProfile profile) {
        this.updateUnregisteredGuestProfile$$0 = profile;
    }

    public static UpdateUnregisteredGuestProfile read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key that is present but still reserved means this object is being read again before
        // its own read has finished, which cannot be resolved, so reading stops with
        // ParcelerRuntimeException.
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (UpdateUnregisteredGuestProfile)identityMap.get(identity);
            }
        } else {
            // A slot is reserved and filled with the empty profile before any field is read. The
            // finished profile is then also stored under the key read from the parcel.
            int reservation = identityMap.reserve();
            UpdateUnregisteredGuestProfile profile = new UpdateUnregisteredGuestProfile();
            identityMap.put(reservation, profile);
            // These reads must stay in exactly the order of the writes in write(); swapping two
            // lines would put each value into the other field.
            profile.createdDate = parcel.readString();
            profile.docType = parcel.readString();
            profile.id = parcel.readString();
            profile.guestId = parcel.readString();
            profile.userId = parcel.readString();
            profile.birthDate = parcel.readString();
            profile.mdmId = parcel.readString();
            identityMap.put(identity, profile);
            return profile;
        }
    }

    public static void write(UpdateUnregisteredGuestProfile profile, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(profile);
        // getKey returns -1 for an object not yet written with this collection, and only then are
        // the fields written.
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(profile));
            parcel.writeString(profile.createdDate);
            parcel.writeString(profile.docType);
            parcel.writeString(profile.id);
            parcel.writeString(profile.guestId);
            parcel.writeString(profile.userId);
            parcel.writeString(profile.birthDate);
            parcel.writeString(profile.mdmId);
        }
    }

    public int describeContents() {
        return 0;
    }

    public UpdateUnregisteredGuestProfile getParcel() {
        return this.updateUnregisteredGuestProfile$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.updateUnregisteredGuestProfile$$0, parcel, flags, new IdentityCollection());
    }
}
