/*
 * Parcelable wrapper for AssignmentsListHeaderViewModel, which has no fields of its own, so the
 * parcel holds only the instance id. CREATOR and writeToParcel each begin a fresh
 * IdentityCollection and call the static read and write. Those statics accept a caller's
 * collection, so an enclosing graph can share one id space. Reading an id that is already known
 * returns the header built earlier instead of a new one.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AssignmentsListHeaderViewModel$$Parcelable implements Parcelable, ParcelWrapper<AssignmentsListHeaderViewModel> {

    private AssignmentsListHeaderViewModel parcelModel;

    public AssignmentsListHeaderViewModel$$Parcelable(AssignmentsListHeaderViewModel assignmentsListHeaderViewModel) {
        super();
        this.parcelModel = assignmentsListHeaderViewModel;
    }

    @Override
    public AssignmentsListHeaderViewModel getParcel() {
        return parcelModel;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<AssignmentsListHeaderViewModel$$Parcelable> CREATOR = new Creator<AssignmentsListHeaderViewModel$$Parcelable>() {
        public AssignmentsListHeaderViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per top-level read means ids from another parcel are never
            // matched.
            return new AssignmentsListHeaderViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AssignmentsListHeaderViewModel$$Parcelable[] newArray(int size) {
            return new AssignmentsListHeaderViewModel$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(parcelModel, parcel, flags, new IdentityCollection());
    }

    /**
     * An id that is reserved but not yet filled raises ParcelerRuntimeException rather than
     * handing back a half-built object.
     */
    public static AssignmentsListHeaderViewModel read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AssignmentsListHeaderViewModel)context.get(id);
        }
        // Filling the reserved slot right away keeps the reader's slot numbering in step with the
        // order in which the writer assigned ids.
        int index = context.reserve();
        AssignmentsListHeaderViewModel instance = new AssignmentsListHeaderViewModel();
        context.put(index, instance);
        // Registering under the id read from the parcel lets any later occurrence of that id in
        // the same parcel return this instance.
        context.put(id, instance);
        return instance;
    }

    public static void write(AssignmentsListHeaderViewModel instance, Parcel parcel, int flags, IdentityCollection context) {
        // A first write assigns a new id via put and writes it; writing the same instance again
        // emits only that existing id.
        int id = context.getKey(instance);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(instance));
        }
    }

}
