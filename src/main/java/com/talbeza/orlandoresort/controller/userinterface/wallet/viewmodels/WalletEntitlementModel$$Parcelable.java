package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// CHECKSTYLE:OFF Generated code
public class WalletEntitlementModel$$Parcelable implements Parcelable, ParcelWrapper<WalletEntitlementModel> {

    private WalletEntitlementModel walletEntitlementModel;

    public WalletEntitlementModel$$Parcelable(WalletEntitlementModel model) {
        walletEntitlementModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(walletEntitlementModel, parcel, flags, new IdentityCollection());
    }

    public static void write(WalletEntitlementModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            parcel.writeString(model.productName);
            parcel.writeString(model.description);
            parcel.writeString(model.name);
            parcel.writeString(model.visualId);
            parcel.writeString(model.expirationDateString);
            parcel.writeString(model.orderedBy);
            parcel.writeString(model.confirmationNumber);
            parcel.writeString(model.creditCardNumber);
            parcel.writeString(model.purchasedDate);
            parcel.writeString(model.wheelchairAccessible);
            parcel.writeInt(model.adaAccessible ? 1 : 0);
            parcel.writeString(model.tcmId1);
            parcel.writeString(model.tcmId2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WalletEntitlementModel getParcel() {
        return walletEntitlementModel;
    }

    public static final Parcelable.Creator<WalletEntitlementModel$$Parcelable> CREATOR = new Parcelable.Creator<WalletEntitlementModel$$Parcelable>() {
        @Override
        public WalletEntitlementModel$$Parcelable createFromParcel(Parcel parcel) {
            return new WalletEntitlementModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WalletEntitlementModel$$Parcelable[] newArray(int size) {
            return new WalletEntitlementModel$$Parcelable[size];
        }
    };

    public static WalletEntitlementModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((WalletEntitlementModel) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            WalletEntitlementModel model = new WalletEntitlementModel();
            identityMap.put(reservation, model);
            model.productName = parcel.readString();
            model.description = parcel.readString();
            model.name = parcel.readString();
            model.visualId = parcel.readString();
            model.expirationDateString = parcel.readString();
            model.orderedBy = parcel.readString();
            model.confirmationNumber = parcel.readString();
            model.creditCardNumber = parcel.readString();
            model.purchasedDate = parcel.readString();
            model.wheelchairAccessible = parcel.readString();
            model.adaAccessible = parcel.readInt() == 1;
            model.tcmId1 = parcel.readString();
            model.tcmId2 = parcel.readString();
            identityMap.put(identity, model);
            return model;
        }
    }
}
