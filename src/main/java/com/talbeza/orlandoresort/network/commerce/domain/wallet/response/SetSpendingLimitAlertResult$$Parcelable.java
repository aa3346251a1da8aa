/*
 * Wraps a SetSpendingLimitAlertResult so it can travel in an Android Parcel using Parceler's
 * identity scheme. The result has no fields of its own, so write puts only an identity int on the
 * parcel. read either rebuilds an empty instance or returns the instance already built for that
 * identity. The IdentityCollection passed to write and read is shared across one whole object
 * graph, so nested wrappers that meet the same object write or restore a single back-reference
 * instead of a second copy.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SetSpendingLimitAlertResult$$Parcelable implements Parcelable, ParcelWrapper<SetSpendingLimitAlertResult> {

    private SetSpendingLimitAlertResult setSpendingLimitAlertResult;

    public SetSpendingLimitAlertResult$$Parcelable(SetSpendingLimitAlertResult result) {
        setSpendingLimitAlertResult = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(setSpendingLimitAlertResult, parcel, flags, new IdentityCollection());
    }

    public static void write(SetSpendingLimitAlertResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet seen in this graph; an object already seen is
        // written as its existing id only.
        int identity = identityMap.getKey(result);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next id and records it, so later references to this same instance in
            // the graph become back-references.
            parcel.writeInt(identityMap.put(result));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SetSpendingLimitAlertResult getParcel() {
        return setSpendingLimitAlertResult;
    }

    public static final Parcelable.Creator<SetSpendingLimitAlertResult$$Parcelable> CREATOR = new Parcelable.Creator<SetSpendingLimitAlertResult$$Parcelable>() {
        @Override
        public SetSpendingLimitAlertResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh identity map, matching the fresh map that
            // writeToParcel uses.
            return new SetSpendingLimitAlertResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SetSpendingLimitAlertResult$$Parcelable[] newArray(int size) {
            return new SetSpendingLimitAlertResult$$Parcelable[size];
        }
    };

    public static SetSpendingLimitAlertResult read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An id that is still reserved belongs to an object being built higher up the stack,
            // so returning it would hand out an unfinished instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((SetSpendingLimitAlertResult) identityMap.get(identity));
            }
        } else {
            // The reservation is taken before construction so that a nested read looping back to
            // this id is detected instead of recursing.
            int reservation = identityMap.reserve();
            SetSpendingLimitAlertResult result = new SetSpendingLimitAlertResult();
            identityMap.put(reservation, result);
            identityMap.put(identity, result);
            return result;
        }
    }

}
