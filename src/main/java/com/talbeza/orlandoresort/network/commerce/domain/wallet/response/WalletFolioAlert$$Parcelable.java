/*
 * Carries a WalletFolioAlert, which holds two nullable Boolean flags, across an Android Parcel.
 * Each flag is written as a presence int and, when present, a value int. read decodes them in the
 * same text-then-email order, so a null flag survives a round trip as null instead of becoming
 * false. The IdentityCollection makes an alert repeated in one graph come back as one instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WalletFolioAlert$$Parcelable implements Parcelable, ParcelWrapper<WalletFolioAlert> {

    private WalletFolioAlert walletFolioAlert;

    public WalletFolioAlert$$Parcelable(WalletFolioAlert alert) {
        walletFolioAlert = alert;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(walletFolioAlert, parcel, flags, new IdentityCollection());
    }

    public static void write(WalletFolioAlert alert, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(alert);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(alert));
            // Encoding: null gives -1; true gives 1 then 1; false gives 1 then 0.
            if (alert.text == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The flag is unboxed only after the null check above.
                parcel.writeInt(alert.text ? 1 : 0);
            }
            if (alert.email == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(alert.email ? 1 : 0);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WalletFolioAlert getParcel() {
        return walletFolioAlert;
    }

    public static final Parcelable.Creator<WalletFolioAlert$$Parcelable> CREATOR = new Parcelable.Creator<WalletFolioAlert$$Parcelable>() {
        @Override
        public WalletFolioAlert$$Parcelable createFromParcel(Parcel parcel) {
            return new WalletFolioAlert$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WalletFolioAlert$$Parcelable[] newArray(int size) {
            return new WalletFolioAlert$$Parcelable[size];
        }
    };

    public static WalletFolioAlert read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((WalletFolioAlert) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            // The alert has a no-argument constructor, so it is created and reserved before its
            // flags are read.
            WalletFolioAlert alert = new WalletFolioAlert();
            identityMap.put(reservation, alert);
            // The first readInt is the presence flag, and only a non-negative flag reads a second
            // int; only a stored 1 decodes to true, so 0 gives false.
            Boolean text = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
            alert.text = text;
            Boolean email = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
            alert.email = email;
            identityMap.put(identity, alert);
            return alert;
        }
    }

}
