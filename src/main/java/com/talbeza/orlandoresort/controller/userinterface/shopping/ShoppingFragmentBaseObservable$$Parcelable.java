/*
 * Parcelable wrapper that writes and reads a ShoppingFragmentBaseObservable through Parceler's
 * IdentityCollection, carrying only the subtotal and the shop item type. Within one parcel, an
 * instance's first occurrence writes a new key followed by its fields, and later occurrences write
 * only that key. read resolves a repeated key back to the same object. The label config is not
 * parceled: a read instance gets a fresh one from the field initializer run by its no-argument
 * constructor.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ShoppingFragmentBaseObservable$$Parcelable implements Parcelable, ParcelWrapper<ShoppingFragmentBaseObservable> {

    private ShoppingFragmentBaseObservable shoppingFragmentBaseObservable;

    public static final Creator<ShoppingFragmentBaseObservable$$Parcelable> CREATOR = new Creator<ShoppingFragmentBaseObservable$$Parcelable>() {
        public ShoppingFragmentBaseObservable$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection is made for each top-level read, so keys only match within
            // this one parcel.
            return new ShoppingFragmentBaseObservable$$Parcelable(ShoppingFragmentBaseObservable$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public ShoppingFragmentBaseObservable$$Parcelable[] newArray(int size) {
            return new ShoppingFragmentBaseObservable$$Parcelable[size];
        }
    };

    public ShoppingFragmentBaseObservable$$Parcelable(ShoppingFragmentBaseObservable shoppingFragmentBaseObservable) {
        this.shoppingFragmentBaseObservable = shoppingFragmentBaseObservable;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ShoppingFragmentBaseObservable$$Parcelable.write(shoppingFragmentBaseObservable, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(ShoppingFragmentBaseObservable shoppingFragmentBaseObservable, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
        // getKey returns -1 when this object has not yet been written to this parcel.
        int identity = parcelContext.getKey(shoppingFragmentBaseObservable);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The field order here must match read: the subtotal string, then the shop type int.
            parcel.writeInt(parcelContext.put(shoppingFragmentBaseObservable));
            parcel.writeString(shoppingFragmentBaseObservable.subtotal);
            parcel.writeInt(shoppingFragmentBaseObservable.shopItemType);
        }
    }

    public static ShoppingFragmentBaseObservable read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        int id = parcel.readInt();
        if (parcelContext.containsKey(id)) {
            // A key that is reserved but not yet filled belongs to an object still being built.
            // Returning it would hand back a half-read instance, so this throws instead.
            if (parcelContext.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShoppingFragmentBaseObservable) parcelContext.get(id);
        } else {
            // Reserves a key and registers the new instance before its fields are read, so a
            // nested reference to it could resolve during the read.
            int id2 = parcelContext.reserve();
            ShoppingFragmentBaseObservable shoppingFragmentBaseObservable = new ShoppingFragmentBaseObservable();
            parcelContext.put(id2, shoppingFragmentBaseObservable);
            shoppingFragmentBaseObservable.subtotal = parcel.readString();
            shoppingFragmentBaseObservable.shopItemType = parcel.readInt();
            // Also maps the key read from the parcel to the instance, so later occurrences of that
            // key return it.
            parcelContext.put(id, shoppingFragmentBaseObservable);
            return shoppingFragmentBaseObservable;
        }
    }

    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public ShoppingFragmentBaseObservable getParcel() {
        return shoppingFragmentBaseObservable;
    }
}
