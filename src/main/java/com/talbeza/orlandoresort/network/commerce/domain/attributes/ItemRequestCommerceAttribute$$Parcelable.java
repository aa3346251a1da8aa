package com.talbeza.orlandoresort.network.commerce.domain.attributes;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a ItemRequestCommerceAttribute through a Parcel as its JSON form, after the handle that the other wrappers of
 * this model write first; an object met twice in one parcel is written once.
 */
public class ItemRequestCommerceAttribute$$Parcelable implements Parcelable, ParcelWrapper<ItemRequestCommerceAttribute> {

    private final ItemRequestCommerceAttribute value;

    public static final Creator<ItemRequestCommerceAttribute$$Parcelable> CREATOR = new Creator<ItemRequestCommerceAttribute$$Parcelable>() {
        public ItemRequestCommerceAttribute$$Parcelable createFromParcel(Parcel parcel) {
            return new ItemRequestCommerceAttribute$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ItemRequestCommerceAttribute$$Parcelable[] newArray(int size) {
            return new ItemRequestCommerceAttribute$$Parcelable[size];
        }
    };

    public ItemRequestCommerceAttribute$$Parcelable(ItemRequestCommerceAttribute value) {
        this.value = value;
    }

    public static void write(ItemRequestCommerceAttribute value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(value));
            parcel.writeString(value == null ? null : value.toJson());
        }
    }

    public static ItemRequestCommerceAttribute read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        String json = parcel.readString();
        ItemRequestCommerceAttribute value = json == null ? null : GsonObject.fromJson(json, ItemRequestCommerceAttribute.class);
        identityMap.put(identity, value);
        return value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(value, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ItemRequestCommerceAttribute getParcel() {
        return value;
    }
}
