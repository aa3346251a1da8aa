/*
 * Writes an ExploreFooterItem's text into an Android Parcel and rebuilds the item from it, using
 * an IdentityCollection so an instance met twice in one pass is written once and read back as the
 * same object. The CREATOR and writeToParcel each start a fresh collection and delegate to the
 * static read and write, which must handle the same sequence: an int key, then the text.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExploreFooterItem$$Parcelable implements Parcelable, ParcelWrapper<ExploreFooterItem> {
    private ExploreFooterItem exploreFooterItem$$0;

    public static final Creator<ExploreFooterItem$$Parcelable> CREATOR = new Creator<ExploreFooterItem$$Parcelable>() {
        @Override
        public ExploreFooterItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ExploreFooterItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ExploreFooterItem$$Parcelable[] newArray(int size) {
            return new ExploreFooterItem$$Parcelable[size];
        }
    };

    public ExploreFooterItem$$Parcelable(ExploreFooterItem exploreFooterItem$$2) {
        exploreFooterItem$$0 = exploreFooterItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(exploreFooterItem$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ExploreFooterItem exploreFooterItem$$1, Parcel parcel, int index, IdentityCollection context) {
        int i;
        // getKey gives -1 for an instance not yet recorded; a recorded one is written as its key
        // alone, with no text after it.
        i = context.getKey(exploreFooterItem$$1);
        if (i != -1) {
            parcel.writeInt(i);
            return;
        }
        parcel.writeInt(context.put(exploreFooterItem$$1));
        parcel.writeString(exploreFooterItem$$1.text);
    }

    @Override
    public ExploreFooterItem getParcel() {
        return exploreFooterItem$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ExploreFooterItem read(Parcel parcel, IdentityCollection context) {
        int i;
        i = parcel.readInt();
        // A key that is still only reserved belongs to an item whose read has not finished, so it
        // fails with an exception instead of returning a half-built object.
        if (context.containsKey(i)) {
            if (context.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ExploreFooterItem) context.get(i);
        }
        // The item is registered under a reservation before its text is read, then stored under
        // the key from the stream so later references to that key resolve to this instance.
        int reservation = context.reserve();
        ExploreFooterItem exploreFooterItem = new ExploreFooterItem();
        context.put(reservation, exploreFooterItem);
        exploreFooterItem.text = parcel.readString();
        context.put(i, exploreFooterItem);
        return exploreFooterItem;
    }
}
