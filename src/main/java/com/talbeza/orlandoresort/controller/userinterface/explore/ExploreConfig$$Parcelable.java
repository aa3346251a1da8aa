/*
 * Writes an ExploreConfig into an Android Parcel and rebuilds it from one, field by field,
 * tracking instances in an IdentityCollection. write and read must handle the same six fields in
 * the same order: the point of interest, the itinerary, the type, the list flag, the filter
 * options and the title. The wrapper is what gets passed across Android; getParcel hands back the
 * wrapped config. Each writeToParcel and createFromParcel call starts a fresh IdentityCollection,
 * so instances are shared only within one top-level write or read.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class ExploreConfig$$Parcelable implements Parcelable, ParcelWrapper<ExploreConfig> {

    private ExploreConfig exploreConfig;

    public ExploreConfig$$Parcelable(ExploreConfig exploreConfig) {
        this.exploreConfig = exploreConfig;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(exploreConfig, parcel, flags, new IdentityCollection());
    }

    /**
     * A config already seen in this context is written as its int key alone, so the same object is
     * not written twice; a new one is registered, and its key is written ahead of its fields.
     */
    public static void write(ExploreConfig exploreConfig, Parcel parcel, int flags, IdentityCollection parcelContext) {

        int identity = parcelContext.getKey(exploreConfig);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(exploreConfig));
            parcel.writeParcelable(exploreConfig.pointOfInterestEntity, flags);
            parcel.writeParcelable(exploreConfig.recommendedItinerary, flags);
            parcel.writeInt(exploreConfig.exploreType);
            // A boolean is stored as an int, for example true as 1, and read turns it back with ==
            // 1.
            parcel.writeInt(exploreConfig.defaultToList ? 1 : 0);
            parcel.writeSerializable(exploreConfig.filterOptions);
            parcel.writeString(exploreConfig.actionBarTitle);
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public ExploreConfig getParcel() {
        return exploreConfig;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper on the receiving
     * side.
     */
    public static final Creator<ExploreConfig$$Parcelable> CREATOR = new Creator<ExploreConfig$$Parcelable>() {
        @Override
        public ExploreConfig$$Parcelable createFromParcel(Parcel parcel) {
            return new ExploreConfig$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ExploreConfig$$Parcelable[] newArray(int size) {
            return new ExploreConfig$$Parcelable[size];
        }
    };

    /**
     * A key already present returns the cached instance. A key still marked reserved means the
     * object is being read while it is already under construction, which throws.
     */
    public static ExploreConfig read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ExploreConfig) parcelContext.get(identity);
        }
        // The empty object is stored under a reserved key before its fields are read, so nested
        // reads that refer back to it can find it.
        int reservedIdentity = parcelContext.reserve();
        ExploreConfig exploreConfig = new ExploreConfig();
        parcelContext.put(reservedIdentity, exploreConfig);
        // Nested Parcelables are loaded with this class's class loader; the read order has to
        // mirror write exactly, or later fields get the wrong bytes.
        exploreConfig.pointOfInterestEntity = (PointOfInterest2) parcel.readParcelable(ExploreConfig$$Parcelable.class.getClassLoader());
        exploreConfig.recommendedItinerary = (RecommendedItinerary) parcel.readParcelable(ExploreConfig$$Parcelable.class.getClassLoader());
        exploreConfig.exploreType = parcel.readInt();
        exploreConfig.defaultToList = parcel.readInt() == 1;
        exploreConfig.filterOptions = (FilterOptions) parcel.readSerializable();
        exploreConfig.actionBarTitle = parcel.readString();
        // The finished object is also stored under the key read from the parcel, which later
        // back-references in the same parcel use.
        parcelContext.put(identity, exploreConfig);
        return exploreConfig;
    }

}
