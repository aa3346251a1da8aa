/*
 * Lets Android carry the legend item in a Parcel: writeToParcel hands the item to the static
 * write, and CREATOR calls the static read to rebuild it. Both track objects in an
 * IdentityCollection that maps each object to an integer key, so an instance already written in
 * the same pass is stored as its key alone and read back as the same object. read must take fields
 * in exactly the order write puts them: background color, sort order, part number, title, text
 * color.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class AddOnCalendarLegendItemModel$$Parcelable implements Parcelable, ParcelWrapper<AddOnCalendarLegendItemModel> {

    /**
     * Android finds this static field by name to rebuild the wrapper; each rebuild starts a fresh
     * IdentityCollection, so keys are shared only within one read.
     */
    public static final Creator<AddOnCalendarLegendItemModel$$Parcelable> CREATOR = new Creator<AddOnCalendarLegendItemModel$$Parcelable>() {

        @Override
        public AddOnCalendarLegendItemModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AddOnCalendarLegendItemModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public AddOnCalendarLegendItemModel$$Parcelable[] newArray(int size) {
            return new AddOnCalendarLegendItemModel$$Parcelable[size];
        }
    };
    private AddOnCalendarLegendItemModel addOnCalendarLegendItemModel$$0;

    public AddOnCalendarLegendItemModel$$Parcelable(AddOnCalendarLegendItemModel addOnCalendarLegendItemModel$$2) {
        addOnCalendarLegendItemModel$$0 = addOnCalendarLegendItemModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AddOnCalendarLegendItemModel getParcel() {
        return addOnCalendarLegendItemModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(addOnCalendarLegendItemModel$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(AddOnCalendarLegendItemModel object, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 for an object not yet recorded; otherwise only the earlier key is
        // written, and read turns it back into the instance it already built.
        int identityKey = parcelContext.getKey(object);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        }
        else {
            parcel.writeInt(parcelContext.put(object));
            parcel.writeInt(object.backgroundColor);
            parcel.writeInt(object.sortOrder);
            parcel.writeString(object.partNumber);
            parcel.writeString(object.title);
            parcel.writeInt(object.textColor);
        }
    }

    public static AddOnCalendarLegendItemModel read(Parcel parcel, IdentityCollection parcelContext) {
        AddOnCalendarLegendItemModel addOnCalendarLegendItemModel$$1;
        int identity$$0 = parcel.readInt();
        if (parcelContext.containsKey(identity$$0)) {
            // A reserved key means that object is still being filled in, so there is no finished
            // instance to return.
            if (parcelContext.isReserved(identity$$0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddOnCalendarLegendItemModel) parcelContext.get(identity$$0);
        }
        // The slot is reserved and holds the empty instance before any field is read, so a
        // reference back to it during reading is found rather than rebuilt.
        int reservation$$0 = parcelContext.reserve();
        addOnCalendarLegendItemModel$$1 = new AddOnCalendarLegendItemModel();
        parcelContext.put(reservation$$0, addOnCalendarLegendItemModel$$1);
        addOnCalendarLegendItemModel$$1.backgroundColor = parcel.readInt();
        addOnCalendarLegendItemModel$$1.sortOrder = parcel.readInt();
        addOnCalendarLegendItemModel$$1.partNumber = parcel.readString();
        addOnCalendarLegendItemModel$$1.title = parcel.readString();
        addOnCalendarLegendItemModel$$1.textColor = parcel.readInt();
        // Stores the finished object under the key read from the parcel so later occurrences of
        // that key return it.
        parcelContext.put(identity$$0, addOnCalendarLegendItemModel$$1);
        return addOnCalendarLegendItemModel$$1;
    }
}
