/*
 * Wraps a SeasonalTicketDetail so it can pass through an Android Parcel via Parceler. write emits
 * an identity int and then, on an object's first appearance only, its park name, season and park
 * count as three strings. read consumes the same sequence, and a shared IdentityCollection lets a
 * detail that appears twice be restored as one instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SeasonalTicketDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail>
{

    private com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail seasonalTicketDetail;

    public static final Parcelable.Creator<com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail$$Parcelable> CREATOR
            = new Parcelable.Creator<com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail$$Parcelable>() {
        @Override
        public SeasonalTicketDetail$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each createFromParcel pairs with the new one in
            // writeToParcel, so the identities read match those written.
            return new SeasonalTicketDetail$$Parcelable(SeasonalTicketDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SeasonalTicketDetail$$Parcelable[] newArray(int size) {
            return new SeasonalTicketDetail$$Parcelable[size];
        }
    };

    public SeasonalTicketDetail$$Parcelable(com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail detail) {
        seasonalTicketDetail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(seasonalTicketDetail, parcel, flags, new IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail detail, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this detail has not yet been written under this map; otherwise only its
        // identity int is written and no fields follow.
        int identity = identityMap.getKey(detail);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity goes out before the fields so read can tell a repeat, which carries no
            // fields, from a first appearance.
            parcel.writeInt(identityMap.put(detail));
            // The strings go out as parkName, season, numParks and are read back in exactly that
            // order; changing the order on one side only would put values into the wrong fields.
            parcel.writeString(detail.getParkName());
            parcel.writeString(detail.getSeason());
            parcel.writeString(detail.getNumParks());
        }
    }

    public static com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail read(Parcel parcel, IdentityCollection identityMap) {
        com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail detail;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object whose read has not finished, and Parceler
            // reports this as an instance loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail) identityMap.get(identity);
        }
        // The detail is put under a reserved slot before its fields are read, and under the
        // parcel's identity once they are set.
        int reservation = identityMap.reserve();
        detail = new com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail();
        identityMap.put(reservation, detail);
        detail.parkName = parcel.readString();
        detail.season = parcel.readString();
        detail.numParks = parcel.readString();
        identityMap.put(identity, detail);
        return detail;
    }

    @Override
    public com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail getParcel() {
        return seasonalTicketDetail;
    }

}
