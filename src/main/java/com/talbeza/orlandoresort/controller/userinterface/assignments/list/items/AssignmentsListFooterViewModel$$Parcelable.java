/*
 * Wraps an AssignmentsListFooterViewModel so Android can pass it in a Parcel, turning its one flag
 * into ints through a Parceler IdentityCollection. writeToParcel and CREATOR each start a fresh
 * collection and hand off to the static write and read. Other wrappers can call those statics with
 * a shared collection so ids stay unique across a larger object graph. The parcel holds the
 * instance id followed by continueEnabled as 1 or 0, and read must consume ints in exactly the
 * order write emits them.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AssignmentsListFooterViewModel$$Parcelable implements Parcelable, ParcelWrapper<AssignmentsListFooterViewModel> {

    private AssignmentsListFooterViewModel parcelModel;

    public AssignmentsListFooterViewModel$$Parcelable(AssignmentsListFooterViewModel assignmentsListFooterViewModel) {
        super();
        this.parcelModel = assignmentsListFooterViewModel;
    }

    @Override
    public AssignmentsListFooterViewModel getParcel() {
        return parcelModel;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<AssignmentsListFooterViewModel$$Parcelable> CREATOR = new Creator<AssignmentsListFooterViewModel$$Parcelable>() {
        public AssignmentsListFooterViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a new IdentityCollection, so instance identity is only
            // preserved within a single parcelled graph.
            return new AssignmentsListFooterViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AssignmentsListFooterViewModel$$Parcelable[] newArray(int size) {
            return new AssignmentsListFooterViewModel$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(parcelModel, parcel, flags, new IdentityCollection());
    }

    /**
     * An id already present in the context returns the stored instance without reading fields, so
     * an object written twice in one graph comes back as one object.
     */
    public static AssignmentsListFooterViewModel read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AssignmentsListFooterViewModel)context.get(id);
        }
        // The new instance goes into a reserved slot before its fields are read, so a nested
        // reference to the same id resolves to this object instead of recursing.
        int index = context.reserve();
        AssignmentsListFooterViewModel instance = new AssignmentsListFooterViewModel();
        context.put(index, instance);
        // Only 1 reads as true: a written true gives the ints id then 1, a false gives id then 0.
        instance.continueEnabled = parcel.readInt() == 1;
        context.put(id, instance);
        return instance;
    }

    public static void write(AssignmentsListFooterViewModel instance, Parcel parcel, int flags, IdentityCollection context) {
        // getKey returns -1 for an instance not yet written in this context; a known instance is
        // written as its id alone, with no fields after it.
        int id = context.getKey(instance);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(instance));
                parcel.writeInt(instance.continueEnabled ? 1 : 0);
        }
    }

}
