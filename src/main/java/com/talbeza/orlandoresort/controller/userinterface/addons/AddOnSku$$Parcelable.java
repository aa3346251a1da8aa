/*
 * Writes an AddOnSku into an Android Parcel and rebuilds it, field by field in one fixed order
 * that read must mirror exactly. Each instance is keyed in an IdentityCollection: the first
 * sighting writes a new identity followed by the fields, while a repeat writes only the identity,
 * so read returns the instance already rebuilt. CREATOR starts a fresh collection for each parcel
 * it reads, and getParcel hands back the wrapped object.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons;

import android.os.Parcelable;

@SuppressWarnings({"unchecked", "CloneableThisInstantiated"})
public class AddOnSku$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<AddOnSku> {

    private AddOnSku addOnSku;

    public AddOnSku$$Parcelable(AddOnSku sku) {
        addOnSku = sku;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(addOnSku, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(AddOnSku sku, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection
            identityMap) {
        int identity = identityMap.getKey(sku);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            int newIdentity = identityMap.put(sku);
            parcel.writeInt(newIdentity);
            parcel.writeString(sku.displayValue);
            parcel.writeInt(sku.buyable ? 1 : 0);
            // -1 marks a null list; otherwise the size precedes the strings, so an empty list
            // writes 0 and reads back as an empty list, not null.
            if (sku.partNumbers == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(sku.partNumbers.size());
                for (java.lang.String partNumber : sku.partNumbers) {
                    parcel.writeString(partNumber);
                }
            }
            parcel.writeInt(sku.isDefaultInUiWizard ? 1 : 0);

            // Null writes -1 alone; a limit of 30 writes 1 then 30, so read consumes a second int
            // only when the marker is not negative.
            if(sku.datePriceListLimit == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(sku.datePriceListLimit);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AddOnSku getParcel() {
        return addOnSku;
    }

    public static final Creator<AddOnSku$$Parcelable> CREATOR = new Creator<AddOnSku$$Parcelable>() {
        @Override
        public AddOnSku$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new AddOnSku$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public AddOnSku$$Parcelable[] newArray(int size) {
            return new AddOnSku$$Parcelable[size];
        }
    };

    public static AddOnSku read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is still only reserved belongs to an object whose read has not
            // finished, so meeting it again means the object contains itself.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddOnSku) identityMap.get(identity);
        }
        // The new sku is registered under a reserved slot before its fields are read, and stored
        // under the written identity only once reading finishes.
        int reservation = identityMap.reserve();
        AddOnSku sku = new AddOnSku();
        identityMap.put(reservation, sku);
        // Inject Fields
        sku.displayValue = parcel.readString();
        sku.buyable = (parcel.readInt()) == 1;
        int size = parcel.readInt();
        java.util.ArrayList<java.lang.String> list = null;
        if (size >= 0) {
            list = new java.util.ArrayList<java.lang.String>(size);
            for (int i = 0; i < size; i++) {
                list.add(parcel.readString());
            }
        }
        sku.partNumbers = list;
        sku.isDefaultInUiWizard = (parcel.readInt()) == 1;

        int limitMarker = parcel.readInt();
        if(limitMarker < 0) {
            sku.datePriceListLimit = null;
        } else {
            sku.datePriceListLimit = parcel.readInt();
        }

        identityMap.put(identity, sku);
        return sku;
    }

}
