/*
 * Moves a WalletFolioResult through Android Parcels by writing an identity int, then the card
 * list, the alert, the travel-party list and the hasPin flag, in that order, and reading them back
 * in the same order. List items and the alert go to their own wrappers along with one shared
 * IdentityCollection, so a card, member or alert that appears twice in the result is written once
 * and restored as the same object. A -1 marker keeps null lists and a null hasPin distinct from
 * empty lists and false.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class WalletFolioResult$$Parcelable implements Parcelable, ParcelWrapper<WalletFolioResult> {

    private WalletFolioResult walletFolioResult;

    public WalletFolioResult$$Parcelable(WalletFolioResult result) {
        walletFolioResult = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(walletFolioResult, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(WalletFolioResult result, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(result);
        if (identity != -1) {
            // Already written: only the reference is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(result));
            // Lists are stored as their size (-1 for null) followed by the items
            if (result.cards == null) {
                parcel.writeInt(-1);
            } else {
                // Example: two cards write 2, then each card's identity and fields; an empty list
                // writes 0 and no items, which read turns back into an empty list rather than
                // null.
                parcel.writeInt(result.cards.size());
                for (WalletFolioCard card : result.cards) {
                    WalletFolioCard$$Parcelable.write(card, parcel, flags, identityMap);
                }
            }
            // The alert sits between the two lists in the layout, so read must call the alert
            // reader at the same point.
            WalletFolioAlert$$Parcelable.write(result.alert, parcel, flags, identityMap);
            if (result.travelParty == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(result.travelParty.size());
                for (WalletTravelPartyMember member : result.travelParty) {
                    WalletTravelPartyMember$$Parcelable.write(member, parcel, flags, identityMap);
                }
            }
            // Same flag scheme as the card's primary field: -1 for null, otherwise 1 and then 1 or
            // 0.
            if (result.hasPin == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(result.hasPin ? 1 : 0);
            }
        }
    }

    @Override
    public WalletFolioResult getParcel() {
        return walletFolioResult;
    }

    public static final Creator<WalletFolioResult$$Parcelable> CREATOR = new Creator<WalletFolioResult$$Parcelable>() {
        @Override
        public WalletFolioResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read uses a new identity map, matching the one started in
            // writeToParcel.
            return new WalletFolioResult$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public WalletFolioResult$$Parcelable[] newArray(int size) {
            return new WalletFolioResult$$Parcelable[size];
        }
    };

    public static WalletFolioResult read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WalletFolioResult) identityMap.get(identity);
        }
        // The result is registered under a reserved slot before its nested cards and members are
        // read.
        int tempIdentity = identityMap.reserve();
        WalletFolioResult result = new WalletFolioResult();
        identityMap.put(tempIdentity, result);
        int cardCount = parcel.readInt();
        ArrayList<WalletFolioCard> cards;
        // Any negative count, as written for a null list, restores null instead of an empty list.
        if (cardCount < 0) {
            cards = null;
        } else {
            // The count sets the initial capacity, then exactly that many cards are read through
            // the card wrapper, which shares this identity map.
            cards = new ArrayList<WalletFolioCard>(cardCount);
            for (int i = 0; i < cardCount; i++) {
                cards.add(WalletFolioCard$$Parcelable.read(parcel, identityMap));
            }
        }
        result.cards = cards;
        result.alert = WalletFolioAlert$$Parcelable.read(parcel, identityMap);
        int memberCount = parcel.readInt();
        ArrayList<WalletTravelPartyMember> travelParty;
        if (memberCount < 0) {
            travelParty = null;
        } else {
            travelParty = new ArrayList<WalletTravelPartyMember>(memberCount);
            for (int i = 0; i < memberCount; i++) {
                travelParty.add(WalletTravelPartyMember$$Parcelable.read(parcel, identityMap));
            }
        }
        result.travelParty = travelParty;
        int hasPinFlag = parcel.readInt();
        // A negative flag restores null, which getHasPin later reports as false.
        result.hasPin = hasPinFlag < 0 ? null : parcel.readInt() == 1;
        // Registered under its written identity only after all nested objects are read, so later
        // references resolve to the finished result.
        identityMap.put(identity, result);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
