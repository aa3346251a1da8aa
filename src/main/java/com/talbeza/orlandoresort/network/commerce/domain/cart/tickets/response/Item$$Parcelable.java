/*
 * Writes an Item, with its nested component Items, into an Android Parcel and rebuilds it, using
 * Parceler's IdentityCollection so that an instance met again within one parcel is stored only as
 * its id. The write and read methods must stay in exact step. Each Item is an int id, then the
 * components list (count, or -1 for null, then each component recursively), then the attributeMap
 * (count or -1, then each key followed by its string list, itself count or -1), then six strings
 * in a fixed order. CREATOR and writeToParcel each start a fresh IdentityCollection, so sharing
 * never spans parcels.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Item$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item> {

    /**
     * Android's Parcelable contract looks up this public static CREATOR to unparcel; newArray only
     * allocates an array of the requested size for the framework.
     */
    public static final Parcelable.Creator<Item$$Parcelable> CREATOR = new Parcelable.Creator<Item$$Parcelable>() {
        @Override
        public Item$$Parcelable createFromParcel(Parcel parcel) {
            return new Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Item$$Parcelable[] newArray(int size) {
            return new Item$$Parcelable[size];
        }
    };
    private com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item item$$0;

    public Item$$Parcelable(com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item item$$2) {
        item$$0 = item$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(item$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item item$$1, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an Item not yet in this context; any other value means it was
        // already written earlier in this parcel, so only the id is emitted and read hands back
        // the same object.
        int id = context.getKey(item$$1);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(item$$1));
            // Writing -1 for null lets read restore null rather than an empty list; for example,
            // two components write 2 and then each component in turn, and each of those may itself
            // be just an id.
            if (item$$1.components == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(item$$1.components.size());
                Iterator<com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item> i$ = item$$1.components.iterator();
                while (i$.hasNext()) {
                    com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item item$$2 = i$.next();
                    write(item$$2, parcel, flags, context);
                }
            }
            if (item$$1.attributeMap == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(item$$1.attributeMap.size());
                // Entry order follows the map's own iterator, and read rebuilds into a HashMap, so
                // iteration order is not preserved across the parcel.
                for (Map.Entry<String, List<String>> entry : item$$1.attributeMap.entrySet()) {
                    parcel.writeString(entry.getKey());
                    if (entry.getValue() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(entry.getValue().size());
                        for (String string : entry.getValue()) {
                            parcel.writeString(string);
                        }
                    }
                }
            }
            // These six strings must be written in the same order that read consumes them: name,
            // contractId, relatedPartNumber, description, partNumber, id.
            parcel.writeString(item$$1.name);
            parcel.writeString(item$$1.contractId);
            parcel.writeString(item$$1.relatedPartNumber);
            parcel.writeString(item$$1.description);
            parcel.writeString(item$$1.partNumber);
            parcel.writeString(item$$1.id);
        }
    }

    public static com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item read(Parcel parcel, IdentityCollection context) {
        com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item item$$0;
        int id = parcel.readInt();
        // A known id returns the instance already built; if that id is still reserved, the object
        // is mid-construction, so this throws instead of returning a half-built Item.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            item$$0 = (com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item) context.get(id);
        } else {
            // The new Item is registered before its components are read, so recursive read calls
            // for nested components can already find it in the context.
            int id2 = context.reserve();
            item$$0 = new com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item();
            context.put(id2, item$$0);
            int size = parcel.readInt();
            // A negative size yields null and skips the loop, matching the -1 that write emits for
            // a null list.
            ArrayList arrayList = size < 0 ? null : new ArrayList(size);
            int i = 0;
            while (i < size) {
                arrayList.add(read(parcel, context));
                i++;
            }
            item$$0.components = arrayList;
            int size2 = parcel.readInt();
            // initialHashMapCapacity sizes the map for size2 entries up front; a negative size2
            // gives null and no entries are read.
            HashMap hashMap = size2 < 0 ? null : new HashMap(org.parceler.MapsUtil.initialHashMapCapacity(size2));
            int i2 = 0;
            while (i2 < size2) {
                String string = parcel.readString();
                int size3 = parcel.readInt();
                ArrayList arrayList2 = size3 < 0 ? null : new ArrayList(size3);
                int i3 = 0;
                while (i3 < size3) {
                    arrayList2.add(parcel.readString());
                    i3++;
                }
                hashMap.put(string, arrayList2);
                i2++;
            }
            item$$0.attributeMap = hashMap;
            item$$0.name = parcel.readString();
            item$$0.contractId = parcel.readString();
            item$$0.relatedPartNumber = parcel.readString();
            item$$0.description = parcel.readString();
            item$$0.partNumber = parcel.readString();
            item$$0.id = parcel.readString();
            // Once every field is set, the finished Item is stored under the id read from the
            // parcel.
            context.put(id, item$$0);
        }
        return item$$0;
    }

    @Override
    public com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item getParcel() {
        return item$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
