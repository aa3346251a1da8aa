package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel$$Parcelable;

import org.parceler.a;
import org.parceler.ParcelWrapper;
import org.parceler.g;

/**
 * Parcels the row model. Its order item model is written inline through its own wrapper, using the
 * same context.
 */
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
            return new AssignmentsUnassignedOrderItemViewModel$$Parcelable(read(parcel, new a()));
        }

        public AssignmentsUnassignedOrderItemViewModel$$Parcelable[] newArray(int size) {
            return new AssignmentsUnassignedOrderItemViewModel$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(parcelModel, parcel, flags, new a());
    }

    /**
     * The leading id comes first and the nested model follows it, matching the order in write.
     */
    public static AssignmentsUnassignedOrderItemViewModel read(Parcel parcel, a context) {
        int id = parcel.readInt();
        if (context.a(id)) {
            if (context.d(id)) {
                throw new g("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AssignmentsUnassignedOrderItemViewModel)context.b(id);
        }
        int index = context.g();
        AssignmentsUnassignedOrderItemViewModel instance = new AssignmentsUnassignedOrderItemViewModel();
        context.f(index, instance);
        // Uses the same context as this read and stays between the two context.f calls.
        instance.orderItemAssignment = OrderItemAssignmentModel$$Parcelable.read(parcel, context);
        context.f(id, instance);
        return instance;
    }

    public static void write(AssignmentsUnassignedOrderItemViewModel instance, Parcel parcel, int flags, a context) {
        int id = context.c(instance);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.e(instance));
                // Written immediately after the leading int, so read finds the nested model in the
                // same position.
                OrderItemAssignmentModel$$Parcelable.write(instance.orderItemAssignment, parcel, flags, context);
        }
    }

}
