/*
 * Wraps a GetCardsResult so it can pass through an Android Parcel via Parceler. write and read
 * share one layout: an identity int, then, on an object's first appearance only, the session id
 * followed by the page in the CommerceCardsPage$$Parcelable format. An IdentityCollection carried
 * through the whole pass lets a repeated object be read back as the same instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardsPage$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetCardsResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult>
{

    private com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult cardsResult;

    public static final Parcelable.Creator<com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult$$Parcelable> CREATOR
            = new Parcelable.Creator<com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult$$Parcelable>() {
        @Override
        public GetCardsResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh IdentityCollection, matching the fresh one in
            // writeToParcel, so the identity numbers line up on both sides.
            return new GetCardsResult$$Parcelable(GetCardsResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GetCardsResult$$Parcelable[] newArray(int size) {
            return new GetCardsResult$$Parcelable[size];
        }
    };

    public GetCardsResult$$Parcelable(com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult result) {
        cardsResult = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cardsResult, parcel, flags, new IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written under this map; an object already written
        // is sent as its identity number alone.
        int identity = identityMap.getKey(result);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new identity, which is written ahead of the
            // fields so read can tell a first appearance from a repeat.
            parcel.writeInt(identityMap.put(result));
            parcel.writeString(result.getSessionId());
            // Field order must mirror read: session id first, then the page.
            CommerceCardsPage$$Parcelable.write(result.getPage(), parcel, flags, identityMap);
        }
    }

    public static com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult read(Parcel parcel, IdentityCollection identityMap) {
        com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult result;
        int identity = parcel.readInt();
        // An identity already in the map marks a repeat, so the earlier instance is returned
        // instead of a new one.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        result = new com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult();
        // The new instance sits under a reserved slot while its fields are read, and goes under
        // the parcel's identity only once they are set.
        identityMap.put(reservation, result);
        result.sessionId = parcel.readString();
        result.page = CommerceCardsPage$$Parcelable.read(parcel, identityMap);
        identityMap.put(identity, result);
        return result;
    }

    @Override
    public com.talbeza.orlandoresort.network.commerce.domain.tickets.response.GetCardsResult getParcel() {
        return cardsResult;
    }

}
