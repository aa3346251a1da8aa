/*
 * Parcelable wrapper for AssignmentsListUnassignedViewModel that writes two of its fields:
 * expanded and numUnassignedOrderItems. The adapter field is not written, so a restored instance
 * keeps only the count and the expanded flag. The static read and write share an
 * IdentityCollection with any enclosing graph, while CREATOR and writeToParcel start a fresh one.
 * The parcel holds the id, then expanded as 1 or 0, then the raw count.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AssignmentsListUnassignedViewModel$$Parcelable implements Parcelable, ParcelWrapper<AssignmentsListUnassignedViewModel> {

    private AssignmentsListUnassignedViewModel parcelModel;

    public AssignmentsListUnassignedViewModel$$Parcelable(AssignmentsListUnassignedViewModel assignmentsListUnassignedViewModel) {
        super();
        this.parcelModel = assignmentsListUnassignedViewModel;
    }

    @Override
    public AssignmentsListUnassignedViewModel getParcel() {
        return parcelModel;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<AssignmentsListUnassignedViewModel$$Parcelable> CREATOR = new Creator<AssignmentsListUnassignedViewModel$$Parcelable>() {
        public AssignmentsListUnassignedViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // Every top-level parcel is read with its own id space.
            return new AssignmentsListUnassignedViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AssignmentsListUnassignedViewModel$$Parcelable[] newArray(int size) {
            return new AssignmentsListUnassignedViewModel$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(parcelModel, parcel, flags, new IdentityCollection());
    }

    public static AssignmentsListUnassignedViewModel read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AssignmentsListUnassignedViewModel)context.get(id);
        }
        // Storing the instance before reading fields lets a repeated id later in this parcel
        // resolve to it.
        int index = context.reserve();
        AssignmentsListUnassignedViewModel instance = new AssignmentsListUnassignedViewModel();
        context.put(index, instance);
        // The two field reads must stay in the same order as the writes below; swapping one side
        // alone would load the count into the flag and vice versa.
        instance.expanded = parcel.readInt() == 1;
        // Read back unchanged, so for example a written 5 restores as 5.
        instance.numUnassignedOrderItems = parcel.readInt();
        context.put(id, instance);
        return instance;
    }

    public static void write(AssignmentsListUnassignedViewModel instance, Parcel parcel, int flags, IdentityCollection context) {
        // An instance already written in this context is emitted as its id only.
        int id = context.getKey(instance);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(instance));
                // expanded true is written as 1 and false as 0; read turns only 1 back into true.
                parcel.writeInt(instance.expanded ? 1 : 0);
                parcel.writeInt(instance.numUnassignedOrderItems);
        }
    }

}
