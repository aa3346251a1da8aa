/*
 * Lets an AssignPartyMemberFooterViewModel travel through an Android Parcel under Parceler's
 * wrapper contract. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * delegate to the static write and read, which other wrappers can call with a shared collection.
 * write emits an identity int, followed by doneEnabled as 1 or 0 only the first time the object
 * appears. read consumes the same values in the same order and resolves repeated identities to the
 * instance already built.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AssignPartyMemberFooterViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel> {

    /**
     * The wrapped footer view model; after reading, getParcel hands it back.
     */
    private AssignPartyMemberFooterViewModel assignPartyMemberFooterViewModel;

    public AssignPartyMemberFooterViewModel$$Parcelable(AssignPartyMemberFooterViewModel assignPartyMemberFooterViewModel) {
        this.assignPartyMemberFooterViewModel = assignPartyMemberFooterViewModel;
    }

    public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel$$Parcelable>() {
        @Override
        public com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel$$Parcelable[] newArray(int size) {
            return new com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel$$Parcelable.write(assignPartyMemberFooterViewModel, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel viewModel, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass. An object already seen is
        // written as its identity alone, with no fields.
        int identity = identityMap.getKey(viewModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new identity from put precedes the flag so read can tell a full record from a
            // back-reference.
            parcel.writeInt(identityMap.put(viewModel));
            parcel.writeInt(viewModel.doneEnabled ? 1 : 0);
        }
    }

    public static com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel result;
        if (identityMap.containsKey(identity)) {
            // A reserved identity marks an instance still under construction, so a reference to it
            // means a loop and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel) identityMap.get(identity));
        } else {
            // The slot is reserved and filled before the field is read, which keeps the same loop
            // check and identity order as the other wrappers that share the collection.
            int reservation = identityMap.reserve();
            com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel instance;
            instance = new com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel();
            identityMap.put(reservation, instance);
            // Any int other than 1 reads as false, which matches the 1 or 0 that write emits.
            instance.doneEnabled = parcel.readInt() == 1;
            result = instance;
            // The instance is also stored under the stream identity so later back-references in
            // the same parcel resolve to it.
            identityMap.put(identity, instance);
        }
        return result;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel getParcel() {
        return assignPartyMemberFooterViewModel;
    }
}
