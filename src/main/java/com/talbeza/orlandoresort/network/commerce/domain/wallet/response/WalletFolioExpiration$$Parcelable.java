/*
 * Moves a WalletFolioExpiration through Android Parcels as an identity int followed by the month
 * and year strings, in that order. It is used on its own through CREATOR and writeToParcel, and
 * also nested inside a card's parcel. In the nested case the card wrapper passes in its own
 * IdentityCollection, so an expiration shared by several cards is written once and referenced
 * afterwards.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WalletFolioExpiration$$Parcelable implements Parcelable, ParcelWrapper<WalletFolioExpiration> {

    private WalletFolioExpiration walletFolioExpiration;

    public WalletFolioExpiration$$Parcelable(WalletFolioExpiration expiration) {
        walletFolioExpiration = expiration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a new identity map, so identities written here are local to this parcel.
        write(walletFolioExpiration, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(WalletFolioExpiration expiration, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(expiration);
        if (identity != -1) {
            // Already written: only the reference is stored
            parcel.writeInt(identity);
        } else {
            // A first sighting writes a new identity and then the two strings; read consumes the
            // same three values in the same order.
            parcel.writeInt(identityMap.put(expiration));
            parcel.writeString(expiration.month);
            parcel.writeString(expiration.year);
        }
    }

    @Override
    public WalletFolioExpiration getParcel() {
        return walletFolioExpiration;
    }

    public static final Creator<WalletFolioExpiration$$Parcelable> CREATOR = new Creator<WalletFolioExpiration$$Parcelable>() {
        @Override
        public WalletFolioExpiration$$Parcelable createFromParcel(Parcel parcel) {
            // A new map per top-level read keeps identities local to one parcel, matching
            // writeToParcel.
            return new WalletFolioExpiration$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public WalletFolioExpiration$$Parcelable[] newArray(int size) {
            return new WalletFolioExpiration$$Parcelable[size];
        }
    };

    public static WalletFolioExpiration read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means this object was already rebuilt earlier in the same parcel, so
        // the stored instance is returned and no strings are read.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WalletFolioExpiration) identityMap.get(identity);
        }
        // The empty object is registered under a reserved slot before its strings are read,
        // following the same protocol as the card wrapper.
        int tempIdentity = identityMap.reserve();
        WalletFolioExpiration expiration = new WalletFolioExpiration();
        identityMap.put(tempIdentity, expiration);
        expiration.month = parcel.readString();
        expiration.year = parcel.readString();
        // Storing it under the written identity last lets later references to the same number
        // return this instance.
        identityMap.put(identity, expiration);
        return expiration;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
