/*
 * Moves a FolioTransactionLineItem through an Android Parcel in Parceler's format. write() sends
 * an identity number, followed by the item name and amount only when the object is new to the
 * pass's IdentityCollection, and read() rebuilds it the same way. The receipt wrapper calls these
 * static methods with its own IdentityCollection, so line items share identity numbering with the
 * receipt that holds them.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.math.BigDecimal;

public class FolioTransactionLineItem$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.network.commerce.domain.wallet.response.FolioTransactionLineItem> {

    private FolioTransactionLineItem folioTransactionLineItem;

    public FolioTransactionLineItem$$Parcelable(FolioTransactionLineItem folioTransactionLineItem) {
        this.folioTransactionLineItem = folioTransactionLineItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(folioTransactionLineItem, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(FolioTransactionLineItem lineItem, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // A result of -1 means this object has not yet been written in the current pass.
        int identity = identityMap.getKey(lineItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(lineItem);
            parcel.writeInt(identity);
            parcel.writeString(lineItem.item);
            // The BigDecimal goes through Java serialization, which keeps its exact scale, so
            // 12.50 stays 12.50 rather than 12.5.
            parcel.writeSerializable(lineItem.amount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FolioTransactionLineItem getParcel() {
        return folioTransactionLineItem;
    }

    public static final Parcelable.Creator<FolioTransactionLineItem$$Parcelable> CREATOR = new Parcelable.Creator<FolioTransactionLineItem$$Parcelable>() {
        @Override
        public FolioTransactionLineItem$$Parcelable[] newArray(int size) {
            return new FolioTransactionLineItem$$Parcelable[size];
        }

        @Override
        public FolioTransactionLineItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FolioTransactionLineItem$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }
    };

    public static FolioTransactionLineItem read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
        	if (identityMap.isReserved(identity)) {
        		throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        	}
            return (FolioTransactionLineItem)identityMap.get(identity);
        }
        // The new object is registered under a reserved id before its fields are read, and under
        // the written identity only afterwards. That way later references to that identity resolve
        // to this same instance.
        int reservedId = identityMap.reserve();
        FolioTransactionLineItem lineItem = new FolioTransactionLineItem();
        identityMap.put(reservedId, lineItem);
        // Field order must match write(): item first, then amount.
        lineItem.item = parcel.readString();
        lineItem.amount = (BigDecimal)parcel.readSerializable();
        identityMap.put(identity, lineItem);
        return lineItem;
    }
}
