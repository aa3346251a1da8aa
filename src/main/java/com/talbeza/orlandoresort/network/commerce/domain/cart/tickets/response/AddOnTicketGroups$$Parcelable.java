package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a AddOnTicketGroups through a Parcel as its JSON form, after the handle that the other wrappers of
 * this model write first; an object met twice in one parcel is written once.
 */
public class AddOnTicketGroups$$Parcelable implements Parcelable, ParcelWrapper<AddOnTicketGroups> {

    private final AddOnTicketGroups value;

    public static final Creator<AddOnTicketGroups$$Parcelable> CREATOR = new Creator<AddOnTicketGroups$$Parcelable>() {
        public AddOnTicketGroups$$Parcelable createFromParcel(Parcel parcel) {
            return new AddOnTicketGroups$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AddOnTicketGroups$$Parcelable[] newArray(int size) {
            return new AddOnTicketGroups$$Parcelable[size];
        }
    };

    public AddOnTicketGroups$$Parcelable(AddOnTicketGroups value) {
        this.value = value;
    }

    public static void write(AddOnTicketGroups value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(value));
            parcel.writeString(value == null ? null : value.toJson());
        }
    }

    public static AddOnTicketGroups read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        String json = parcel.readString();
        AddOnTicketGroups value = json == null ? null : GsonObject.fromJson(json, AddOnTicketGroups.class);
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
    public AddOnTicketGroups getParcel() {
        return value;
    }
}
