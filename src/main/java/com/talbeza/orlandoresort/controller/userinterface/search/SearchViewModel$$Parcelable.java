/*
 * Writes and reads the showResults flag of a SearchViewModel through an Android Parcel, wrapping
 * the model so it can be passed as a Parcelable. An IdentityCollection scoped to one pass lets a
 * model already written in that pass be stored as its integer key alone and read back as the same
 * object. Only showResults is carried. A model rebuilt by read comes from the no-argument
 * constructor, so it starts with an empty item list, a new adapter and no action callback.
 */
package com.talbeza.orlandoresort.controller.userinterface.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class SearchViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel> {


    private com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel viewModel;

    public SearchViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel getParcel() {
        return viewModel;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(viewModel, out, flags, new IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel model, Parcel out, int flags, IdentityCollection parcelContext) {
        // -1 means this model has not yet been written in this pass.
        int identity = parcelContext.getKey(model);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            int newIdentity = parcelContext.put(model);
            out.writeInt(newIdentity);
            // The boolean is stored as int 1 or 0, and read treats only 1 as true.
            out.writeInt(model.showResults ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel read(Parcel in, IdentityCollection parcelContext) {
        int identity = in.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved key marks a model still under construction in this read, which cannot be
            // returned.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel) parcelContext.get(identity);
        }
        int reservation = parcelContext.reserve();
        // The constructor also builds a fresh ItemAdapter and raises a property change before any
        // field is read.
        com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel model = new com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel();
        parcelContext.put(reservation, model);
        model.showResults = in.readInt() == 1;
        // Registering the model under the parcel's key lets later references in the same read
        // resolve to this instance.
        parcelContext.put(identity, model);
        return model;
    }

    public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel$$Parcelable>() {
        @Override
        public com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel$$Parcelable createFromParcel(Parcel in) {
            // A new IdentityCollection per parcel keeps the keys of one read out of another.
            return new com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel$$Parcelable[] newArray(int size) {
            return new com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel$$Parcelable[size];
        }
    };

}
