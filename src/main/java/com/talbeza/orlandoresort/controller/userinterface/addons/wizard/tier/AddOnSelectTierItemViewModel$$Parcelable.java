/*
 * Writes an AddOnSelectTierItemViewModel to an Android Parcel and rebuilds it, so a tier row can
 * pass through Parcelable APIs. writeToParcel and CREATOR each start a fresh IdentityCollection
 * and hand off to the static write and read. The list view model's wrapper also calls write and
 * read, passing its own shared collection. Each instance is written in full once, as a new id
 * followed by its fields, and any later reference writes only that id. The write and read orders
 * must match exactly: id, then the nested Tier, then the selected flag.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnSelectTierItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<AddOnSelectTierItemViewModel> {

    private AddOnSelectTierItemViewModel wrappedModel;

    public AddOnSelectTierItemViewModel$$Parcelable(AddOnSelectTierItemViewModel wrappedModel) {
        this.wrappedModel = wrappedModel;
    }

    @Override
    public AddOnSelectTierItemViewModel getParcel() {
        return wrappedModel;
    }

    public static final Parcelable.Creator<AddOnSelectTierItemViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnSelectTierItemViewModel$$Parcelable>() {
        @Override
        public AddOnSelectTierItemViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AddOnSelectTierItemViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AddOnSelectTierItemViewModel$$Parcelable[] newArray(int size) {
            return new AddOnSelectTierItemViewModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(wrappedModel, out, flags, new IdentityCollection());
    }

    public static void write(AddOnSelectTierItemViewModel model, Parcel parcel, int flags, IdentityCollection arg) {
        // A result of -1 means this instance has not yet been written with this collection, so its
        // fields must follow.
        int identity = arg.getKey(model);
        if (identity == -1) {
            parcel.writeInt(arg.put(model));
            // The nested Tier uses the same collection, so a Tier shared by several rows is
            // written once.
            Tier$$Parcelable.write(model.tierObject, parcel, flags, arg);
            // The boolean is sent as int 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.selected ? 1 : 0);
        } else {
            parcel.writeInt(identity);
        }
    }

    public static AddOnSelectTierItemViewModel read(Parcel parcel, IdentityCollection arg) {
        int identity = parcel.readInt();
        // An id already in the collection is a back-reference. If that id is still only reserved,
        // the object is mid-construction further up the stack, so the read aborts.
        if (arg.containsKey(identity)) {
            if (arg.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddOnSelectTierItemViewModel) arg.get(identity);
        }
        // The empty row is stored under a reserved key before its fields are read, so nested reads
        // in the same pass can resolve references to it.
        int key = arg.reserve();
        AddOnSelectTierItemViewModel addOnSelectTierItemViewModel = new AddOnSelectTierItemViewModel();
        arg.put(key, addOnSelectTierItemViewModel);
        addOnSelectTierItemViewModel.tierObject = Tier$$Parcelable.read(parcel, arg);
        addOnSelectTierItemViewModel.selected = parcel.readInt() == 1;
        // The row is registered under the id read from the stream, so later back-references in
        // this parcel return this same instance.
        arg.put(identity, addOnSelectTierItemViewModel);
        return addOnSelectTierItemViewModel;
    }
}
