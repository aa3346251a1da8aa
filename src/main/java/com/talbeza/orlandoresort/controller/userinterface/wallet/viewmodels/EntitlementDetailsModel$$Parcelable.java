/*
 * Converts an EntitlementDetailsModel to and from an Android Parcel, writing its fields in a fixed
 * order. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand
 * off to the static write and read methods. Those methods pass the same map on to the nested
 * TravelPartyMemberTicketsItem$$Parcelable calls, so an instance seen earlier in the same parcel
 * is written only as its key. read must consume values in exactly the order write produced them.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// CHECKSTYLE:OFF Generated code
public class EntitlementDetailsModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel> {

    /**
     * The wrapped model, returned unchanged by getParcel.
     */
    private com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel entitlementDetailsModel;

    public EntitlementDetailsModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel model) {
        entitlementDetailsModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(entitlementDetailsModel, parcel, flags, new IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if ( identity != -1 ) {
            // This model was already written in this parcel, so only its key goes out, and read
            // returns the instance it stored under that key.
            parcel.writeInt(identity);
        } else {
            // The key is written before any field so that read can register the rebuilt model
            // under the same key.
            parcel.writeInt(identityMap.put(model));
            if ( model.entitlementCount == null ) {
                // A marker of -1 means null; otherwise 1 precedes the value, so a count of 3 is
                // written as 1 then 3.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.entitlementCount);
            }
            parcel.writeString(model.entitlementDescription);
            parcel.writeString(model.entitlementName);
            if ( model.travelPartyMemberTicketsItems == null ) {
                parcel.writeInt(-1);
            } else {
                // The size tells read how many items follow, and the -1 written for a null list
                // keeps it distinct from an empty list, which writes 0.
                parcel.writeInt(model.travelPartyMemberTicketsItems.size());
                for ( com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem travelPartyMemberTicketsItem: model.travelPartyMemberTicketsItems ) {
                    // Passing the shared identityMap lets an item that appears more than once be
                    // written in full only the first time.
                    com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem$$Parcelable.write(travelPartyMemberTicketsItem, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(model.isModifiable ? 1 : 0);
            parcel.writeInt(model.isExpired ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel getParcel() {
        return entitlementDetailsModel;
    }

    public static final Parcelable.Creator<EntitlementDetailsModel$$Parcelable> CREATOR = new Parcelable.Creator<EntitlementDetailsModel$$Parcelable>() {
        @Override
        public EntitlementDetailsModel$$Parcelable createFromParcel(Parcel in) {
            return new EntitlementDetailsModel$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override
        public EntitlementDetailsModel$$Parcelable[] newArray(int size) {
            return new EntitlementDetailsModel$$Parcelable[size];
        }
    };

    public static com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled belongs to a model still being built
            // further up the call stack, so returning it would form a loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel) identityMap.get(identity);
        }
        // The reservation is taken before the nested items are read, so a nested reference back to
        // this model can be detected.
        int reservation = identityMap.reserve();
        // The first readInt consumes the marker and the second reads the value only when the
        // marker is non-negative, so -1 yields null and 1 followed by 3 yields 3.
        Integer entitlementCount = parcel.readInt()<0?null:parcel.readInt();
        String entitlementDescription = parcel.readString();
        String entitlementName = parcel.readString();
        List<com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem> travelPartyMemberTicketsItems = null;
        int count = parcel.readInt();
        // A count of -1 leaves the list null, while 0 gives an empty list.
        if ( count >= 0 ) {
            travelPartyMemberTicketsItems = new ArrayList<com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem>(count);
            for ( int i = 0; i < count; i++) {
                travelPartyMemberTicketsItems.add(com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem$$Parcelable.read(parcel, identityMap));
            }
        }
        // Any stored value other than 1 reads as false.
        boolean isModifiable = 1==parcel.readInt();
        boolean isExpired = 1==parcel.readInt();
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel model = new com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel(entitlementCount, entitlementDescription, entitlementName, travelPartyMemberTicketsItems, isModifiable, isExpired);
        // The model is stored under both the reserved key and the written key, so later references
        // by either key resolve to this instance.
        identityMap.put(reservation, model);
        identityMap.put(identity, model);
        return model;
    }

}
