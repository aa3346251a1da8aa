package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a CommerceCard through a Parcel as its JSON form, after the handle that the other wrappers of
 * this model write first; an object met twice in one parcel is written once.
 */
public class CommerceCard$$Parcelable implements Parcelable, ParcelWrapper<CommerceCard> {

    private final CommerceCard value;

    public static final Creator<CommerceCard$$Parcelable> CREATOR = new Creator<CommerceCard$$Parcelable>() {
        public CommerceCard$$Parcelable createFromParcel(Parcel parcel) {
            return new CommerceCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CommerceCard$$Parcelable[] newArray(int size) {
            return new CommerceCard$$Parcelable[size];
        }
    };

    public CommerceCard$$Parcelable(CommerceCard value) {
        this.value = value;
    }

    public static void write(CommerceCard value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(value));
            parcel.writeString(value == null ? null : value.toJson());
        }
    }

    public static CommerceCard read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        String json = parcel.readString();
        CommerceCard value = json == null ? null : GsonObject.fromJson(json, CommerceCard.class);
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
    public CommerceCard getParcel() {
        return value;
    }
}
