/*
 * Writes a CatalogCategoryResult into an Android Parcel and reads it back using Parceler's
 * identity tracking. Each object is written once under a key, and any repeat is written as its key
 * alone. Reading resolves those keys back to the same instance. The CREATOR starts each read with
 * a fresh IdentityCollection, and writeToParcel starts each write with one.
 */
package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CatalogCategoryResult$$Parcelable implements Parcelable, ParcelWrapper<CatalogCategoryResult> {

    private CatalogCategoryResult catalogCategoryResult;

    public static final Creator<CatalogCategoryResult$$Parcelable> CREATOR = new Creator<CatalogCategoryResult$$Parcelable>() {
        @Override
        public CatalogCategoryResult$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity map per top-level read means keys are shared only within one parcel.
            return new CatalogCategoryResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CatalogCategoryResult$$Parcelable[] newArray(int size) {
            return new CatalogCategoryResult$$Parcelable[size];
        }
    };

    public CatalogCategoryResult$$Parcelable(CatalogCategoryResult catalogCategoryResult) {
        this.catalogCategoryResult = catalogCategoryResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(catalogCategoryResult, parcel, i, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an object not yet seen. Suppose the same result is written twice: the
     * first write stores a new key, then name, then id. The second write stores only that key.
     */
    public static void write(CatalogCategoryResult catalogCategoryResult, Parcel parcel, int _flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(catalogCategoryResult);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(catalogCategoryResult));
            parcel.writeString(catalogCategoryResult.name);
            parcel.writeString(catalogCategoryResult.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CatalogCategoryResult getParcel() {
        return catalogCategoryResult;
    }

    /**
     * Fields must be read in the same order write stores them, name then id. Otherwise the two
     * strings are swapped.
     */
    public static CatalogCategoryResult read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled means the object refers back to itself
            // while it is still being built.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CatalogCategoryResult) identityMap.get(identity);
        }
        // The reserved slot holds the new object while its fields are read, so a nested reference
        // to it can be detected. It is then stored under the parcel's own key for later lookups.
        int reservation = identityMap.reserve();
        CatalogCategoryResult catalogCategoryResult = new CatalogCategoryResult();
        identityMap.put(reservation, catalogCategoryResult);
        catalogCategoryResult.name = parcel.readString();
        catalogCategoryResult.id = parcel.readString();
        identityMap.put(identity, catalogCategoryResult);
        return catalogCategoryResult;
    }
}
