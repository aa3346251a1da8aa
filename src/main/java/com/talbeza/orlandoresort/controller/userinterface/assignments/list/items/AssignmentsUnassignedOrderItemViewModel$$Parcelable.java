/*
 * Parcelable wrapper for AssignmentsUnassignedOrderItemViewModel, whose one field is an
 * OrderItemAssignmentModel written through that model's own wrapper. The static read and write
 * pass their IdentityCollection on to the nested wrapper, so an order item model shared by several
 * rows in one parcel is written once and restored as one object. The parcel holds this instance's
 * id followed by whatever the nested write emits.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AssignmentsUnassignedOrderItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<AssignmentsUnassignedOrderItemViewModel> {

    private AssignmentsUnassignedOrderItemViewModel parcelModel;

    public AssignmentsUnassignedOrderItemViewModel$$Parcelable(AssignmentsUnassignedOrderItemViewModel assignmentsUnassignedOrderItemViewModel) {
        super();
        this.parcelModel = assignmentsUnassignedOrderItemViewModel;
    }

    @Override
    public AssignmentsUnassignedOrderItemViewModel getParcel() {
        return parcelModel;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<AssignmentsUnassignedOrderItemViewModel$$Parcelable> CREATOR = new Creator<AssignmentsUnassignedOrderItemViewModel$$Parcelable>() {
        public AssignmentsUnassignedOrderItemViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection starts the id space that the nested model read below also uses.
            return new AssignmentsUnassignedOrderItemViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AssignmentsUnassignedOrderItemViewModel$$Parcelable[] newArray(int size) {
            return new AssignmentsUnassignedOrderItemViewModel$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(parcelModel, parcel, flags, new IdentityCollection());
    }

    public static AssignmentsUnassignedOrderItemViewModel read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        // A known id returns the earlier instance and skips the nested read entirely, because its
        // fields were not written a second time.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AssignmentsUnassignedOrderItemViewModel)context.get(id);
        }
        // The instance is registered before the nested model is read, so a reference back to it
        // from inside that model resolves to this object.
        int index = context.reserve();
        AssignmentsUnassignedOrderItemViewModel instance = new AssignmentsUnassignedOrderItemViewModel();
        context.put(index, instance);
        // Sharing the context with the nested wrapper keeps ids unique across the graph; a fresh
        // collection here would duplicate shared models.
        instance.orderItemAssignment = OrderItemAssignmentModel$$Parcelable.read(parcel, context);
        context.put(id, instance);
        return instance;
    }

    public static void write(AssignmentsUnassignedOrderItemViewModel instance, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this instance is new to the context, so the id and the nested model follow;
        // otherwise only the existing id is emitted.
        int id = context.getKey(instance);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(instance));
                // Must follow the id write, matching the order in which read consumes them.
                OrderItemAssignmentModel$$Parcelable.write(instance.orderItemAssignment, parcel, flags, context);
        }
    }

}
