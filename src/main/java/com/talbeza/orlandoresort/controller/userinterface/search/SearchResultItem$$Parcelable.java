/*
 * Writes a SearchResultItem's fields into an Android Parcel and rebuilds an item from one,
 * wrapping the item so it can be passed wherever a Parcelable is required. The static write and
 * read methods share an IdentityCollection that maps instances to integer keys. An item already
 * seen in the same pass is therefore encoded as its key alone and decoded back to that same
 * object. The field order in write must match read exactly, and CREATOR and writeToParcel each
 * start a fresh collection for every top-level read or write.
 */
package com.talbeza.orlandoresort.controller.userinterface.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class SearchResultItem$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem> {


    /**
     * The item handed to the constructor, or the one rebuilt by CREATOR; getParcel returns it
     * unchanged.
     */
    private com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem searchResultItem;

    public SearchResultItem$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem searchResultItem) {
        this.searchResultItem = searchResultItem;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem getParcel() {
        return searchResultItem;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(searchResultItem, out, flags, new IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem item, Parcel out, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 for an instance not yet written in this pass; any other value means only
        // the key is emitted, and read resolves it to the earlier object.
        int identity = parcelContext.getKey(item);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            int newIdentity = parcelContext.put(item);
            out.writeInt(newIdentity);
            // Strings go in this exact order and read pulls them back in the same order, so
            // reordering either side shifts every later field.
            out.writeString(item.venueName);
            out.writeString(item.thumbnailImageUrl);
            out.writeString(item.venueLandName);
            out.writeString(item.displayName);
            // Nullable Long: a -1 marker alone means null, while 1 is followed by the long value;
            // read treats any negative marker as null.
            if (item.venueId == null) {
                out.writeInt(-1);
            } else {
                out.writeInt(1);
                out.writeLong(item.venueId);
            }
            // poiTypeId is a primitive int, so unlike the two ids it needs no null marker.
            out.writeInt(item.poiTypeId);
            if (item.poiId == null) {
                out.writeInt(-1);
            } else {
                out.writeInt(1);
                out.writeLong(item.poiId);
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero, because the record holds only strings, ints and longs and no special objects such
        // as file descriptors.
        return 0;
    }

    public static com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem read(Parcel in, IdentityCollection parcelContext) {
        int identity = in.readInt();
        if (parcelContext.containsKey(identity)) {
            // A key that is reserved but not yet filled means this item is still being built
            // higher up in the same read, so it cannot be handed out.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem) parcelContext.get(identity);
        }
        // The new, still empty item is stored in a reserved slot before its fields are read.
        // Afterwards it is also stored under the key taken from the parcel, so later references to
        // that key return this same object.
        int reservation = parcelContext.reserve();
        com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem item = new com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem();
        parcelContext.put(reservation, item);
        item.venueName = in.readString();
        item.thumbnailImageUrl = in.readString();
        item.venueLandName = in.readString();
        item.displayName = in.readString();
        // The marker int is always consumed, and the long only when the marker is not negative,
        // which matches exactly what write emitted.
        if (in.readInt() < 0) {
            item.venueId = null;
        } else {
            item.venueId = in.readLong();
        }
        item.poiTypeId = in.readInt();
        if (in.readInt() < 0) {
            item.poiId = null;
        } else {
            item.poiId = in.readLong();
        }
        parcelContext.put(identity, item);
        return item;
    }

    /**
     * Each createFromParcel begins with an empty IdentityCollection, so keys never carry over
     * between separate parcels.
     */
    public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem$$Parcelable>() {
        @Override
        public com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem$$Parcelable createFromParcel(Parcel in) {
            return new com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem$$Parcelable[] newArray(int size) {
            return new com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem$$Parcelable[size];
        }
    };

}
