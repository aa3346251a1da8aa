/*
 * Parcelable wrapper for AssignmentsListPartyMemberViewModel, whose one field is a
 * PartyMemberAssignmentModel written by that model's own wrapper. The static read and write pass
 * their IdentityCollection on to the nested wrapper. As a result, one party member model
 * referenced from several view-models in the same parcel is written once and restored as a single
 * shared object. The parcel holds this instance's id followed by whatever the nested write emits.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AssignmentsListPartyMemberViewModel$$Parcelable implements Parcelable, ParcelWrapper<AssignmentsListPartyMemberViewModel> {

    private AssignmentsListPartyMemberViewModel parcelModel;

    public AssignmentsListPartyMemberViewModel$$Parcelable(AssignmentsListPartyMemberViewModel assignmentsListPartyMemberViewModel) {
        super();
        this.parcelModel = assignmentsListPartyMemberViewModel;
    }

    @Override
    public AssignmentsListPartyMemberViewModel getParcel() {
        return parcelModel;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<AssignmentsListPartyMemberViewModel$$Parcelable> CREATOR = new Creator<AssignmentsListPartyMemberViewModel$$Parcelable>() {
        public AssignmentsListPartyMemberViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a new id space for this parcel; the nested model read below shares it.
            return new AssignmentsListPartyMemberViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AssignmentsListPartyMemberViewModel$$Parcelable[] newArray(int size) {
            return new AssignmentsListPartyMemberViewModel$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(parcelModel, parcel, flags, new IdentityCollection());
    }

    public static AssignmentsListPartyMemberViewModel read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        // A known id short-circuits the whole read, including the nested model, and returns the
        // instance already built.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AssignmentsListPartyMemberViewModel)context.get(id);
        }
        // The instance is placed in the context before the nested model is read, so a
        // back-reference from inside that model resolves to this view-model.
        int index = context.reserve();
        AssignmentsListPartyMemberViewModel instance = new AssignmentsListPartyMemberViewModel();
        context.put(index, instance);
        // Reusing the same context rather than a new one keeps ids consistent across the whole
        // graph; a fresh one would duplicate shared models.
        instance.partyMemberAssignment = PartyMemberAssignmentModel$$Parcelable.read(parcel, context);
        context.put(id, instance);
        return instance;
    }

    public static void write(AssignmentsListPartyMemberViewModel instance, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means not yet written in this context, so the id and the nested model follow;
        // otherwise only the existing id is written.
        int id = context.getKey(instance);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(instance));
                // The nested write must come after the id, matching the order in which read
                // consumes them.
                PartyMemberAssignmentModel$$Parcelable.write(instance.partyMemberAssignment, parcel, flags, context);
        }
    }

}
