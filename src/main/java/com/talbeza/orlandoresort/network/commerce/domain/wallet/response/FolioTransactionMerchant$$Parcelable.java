/*
 * Carries a FolioTransactionMerchant through an Android Parcel in Parceler's format. write() sends
 * an identity number and, the first time the merchant appears in the pass, its seven string
 * fields. read() checks the identity against the shared IdentityCollection and either returns the
 * earlier instance or reads a new one. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so de-duplication spans only one top-level write or read.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FolioTransactionMerchant$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.network.commerce.domain.wallet.response.FolioTransactionMerchant> {

    private FolioTransactionMerchant folioTransactionMerchant;

    public FolioTransactionMerchant$$Parcelable(FolioTransactionMerchant folioTransactionMerchant) {
        this.folioTransactionMerchant = folioTransactionMerchant;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(folioTransactionMerchant, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(FolioTransactionMerchant merchant, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(merchant);
        if (identity != -1) {
            // For a repeated merchant only its identity number is written, with no fields after
            // it.
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(merchant);
            parcel.writeInt(identity);
            // The seven fields go out in a fixed order, zip first and merchantName last, which is
            // not the declaration order. read() must follow this exact sequence.
            parcel.writeString(merchant.zip);
            parcel.writeString(merchant.address);
            parcel.writeString(merchant.merchantLocation);
            parcel.writeString(merchant.city);
            parcel.writeString(merchant.merchantCategory);
            parcel.writeString(merchant.state);
            parcel.writeString(merchant.merchantName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FolioTransactionMerchant getParcel() {
        return folioTransactionMerchant;
    }

    public static final Parcelable.Creator<FolioTransactionMerchant$$Parcelable> CREATOR = new Parcelable.Creator<FolioTransactionMerchant$$Parcelable>() {
        @Override
        public FolioTransactionMerchant$$Parcelable[] newArray(int size) {
            return new FolioTransactionMerchant$$Parcelable[size];
        }

        @Override
        public FolioTransactionMerchant$$Parcelable createFromParcel(Parcel parcel) {
            return new FolioTransactionMerchant$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }
    };

    public static FolioTransactionMerchant read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
        	// When the identity maps to an entry still marked reserved rather than a finished
        	// object, reading stops with ParcelerRuntimeException.
        	if (identityMap.isReserved(identity)) {
        		throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        	}
            return (FolioTransactionMerchant)identityMap.get(identity);
        }
        int reservedId = identityMap.reserve();
        FolioTransactionMerchant merchant = new FolioTransactionMerchant();
        identityMap.put(reservedId, merchant);
        // Fields are read raw, so zip may come back null here even though getZip() turns null or
        // empty into an empty string.
        merchant.zip = parcel.readString();
        merchant.address = parcel.readString();
        merchant.merchantLocation = parcel.readString();
        merchant.city = parcel.readString();
        merchant.merchantCategory = parcel.readString();
        merchant.state = parcel.readString();
        merchant.merchantName = parcel.readString();
        // Registering under the written identity lets later references in the same parcel return
        // this instance.
        identityMap.put(identity, merchant);
        return merchant;
    }
}
