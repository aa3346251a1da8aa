/*
 * Converts a PartyMemberAssignmentModel to and from an Android Parcel, using an IdentityCollection
 * so that each instance is written in full once and then only by its id. write emits the id, the
 * assigned set and the assignable set (each a count or -1 followed by models through
 * OrderItemAssignmentModel$$Parcelable), then enumerator, the party member through
 * PartyMemberModel$$Parcelable, and child as 1 or 0. read consumes the values in the same order
 * with the same context. A model found in both sets is therefore written once and comes back as
 * one shared instance.
 */
package com.talbeza.orlandoresort.model.state.assignments.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PartyMemberAssignmentModel$$Parcelable
        implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel>
{
    private com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel partyMemberAssignmentModel$$0;

    /**
     * Android rebuilds the wrapper through this, giving each read a fresh IdentityCollection.
     */
    public static final PartyMemberAssignmentModel$$Parcelable.Creator<PartyMemberAssignmentModel$$Parcelable> CREATOR
            = new Creator<PartyMemberAssignmentModel$$Parcelable>() {
        public PartyMemberAssignmentModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PartyMemberAssignmentModel$$Parcelable(PartyMemberAssignmentModel$$Parcelable.read(parcel$$3,  new IdentityCollection()));
        }

        public PartyMemberAssignmentModel$$Parcelable[] newArray(int size) {
            return new PartyMemberAssignmentModel$$Parcelable[size];
        }
    };

    public PartyMemberAssignmentModel$$Parcelable(com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel partyMemberAssignmentModel$$2) {
        partyMemberAssignmentModel$$0 = partyMemberAssignmentModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh context per top-level write keeps ids local to this parcel.
        write(partyMemberAssignmentModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel partyMemberAssignmentModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        // -1 means this instance has not yet been written in this context.
        int identity$$0 = parcelContext$$1.getKey(partyMemberAssignmentModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // Registered before its fields are written, so the nested writes below meet this
            // instance as a known id.
            identity$$0 = parcelContext$$1.put(partyMemberAssignmentModel$$1);
            parcel$$1.writeInt(identity$$0);
            // -1 marks a null set, distinct from an empty set written as 0.
            if (partyMemberAssignmentModel$$1.assignedOrderItems == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(partyMemberAssignmentModel$$1.assignedOrderItems.size());
                Iterator iterator$$0 = partyMemberAssignmentModel$$1.assignedOrderItems.iterator();
                while (iterator$$0.hasNext()) {
                    OrderItemAssignmentModel$$Parcelable.write((OrderItemAssignmentModel) iterator$$0.next(), parcel$$1, flags, parcelContext$$1);
                }
            }
            // When a model was already written in the assigned set, only its id is written here.
            if (partyMemberAssignmentModel$$1.assignableOrderItems == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(partyMemberAssignmentModel$$1.assignableOrderItems.size());
                Iterator iterator$$1 = partyMemberAssignmentModel$$1.assignableOrderItems.iterator();
                while (iterator$$1.hasNext()) {
                    OrderItemAssignmentModel$$Parcelable.write((OrderItemAssignmentModel) iterator$$1.next(), parcel$$1, flags, parcelContext$$1);
                }
            }
            parcel$$1.writeInt(partyMemberAssignmentModel$$1.enumerator);
            PartyMemberModel$$Parcelable.write(partyMemberAssignmentModel$$1.partyMember, parcel$$1, flags, parcelContext$$1);
            // The boolean goes out as an int because read compares it with 1.
            parcel$$1.writeInt(partyMemberAssignmentModel$$1.child ? 1 : 0);
        }
    }

    public static com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel read(Parcel parcel$$2, IdentityCollection parcelContext$$0) {
        int identity$$1 = parcel$$2.readInt();
        if (parcelContext$$0.containsKey(identity$$1)) {
            // A reserved id with no instance behind it means the instance is referenced before it
            // exists, so reading stops.
            if (parcelContext$$0.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel) parcelContext$$0.get(identity$$1);
        }
        // The new model is stored under a reserved id before its fields are read, so nested reads
        // run while this instance is still empty.
        int identity$$2 = parcelContext$$0.reserve();
        com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel partyMemberAssignmentModel$$0 = new PartyMemberAssignmentModel();
        parcelContext$$0.put(identity$$2, partyMemberAssignmentModel$$0);
        HashSet hashSet$$0;
        // A negative count restores null; otherwise the set is created with the count as its
        // initial capacity and filled with that many models.
        int int$$0 = parcel$$2.readInt();
        if (int$$0 < 0) {
            hashSet$$0 = null;
        } else {
            hashSet$$0 = new HashSet(int$$0);
            while(int$$0-- > 0) {
                hashSet$$0.add((OrderItemAssignmentModel) OrderItemAssignmentModel$$Parcelable.read(parcel$$2, parcelContext$$0));
            }
        }
        partyMemberAssignmentModel$$0.assignedOrderItems = hashSet$$0;
        HashSet hashSet$$1;
        int int$$1 = parcel$$2.readInt();
        if (int$$1 < 0) {
            hashSet$$1 = null;
        } else {
            hashSet$$1 = new HashSet(int$$1);
            while(int$$1-- > 0) {
                // Models that were written as a bare id resolve through the shared context to the
                // instance already read for the assigned set.
                hashSet$$1.add((OrderItemAssignmentModel) OrderItemAssignmentModel$$Parcelable.read(parcel$$2, parcelContext$$0));
            }
        }
        partyMemberAssignmentModel$$0.assignableOrderItems = hashSet$$1;
        partyMemberAssignmentModel$$0.enumerator = parcel$$2.readInt();
        partyMemberAssignmentModel$$0.partyMember = PartyMemberModel$$Parcelable.read(parcel$$2, parcelContext$$0);
        // Any value other than 1 reads back as false.
        partyMemberAssignmentModel$$0.child = parcel$$2.readInt() == 1;
        // Stores the model under the id from the parcel so later references to that id return this
        // same instance.
        parcelContext$$0.put(identity$$1, partyMemberAssignmentModel$$0);
        return partyMemberAssignmentModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel getParcel() {
        return partyMemberAssignmentModel$$0;
    }
}
