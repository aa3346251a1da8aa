/*
 * Packs an AddOnSelectTierViewModel into an Android Parcel and rebuilds it, covering the text
 * fields, the selected row and the row list. writeToParcel and CREATOR each open a fresh
 * IdentityCollection. The static write and read share that collection with the row and Tier
 * writers, so a row that is both selected and in the list is stored once and restored as one
 * instance. The adapter and action callback are not written, so a model rebuilt here has neither.
 * The write and read sequences must stay in the same field order.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnSelectTierViewModel$$Parcelable implements Parcelable, ParcelWrapper<AddOnSelectTierViewModel> {

    private AddOnSelectTierViewModel wrappedModel;

    public AddOnSelectTierViewModel$$Parcelable(AddOnSelectTierViewModel wrappedModel) {
        this.wrappedModel = wrappedModel;
    }

    @Override
    public AddOnSelectTierViewModel getParcel() {
        return wrappedModel;
    }

    public static final Parcelable.Creator<AddOnSelectTierViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnSelectTierViewModel$$Parcelable>() {
        @Override
        public AddOnSelectTierViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AddOnSelectTierViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AddOnSelectTierViewModel$$Parcelable[] newArray(int size) {
            return new AddOnSelectTierViewModel$$Parcelable[size];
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

    public static void write(AddOnSelectTierViewModel model, Parcel parcel, int flags, IdentityCollection arg) {
        int identity = arg.getKey(model);
        if (identity == -1) {
            // put registers the instance and returns its new id. That id is written first so read
            // can tell a new object from a back-reference.
            parcel.writeInt(arg.put(model));
            parcel.writeString(model.summary);
            parcel.writeString(model.selectedItemDescription);
            parcel.writeString(model.selectTierLabel);
            parcel.writeString(model.imageUrl);
            // selectItem is written before the list. If the same row also appears in items, its
            // list entry later writes only its id.
            AddOnSelectTierItemViewModel$$Parcelable.write(model.selectItem, parcel, flags, arg);
            parcel.writeString(model.title);
            parcel.writeString(model.selectedItemAvailability);
            // A null list is written as size -1, which keeps it distinct from an empty list of
            // size 0.
            if (model.items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.items.size());
                for (AddOnSelectTierItemViewModel item : model.items) {
                    AddOnSelectTierItemViewModel$$Parcelable.write(item, parcel, flags, arg);
                }
            }
            parcel.writeString(model.selectedItemTitle);
        } else {
            // The model was already written in this pass, so only its id is emitted.
            parcel.writeInt(identity);
        }
    }

    public static AddOnSelectTierViewModel read(Parcel parcel, IdentityCollection arg) {
        int identity = parcel.readInt();
        // A known id returns the instance already built. A still-reserved id means a construction
        // loop, and the read aborts.
        if (arg.containsKey(identity)) {
            if (arg.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddOnSelectTierViewModel) arg.get(identity);
        }
        // The empty model is stored under a reserved key before any field is read, so nested reads
        // in the same pass can refer back to it.
        int key = arg.reserve();
        AddOnSelectTierViewModel addOnSelectTierViewModel = new AddOnSelectTierViewModel();
        arg.put(key, addOnSelectTierViewModel);
        addOnSelectTierViewModel.summary = parcel.readString();
        addOnSelectTierViewModel.selectedItemDescription = parcel.readString();
        addOnSelectTierViewModel.selectTierLabel = parcel.readString();
        addOnSelectTierViewModel.imageUrl = parcel.readString();
        // Read at the same position it was written. The returned instance may be reused below when
        // a list entry carries only its id.
        addOnSelectTierViewModel.selectItem = AddOnSelectTierItemViewModel$$Parcelable.read(parcel, arg);
        addOnSelectTierViewModel.title = parcel.readString();
        addOnSelectTierViewModel.selectedItemAvailability = parcel.readString();
        int size = parcel.readInt();
        List<AddOnSelectTierItemViewModel> arrayList = null;
        // A negative size restores null, and a size of zero gives an empty list.
        if (size >= 0) {
            arrayList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(AddOnSelectTierItemViewModel$$Parcelable.read(parcel, arg));
            }
        }
        addOnSelectTierViewModel.items = arrayList;
        addOnSelectTierViewModel.selectedItemTitle = parcel.readString();
        // Stored under the id from the stream so later references to this model resolve to this
        // object.
        arg.put(identity, addOnSelectTierViewModel);
        return addOnSelectTierViewModel;
    }
}
