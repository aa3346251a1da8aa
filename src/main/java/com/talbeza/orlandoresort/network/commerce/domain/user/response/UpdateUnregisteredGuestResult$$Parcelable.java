/*
 * Puts an UpdateUnregisteredGuestResult into a Parcel and rebuilds it, delegating its one field,
 * the guest profile, to the profile's Parcelable class. The same IdentityCollection is passed
 * down, so the keys for the result and its profile share one numbering. A profile met again in
 * that tree is written as a key alone and read back as the same instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateUnregisteredGuestResult$$Parcelable implements Parcelable, ParcelWrapper<UpdateUnregisteredGuestResult> {

    public static final Creator<UpdateUnregisteredGuestResult$$Parcelable> CREATOR = new Creator() {
        public UpdateUnregisteredGuestResult$$Parcelable createFromParcel(Parcel parcel) {
            return new UpdateUnregisteredGuestResult$$Parcelable(UpdateUnregisteredGuestResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public UpdateUnregisteredGuestResult$$Parcelable[] newArray(int size) {
            return new UpdateUnregisteredGuestResult$$Parcelable[size];
        }
    };
    private UpdateUnregisteredGuestResult updateUnregisteredGuestResult$$0;

    public UpdateUnregisteredGuestResult$$Parcelable(UpdateUnregisteredGuestResult result) {
        this.updateUnregisteredGuestResult$$0 = result;
    }

    public static UpdateUnregisteredGuestResult read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            // The result's own key being present but reserved means a read re-entered it before
            // finishing, so it throws rather than return a half-built object.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (UpdateUnregisteredGuestResult)identityMap.get(identity);
            }
        } else {
            // The empty result is registered before its profile is read, so the nested read finds
            // this key already reserved.
            int reservation = identityMap.reserve();
            UpdateUnregisteredGuestResult result = new UpdateUnregisteredGuestResult();
            identityMap.put(reservation, result);
            result.updateUnregisteredGuestProfile = UpdateUnregisteredGuestProfile$$Parcelable.read(parcel, identityMap);
            identityMap.put(identity, result);
            return result;
        }
    }

    public static void write(UpdateUnregisteredGuestResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(result);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(result));
            // The result key is written before the profile, matching read, which reads the key
            // first and the profile after it.
            UpdateUnregisteredGuestProfile$$Parcelable.write(result.updateUnregisteredGuestProfile, parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return 0;
    }

    public UpdateUnregisteredGuestResult getParcel() {
        return this.updateUnregisteredGuestResult$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection on each call means identity sharing reaches only objects within this
        // one result.
        write(this.updateUnregisteredGuestResult$$0, parcel, flags, new IdentityCollection());
    }
}
