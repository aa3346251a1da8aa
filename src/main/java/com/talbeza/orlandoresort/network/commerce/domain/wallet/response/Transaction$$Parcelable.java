/*
 * Carries a Transaction across an Android Parcel field by field: dateTime, transactionType and
 * merchantId as strings, the merchant and receipt through their own wrappers, partyMember through
 * Java serialization, then transactionId. read mirrors write in exactly that order, because the
 * parcel holds no field names and a mismatch would shift every later value. The IdentityCollection
 * passed down to the merchant and receipt wrappers lets a merchant or receipt shared by several
 * transactions in one graph be written once and restored as one instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Transaction$$Parcelable implements Parcelable, ParcelWrapper<Transaction> {

    private Transaction transaction;

    public Transaction$$Parcelable(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(transaction, parcel, flags, new IdentityCollection());
    }

    public static void write(Transaction transaction, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A transaction already written in this graph is sent as its id alone, without the field
        // block.
        int identity = identityMap.getKey(transaction);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(transaction));
            parcel.writeString(transaction.dateTime);
            parcel.writeString(transaction.transactionType);
            parcel.writeString(transaction.merchantId);
            FolioTransactionMerchant$$Parcelable.write(transaction.merchant, parcel, flags, identityMap);
            FolioTransactionReceipt$$Parcelable.write(transaction.receipt, parcel, flags, identityMap);
            // partyMember goes through writeSerializable rather than a Parceler wrapper, so it is
            // not tracked in the identity map, and PartyMember must be Serializable for this line
            // to compile.
            parcel.writeSerializable(transaction.partyMember);
            parcel.writeString(transaction.transactionId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Transaction getParcel() {
        return transaction;
    }

    public static final Parcelable.Creator<Transaction$$Parcelable> CREATOR = new Parcelable.Creator<Transaction$$Parcelable>() {
        @Override
        public Transaction$$Parcelable createFromParcel(Parcel parcel) {
            return new Transaction$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Transaction$$Parcelable[] newArray(int size) {
            return new Transaction$$Parcelable[size];
        }
    };

    public static Transaction read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id means this transaction is still being built further up the call stack,
            // so a cycle through merchant or receipt back to it stops here.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Transaction) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            Transaction transaction = new Transaction();
            // The instance is created and reserved before its fields are read, because the nested
            // merchant and receipt reads share the map and may look up ids.
            identityMap.put(reservation, transaction);
            transaction.dateTime = parcel.readString();
            transaction.transactionType = parcel.readString();
            transaction.merchantId = parcel.readString();
            transaction.merchant = FolioTransactionMerchant$$Parcelable.read(parcel, identityMap);
            transaction.receipt = FolioTransactionReceipt$$Parcelable.read(parcel, identityMap);
            // The cast matches the writeSerializable above; a different stored type would fail
            // here with ClassCastException.
            transaction.partyMember = ((PartyMember) parcel.readSerializable());
            transaction.transactionId = parcel.readString();
            identityMap.put(identity, transaction);
            return transaction;
        }
    }

}
