package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a ParkTicketGroups through a Parcel as its JSON form, after the handle that the other wrappers of
 * this model write first; an object met twice in one parcel is written once.
 */
public class ParkTicketGroups$$Parcelable implements Parcelable, ParcelWrapper<ParkTicketGroups> {

    private final ParkTicketGroups value;

    public static final Creator<ParkTicketGroups$$Parcelable> CREATOR = new Creator<ParkTicketGroups$$Parcelable>() {
        public ParkTicketGroups$$Parcelable createFromParcel(Parcel parcel) {
            return new ParkTicketGroups$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ParkTicketGroups$$Parcelable[] newArray(int size) {
            return new ParkTicketGroups$$Parcelable[size];
        }
    };

    public ParkTicketGroups$$Parcelable(ParkTicketGroups value) {
        this.value = value;
    }

    public static void write(ParkTicketGroups value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(value));
            parcel.writeString(value == null ? null : value.toJson());
        }
    }

    public static ParkTicketGroups read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        String json = parcel.readString();
        ParkTicketGroups value = json == null ? null : GsonObject.fromJson(json, ParkTicketGroups.class);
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
    public ParkTicketGroups getParcel() {
        return value;
    }
}
