/*
 * Converts an OrderItemAssignmentModel to and from an Android Parcel. An IdentityCollection gives
 * each instance an integer id, so an instance reached twice is written in full once and after that
 * only as its id. write emits the id, then the item list as a count (or -1 for null) followed by
 * each AssignableOrderItemModel written through the same context, then numAdults, numGeneral and
 * numChildren. read consumes the values in exactly that order.
 */
package com.talbeza.orlandoresort.model.state.assignments.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class OrderItemAssignmentModel$$Parcelable
        implements Parcelable, ParcelWrapper<OrderItemAssignmentModel>
{
    /**
     * The wrapped model; writeToParcel serializes it and getParcel hands it back after
     * unparceling.
     */
    private OrderItemAssignmentModel orderItemAssignmentModel$$0;

    /**
     * Android calls this to rebuild the wrapper, and each call starts read with a fresh
     * IdentityCollection, so ids are resolved only within one parcel.
     */
    public static final OrderItemAssignmentModel$$Parcelable.Creator<OrderItemAssignmentModel$$Parcelable> CREATOR
            = new Creator<OrderItemAssignmentModel$$Parcelable>() {
        public OrderItemAssignmentModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new OrderItemAssignmentModel$$Parcelable(OrderItemAssignmentModel$$Parcelable.read(parcel$$3,  new IdentityCollection()));
        }

        public OrderItemAssignmentModel$$Parcelable[] newArray(int size) {
            return new OrderItemAssignmentModel$$Parcelable[size];
        }
    };

    public OrderItemAssignmentModel$$Parcelable(OrderItemAssignmentModel orderItemAssignmentModel$$2) {
        orderItemAssignmentModel$$0 = orderItemAssignmentModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new context per top-level write means ids are unique only inside this one parcel.
        write(orderItemAssignmentModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(OrderItemAssignmentModel orderItemAssignmentModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        // getKey returns -1 for an instance not yet written in this context.
        int identity$$0 = parcelContext$$1.getKey(orderItemAssignmentModel$$1);
        if (identity$$0 != -1) {
            // Already written, so only its id goes out; the reader looks the instance up instead
            // of building a second copy.
            parcel$$1.writeInt(identity$$0);
        } else {
            // The model is registered before its fields are written, so any nested item that
            // reaches this same model again is written as a bare id.
            identity$$0 = parcelContext$$1.put(orderItemAssignmentModel$$1);
            parcel$$1.writeInt(identity$$0);
            if (orderItemAssignmentModel$$1.assignableOrderItems == null) {
                // -1 marks a null list, keeping it distinct from an empty one, which is written as
                // 0.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(orderItemAssignmentModel$$1.assignableOrderItems.size());
                Iterator iterator$$0 = orderItemAssignmentModel$$1.assignableOrderItems.iterator();
                while (iterator$$0.hasNext()) {
                    AssignableOrderItemModel$$Parcelable.write((AssignableOrderItemModel) iterator$$0.next(), parcel$$1, flags, parcelContext$$1);
                }
            }
            // These three ints must stay in the same order as in read (adults, general, children),
            // or the counts swap on the way back.
            parcel$$1.writeInt(orderItemAssignmentModel$$1.numAdults);
            parcel$$1.writeInt(orderItemAssignmentModel$$1.numGeneral);
            parcel$$1.writeInt(orderItemAssignmentModel$$1.numChildren);
        }
    }

    public static OrderItemAssignmentModel read(Parcel parcel$$2, IdentityCollection parcelContext$$0) {
        int identity$$1 = parcel$$2.readInt();
        if (parcelContext$$0.containsKey(identity$$1)) {
            // The id is known but only reserved, with no instance behind it, so an instance is
            // being referenced before it could be built.
            if (parcelContext$$0.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderItemAssignmentModel) parcelContext$$0.get(identity$$1);
        }
        // A placeholder model is stored under a reserved id before its fields are read, so nested
        // reads run while this instance is still being filled.
        int identity$$2 = parcelContext$$0.reserve();
        OrderItemAssignmentModel orderItemAssignmentModel$$0 = new OrderItemAssignmentModel();
        parcelContext$$0.put(identity$$2, orderItemAssignmentModel$$0);
        ArrayList arrayList$$0;
        // Item count from write; a negative value restores a null list, and for example 2 reads
        // exactly two items.
        int int$$0 = parcel$$2.readInt();
        if (int$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList(int$$0);
            while(int$$0-- > 0) {
                arrayList$$0.add((AssignableOrderItemModel) AssignableOrderItemModel$$Parcelable.read(parcel$$2, parcelContext$$0));
            }
        }
        orderItemAssignmentModel$$0.assignableOrderItems = arrayList$$0;
        orderItemAssignmentModel$$0.numAdults = parcel$$2.readInt();
        orderItemAssignmentModel$$0.numGeneral = parcel$$2.readInt();
        orderItemAssignmentModel$$0.numChildren = parcel$$2.readInt();
        // The model is also stored under the id read from the parcel, so later references to that
        // id return this same instance.
        parcelContext$$0.put(identity$$1, orderItemAssignmentModel$$0);
        return orderItemAssignmentModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OrderItemAssignmentModel getParcel() {
        return orderItemAssignmentModel$$0;
    }
}
