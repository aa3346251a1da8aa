package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a CommerceGroup through a Parcel as its JSON form, after the handle that the other wrappers of
 * this model write first; an object met twice in one parcel is written once.
 */
public class CommerceGroup$$Parcelable implements Parcelable, ParcelWrapper<CommerceGroup> {

    private final CommerceGroup value;

    public static final Creator<CommerceGroup$$Parcelable> CREATOR = new Creator<CommerceGroup$$Parcelable>() {
        public CommerceGroup$$Parcelable createFromParcel(Parcel parcel) {
            return new CommerceGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CommerceGroup$$Parcelable[] newArray(int size) {
            return new CommerceGroup$$Parcelable[size];
        }
    };

    public CommerceGroup$$Parcelable(CommerceGroup value) {
        this.value = value;
    }

    public static void write(CommerceGroup value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(value));
            parcel.writeString(value == null ? null : value.toJson());
        }
    }

    public static CommerceGroup read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        String json = parcel.readString();
        CommerceGroup value = json == null ? null : GsonObject.fromJson(json, CommerceGroup.class);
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
    public CommerceGroup getParcel() {
        return value;
    }
}
