/*
 * Writes an AlertItem into an Android Parcel and rebuilds it from one. Objects already handled are
 * tracked in an IdentityCollection, so a shared instance is written once and read back as the same
 * object. write and read must handle the fields in exactly the same order. The nested badge goes
 * through WaitTimeBadgeViewModel$$Parcelable and uses the same identity map.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel$$Parcelable;
import com.solranex.coredatalayer.model.alert.AlertEntity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlertItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem>
{
    private com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem alertItem;
    public static final Creator<AlertItem$$Parcelable> CREATOR = new Creator<AlertItem$$Parcelable>() {


        // A fresh IdentityCollection for each parcel means identity sharing holds only within one
        // write or read pass.
        public AlertItem$$Parcelable createFromParcel(Parcel parcel) {
            return new AlertItem$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public AlertItem$$Parcelable[] newArray(int size) {
            return new AlertItem$$Parcelable[size] ;
        }


    }
    ;

    public AlertItem$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem alertItem) {
        this.alertItem = alertItem;
    }


    /**
     * Returns zero because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        write(alertItem, parcel, flags, new IdentityCollection());
    }


    /**
     * An item already in identityMap is written only as its key, so the reader returns the
     * instance it has already built; otherwise the new key comes first, followed by the fields.
     */
    public static void write(com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem alertItem, Parcel parcel, int flags , IdentityCollection identityMap) {
        int identity = identityMap.getKey(alertItem);
        if (identity != (-1)) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(alertItem));
        parcel.writeInt(alertItem.alertTypeId);
        parcel.writeParcelable(alertItem.alertEntity, flags);
        parcel.writeString(alertItem.displayName);
        parcel.writeString(alertItem.imageUrl);
        parcel.writeString(alertItem.interval);
        parcel.writeString(alertItem.alertId);
        WaitTimeBadgeViewModel$$Parcelable.write(alertItem.waitTimeBadge, parcel, flags, identityMap);
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(alertItem.selected ? 1 : 0);
    }


    public static com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity;
        com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem result;
        identity = parcel.readInt();
        // A known key that is still reserved means the object is referenced from inside its own
        // fields while it is being built, which read cannot resolve.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem) identityMap.get(identity);
        }
        com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem alertItem = new com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem();
        // The new item is registered under a reserved key before its fields are read, so nested
        // reads can detect that loop.
        identityMap.put(
            identityMap.reserve(),
            alertItem);
        alertItem.alertTypeId = parcel.readInt();
        // The entity is read with this class's class loader so that its Parcelable type can be
        // found.
        alertItem.alertEntity = ((AlertEntity) parcel.readParcelable(AlertItem$$Parcelable.class.getClassLoader()));
        alertItem.displayName = parcel.readString();
        alertItem.imageUrl = parcel.readString();
        alertItem.interval = parcel.readString();
        alertItem.alertId = parcel.readString();
        alertItem.waitTimeBadge = WaitTimeBadgeViewModel$$Parcelable.read(parcel, identityMap);
        alertItem.selected = (parcel.readInt() == 1);
        result = alertItem;
        // Once the item is complete, it is stored under the key the sender wrote, so later
        // references to that key return this instance.
        identityMap.put(
            identity,
            result);
        return result;
    }


    public com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem getParcel() {
        return alertItem;
    }

}
