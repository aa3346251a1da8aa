/*
 * Lets an AssignPartyMemberGuestInfoViewModel travel through an Android Parcel under Parceler's
 * wrapper contract. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * delegate to the static write and read. write emits an identity int, then first name, last name,
 * selected position and suffix, then the party member list as a size followed by each member. read
 * consumes the values in exactly that order. Members go through PartyMemberModel's own wrapper
 * with the same collection, so a member shared by several objects in one parcel is written once
 * and comes back as one instance. The config field is not written; the no-argument constructor
 * sets it again on read.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AssignPartyMemberGuestInfoViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel> {

    /**
     * The wrapped guest info view model; after reading, getParcel hands it back.
     */
    private AssignPartyMemberGuestInfoViewModel assignPartyMemberGuestInfoViewModel;

    public AssignPartyMemberGuestInfoViewModel$$Parcelable(AssignPartyMemberGuestInfoViewModel assignPartyMemberGuestInfoViewModel) {
        this.assignPartyMemberGuestInfoViewModel = assignPartyMemberGuestInfoViewModel;
    }

    public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel$$Parcelable>() {
        @Override
        public com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel$$Parcelable[] newArray(int size) {
            return new com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel$$Parcelable.write(assignPartyMemberGuestInfoViewModel, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel viewModel, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass. An object already seen is
        // written as its identity alone, so the reader reuses the earlier instance.
        int identity = identityMap.getKey(viewModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new identity from put precedes the fields so read can tell a full record from a
            // back-reference.
            parcel.writeInt(identityMap.put(viewModel));
            parcel.writeString(viewModel.firstName);
            parcel.writeString(viewModel.lastName);
            parcel.writeInt(viewModel.selectedNamePosition);
            parcel.writeString(viewModel.suffix);
            // -1 marks a null list so read can restore null; an empty list is written as size 0
            // with no members. For example, a list of two members writes 2 followed by two member
            // records.
            if (viewModel.partyMembers == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(viewModel.partyMembers.size());
                for (com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel partyMember : viewModel.partyMembers) {
                    // Passing the shared identityMap lets a member that is already written appear
                    // again as only its identity.
                    com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel$$Parcelable.write(partyMember, parcel, flags, identityMap);
                }
            }
        }
    }

    public static com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel result;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved identity marks an instance still being read, so a reference to it
                // means a loop and reading stops with an exception.
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel) identityMap.get(identity));
        } else {
            // The slot is reserved and filled with the bare instance before the nested members are
            // read, so a reference from a member back to this object resolves to this same
            // instance.
            int reservation = identityMap.reserve();
            com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel instance;
            instance = new com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel();
            identityMap.put(reservation, instance);
            instance.firstName = parcel.readString();
            instance.lastName = parcel.readString();
            instance.selectedNamePosition = parcel.readInt();
            instance.suffix = parcel.readString();
            int size = parcel.readInt();
            java.util.ArrayList<com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel> list;
            // A negative size, which write emits only for a null list, restores null. This
            // replaces the empty list the field initializer created in the constructor.
            if (size < 0) {
                list = null;
            } else {
                // The list is presized to the count read, and members are read in the order they
                // were written, so positions in the spinner stay the same after a round trip.
                list = new java.util.ArrayList<com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel>(size);
                for (int i = 0; i < size; i++) {
                    com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel partyMember;
                    partyMember = com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel$$Parcelable.read(parcel, identityMap);
                    list.add(partyMember);
                }
            }
            // The list is set on the instance only after every member has been read; until then, a
            // nested back-reference to this instance sees the initializer's empty list.
            instance.partyMembers = list;
            result = instance;
            // The instance is also stored under the stream identity so later back-references in
            // the same parcel find it.
            identityMap.put(identity, instance);
        }
        return result;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel getParcel() {
        return assignPartyMemberGuestInfoViewModel;
    }
}
