/*
 * Saves and restores the plain fields of an ExploreListViewModel through an Android Parcel; the
 * adapter and header helper are not written, so a restored model gets the fresh ones its
 * no-argument constructor builds. write and read share an IdentityCollection so one model instance
 * appears once per pass, and the CREATOR and writeToParcel each start a new collection. Twelve
 * fields follow the int key in a fixed sequence, and read must consume them in exactly that
 * sequence because a Parcel carries no field names.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExploreListViewModel$$Parcelable implements Parcelable, ParcelWrapper<ExploreListViewModel> {
    private ExploreListViewModel exploreListViewModel$$0;

    public static final Creator<ExploreListViewModel$$Parcelable> CREATOR = new Creator<ExploreListViewModel$$Parcelable>() {
        @Override
        public ExploreListViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ExploreListViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ExploreListViewModel$$Parcelable[] newArray(int size) {
            return new ExploreListViewModel$$Parcelable[size];
        }
    };

    public ExploreListViewModel$$Parcelable(ExploreListViewModel exploreListViewModel$$2) {
        exploreListViewModel$$0 = exploreListViewModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(exploreListViewModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ExploreListViewModel exploreListViewModel$$1, Parcel parcel, int index, IdentityCollection context) {
        int i;
        // An instance already recorded in this pass is written as its existing key only; -1 means
        // it has not been seen yet.
        i = context.getKey(exploreListViewModel$$1);
        if (i != -1) {
            parcel.writeInt(i);
            return;
        }
        parcel.writeInt(context.put(exploreListViewModel$$1));
        parcel.writeString(exploreListViewModel$$1.showNoFavoritesMessagePart1);
        // Booleans travel as ints, 1 for true and 0 for false; read turns any value other than 1
        // back into false.
        parcel.writeInt(exploreListViewModel$$1.showList ? 1 : 0);
        parcel.writeString(exploreListViewModel$$1.showNoFavoritesMessagePart2);
        parcel.writeString(exploreListViewModel$$1.noResultsSecondary);
        parcel.writeString(exploreListViewModel$$1.footer);
        parcel.writeInt(exploreListViewModel$$1.refreshing ? 1 : 0);
        parcel.writeInt(exploreListViewModel$$1.edgePadding);
        parcel.writeInt(exploreListViewModel$$1.showNoFavorites ? 1 : 0);
        parcel.writeString(exploreListViewModel$$1.noResultsPrimary);
        parcel.writeInt(exploreListViewModel$$1.nonEdgePadding);
        parcel.writeInt(exploreListViewModel$$1.swipeRefreshEnabled ? 1 : 0);
        parcel.writeString(exploreListViewModel$$1.showFavoritesTitle);
    }

    @Override
    public ExploreListViewModel getParcel() {
        return exploreListViewModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ExploreListViewModel read(Parcel parcel, IdentityCollection context) {
        int i;
        i = parcel.readInt();
        // A known key returns the instance already rebuilt, unless its slot is only reserved,
        // which means that instance is still being read and cannot be handed out.
        if (context.containsKey(i)) {
            if (context.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ExploreListViewModel) context.get(i);
        }
        int reservation = context.reserve();
        // The constructor runs first and applies its defaults, then the reads below overwrite the
        // fields directly, so no property-change notifications fire for the restored values.
        ExploreListViewModel exploreListViewModel = new ExploreListViewModel();
        context.put(reservation, exploreListViewModel);
        exploreListViewModel.showNoFavoritesMessagePart1 = parcel.readString();
        exploreListViewModel.showList = parcel.readInt() == 1;
        exploreListViewModel.showNoFavoritesMessagePart2 = parcel.readString();
        exploreListViewModel.noResultsSecondary = parcel.readString();
        exploreListViewModel.footer = parcel.readString();
        exploreListViewModel.refreshing = parcel.readInt() == 1;
        exploreListViewModel.edgePadding = parcel.readInt();
        exploreListViewModel.showNoFavorites = parcel.readInt() == 1;
        exploreListViewModel.noResultsPrimary = parcel.readString();
        exploreListViewModel.nonEdgePadding = parcel.readInt();
        exploreListViewModel.swipeRefreshEnabled = parcel.readInt() == 1;
        exploreListViewModel.showFavoritesTitle = parcel.readString();
        context.put(i, exploreListViewModel);
        return exploreListViewModel;
    }
}
