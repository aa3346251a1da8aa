/*
 * Parcels a ShoppingListHeaderViewModel by wrapping it and writing its identity key, then five
 * fields: link label, annual-pass URL, annual-pass flag, title and offer text. CREATOR and
 * writeToParcel each start a new IdentityCollection, so one top-level write or read has its own
 * identity map, while the static write and read accept a map that a caller may share. read
 * consumes values in the same order; reordering either side would put strings into the wrong
 * fields. The view model's TridionConfig is not written and comes from its field initializer when
 * read creates a new instance.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShoppingListHeaderViewModel$$Parcelable implements Parcelable, ParcelWrapper<ShoppingListHeaderViewModel> {

	public static final Parcelable.Creator<ShoppingListHeaderViewModel$$Parcelable> CREATOR = new Parcelable.Creator<ShoppingListHeaderViewModel$$Parcelable>() {

	@Override
	public ShoppingListHeaderViewModel$$Parcelable createFromParcel(Parcel parcel) {
	    return new ShoppingListHeaderViewModel$$Parcelable(ShoppingListHeaderViewModel$$Parcelable.read(parcel, new IdentityCollection()));
	}

    @Override
    public ShoppingListHeaderViewModel$$Parcelable[] newArray(int size) {
        return new ShoppingListHeaderViewModel$$Parcelable[size];
    }
	};

	/**
	 * The wrapped header model returned by getParcel.
	 */
	private ShoppingListHeaderViewModel shoppingListHeaderViewModel$$0;

	public ShoppingListHeaderViewModel$$Parcelable(ShoppingListHeaderViewModel shoppingListHeaderViewModel$$2) {
	      shoppingListHeaderViewModel$$0 = shoppingListHeaderViewModel$$2;
	}

	@Override
	public int describeContents() {
	return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	      write(shoppingListHeaderViewModel$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ShoppingListHeaderViewModel shoppingListHeaderViewModel$$1, Parcel parcel, int flags, IdentityCollection parcelContext$$2) {
		// -1 means not yet written in this context; a known instance is written as its key alone.
		int identity = parcelContext$$2.getKey(shoppingListHeaderViewModel$$1);
		if (identity != -1) {
		parcel.writeInt(identity);
		}
		else {
		// A new instance gets a key from put and then its fields are written; annualPass is stored
		// as 1 or 0.
		parcel.writeInt(parcelContext$$2.put(shoppingListHeaderViewModel$$1));
		parcel.writeString(shoppingListHeaderViewModel$$1.linkLabel);
		parcel.writeString(shoppingListHeaderViewModel$$1.annualPassUrl);
		parcel.writeInt(shoppingListHeaderViewModel$$1.annualPass ? 1 : 0);
		parcel.writeString(shoppingListHeaderViewModel$$1.title);
		parcel.writeString(shoppingListHeaderViewModel$$1.offerText);
		}
	}

	public static ShoppingListHeaderViewModel read(Parcel parcel, IdentityCollection parcelContext$$1) {
		int identity$$1 = parcel.readInt();
	    // A known key returns the instance already built in this context; if that key is still
	    // reserved, the object is mid-construction and reading cannot continue.
	    if (parcelContext$$1.containsKey(identity$$1)) {
	    	if (parcelContext$$1.isReserved(identity$$1)) {
	        	throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
	      	}
	      	return (ShoppingListHeaderViewModel) parcelContext$$1.get(identity$$1);
	    }
	    // Reserves and registers the empty object before reading its fields, so a self reference
	    // is caught as a loop rather than recursing.
	    int id = parcelContext$$1.reserve();
        ShoppingListHeaderViewModel shoppingListHeaderViewModel$$3 = new ShoppingListHeaderViewModel();
        parcelContext$$1.put(id, shoppingListHeaderViewModel$$3);
        shoppingListHeaderViewModel$$3.linkLabel = parcel.readString();
        shoppingListHeaderViewModel$$3.annualPassUrl = parcel.readString();
        // Any int other than 1 reads as false.
        shoppingListHeaderViewModel$$3.annualPass = parcel.readInt() == 1;
        shoppingListHeaderViewModel$$3.title = parcel.readString();
        shoppingListHeaderViewModel$$3.offerText = parcel.readString();
        // Maps the parcel's key to the finished object so later occurrences of that key resolve to
        // it.
        parcelContext$$1.put(identity$$1, shoppingListHeaderViewModel$$3);
        return shoppingListHeaderViewModel$$3;
	}

  	@Override
  	public ShoppingListHeaderViewModel getParcel() {
		return shoppingListHeaderViewModel$$0;
  	}
}
