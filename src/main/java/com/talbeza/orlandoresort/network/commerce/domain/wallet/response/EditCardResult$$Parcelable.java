/*
 * Wraps an EditCardResult so Android can pass it through a Parcel in Parceler's format. write()
 * emits an identity number and, only the first time that object is seen, its cardId; read()
 * reverses this. An IdentityCollection shared across one write or read pass maps objects to those
 * numbers, so an object met twice is stored once and read back as the same instance. CREATOR
 * rebuilds the wrapper from a parcel, and getParcel() hands back the wrapped result.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class EditCardResult$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.network.commerce.domain.wallet.response.EditCardResult> {

    private EditCardResult editCardResult;

    public EditCardResult$$Parcelable(EditCardResult editCardResult) {
        this.editCardResult = editCardResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(editCardResult, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(EditCardResult result, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(result);
        // The object was already written in this pass, so only its identity goes out, and the
        // reader links it to the earlier copy.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(result);
            parcel.writeInt(identity);
            parcel.writeString(result.cardId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EditCardResult getParcel() {
        return editCardResult;
    }

    public static final Parcelable.Creator<EditCardResult$$Parcelable> CREATOR = new Parcelable.Creator<EditCardResult$$Parcelable>() {
        @Override
        public EditCardResult$$Parcelable[] newArray(int size) {
            return new EditCardResult$$Parcelable[size];
        }

        @Override
        public EditCardResult$$Parcelable createFromParcel(Parcel parcel) {
            return new EditCardResult$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }
    };

    public static EditCardResult read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
        	if (identityMap.isReserved(identity)) {
        		throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        	}
            return (EditCardResult) identityMap.get(identity);
        }
        int reservedId = identityMap.reserve();
        EditCardResult result = new EditCardResult();
        identityMap.put(reservedId, result);
        // Must read exactly the fields write() wrote, in the same order, or every later value in
        // the parcel shifts.
        result.cardId = parcel.readString();
        identityMap.put(identity, result);
        return result;
    }
}
