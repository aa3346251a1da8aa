/*
 * Lets an AssignOrderItemViewModel travel through an Android Parcel under Parceler's wrapper
 * contract. writeToParcel and the CREATOR each start a fresh IdentityCollection and delegate to
 * the static write and read. Other wrappers can call those static methods with a shared
 * collection, so an object reached twice is stored once. write emits an identity int, then
 * dobText, the nested AssignableOrderItemModel and the selected flag as 1 or 0. read consumes the
 * same values in the same order, so changing one side without the other misaligns every value
 * after the change.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AssignOrderItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel> {

    /**
     * The wrapped view model; after reading, getParcel hands it back to callers.
     */
    private AssignOrderItemViewModel assignOrderItemViewModel;

    public AssignOrderItemViewModel$$Parcelable(AssignOrderItemViewModel assignOrderItemViewModel) {
        this.assignOrderItemViewModel = assignOrderItemViewModel;
    }

    public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel$$Parcelable>() {
        @Override
        public com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel$$Parcelable[] newArray(int size) {
            return new com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel$$Parcelable.write(assignOrderItemViewModel, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel viewModel, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass. An object already written is
        // recorded as its identity alone, so shared references come back as a single instance.
        int identity = identityMap.getKey(viewModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new identity, which is written before the
            // fields so read can tell a full record from a back-reference.
            parcel.writeInt(identityMap.put(viewModel));
            parcel.writeString(viewModel.dobText);
            com.talbeza.orlandoresort.model.state.assignments.data.AssignableOrderItemModel$$Parcelable.write(viewModel.assignableOrderItem, parcel, flags, identityMap);
            parcel.writeInt(viewModel.selected ? 1 : 0);
        }
    }

    public static com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel result;
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an instance still being read, so the stream points
            // back at an object whose fields are incomplete and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel) identityMap.get(identity));
        } else {
            // The slot is reserved and filled with the bare instance before the nested order item
            // is read, so a nested reference back to this view model resolves to this same object.
            int reservation = identityMap.reserve();
            com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel instance;
            instance = new com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel();
            identityMap.put(reservation, instance);
            instance.dobText = parcel.readString();
            instance.assignableOrderItem = com.talbeza.orlandoresort.model.state.assignments.data.AssignableOrderItemModel$$Parcelable.read(parcel, identityMap);
            // Any int other than 1 reads as false, which matches the 1 or 0 that write emits.
            instance.selected = parcel.readInt() == 1;
            result = instance;
            // The instance is also stored under the identity read from the stream, so later
            // back-references in the same parcel find it.
            identityMap.put(identity, instance);
        }
        return result;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel getParcel() {
        return assignOrderItemViewModel;
    }
}
