/*
 * Wraps a WalletFolioCard so it can travel through Android Parcels, writing and reading its fields
 * in one fixed order. write and read each share an IdentityCollection with nested calls, so an
 * object met twice in one parcel is stored once and afterwards sent only as its identity number.
 * The nested expiration goes through WalletFolioExpiration$$Parcelable with that same map. read
 * must consume values in exactly the order write produced them, so a field added to one method has
 * to be added at the same position in the other.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WalletFolioCard$$Parcelable implements Parcelable, ParcelWrapper<WalletFolioCard> {

    private WalletFolioCard walletFolioCard;

    public WalletFolioCard$$Parcelable(WalletFolioCard card) {
        walletFolioCard = card;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map for each top-level write, so identity numbers only refer to objects
        // inside this one parcel.
        write(walletFolioCard, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(WalletFolioCard card, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(card);
        if (identity != -1) {
            // Already written: only the reference is stored
            parcel.writeInt(identity);
        } else {
            // put registers the card and returns its new identity, which is written first so read
            // can recognise later repeats of the same card.
            parcel.writeInt(identityMap.put(card));
            parcel.writeString(card.lastFour);
            parcel.writeString(card.cardId);
            parcel.writeString(card.name);
            WalletFolioExpiration$$Parcelable.write(card.expiration, parcel, flags, identityMap);
            parcel.writeString(card.type);
            // -1 marks null, otherwise 1 followed by the value
            if (card.primary == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(card.primary ? 1 : 0);
            }
            parcel.writeString(card.addressId);
        }
    }

    @Override
    public WalletFolioCard getParcel() {
        return walletFolioCard;
    }

    public static final Creator<WalletFolioCard$$Parcelable> CREATOR = new Creator<WalletFolioCard$$Parcelable>() {
        @Override
        public WalletFolioCard$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read also gets its own identity map, matching the one started in
            // writeToParcel.
            return new WalletFolioCard$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public WalletFolioCard$$Parcelable[] newArray(int size) {
            return new WalletFolioCard$$Parcelable[size];
        }
    };

    public static WalletFolioCard read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WalletFolioCard) identityMap.get(identity);
        }
        // The new card is registered under a reserved slot before any field is read; an identity
        // found still in that reserved state triggers the loop error above.
        int tempIdentity = identityMap.reserve();
        WalletFolioCard card = new WalletFolioCard();
        identityMap.put(tempIdentity, card);
        card.lastFour = parcel.readString();
        card.cardId = parcel.readString();
        card.name = parcel.readString();
        card.expiration = WalletFolioExpiration$$Parcelable.read(parcel, identityMap);
        card.type = parcel.readString();
        int primaryFlag = parcel.readInt();
        // Mirrors the write side: a negative flag restores null, otherwise a second int of 1 means
        // true and any other value false, so 1 followed by 0 reads back as false.
        card.primary = primaryFlag < 0 ? null : parcel.readInt() == 1;
        card.addressId = parcel.readString();
        // Only after every field is read is the card stored under the identity that write
        // produced, so later references to that number resolve to this object.
        identityMap.put(identity, card);
        return card;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
