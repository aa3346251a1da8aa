/*
 * Parceler wrapper that lets LoginErrorResult travel through an Android Parcel. write emits an int
 * identity, followed by the message only for an object not yet in the IdentityCollection. read
 * mirrors this and returns the already built object when it meets a known identity. CREATOR and
 * writeToParcel each start with a fresh IdentityCollection, so identities are shared only within
 * one top-level read or write.
 */
package com.solranex.uprnetworking.commerce.domain;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginErrorResult$$Parcelable
        implements android.os.Parcelable, ParcelWrapper<com.solranex.uprnetworking.commerce.domain.LoginErrorResult> {

    private com.solranex.uprnetworking.commerce.domain.LoginErrorResult loginErrorResult;

    public LoginErrorResult$$Parcelable(LoginErrorResult result) {
        loginErrorResult = result;
    }

    @Override
    public com.solranex.uprnetworking.commerce.domain.LoginErrorResult getParcel() {
        return loginErrorResult;
    }

    public static final Parcelable.Creator<LoginErrorResult$$Parcelable> CREATOR = new Parcelable.Creator<LoginErrorResult$$Parcelable>() {
        @Override
        public LoginErrorResult$$Parcelable createFromParcel(Parcel parcel) {
            return new LoginErrorResult$$Parcelable(LoginErrorResult$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public LoginErrorResult$$Parcelable[] newArray(int size) {
            return new LoginErrorResult$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LoginErrorResult$$Parcelable.write(loginErrorResult, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static com.solranex.uprnetworking.commerce.domain.LoginErrorResult read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means the object was already read in this pass; a reserved one means it
        // is still being built, which is the loop case thrown below.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.solranex.uprnetworking.commerce.domain.LoginErrorResult)
                    identityMap.get(identity);
        }
        // Reserve an id for the new instance before its fields are read
        int reservation = identityMap.reserve();
        com.solranex.uprnetworking.commerce.domain.LoginErrorResult result = new com.solranex.uprnetworking.commerce.domain.LoginErrorResult();
        identityMap.put(reservation, result);
        result.message = parcel.readString();
        // Mapping the parcel's identity to the finished object lets later occurrences of that
        // identity in the same read return this instance.
        identityMap.put(identity, result);
        return result;
    }

    public static void write(com.solranex.uprnetworking.commerce.domain.LoginErrorResult result, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity;
        // When getKey returns anything but -1, only that int is written, and no message follows.
        if ((identity = identityMap.getKey(result)) != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new identity, which read later uses as the
            // key; the message string follows it.
            parcel.writeInt(identityMap.put(result));
            parcel.writeString(result.message);
        }
    }
}
