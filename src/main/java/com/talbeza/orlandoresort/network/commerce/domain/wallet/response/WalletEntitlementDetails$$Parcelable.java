/*
 * Carries a WalletEntitlementDetails across an Android Parcel, writing its fields in one order and
 * reading them back in that same order before calling the eight-argument constructor. Unlike the
 * other wrappers here, read cannot create the instance first, because the class has no no-argument
 * constructor. All values, including the nested travel party ticket items, are collected into
 * locals, and the object is built and registered at the end. Nullable values use a leading int, -1
 * for null, so readers must check that int before reading a value.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class WalletEntitlementDetails$$Parcelable implements Parcelable, ParcelWrapper<WalletEntitlementDetails> {

    private WalletEntitlementDetails walletEntitlementDetails;

    public WalletEntitlementDetails$$Parcelable(WalletEntitlementDetails details) {
        walletEntitlementDetails = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(walletEntitlementDetails, parcel, flags, new IdentityCollection());
    }

    public static void write(WalletEntitlementDetails details, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(details);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(details));
            // entitlementCount 3 is written as 1 then 3, and null is written as -1 alone.
            if (details.entitlementCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(details.entitlementCount);
            }
            parcel.writeString(details.entitlementDescription);
            parcel.writeString(details.entitlementName);
            // The list is prefixed with its size, or -1 for null, so an empty list (size 0) and a
            // null list stay distinct after a round trip.
            if (details.travelPartyMemberTicketsItems == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(details.travelPartyMemberTicketsItems.size());
                for (TravelPartyMemberTicketsItem travelPartyMemberTicketsItem : details.travelPartyMemberTicketsItems) {
                    // Each item shares this identity map, so an item repeated in the list is
                    // written in full once and afterwards only as its id.
                    TravelPartyMemberTicketsItem$$Parcelable.write(travelPartyMemberTicketsItem, parcel, flags, identityMap);
                }
            }
            parcel.writeString(details.itemType);
            parcel.writeString(details.validityStartDate);
            // priority is a primitive int and needs no null flag.
            parcel.writeInt(details.priority);
            parcel.writeString(details.status);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WalletEntitlementDetails getParcel() {
        return walletEntitlementDetails;
    }

    public static final Creator<WalletEntitlementDetails$$Parcelable> CREATOR = new Creator<WalletEntitlementDetails$$Parcelable>() {
        @Override
        public WalletEntitlementDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new WalletEntitlementDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WalletEntitlementDetails$$Parcelable[] newArray(int size) {
            return new WalletEntitlementDetails$$Parcelable[size];
        }
    };

    public static WalletEntitlementDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((WalletEntitlementDetails) identityMap.get(identity));
            }
        } else {
            // Only a reservation is made here; nothing is stored under it until the constructor
            // runs, so a nested item that refers back to these details finds the reservation and
            // throws.
            int reservation = identityMap.reserve();
            int entitlementCountFlag = parcel.readInt();
            Integer entitlementCount = entitlementCountFlag < 0 ? null : Integer.valueOf(parcel.readInt());
            String entitlementDescription = parcel.readString();
            String entitlementName = parcel.readString();
            int itemCount = parcel.readInt();
            List<TravelPartyMemberTicketsItem> travelPartyMemberTicketsItems;
            if (itemCount < 0) {
                travelPartyMemberTicketsItems = null;
            } else {
                // Example: a count of 2 reads two items in order, -1 leaves the list null, and 0
                // gives an empty list.
                travelPartyMemberTicketsItems = new ArrayList<>(itemCount);
                for (int index = 0; index < itemCount; index++) {
                    travelPartyMemberTicketsItems.add(TravelPartyMemberTicketsItem$$Parcelable.read(parcel, identityMap));
                }
            }
            String itemType = parcel.readString();
            String validityStartDate = parcel.readString();
            int priority = parcel.readInt();
            // The final readString supplies status as the last constructor argument, and itemType
            // and validityStartDate are passed in the constructor's parameter order, which differs
            // from the class's field declaration order.
            WalletEntitlementDetails details = new WalletEntitlementDetails(entitlementCount, entitlementDescription, entitlementName, travelPartyMemberTicketsItems, itemType, validityStartDate, priority, parcel.readString());
            identityMap.put(reservation, details);
            identityMap.put(identity, details);
            return details;
        }
    }
}
