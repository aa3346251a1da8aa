/*
 * Writes and reads a FolioTransactionReceipt, with its line items, through an Android Parcel in
 * Parceler's format. write() sends the receipt's identity and then, on first sight, a line-item
 * count, each item via FolioTransactionLineItem$$Parcelable.write, and four amounts; read()
 * consumes the same sequence. One IdentityCollection is passed down to the item methods, so the
 * receipt and its items are numbered in one pass. An item that appears twice is written once and
 * read back as one shared instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FolioTransactionReceipt$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.network.commerce.domain.wallet.response.FolioTransactionReceipt> {

    private FolioTransactionReceipt folioTransactionReceipt;

    public FolioTransactionReceipt$$Parcelable(FolioTransactionReceipt folioTransactionReceipt) {
        this.folioTransactionReceipt = folioTransactionReceipt;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(folioTransactionReceipt, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(FolioTransactionReceipt receipt, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(receipt);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(receipt);
            parcel.writeInt(identity);
            java.util.List<FolioTransactionLineItem> lineItems = receipt.lineItems;
            // -1 marks a null list so read() can restore null rather than an empty list. An empty
            // list writes 0 and reads back as an empty list.
            if (lineItems == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(lineItems.size());
                for (FolioTransactionLineItem lineItem : receipt.lineItems) {
                    FolioTransactionLineItem$$Parcelable.write(lineItem, parcel, flags, identityMap);
                }
            }
            // The amounts follow the items in the order subtotal, taxes, total, tip, which differs
            // from the declaration order, and read() depends on this order.
            parcel.writeSerializable(receipt.subtotal);
            parcel.writeSerializable(receipt.taxes);
            parcel.writeSerializable(receipt.amountTotal);
            parcel.writeSerializable(receipt.tip);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FolioTransactionReceipt getParcel() {
        return folioTransactionReceipt;
    }

    public static final Parcelable.Creator<FolioTransactionReceipt$$Parcelable> CREATOR = new Parcelable.Creator<FolioTransactionReceipt$$Parcelable>() {
        @Override
        public FolioTransactionReceipt$$Parcelable[] newArray(int size) {
            return new FolioTransactionReceipt$$Parcelable[size];
        }

        @Override
        public FolioTransactionReceipt$$Parcelable createFromParcel(Parcel parcel) {
            return new FolioTransactionReceipt$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }
    };

    public static FolioTransactionReceipt read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
        	if (identityMap.isReserved(identity)) {
        		throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        	}
            return (FolioTransactionReceipt) identityMap.get(identity);
        }
        // The receipt is registered under a reserved id before its items are read, so it is
        // already tracked while the nested reads run.
        int reservedId = identityMap.reserve();
        FolioTransactionReceipt receipt = new FolioTransactionReceipt();
        identityMap.put(reservedId, receipt);
        java.util.List<FolioTransactionLineItem> lineItems;
        int size = parcel.readInt();
        // Any negative count, here the -1 from write(), means the list was null.
        if (size < 0) {
            lineItems = null;
        } else {
            // Each item read consumes that item's identity and fields in turn, so the count must
            // match exactly what write() looped over.
            lineItems = new java.util.ArrayList<FolioTransactionLineItem>(size);
            for (int index = 0; index < size; index++) {
                FolioTransactionLineItem lineItem;
                // Passing the same identityMap means an item already read in this pass comes back
                // as the same object.
                lineItem = FolioTransactionLineItem$$Parcelable.read(parcel, identityMap);
                lineItems.add(lineItem);
            }
        }
        receipt.lineItems = lineItems;
        receipt.subtotal = (java.math.BigDecimal)parcel.readSerializable();
        receipt.taxes = (java.math.BigDecimal)parcel.readSerializable();
        receipt.amountTotal = (java.math.BigDecimal)parcel.readSerializable();
        receipt.tip = (java.math.BigDecimal)parcel.readSerializable();
        identityMap.put(identity, receipt);
        return receipt;
    }
}
